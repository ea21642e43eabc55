/*
 * Abstract slice base on SoVolumeShape; loading it first loads the package JNI library, so the
 * native getClassTypeId can bind.
 */
package com.calnedor.velmeto.nodes;

import com.calnedor.inventor.Inventor;
import com.calnedor.velmeto.internal.JarInitializer;

/**
 * Base class of the slice shapes.
 */
public abstract class SoSlice extends SoVolumeShape {

    static {
        JarInitializer.checkInit();
    }

    protected SoSlice(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();
}
