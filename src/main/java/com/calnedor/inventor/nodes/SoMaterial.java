/*
 * Material node wrapper with only a protected constructor, so instances come from subclasses or
 * this package.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Surface material definition node.
 */
public class SoMaterial extends SoNode {

    static native String getClassTypeId();

    protected SoMaterial(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
