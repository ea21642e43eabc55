package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Abstract base class for all vertex shader parameter nodes.
 */
public abstract class SoVertexShaderParameter extends SoShaderParameter {

    static native String getClassTypeId();

    protected SoVertexShaderParameter(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
