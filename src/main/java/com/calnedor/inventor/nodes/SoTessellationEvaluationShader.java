package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Shader object for the tessellation evaluation level of the pipeline.
 */
public class SoTessellationEvaluationShader extends SoShaderObject {

    static native String getClassTypeId();

    protected SoTessellationEvaluationShader(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
