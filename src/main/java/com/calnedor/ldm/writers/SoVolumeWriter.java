/*
 * Java wrapper over a native volume writer, a field container that declares no fields of its own
 * here. Instances come only from an existing native handle, through the protected constructor.
 */
package com.calnedor.ldm.writers;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.ldm.internal.JarInitializer;

/**
 * Writer of volume data.
 */
public class SoVolumeWriter extends SoFieldContainer {

    static {
        JarInitializer.checkInit();
    }

    protected SoVolumeWriter(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();
}
