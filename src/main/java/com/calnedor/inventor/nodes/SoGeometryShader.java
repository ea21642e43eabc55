package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

/**
 * Shader object for the geometry level of the pipeline.
 */
public class SoGeometryShader extends SoShaderObject {

    static native String getClassTypeId();

    protected SoGeometryShader(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
