package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Shader object for the tessellation control level of the pipeline.
 */
public class SoTessellationControlShader extends SoShaderObject {

    static native String getClassTypeId();

    private static native long ctorImpl();

    public SoTessellationControlShader() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoTessellationControlShader(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
