package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Abstract base class for all geometric transformation nodes.
 */
public abstract class SoTransformation extends SoNode {

    static native String getClassTypeId();

    protected SoTransformation(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
