package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Shader object for the geometry level of the pipeline.
 */
public class SoGeometryShader extends SoShaderObject {

    static native String getClassTypeId();

    private static native long ctorImpl();

    public SoGeometryShader() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoGeometryShader(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
