package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Shader object for the vertex level of the pipeline.
 */
public class SoVertexShader extends SoShaderObject {

    static native String getClassTypeId();

    protected SoVertexShader(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
