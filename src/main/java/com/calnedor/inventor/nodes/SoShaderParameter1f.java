/*
 * Uniform float shader parameter wrapper. The public constructor creates the native node via
 * ctorImpl, and the protected constructor binds value, a float field.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * Uniform shader parameter node storing a float value.
 */
public class SoShaderParameter1f extends SoUniformShaderParameter {

    /**
     * Shader parameter value.
     */
    public final SoSFFloat value;

    static native String getClassTypeId();

    private static native long ctorImpl();

    public SoShaderParameter1f() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoShaderParameter1f(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        // value is bound after SoShaderParameter has already bound name, so both fields are set
        // once construction ends.
        value = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "value"));
    }
}
