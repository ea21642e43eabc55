/*
 * Wraps a native dragger and exposes its rotation and center fields as Java wrapper objects. The
 * public constructor creates the native object. The protected one wraps a given handle and binds
 * the field wrappers once the superclass has taken the handle.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoCenterballDragger extends SoDragger {

    public final SoSFRotation rotation;

    public final SoSFVec3f center;

    private static native long ctorImpl();

    /**
     * Both constructors end here. The field wrappers can only be looked up after super has
     * received the native handle that getNativeResourceHandle returns.
     */
    protected SoCenterballDragger(Inventor.ConstructorCommand command, long handle) {
        super(command,handle);
        initializeFields();

        rotation = ObjectManager.getManagedObjectFor(SoSFRotation.class, getFieldHandle(getNativeResourceHandle(),"rotation"));
        center = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(),"center"));
    }

    static native String getClassTypeId();

    public SoCenterballDragger() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native long getClassNodekitCatalogImpl();

    public static SoNodekitCatalog getClassNodekitCatalog() {
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    }
}
