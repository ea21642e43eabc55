package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Shader object for the tessellation control level of the pipeline.
 */
public class SoTessellationControlShader extends SoShaderObject {

    static native String getClassTypeId();

    protected SoTessellationControlShader(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
