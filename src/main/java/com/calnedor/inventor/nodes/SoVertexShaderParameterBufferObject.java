/*
 * Vertex shader parameter wrapper whose value field holds a buffer object. Its only constructor is
 * protected and binds value by name after SoVertexShaderParameter and SoShaderParameter have run.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBufferObject;

/**
 * Vertex shader parameter node holding a buffer object.
 */
public class SoVertexShaderParameterBufferObject extends SoVertexShaderParameter {

    /**
     * Buffer object holding the parameter values.
     */
    public final SoSFBufferObject value;

    static native String getClassTypeId();

    protected SoVertexShaderParameterBufferObject(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        value = ObjectManager.getManagedObjectFor(SoSFBufferObject.class, getFieldHandle(getNativeResourceHandle(), "value"));
    }
}
