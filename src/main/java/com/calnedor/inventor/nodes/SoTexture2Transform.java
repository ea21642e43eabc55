/*
 * 2D texture transform wrapper with only a protected constructor, so instances come from
 * subclasses or this package.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * 2D texture transformation node.
 */
public class SoTexture2Transform extends SoNode {

    static native String getClassTypeId();

    protected SoTexture2Transform(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
