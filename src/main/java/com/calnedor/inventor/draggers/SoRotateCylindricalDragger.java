/*
 * Wraps a native dragger with a rotation field and a replaceable cylinder projector. setProjector
 * hands the projector's native handle to the dragger. getProjector asks native code for the
 * current projector and wraps that handle, so it reflects native state rather than the Java field.
 */
package com.calnedor.inventor.draggers;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;
import com.calnedor.inventor.projectors.SbCylinderProjector;

public class SoRotateCylindricalDragger extends SoDragger {

    public final SoSFRotation rotation;

    /**
     * Holds the last projector passed to setProjector, keeping that Java object reachable as long
     * as this dragger is.
     */
    private SbCylinderProjector projector;

    static native String getClassTypeId();

    private static native long ctorImpl();
    private static native long getClassNodekitCatalogImpl();
    private static native long getProjectorImpl(long handle);
    private static native void setProjectorImpl(long handle, long projector);

    protected SoRotateCylindricalDragger(Inventor.ConstructorCommand command, long handle) {
        super(command,handle);
        initializeFields();

        rotation = ObjectManager.getManagedObjectFor(SoSFRotation.class, getFieldHandle(getNativeResourceHandle(),"rotation"));
    }

    public SbCylinderProjector getProjector() {
        return ObjectManager.getManagedObjectFor(SbCylinderProjector.class, getProjectorImpl(getNativeResourceHandle()));
    }

    public static SoNodekitCatalog getClassNodekitCatalog() {
        return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    }

    public SoRotateCylindricalDragger() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    public void setProjector(SbCylinderProjector projector) {
        this.projector = projector;
        // The null check avoids calling getNativeResourceHandle on null; native code receives
        // Inventor.ZeroHandle instead.
        setProjectorImpl(getNativeResourceHandle(), projector != null ? projector.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
}
