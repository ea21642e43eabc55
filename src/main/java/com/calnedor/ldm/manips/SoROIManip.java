/*
 * Wraps a native region-of-interest manip and exposes two of its boolean fields as Java field
 * wrappers.
 */
package com.calnedor.ldm.manips;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.ldm.internal.JarInitializer;
import com.calnedor.ldm.nodes.SoROI;

/**
 * Region of interest with a dragger to move and resize its box.
 */
public class SoROIManip extends SoROI {

    static {
        JarInitializer.checkInit();
    }

    public final SoSFBool constrained;
    public final SoSFBool boxOn;

    private static native long ctorImpl();

    public SoROIManip() {
        // Creates the native manip and wraps it as a new instance.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoROIManip(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        // Fields are initialized before the two lookups below, which find each native field by the
        // name given, so those strings must match the native field names.
        initializeFields();
        constrained = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "constrained"));
        boxOn = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "boxOn"));
    }

    static native String getClassTypeId();
}
