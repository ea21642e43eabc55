/*
 * Exposes read-only facts about a screen device held by native code: its GL device, name, color
 * depth, resolution and physical size. Scalar results come back as return values. The two vector
 * results are filled into the backing array of a newly allocated Java vector. Handle choice on
 * construction follows the shared rule that only CreateInstance gets the handle that deletes the
 * native object.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.internal.JniInitializer;

//!wrapper class for SoGLScreenDevice
public class SoGLScreenDevice extends Inventor {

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

    /**
     * Only reached through subclasses or wrapper factories; initializeFields runs after the base
     * class stores the handle.
     */
    protected SoGLScreenDevice(final ConstructorCommand command, final long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(final ConstructorCommand dontCreateNativeResource, final long nativeHandle) {
        // For example, a device wrapped with any command but CreateInstance gets the generic
        // handle, and only CreateInstance selects the nested handle whose deleteNativeHandle calls
        // deleteNativeHandleImpl.
        if (dontCreateNativeResource != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, dontCreateNativeResource);
        }
        return new NativeResourceHandle(this, nativeHandle, dontCreateNativeResource);
    }

    /**
     * Unlike the factory methods in SoGLFormat, no ConstructorCommand is passed; the native device
     * handle goes to ObjectManager.getManagedObjectFor, which supplies the SoGLDevice wrapper.
     */
    public SoGLDevice getGLDevice() {
        return ObjectManager.getManagedObjectFor(SoGLDevice.class, getGLDeviceImpl(getNativeResourceHandle()));
    }

    /**
     * A new SbVec2f is made on each call and its array is filled by native code, so callers may
     * change the result without affecting later calls.
     */
    public SbVec2f getPhysicalSize() {
        final SbVec2f physicalSizeInMM = new SbVec2f();
        getPhysicalSizeImpl(getNativeResourceHandle(), physicalSizeInMM.array);
        return physicalSizeInMM;
    }

    public String getName() {
        return getNameImpl(getNativeResourceHandle());
    }

    /**
     * Same pattern as getPhysicalSize with an int array: the native call writes both components
     * into the new vector's backing array.
     */
    public SbVec2i32 getResolution() {
        final SbVec2i32 vector2 = new SbVec2i32();
        getResolutionImpl(getNativeResourceHandle(), vector2.array);
        return vector2;
    }

    public int getColorDepth() {
        return getColorDepthImpl(getNativeResourceHandle());
    }

    // JNI Calls

    private static native long getGLDeviceImpl(final long nativeHandle);

    /**
     * Writes into the array it is given instead of returning a value; the array comes from a fresh
     * SbVec2f.
     */
    private static native void getPhysicalSizeImpl(final long nativeHandle, final float physicalSize[]);

    private static native String getNameImpl(final long nativeHandle);

    private static native void getResolutionImpl(final long nativeHandle, final int values[]);

    private static native int getColorDepthImpl(final long nativeHandle);
}
