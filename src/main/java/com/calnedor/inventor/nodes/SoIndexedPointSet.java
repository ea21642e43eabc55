/*
 * Indexed point set wrapper; its protected constructor passes the command and handle to
 * SoIndexedShape, then runs initializeFields.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Indexed point set shape node.
 */
public class SoIndexedPointSet extends SoIndexedShape {

    static native String getClassTypeId();

    protected SoIndexedPointSet(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
