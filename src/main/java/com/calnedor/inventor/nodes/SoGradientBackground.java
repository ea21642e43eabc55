/*
 * Gradient background wrapper with two color fields. The public constructor creates the native
 * node through ctorImpl, and the protected constructor binds color0 and color1 after SoBackground
 * has run.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFColor;

/**
 * Gradient background node.
 */
public class SoGradientBackground extends SoBackground {

    /**
     * Bottom color of the gradient.
     */
    public final SoSFColor color0;

    /**
     * Top color of the gradient.
     */
    public final SoSFColor color1;

    static native String getClassTypeId();

    private static native long ctorImpl();

    public SoGradientBackground() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoGradientBackground(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        // Each color gets its own lookup by name, so the Java field and the native field share
        // that name.
        color0 = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "color0"));
        color1 = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "color1"));
    }
}
