/*
 * Wraps a native dragger derived from SoTabPlaneDragger and adds an integer numSamples field and a
 * boolean constrained field. Both are bound as Java wrappers by field name on the native object.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class SoEllipsoidDragger extends SoTabPlaneDragger {

    public final SoSFInt32 numSamples;

    public final SoSFBool constrained;

    private static native long ctorImpl();

    /**
     * The superclass chain binds its own fields first; only then are this class's two fields
     * looked up.
     */
    protected SoEllipsoidDragger(Inventor.ConstructorCommand command, long handle) {
        super(command,handle);
        initializeFields();

        numSamples = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(),"numSamples"));
        constrained = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(),"constrained"));
    }

    static native String getClassTypeId();

    /**
     * ctorImpl is evaluated as an argument to this(...), so the native object exists before any
     * constructor body runs.
     */
    public SoEllipsoidDragger() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    private static native long getClassNodekitCatalogImpl();

    public static SoNodekitCatalog getClassNodekitCatalog() {
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    }
}
