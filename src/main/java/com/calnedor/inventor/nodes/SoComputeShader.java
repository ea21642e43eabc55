package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Shader object for the compute level of the pipeline.
 */
public class SoComputeShader extends SoShaderObject {

    static native String getClassTypeId();

    protected SoComputeShader(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
