/*
 * Wraps a native viewport-region object behind a handle. Each instance keeps the handle its native
 * constructor returned, and every setter, getter and comparison passes that handle to a matching
 * static native method. Getters allocate a fresh vector and let the native side fill its backing
 * array, so the caller owns the returned object and later changes to the region do not reach it.
 * Every public constructor ends in the protected one, which takes a constructor command and a
 * handle. With CreateInstance, createHandleForNativeResource picks the nested handle type that
 * deletes the native object; other commands get a non-deleting handle.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.internal.JniInitializer;

import java.awt.Dimension;

public class SbViewportRegion extends Inventor {
    /**
     * Handle for natively created regions. Its static block makes sure the JNI layer is
     * initialized before any native method of this class runs, and deleteNativeHandle releases the
     * native object through deleteNativeHandleImpl.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

        static {
            JniInitializer.checkInit();
        }

        private static native void deleteNativeHandleImpl(long gcHandle);

        public NativeResourceHandle(Inventor owner, long handle, ConstructorCommand constructorCommand) {
            super(owner, handle, constructorCommand);
        }

        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            deleteNativeHandleImpl(nativeHandle);
        }
    }

    /**
     * Every public constructor funnels here once the native side has produced the handle;
     * initializeFields runs only after the superclass constructor has received the command and
     * handle.
     */
    protected SbViewportRegion(ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long handle) {
        // Only instances created here own their native object and delete it
        if (cmd != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, handle, cmd);
        }

        // Owning handle: when it is released, deleteNativeHandleImpl frees the native region.
        return new NativeResourceHandle(this, handle, cmd);
    }

    private static native void setValueImpl(long handle, long arg0);

    private static native boolean equalsImpl(long handle, long arg0);

    /**
     * Copies the state of arg0 into this region on the native side. Unlike the vector setters,
     * arg0 must be non-null, because its handle is read directly and a null reference throws
     * NullPointerException before the native call.
     */
    public void setValue(SbViewportRegion arg0) {
        setValueImpl(getNativeResourceHandle(), arg0.getNativeResourceHandle());
    }

    /**
     * Identity short-circuits. Any other SbViewportRegion, including a subclass instance, is
     * compared by the native equalsImpl, and null or a non-region gives false.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (other instanceof SbViewportRegion) {
            return equalsImpl(getNativeResourceHandle(), ((SbViewportRegion)other).getNativeResourceHandle());
        }

        return false;
    }

    /**
     * Equal regions have the same window size, so the hash is taken from it alone.
     */
    @Override
    public int hashCode() {
        // The hash is Arrays.hashCode of the two window-size ints, so {640, 480} gives
        // 31*(31+640)+480 = 21281. The native getter runs on every call, so the hash follows later
        // setWindowSize calls.
        return java.util.Arrays.hashCode(getWindowSizei32().array);
    }

    private static native void setWindowSizeImpl2(long handle, int[] arg0);

    /**
     * A null vector is passed on as a null array, and the native side decides how to handle it.
     * This overload carries 32-bit components, the two below carry 16-bit ones.
     */
    public void setWindowSize(SbVec2i32 arg0) {
        setWindowSizeImpl2(getNativeResourceHandle(), arg0 != null ? arg0.array : null);
    }

    private static native void setWindowSizeImpl1(long handle, short[] arg0);

    public void setWindowSize(SbVec2s arg0) {
        setWindowSizeImpl1(getNativeResourceHandle(), arg0 != null ? arg0.array : null);
    }

    private static native void setWindowSizeImpl(long handle, short arg0, short arg1);

    public void setWindowSize(short arg0, short arg1) {
        setWindowSizeImpl(getNativeResourceHandle(), arg0, arg1);
    }

    private static native void normalizeImpl(long handle, short[] arg0, float[] normalizedPoint);

    /**
     * The result is allocated first so the native call can write the two normalized floats
     * straight into its backing array.
     */
    public SbVec2f normalize(SbVec2s arg0) {
        SbVec2f normalizedPoint = new SbVec2f();
        normalizeImpl(getNativeResourceHandle(), arg0 != null ? arg0.array : null, normalizedPoint.array);
        return normalizedPoint;
    }

    private static native float getPixelsPerPointImpl(long handle);

    public float getPixelsPerPoint() {
        return getPixelsPerPointImpl(getNativeResourceHandle());
    }

    private static native float getPixelsPerInchImpl(long handle);

    public float getPixelsPerInch() {
        return getPixelsPerInchImpl(getNativeResourceHandle());
    }

    private static native void setPixelsPerInchImpl(long handle, float arg0);

    public void setPixelsPerInch(float arg0) {
        setPixelsPerInchImpl(getNativeResourceHandle(), arg0);
    }

    private static native void setViewportPixelsImpl2(long handle, int[] arg0, int[] arg1);

    /**
     * Both vectors are forwarded in argument order, each as its backing int array or as null.
     */
    public void setViewportPixels(SbVec2i32 arg0, SbVec2i32 arg1) {
        setViewportPixelsImpl2(getNativeResourceHandle(), arg0 != null ? arg0.array : null, arg1 != null ? arg1.array : null);
    }

    private static native void setViewportPixelsImpl1(long handle, short[] arg0, short[] arg1);

    public void setViewportPixels(SbVec2s arg0, SbVec2s arg1) {
        setViewportPixelsImpl1(getNativeResourceHandle(), arg0 != null ? arg0.array : null, arg1 != null ? arg1.array : null);
    }

    private static native void setViewportPixelsImpl(long handle, short arg0, short arg1, short arg2, short arg3);

    public void setViewportPixels(short arg0, short arg1, short arg2, short arg3) {
        setViewportPixelsImpl(getNativeResourceHandle(), arg0, arg1, arg2, arg3);
    }

    private static native void setViewportImpl(long handle, float arg0, float arg1, float arg2, float arg3);

    public void setViewport(float arg0, float arg1, float arg2, float arg3) {
        setViewportImpl(getNativeResourceHandle(), arg0, arg1, arg2, arg3);
    }

    private static native void setViewportImpl1(long handle, float[] arg0, float[] arg1);

    public void setViewport(SbVec2f arg0, SbVec2f arg1) {
        setViewportImpl1(getNativeResourceHandle(), arg0 != null ? arg0.array : null, arg1 != null ? arg1.array : null);
    }

    private static native float getViewportAspectRatioImpl(long handle);

    public float getViewportAspectRatio() {
        return getViewportAspectRatioImpl(getNativeResourceHandle());
    }

    private static native void scaleWidthImpl(long handle, float arg0);

    public void scaleWidth(float arg0) {
        scaleWidthImpl(getNativeResourceHandle(), arg0);
    }

    private static native void scaleHeightImpl(long handle, float arg0);

    public void scaleHeight(float arg0) {
        scaleHeightImpl(getNativeResourceHandle(), arg0);
    }

    private static native void getWindowSizeImpl(long handle, short[] windowSize);

    /**
     * Each call builds a new SbVec2s and has the native side fill its short array.
     */
    public SbVec2s getWindowSize() {
        SbVec2s windowSize = new SbVec2s();
        getWindowSizeImpl(getNativeResourceHandle(), windowSize.array);
        return windowSize;
    }

    private static native void getWindowSizei32Impl(long handle, int[] windowSize);

    public SbVec2i32 getWindowSizei32() {
        SbVec2i32 windowSize = new SbVec2i32();
        getWindowSizei32Impl(getNativeResourceHandle(), windowSize.array);
        return windowSize;
    }

    private static native void getViewportOriginImpl(long handle, float[] origin);

    public SbVec2f getViewportOrigin() {
        SbVec2f origin = new SbVec2f();
        getViewportOriginImpl(getNativeResourceHandle(), origin.array);
        return origin;
    }

    private static native void getViewportOriginPixelsImpl(long handle, short[] origin);

    public SbVec2s getViewportOriginPixels() {
        SbVec2s origin = new SbVec2s();
        getViewportOriginPixelsImpl(getNativeResourceHandle(), origin.array);
        return origin;
    }

    private static native void getViewportOriginPixelsi32Impl(long handle, int[] origin);

    public SbVec2i32 getViewportOriginPixelsi32() {
        SbVec2i32 origin = new SbVec2i32();
        getViewportOriginPixelsi32Impl(getNativeResourceHandle(), origin.array);
        return origin;
    }

    private static native void getViewportSizeImpl(long handle, float[] size);

    public SbVec2f getViewportSize() {
        SbVec2f size = new SbVec2f();
        getViewportSizeImpl(getNativeResourceHandle(), size.array);
        return size;
    }

    private static native void getViewportSizePixelsImpl(long handle, short[] size);

    public SbVec2s getViewportSizePixels() {
        SbVec2s size = new SbVec2s();
        getViewportSizePixelsImpl(getNativeResourceHandle(), size.array);
        return size;
    }

    private static native void getViewportSizePixelsi32Impl(long handle, int[] size);

    public SbVec2i32 getViewportSizePixelsi32() {
        SbVec2i32 size = new SbVec2i32();
        getViewportSizePixelsi32Impl(getNativeResourceHandle(), size.array);
        return size;
    }

    private static native void toArrayImpl(long in, long[] out);

    /**
     * Wraps num regions from the native block at in. Each slot first gets its own freshly
     * constructed region, their handles are gathered, and toArrayImpl receives in together with
     * those handles. num is cast to int, so it must be non-negative and fit in an int; a negative
     * value throws NegativeArraySizeException. For num = 3, three regions and a three-element
     * handle array are created before the single native call.
     */
    public static SbViewportRegion[] toArray(long in, long num) {
        SbViewportRegion[] array = new SbViewportRegion[(int)num];
        long[] handles = new long[(int)num];
        for (int i=0;i<num;i++) {
            array[i] = new SbViewportRegion();
            // The boxed handle is unboxed into the long array that the native side receives.
            handles[i] = array[i].getNativeResourceHandle();
        }
        toArrayImpl(in, handles);
        return array;
    }

    public SbViewportRegion(short dimX, short dimY) {
        // Delegates with a pixels-per-inch value of 1.0F, as the two vector constructors below
        // also do.
        this(dimX, dimY, 1.0F);
    }

    public SbViewportRegion(SbVec2s windowSizePixels) {
        this(windowSizePixels, 1.0F);
    }

    public SbViewportRegion(SbVec2i32 windowSizePixels) {
        this(windowSizePixels, 1.0F);
    }

    private static native long ctorImpl1(short dimX, short dimY, float pixelsPerInch);

    public SbViewportRegion(short dimX, short dimY, float pixelsPerInch) {
        this(ConstructorCommand.CreateInstance, ctorImpl1(dimX, dimY, pixelsPerInch));
    }

    private static native long ctorImpl2(short[] windowSizePixels, float pixelsPerInch);

    public SbViewportRegion(SbVec2s windowSizePixels, float pixelsPerInch) {
        this(ConstructorCommand.CreateInstance, ctorImpl2(windowSizePixels != null ? windowSizePixels.array : null, pixelsPerInch));
    }

    private static native long ctorImpl3(int[] windowSizePixels, float pixelsPerInch);

    public SbViewportRegion(SbVec2i32 windowSizePixels, float pixelsPerInch) {
        this(ConstructorCommand.CreateInstance, ctorImpl3(windowSizePixels != null ? windowSizePixels.array : null, pixelsPerInch));
    }

    private static native long ctorImpl4(long viewportRegion);

    public SbViewportRegion(SbViewportRegion viewportRegion) {
        // A null source region is passed as Inventor.ZeroHandle instead of throwing.
        this(ConstructorCommand.CreateInstance, ctorImpl4(viewportRegion != null ? viewportRegion.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
    }

    private static native long ctorImpl();

    public SbViewportRegion() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }

    public SbViewportRegion(Dimension windowSize) {
        // Width and height are narrowed to short, so values above 32767 wrap: a width of 40000
        // becomes -25536. A null Dimension throws NullPointerException.
        this((short)windowSize.width, (short)windowSize.height);
    }
}
