package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Abstract base class for all uniform shader parameter nodes.
 */
public abstract class SoUniformShaderParameter extends SoShaderParameter {

    static native String getClassTypeId();

    protected SoUniformShaderParameter(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
