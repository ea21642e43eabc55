/*
 * Uniform integer shader parameter wrapper. The public constructor creates the native node via
 * ctorImpl, and the protected constructor binds value, an int field.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * Uniform shader parameter node storing an integer value.
 */
public class SoShaderParameter1i extends SoUniformShaderParameter {

    /**
     * Shader parameter value.
     */
    public final SoSFInt32 value;

    static native String getClassTypeId();

    private static native long ctorImpl();

    public SoShaderParameter1i() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoShaderParameter1i(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        // value is bound after SoShaderParameter has already bound name, so both fields are set
        // once construction ends.
        value = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "value"));
    }
}
