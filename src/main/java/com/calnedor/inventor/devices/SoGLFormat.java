/*
 * Describes a requested or actual pixel format for a rendering context as a native object, edited
 * and read through pairs of setters and getters. Flags such as alpha, depth, stencil,
 * accumulation, sample, stereo, RGB and float color buffers, plus the acceleration, composition,
 * software-renderer and GDI-support requirements, go to native code as booleans. Bit depths,
 * sample count and visual info id go as ints. New native formats come from the two constructors,
 * from getDefaultFormat and from getNearest; all of them use CreateInstance, so the Java wrapper
 * gets the handle that deletes the native object. clone builds a second native object instead of
 * sharing this one's handle.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

//! wrapper class for SoGLFormat
public class SoGLFormat extends Inventor implements  Cloneable {

    /**
     * Used only when the command is CreateInstance; deleteNativeHandle hands the pointer to this
     * class's native delete function.
     */
    private static final class NativeResourceHandle extends
            DeletableNativeResourceHandle {
        static {
            // Checks JNI initialization when the nested class is first loaded, before any native
            // delete can be reached.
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
     * Entry point for every other constructor and for ObjectManager; initializeFields runs once
     * the base class holds the handle.
     */
    protected SoGLFormat(final ConstructorCommand command, final long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(final ConstructorCommand dontCreateNativeResource, final long nativeHandle) {
        // Any command other than CreateInstance falls back to the generic handle type, so only
        // formats built with CreateInstance use the deleting handle.
        if (dontCreateNativeResource != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, dontCreateNativeResource);
        }
        return new NativeResourceHandle(this, nativeHandle, dontCreateNativeResource);
    }


    // JNI CALLS
    private static native long ctorImpl();

    /**
     * Takes the handle of the format to copy; the copy constructor passes Inventor.ZeroHandle here
     * when its argument is null.
     */
    private static native long ctorImpl1(final long sourceNativeHandle);

    private static native void setDepthBitsImpl(final long nativeHandle, final int bits);

    private static native int getDepthBitsImpl(final long nativeHandle);

    /**
     * Returns a bare handle that getNearest wraps as a new SoGLFormat.
     */
    private static native long getNearestImpl(final long nativeHandle);

    private static native boolean isSoftwareRendererRequiredImpl(final long nativeHandle);

    private static native void setSoftwareRendererRequiredImpl(final long nativeHandle, final boolean required);

    private static native void setAlphaEnabledImpl(final long nativeHandle, final boolean enabled);

    private static native boolean hasAlphaImpl(final long nativeHandle);

    private static native void setDepthEnabledImpl(final long nativeHandle, final boolean enabled);

    private static native boolean hasDepthImpl(final long nativeHandle);

    /**
     * Static because it reads no existing format; getDefaultFormat wraps the handle it returns.
     */
    private static native long getDefaultFormatImpl();

    private static native void setStencilBufferBitsImpl(final long nativeHandle, final int bits);

    private static native int getStencilBufferBitsImpl(final long nativeHandle);

    private static native void setStencilBufferEnabledImpl(final long nativeHandle, final boolean enabled);

    private static native boolean hasStencilBufferImpl(final long nativeHandle);

    /**
     * Returns a boolean that activate passes back unchanged.
     */
    private static native boolean activateImpl(final long nativeHandle);

    private static native void setDoubleBuffersEnabledImpl(final long nativeHandle, final boolean enabled);

    private static native boolean hasDoubleBuffersImpl(final long nativeHandle);

    private static native void setAccelerationRequiredImpl(final long nativeHandle, final boolean required);

    private static native boolean isAccelerationRequiredImpl(final long nativeHandle);

    private static native void setCompositionRequiredImpl(final long nativeHandle, final boolean required);

    private static native boolean isCompositionRequiredImpl(final long nativeHandle);

    private static native void setGDISupportRequiredImpl(final long nativeHandle, final boolean required);

    private static native boolean isGDISupportRequiredImpl(final long nativeHandle);

    private static native void setVisualInfoIdImpl(final long nativeHandle, final int id);

    private static native int getVisualInfoIdImpl(final long nativeHandle);

    private static native void setAccumBufferEnabledImpl(final long nativeHandle, final boolean enabled);

    private static native boolean hasAccumBufferImpl(final long nativeHandle);

    private static native void setAccumBufferBitsImpl(final long nativeHandle, final int bits);

    private static native int getAccumBufferBitsImpl(final long nativeHandle);

    private static native void setSampleBuffersEnabledImpl(final long nativeHandle, final boolean enabled);

    private static native boolean hasSampleBuffersImpl(final long nativeHandle);

    private static native void setSamplesCountImpl(final long nativeHandle, final int count);

    private static native int getSamplesCountImpl(final long nativeHandle);

    private static native void setFloatColorBufferEnabledImpl(final long nativeHandle, final boolean enabled);

    private static native boolean hasFloatColorBufferImpl(final long nativeHandle);

    private static native void setStereoEnabledImpl(final long nativeHandle, final boolean enabled);

    private static native boolean hasStereoImpl(final long nativeHandle);

    private static native void setRgbEnabledImpl(final long nativeHandle, final boolean enabled);

    private static native boolean hasRgbImpl(final long nativeHandle);

    private static native boolean isAvailableImpl(final long nativeHandle);

    private static native void setRedBitsImpl(final long nativeHandle, final int bits);

    private static native void setGreenBitsImpl(final long nativeHandle, final int bits);

    private static native void setBlueBitsImpl(final long nativeHandle, final int bits);

    private static native void setAlphaBitsImpl(final long nativeHandle, final int bits);

    private static native int getRedBitsImpl(final long nativeHandle);

    private static native int getGreenBitsImpl(final long nativeHandle);

    private static native int getBlueBitsImpl(final long nativeHandle);

    private static native int getAlphaBitsImpl(final long nativeHandle);

    // Methods

    public SoGLFormat() {
        // ctorImpl creates the native object first, and CreateInstance then makes the wrapper the
        // owner that deletes it.
        this(ConstructorCommand.CreateInstance,ctorImpl());
    }

    /**
     * Enables alpha as a flag only; the alpha bit count is a separate call, setAlphaBits, and the
     * shown code does not tie the two together.
     */
    public void setAlphaEnabled(final boolean enabled) {
        setAlphaEnabledImpl(getNativeResourceHandle(), enabled);
    }
    /**
     * A null format does not throw here; Inventor.ZeroHandle is passed to ctorImpl1 instead of a
     * real handle.
     */
    public SoGLFormat(final SoGLFormat format) {
        this(ConstructorCommand.CreateInstance,ctorImpl1(format != null ? format.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    public boolean isAccelerationRequired() {
        return isAccelerationRequiredImpl(getNativeResourceHandle());
    }

    /**
     * No range check on depthBits happens in Java; the value is forwarded exactly as given.
     */
    public void setDepthBits(final int depthBits) {
        setDepthBitsImpl(getNativeResourceHandle(), depthBits);
    }

    public void setAccelerationRequired(final boolean required) {
        setAccelerationRequiredImpl(getNativeResourceHandle(), required);
    }

    public int getDepthBits() {
        return getDepthBitsImpl(getNativeResourceHandle());
    }

    public void setGDISupportRequired(final boolean required) {
        setGDISupportRequiredImpl(getNativeResourceHandle(), required);
    }

    public boolean isGDISupportRequired() {
        return isGDISupportRequiredImpl(getNativeResourceHandle());
    }

    public boolean hasAlpha() {
        return hasAlphaImpl(getNativeResourceHandle());
    }

    public void setDepthEnabled(final boolean enabled) {
        setDepthEnabledImpl(getNativeResourceHandle(), enabled);
    }

    /**
     * Each call wraps a freshly returned handle with CreateInstance, which
     * createHandleForNativeResource maps to the deleting handle, so the caller receives a wrapper
     * that owns its native object.
     */
    public static SoGLFormat getDefaultFormat() {
        return ObjectManager.createManagedObject(SoGLFormat.class, getDefaultFormatImpl(), ConstructorCommand.CreateInstance);
    }

    public boolean isSoftwareRendererRequired() {
        return isSoftwareRendererRequiredImpl(getNativeResourceHandle());
    }

    public void setDoubleBuffersEnabled(final boolean enabled) {
        setDoubleBuffersEnabledImpl(getNativeResourceHandle(), enabled);
    }

    public void setSoftwareRendererRequired(final boolean required) {
        setSoftwareRendererRequiredImpl(getNativeResourceHandle(), required);
    }

    public boolean hasDoubleBuffers() {
        return hasDoubleBuffersImpl(getNativeResourceHandle());
    }

    /**
     * Returns the int the native side reports; this class assigns it no meaning or range of its
     * own.
     */
    public int getVisualInfoId() {
        return getVisualInfoIdImpl(getNativeResourceHandle());
    }

    public boolean hasDepth() {
        return hasDepthImpl(getNativeResourceHandle());
    }

    public void setVisualInfoId(final int id) {
        setVisualInfoIdImpl(getNativeResourceHandle(), id);
    }

    public boolean isCompositionRequired() {
        return isCompositionRequiredImpl(getNativeResourceHandle());
    }

    /**
     * Each color channel has its own setter and getter pair; setting one channel does not touch
     * the others in the Java code.
     */
    public void setGreenBits(final int bits) {
        setGreenBitsImpl(getNativeResourceHandle(),bits);
    }

    /**
     * The stencil bit count is set apart from setStencilBufferEnabled; neither call updates the
     * other on the Java side.
     */
    public void setStencilBufferBits(final int bits) {
        setStencilBufferBitsImpl(getNativeResourceHandle(), bits);
    }

    public int getRedBits() {
        return getRedBitsImpl(getNativeResourceHandle());
    }

    public int getStencilBufferBits() {
        return getStencilBufferBitsImpl(getNativeResourceHandle());
    }

    public void setRedBits(final int bits) {
        setRedBitsImpl(getNativeResourceHandle(),bits);
    }

    /**
     * Turns on the accumulation buffer as a flag; its bit count is set through setAccumBufferBits.
     */
    public void setAccumBufferEnabled(final boolean enabled) {
        setAccumBufferEnabledImpl(getNativeResourceHandle(),enabled);
    }

    public boolean hasStencilBuffer() {
        return hasStencilBufferImpl(getNativeResourceHandle());
    }

    public int getAlphaBits() {
        return getAlphaBitsImpl(getNativeResourceHandle());
    }

    public void setFloatColorBufferEnabled(final boolean enabled) {
        setFloatColorBufferEnabledImpl(getNativeResourceHandle(), enabled);
    }

    public void setAlphaBits(final int bits) {
        setAlphaBitsImpl(getNativeResourceHandle(), bits);
    }

    public int getBlueBits() {
        return getBlueBitsImpl(getNativeResourceHandle());
    }

    public void setBlueBits(final int bits) {
        setBlueBitsImpl(getNativeResourceHandle(), bits);
    }

    public void setStencilBufferEnabled(final boolean enabled) {
        setStencilBufferEnabledImpl(getNativeResourceHandle(), enabled);
    }

    public int getGreenBits() {
        return getGreenBitsImpl(getNativeResourceHandle());
    }

    public boolean hasRgb() {
        return hasRgbImpl(getNativeResourceHandle());
    }

    /**
     * Returns a separate wrapper around the handle from getNearestImpl and leaves this format
     * unchanged in Java, so changing the result does not alter this object through its wrapper.
     */
    public SoGLFormat getNearest() {
        return ObjectManager.createManagedObject(SoGLFormat.class, getNearestImpl(getNativeResourceHandle()), ConstructorCommand.CreateInstance);
    }

    /**
     * count is forwarded as given; the sample buffer flag is set separately through
     * setSampleBuffersEnabled.
     */
    public void setSamplesCount(final int count) {
        setSamplesCountImpl(getNativeResourceHandle(), count);
    }

    /**
     * Returns the native result directly; false is not turned into an exception here.
     */
    public boolean activate() {
        return activateImpl(getNativeResourceHandle());
    }

    public boolean hasSampleBuffers() {
        return hasSampleBuffersImpl(getNativeResourceHandle());
    }

    public void setCompositionRequired(final boolean required) {
        setCompositionRequiredImpl(getNativeResourceHandle(), required);
    }

    public void setSampleBuffersEnabled(final boolean enabled) {
        setSampleBuffersEnabledImpl(getNativeResourceHandle(), enabled);
    }

    public int getSamplesCount() {
        return getSamplesCountImpl(getNativeResourceHandle());
    }

    public boolean hasAccumBuffer() {
        return hasAccumBufferImpl(getNativeResourceHandle());
    }

    public void setRgbEnabled(final boolean enabled) {
        setRgbEnabledImpl(getNativeResourceHandle(), enabled);
    }

    public void setAccumBufferBits(final int bits){
        setAccumBufferBitsImpl(getNativeResourceHandle(),bits);
    }

    public boolean hasStereo() {
        return hasStereoImpl(getNativeResourceHandle());
    }

    public int getAccumBufferBits() {
        return getAccumBufferBitsImpl(getNativeResourceHandle());
    }

    public void setStereoEnabled(final boolean enabled) {
        setStereoEnabledImpl(getNativeResourceHandle(), enabled);
    }

    /**
     * Instance query on this format's handle, unlike the static name-based isAvailable of
     * SoGLExtension.
     */
    public boolean isAvailable() {
        return isAvailableImpl(getNativeResourceHandle());
    }

    public boolean hasFloatColorBuffer() {
        return hasFloatColorBufferImpl(getNativeResourceHandle());
    }

    /**
     * Does not call Object.clone; it goes through the copy constructor, so the clone gets its own
     * native object from ctorImpl1 and its own deleting handle instead of sharing this one.
     */
    @Override
    public Object clone() {
        return new SoGLFormat(this);
    }

}
