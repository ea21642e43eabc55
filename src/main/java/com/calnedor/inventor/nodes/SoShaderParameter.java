/*
 * Abstract base for shader parameter nodes. Its protected constructor binds name, a string field,
 * to the native field "name" after SoNode is set up, so every subclass inherits the binding.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFString;

/**
 * Abstract base class for all shader parameter nodes.
 */
public abstract class SoShaderParameter extends SoNode {

    /**
     * The shader parameter name.
     */
    public final SoSFString name;

    static native String getClassTypeId();

    protected SoShaderParameter(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        name = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "name"));
    }
}
