/*
 * Point set wrapper with only a protected constructor, so instances come from subclasses or this
 * package.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Point set shape node.
 */
public class SoPointSet extends SoVertexShape {

    static native String getClassTypeId();

    protected SoPointSet(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
