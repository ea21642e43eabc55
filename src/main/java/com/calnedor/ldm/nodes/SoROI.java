/*
 * Java wrapper for a native scene node that holds two integer 3D box fields. The constructor binds
 * each Java field object to the native field with the same name.
 */
package com.calnedor.ldm.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBox3i32;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.ldm.internal.JarInitializer;

/**
 * Region of interest of a data set, given in voxel indices.
 */
public class SoROI extends SoNode {

    static {
        // Runs when the class initializes, so the jar setup is done before the constructor or the
        // native method below can run.
        JarInitializer.checkInit();
    }

    public final SoSFBox3i32 box;
    public final SoSFBox3i32 subVolume;

    protected SoROI(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        // The string has to match the native field's name.
        box = ObjectManager.getManagedObjectFor(SoSFBox3i32.class, getFieldHandle(getNativeResourceHandle(), "box"));
        subVolume = ObjectManager.getManagedObjectFor(SoSFBox3i32.class, getFieldHandle(getNativeResourceHandle(), "subVolume"));
    }

    /**
     * Returns the native type id as a string.
     */
    static native String getClassTypeId();
}
