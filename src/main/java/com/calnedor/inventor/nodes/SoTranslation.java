/*
 * Translation node wrapper. The public constructor creates the native node through ctorImpl, and
 * the protected constructor binds the translation vector field.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
 * Node representing a 3D translation.
 */
public class SoTranslation extends SoTransformation {

    /**
     * Translation vector.
     */
    public final SoSFVec3f translation;

    static native String getClassTypeId();

    private static native long ctorImpl();

    public SoTranslation() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoTranslation(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        // Bound after SoTransformation and initializeFields, by looking up the native field named
        // "translation".
        translation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "translation"));
    }
}
