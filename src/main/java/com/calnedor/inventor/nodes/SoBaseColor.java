/*
 * Base color node wrapper. The public constructor creates the native node via ctorImpl, and the
 * protected constructor binds rgb, a multi-valued color field.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFColor;

/**
 * Node that defines an object's base color.
 */
public class SoBaseColor extends SoNode {

    /**
     * Base color(s).
     */
    public final SoMFColor rgb;

    static native String getClassTypeId();

    private static native long ctorImpl();

    public SoBaseColor() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoBaseColor(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        // rgb is bound to the native field looked up under the name "rgb".
        rgb = ObjectManager.getManagedObjectFor(SoMFColor.class, getFieldHandle(getNativeResourceHandle(), "rgb"));
    }
}
