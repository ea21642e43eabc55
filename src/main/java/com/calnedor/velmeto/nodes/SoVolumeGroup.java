/*
 * Group node backed by a native object; its static block chains to JniInitializer so the library
 * loads first.
 */
package com.calnedor.velmeto.nodes;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoGroup;
import com.calnedor.velmeto.internal.JarInitializer;

/**
 * Group whose volume data are rendered together.
 */
public class SoVolumeGroup extends SoGroup {

    static {
        JarInitializer.checkInit();
    }

    protected SoVolumeGroup(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    /**
     * Resolved in the velmeto native library that the static block loads.
     */
    static native String getClassTypeId();
}
