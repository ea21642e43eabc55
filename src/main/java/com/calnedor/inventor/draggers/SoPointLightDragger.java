/*
 * Wraps a native dragger whose only field of its own is translation. It is bound as an SoSFVec3f
 * wrapper once the inherited fields are set up.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoPointLightDragger extends SoDragger {

    public final SoSFVec3f translation;

    private static native long ctorImpl();

    /**
     * Protected, so code in this package or a subclass can wrap a given handle. The public
     * constructor reaches it with a newly allocated one.
     */
    protected SoPointLightDragger(Inventor.ConstructorCommand command, long handle) {
        super(command,handle);
        initializeFields();

        translation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(),"translation"));
    }

    static native String getClassTypeId();

    public SoPointLightDragger() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native long getClassNodekitCatalogImpl();

    public static SoNodekitCatalog getClassNodekitCatalog() {
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    }
}
