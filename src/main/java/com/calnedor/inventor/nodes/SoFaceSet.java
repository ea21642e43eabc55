/*
 * Face set wrapper with only a protected constructor, so instances come from subclasses or this
 * package.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Polygonal face shape node.
 */
public class SoFaceSet extends SoVertexShape {

    static native String getClassTypeId();

    protected SoFaceSet(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
