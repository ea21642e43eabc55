/*
 * Indexed face set wrapper; its protected constructor passes the command and handle to
 * SoIndexedShape, then runs initializeFields.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Indexed polygonal face shape node.
 */
public class SoIndexedFaceSet extends SoIndexedShape {

    static native String getClassTypeId();

    protected SoIndexedFaceSet(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
