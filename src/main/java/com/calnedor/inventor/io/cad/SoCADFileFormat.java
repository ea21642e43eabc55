/*
 * Exposes the native library's product name and CAD-format support version through static JNI
 * calls, and wraps native instances in resource handles. The handle factory chooses between two
 * handle kinds by constructor command, and only the nested kind has a deleteNativeHandle that
 * calls a native delete. Static initializers run setup checks when each class loads.
 */
package com.calnedor.inventor.io.cad;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.io.cad.internal.JarInitializer;
import com.calnedor.inventor.io.cad.internal.JniInitializer;

/**
 * Provides information about the CAD file formats supported by OI.
 */
public class SoCADFileFormat extends Inventor {
    
    /**
     * Handle that always passes CreateInstance to its superclass and forwards deletion to the
     * native delete routine.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        public NativeResourceHandle(final Inventor object, final long handle) {
            super(object, handle, ConstructorCommand.CreateInstance);
        }

        @Override
        protected void deleteNativeHandle(final long handle) {
            NativeResourceHandle.deleteNativeHandleImpl(handle);
        }

        private static native void deleteNativeHandleImpl(final long handle);

        static {
            // Checks JNI setup when this nested class loads, before deleteNativeHandleImpl can be
            // reached.
            JniInitializer.checkInit();
        }
    }

    private static native String getProductNameImpl();
    private static native String getVersionImpl();

    protected AbstractNativeResourceHandle createHandleForNativeResource(final ConstructorCommand command, final long nativeHandle) {
        // Only CreateInstance gets the handle with native deletion; every other command gets a
        // plain handle.
        return (command != ConstructorCommand.CreateInstance)
                ? new com.calnedor.internal.NativeResourceHandle(this, nativeHandle)
                : new NativeResourceHandle(this, nativeHandle);
    }
    
    protected SoCADFileFormat(final ConstructorCommand command, final long nativeHandle) {
        super(command, nativeHandle);
        // Runs after the superclass constructor has taken the command and native handle.
        initializeFields();
    }
    
    /**
     * Gets the product name of the CAD file format.
     */
    public static String getProductName()
    {
        return SoCADFileFormat.getProductNameImpl();
    }
    
    /**
     * Gets the version of the specific CAD file format support.
     */
    public static String getVersion()
    {
        return SoCADFileFormat.getVersionImpl();
    }
    
    static {
        // Checks JAR setup when this class loads, before either static native getter can run.
        JarInitializer.checkInit();
    }
}
