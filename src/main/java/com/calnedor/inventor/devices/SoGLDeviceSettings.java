/*
 * Wraps a native device settings object so Java code can list, read and change its named
 * parameters and choose which named setting is current. Each public method passes the native
 * handle from getNativeResourceHandle, plus its own arguments, to a matching static native method
 * and returns the result unchanged. The Java side keeps no state of its own, so every value is
 * read live from the native object.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

//! wrapper class for SoGLDeviceSettings
public class SoGLDeviceSettings extends Inventor {

    /**
     * Handle type used only for instances built with CreateInstance; its deleteNativeHandle routes
     * release of the pointer to this class's own native delete function.
     */
    private static final class NativeResourceHandle extends
            DeletableNativeResourceHandle {
        static {
            // Runs once, when the nested class is first loaded, so the JNI layer is checked before
            // deleteNativeHandleImpl can be called.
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
    /**
     * Protected because it is reached only through wrapper factories and subclasses;
     * initializeFields runs after the base class has stored the handle.
     */
    protected SoGLDeviceSettings(final ConstructorCommand command, final long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(
            final ConstructorCommand dontCreateNativeResource, final long nativeHandle) {
        // Any command other than CreateInstance gets the generic handle from
        // com.calnedor.internal, and only CreateInstance gets the handle that calls
        // deleteNativeHandleImpl.
        if (dontCreateNativeResource != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, dontCreateNativeResource);
        }
        return new SoGLDeviceSettings.NativeResourceHandle(this, nativeHandle,
                dontCreateNativeResource);
    }

    public int getParameterCount() {
        return getParameterCountImpl(getNativeResourceHandle());
    }

    public String getParameterIdbyIndex(final int index) {
        return getParameterIdbyIndexImpl(getNativeResourceHandle(), index);
    }

    public String getParameter(final String id) {
        return getParameterImpl(getNativeResourceHandle(), id);
    }

    /**
     * The boolean comes straight from the native call; this class adds no retry or rollback when
     * it is false.
     */
    public boolean applySettings() {
        return applySettingsImpl(getNativeResourceHandle());
    }

    public boolean setParameter(final String id, final String value) {
        return setParameterImpl(getNativeResourceHandle(), id, value);
    }

    public String getSettingNameByIndex(final int index){
        return getSettingNameByIndexImpl(getNativeResourceHandle(),index);
    }

    public String getSettingName() {
        return getSettingNameImpl(getNativeResourceHandle());
    }

    public int getSettingsCount() {
        return getSettingsCountImpl(getNativeResourceHandle());
    }

    public boolean setSettingName(final String name) {
        return setSettingNameImpl(getNativeResourceHandle(), name);
    }

    // JNI Calls

    private static native int getParameterCountImpl(final long nativeHandle);

    private static native String getParameterIdbyIndexImpl(final long nativeHandle, final int index);

    private static native String getParameterImpl(final long nativeHandle, final String id);

    private static native boolean applySettingsImpl(final long nativeHandle);

    private static native boolean setParameterImpl(final long nativeHandle, final String id, final String value);

    private static native int getSettingsCountImpl(final long nativeHandle);

    private static native String getSettingNameByIndexImpl(final long nativeHandle, final int index);

    private static native String getSettingNameImpl(final long nativeHandle);

    private static native boolean setSettingNameImpl(final long nativeHandle, final String name);

}
