/*
 * Wraps a native dragger that exposes rotation, translation and scaleFactor: one SoSFRotation
 * wrapper and two SoSFVec3f wrappers. They are bound by field name after the SoDragger constructor
 * has bound isActive and enableCallbacks.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoJackDragger extends SoDragger {

    public final SoSFRotation rotation;

    public final SoSFVec3f translation;

    public final SoSFVec3f scaleFactor;

    private static native long ctorImpl();

    /**
     * All three fields are final, so each must be assigned exactly once here, in this order, after
     * super returns.
     */
    protected SoJackDragger(Inventor.ConstructorCommand command, long handle) {
        super(command,handle);
        initializeFields();

        rotation = ObjectManager.getManagedObjectFor(SoSFRotation.class, getFieldHandle(getNativeResourceHandle(),"rotation"));
        translation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(),"translation"));
        scaleFactor = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(),"scaleFactor"));
    }

    static native String getClassTypeId();

    /**
     * Public entry point: native allocation comes first, then the shared wrapping path.
     */
    public SoJackDragger() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native long getClassNodekitCatalogImpl();

    public static SoNodekitCatalog getClassNodekitCatalog() {
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    }
}
