/*
 * Group node backed by a native object; its static block loads the package JNI library before any
 * native call.
 */
package com.calnedor.velmeto.nodes;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoGroup;
import com.calnedor.velmeto.internal.JarInitializer;

/**
 * Group whose children clip the volume rendering.
 */
public class SoVolumeClippingGroup extends SoGroup {

    static {
        JarInitializer.checkInit();
    }

    /**
     * initializeFields runs only after SoGroup's constructor has taken the command and handle.
     */
    protected SoVolumeClippingGroup(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();
}
