package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Shader object for the compute level of the pipeline.
 */
public class SoComputeShader extends SoShaderObject {

    static native String getClassTypeId();

    private static native long ctorImpl();

    public SoComputeShader() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoComputeShader(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
