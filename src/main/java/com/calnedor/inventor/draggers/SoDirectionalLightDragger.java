/*
 * Wraps a native dragger with rotation and translation fields, each bound to a Java wrapper found
 * by its field name on the native object. The no-argument constructor allocates the native
 * instance, then the protected constructor binds the fields.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoDirectionalLightDragger extends SoDragger {

    public final SoSFRotation rotation;

    public final SoSFVec3f translation;

    static native String getClassTypeId();

    private static native long ctorImpl();

    protected SoDirectionalLightDragger(Inventor.ConstructorCommand command, long handle) {
        super(command,handle);
        initializeFields();

        rotation = ObjectManager.getManagedObjectFor(SoSFRotation.class, getFieldHandle(getNativeResourceHandle(),"rotation"));
        translation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(),"translation"));
    }

    private static native long getClassNodekitCatalogImpl();

    /**
     * Static, so it hides the SoDragger method rather than overriding it. It uses this class's own
     * native lookup, chosen by the class named at the call site.
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    }
    public SoDirectionalLightDragger() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
}
