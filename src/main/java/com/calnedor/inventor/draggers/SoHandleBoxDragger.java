/*
 * Wraps a native dragger with two vector fields, translation and scaleFactor, each bound to a Java
 * wrapper by looking up its field name on the native object.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoHandleBoxDragger extends SoDragger {

    public final SoSFVec3f translation;

    public final SoSFVec3f scaleFactor;

    private static native long ctorImpl();

    /**
     * The strings passed to getFieldHandle must match the native field names, since the lookup is
     * by name.
     */
    protected SoHandleBoxDragger(Inventor.ConstructorCommand command, long handle) {
        super(command,handle);
        initializeFields();

        translation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(),"translation"));
        scaleFactor = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(),"scaleFactor"));
    }

    static native String getClassTypeId();

    /**
     * ctorImpl runs before this(...) hands over, so the protected constructor starts with a live
     * native handle.
     */
    public SoHandleBoxDragger() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native long getClassNodekitCatalogImpl();

    public static SoNodekitCatalog getClassNodekitCatalog() {
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    }
}
