/*
 * Wraps a native tile data compressor whose lifetime is left to native code.
 */
package com.calnedor.ldm.compressors;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.ldm.internal.JarInitializer;

/**
 * Compressor of tile data. The native object is not owned by this wrapper.
 */
public class SoDataCompressor extends Inventor {

    static {
        // Loads the package's JNI library before any wrapper is built.
        JarInitializer.checkInit();
    }

    protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        // Every command gets the same shared handle type, so nothing here deletes the native
        // object.
        return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, command);
    }

    protected SoDataCompressor(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
    }
}
