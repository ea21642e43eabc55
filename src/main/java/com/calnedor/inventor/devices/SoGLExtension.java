/*
 * Wraps a native extension object and offers static queries that take an extension name. setValue
 * copies state from one wrapper into another through both native handles. disableExtension and
 * isAvailable need no instance and pass the name straight to native code. Handle choice on
 * construction follows the same rule as the other wrappers: only CreateInstance gets the handle
 * that deletes the pointer.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Wrap class for SoGLExtension
 */
public class SoGLExtension extends Inventor {

    private static final class NativeResourceHandle extends
            DeletableNativeResourceHandle {
        static {
            JniInitializer.checkInit();
        }

        private static native void deleteNativeHandleImpl(long handle);

        public NativeResourceHandle(final Inventor object,
                final long handle, final ConstructorCommand command) {
            super(object, handle, command);
        }

        @Override
        protected void deleteNativeHandle(final long handle) {
            NativeResourceHandle.deleteNativeHandleImpl(handle);
        }
    }

    protected SoGLExtension(final ConstructorCommand command, final long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(final ConstructorCommand dontCreateNativeResource, final long nativeHandle) {
        // For example, a wrapper built with any command but CreateInstance gets the generic
        // handle, and only CreateInstance selects the nested handle whose deleteNativeHandle calls
        // deleteNativeHandleImpl.
        if (dontCreateNativeResource != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, dontCreateNativeResource);
        }
        return new NativeResourceHandle(this, nativeHandle, dontCreateNativeResource);
    }

    /**
     * rhs is dereferenced for its handle before the native call, so a null rhs throws
     * NullPointerException in Java.
     */
    public void setValue(final SoGLExtension rhs) {
        setValueImpl(getNativeResourceHandle(), rhs.getNativeResourceHandle());
    }

    public static void disableExtension(final String extensionName) {
        disableExtensionImpl(extensionName);
    }

    public static boolean isAvailable(final String extensionName) {
        return isAvailableImpl1(extensionName);
    }

   // JNI Calls

    private static native void setValueImpl(final long nativeHandle, final long rhs);

    private static native void disableExtensionImpl(final String extensionName);

    /**
     * Named with a 1 suffix, and unlike SoGLFormat.isAvailable it takes no handle, only the
     * extension name.
     */
    private static native boolean isAvailableImpl1(final String extensionName);
}
