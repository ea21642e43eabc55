/*
 * Wrapper for a native graphics capability object. Each getter passes the object's handle to a
 * static native function and returns the integer it reports, covering the GLSL version and limits
 * on texture units, color targets, texture coordinates, draw buffers, lights, clip planes and
 * image units. The public constructor creates a native object through ctorImpl, and the protected
 * one wraps an existing handle. SbGPUCapabilities extends this class and inherits its handle
 * creation.
 */
package com.calnedor.inventor.helpers;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

public class SbGraphicsCapabilities extends Inventor {

    /**
     * Deletable handle used only for objects built under CreateInstance; its hook forwards the
     * pointer to deleteNativeHandleImpl.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

        static {
            // Makes sure JNI is initialized when this handle class loads, ahead of any native
            // delete call.
            JniInitializer.checkInit();
        }

        private static native void deleteNativeHandleImpl(long nativeHandle);

        public NativeResourceHandle(Inventor resource, long nativeHandle,
                ConstructorCommand command) {
            super(resource, nativeHandle, command);
        }

        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            deleteNativeHandleImpl(nativeHandle);
        }
    }

    private static native int getMinGLSLVersionImpl(long nativeResourceHandle);

    private static native int getMaxTextureUnitsImpl(long nativeResourceHandle);

    private static native int getMaxColorTargetsImpl(long nativeResourceHandle);

    private static native int getMaxTextureCoordsImpl(long nativeResourceHandle);

    private static native int getMaxDrawBuffersImpl(long nativeResourceHandle);

    private static native int getMaxHardwareLightsImpl(long nativeResourceHandle);

    private static native int getMaxClipPlanesImpl(long nativeResourceHandle);

    private static native int getMaxImageUnitsImpl(long nativeResourceHandle);

    private static native long ctorImpl();

    protected SbGraphicsCapabilities(ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command,
            long nativeHandle) {
        // Subclass instances such as SbGPUCapabilities reach this same override, so the command
        // alone decides between the generic handle and the deletable one.
        if (command != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
        }
        return new NativeResourceHandle(this, nativeHandle, command);
    }

    public int getMinGLSLVersion() {
        return getMinGLSLVersionImpl(this.getNativeResourceHandle());
    }

    public int getMaxTextureUnits() {
        return getMaxTextureUnitsImpl(this.getNativeResourceHandle());
    }

    public int getMaxColorTargets() {
        return getMaxColorTargetsImpl(this.getNativeResourceHandle());
    }

    public int getMaxTextureCoords() {
        return getMaxTextureCoordsImpl(this.getNativeResourceHandle());
    }

    public int getMaxDrawBuffers() {
        return getMaxDrawBuffersImpl(this.getNativeResourceHandle());
    }

    public int getMaxHardwareLights() {
        return getMaxHardwareLightsImpl(this.getNativeResourceHandle());
    }

    public int getMaxClipPlanes() {
        return getMaxClipPlanesImpl(this.getNativeResourceHandle());
    }

    public int getMaxImageUnits() {
        return getMaxImageUnitsImpl(this.getNativeResourceHandle());
    }

    /**
     * Each getter reads from the native object made here; the values are not cached on the Java
     * side.
     */
    public SbGraphicsCapabilities() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }
}
