/*
 * Java wrapper over a native LDM reader, which is a volume-reader subclass. Instances come only
 * from an existing native handle, through the protected constructor.
 */
package com.calnedor.ldm.readers;

import com.calnedor.inventor.Inventor;
import com.calnedor.ldm.internal.JarInitializer;

/**
 * Reader of LDM files.
 */
public class SoLDMReader extends SoVolumeReader {

    static {
        JarInitializer.checkInit();
    }

    protected SoLDMReader(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();
}
