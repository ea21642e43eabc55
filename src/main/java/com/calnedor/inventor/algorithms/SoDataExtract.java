/*
 * Wraps a native slicing and copying object. Each public method forwards its buffer arguments and
 * its int or float parameters to a static native function, together with this object's own handle,
 * and returns that function's int result unchanged. The native object is made by ctorImpl in the
 * public constructor. createHandleForNativeResource decides whether the wrapper's handle will
 * delete it. Null buffers are sent as ZeroHandle instead of being dereferenced, and no state
 * besides the handle is kept in Java.
 */
package com.calnedor.inventor.algorithms;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * <pre>
 * Provides tools to extract 2D slices from 3D tile data or to copy a sub-region
 * of a tile.
 * </pre>
 */
public class SoDataExtract extends com.calnedor.inventor.Inventor {
    /**
     * Handle used for objects this class created itself. When the base class asks it to delete, it
     * hands the raw pointer to deleteNativeHandleImpl.
     */
    static private final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle {
        static {
            // Runs once, when the nested class is first initialized, so the JNI check happens
            // before deleteNativeHandleImpl can be reached.
            JniInitializer.checkInit();
        }
    
        private static native void deleteNativeHandleImpl(long nativeHandle);
    
        public NativeResourceHandle(com.calnedor.inventor.Inventor owner, long nativeHandle, Inventor.ConstructorCommand cc) {
            super(owner, nativeHandle, cc);
        }
    
        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            deleteNativeHandleImpl(nativeHandle);
        }
    }

    /**
     * The three slice functions share one signature, so the public slice methods differ only in
     * which of them they call.
     */
    private static native int getZSliceFromTileImpl(long thisHandle, long tileHandle, int zPos, int width, int height, int xOrigin, int yOrigin, long slice);

    private static native int getYSliceFromTileImpl(long thisHandle, long tileHandle, int zPos, int width, int height, int xOrigin, int yOrigin, long slice);

    private static native int getXSliceFromTileImpl(long thisHandle, long tileHandle, int zPos, int width, int height, int xOrigin, int yOrigin, long slice);

    /**
     * Callers must list arguments in exactly this order, since most are plain ints and the
     * compiler cannot catch two of them being swapped.
     */
    private static native int copyTileImpl(long thisHandle, long tileHandle, int srcType, int srcWidth, int srcHeight, int srcDepth, int srcXOffset, int srcYOffset, int srcZOffset, int destType, int destWidth, int destHeight, int destXOffset, int destYOffset, int destZOffset, int xStep, int yStep, int zStep, long destBuffer);

    private static native long ctorImpl();

    private static native int copyPlaneImpl(long thisHandle, long srcHandle, int srcWidth, int srcHeight, int srcStride, int srcXOffset, int srcYOffset, int srcZOffset, int srcXStep, int srcYStep, int dstWidth, int dstHeight, int sampleType, int sliceNbr, int srcComponents, int interpolation, float destRangeMin, float destRangeMax, float srcRangeMin, float srcRangeMax, int format, int type, int flags, long dstHandle);

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(com.calnedor.inventor.Inventor.ConstructorCommand cc, long nativeHandle) {
        // Only CreateInstance gets the deleting handle declared above. Any other command wraps the
        // pointer in the shared NativeResourceHandle type from com.calnedor.internal instead.
        if (cc != com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cc);
        }
    
        return new NativeResourceHandle(this, nativeHandle, cc);
    }

    protected SoDataExtract(com.calnedor.inventor.Inventor.ConstructorCommand cc, long nativeHandle) {
        super(cc, nativeHandle);
        // Runs only after the superclass constructor has returned.
        initializeFields();
    }

    /**
     * <pre>
     * SoDataExtract constructor.
     * </pre>
     */
    public SoDataExtract() {
        // ctorImpl is evaluated before this() delegates, and its pointer is paired with
        // CreateInstance so that createHandleForNativeResource picks the deleting handle.
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * <pre>
     * Fill the slice buffer with a Z slice of the tile data.
     * </pre>
     */
    public int getZSliceFromTile(com.calnedor.inventor.devices.SoBufferObject tile, int xOffset, int yOffset, int zOffset, int width, int height, com.calnedor.inventor.devices.SoBufferObject slice) {
        // The offsets, width and height go through in the order received. If tile is null, the
        // native call receives ZeroHandle in its place, and the same holds for slice.
        return getZSliceFromTileImpl(getNativeResourceHandle(), (tile != null) ? tile.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle, xOffset, yOffset, zOffset, width, height, (slice != null) ? slice.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle);
    }

    /**
     * <pre>
     * Fill the slice buffer with an X slice of the tile data.
     * </pre>
     */
    public int getXSliceFromTile(com.calnedor.inventor.devices.SoBufferObject tile, int xOffset, int yOffset, int zOffset, int width, int height, com.calnedor.inventor.devices.SoBufferObject slice) {
        // Same forwarding as getZSliceFromTile, but to the X-slice native function.
        return getXSliceFromTileImpl(getNativeResourceHandle(), (tile != null) ? tile.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle, xOffset, yOffset, zOffset, width, height, (slice != null) ? slice.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle);
    }

    /**
     * <pre>
     * Extract (and convert) a region of a tile to a destination buffer.
     * </pre>
     */
    public int copyTile(com.calnedor.inventor.devices.SoBufferObject tile, int srcType, int srcWidth, int srcHeight, int srcDepth, int srcXOffset, int srcYOffset, int srcZOffset, int destType, int destWidth, int destHeight, int destXOffset, int destYOffset, int destZOffset, int xStep, int yStep, int zStep, com.calnedor.inventor.devices.SoBufferObject destBuffer) {
        // All int parameters go through unchanged, with no range or size checks in Java. A null
        // tile or destBuffer becomes ZeroHandle.
        return copyTileImpl(getNativeResourceHandle(), (tile != null) ? tile.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle, srcType, srcWidth, srcHeight, srcDepth, srcXOffset, srcYOffset, srcZOffset, destType, destWidth, destHeight, destXOffset, destYOffset, destZOffset, xStep, yStep, zStep, (destBuffer != null) ? destBuffer.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle);
    }

    /**
     * <pre>
     * Fill the slice buffer with a Y slice of the tile data.
     * </pre>
     */
    public int getYSliceFromTile(com.calnedor.inventor.devices.SoBufferObject tile, int xOffset, int yOffset, int zOffset, int width, int height, com.calnedor.inventor.devices.SoBufferObject slice) {
        // Y-slice counterpart of getZSliceFromTile, in which only the native function called
        // differs.
        return getYSliceFromTileImpl(getNativeResourceHandle(), (tile != null) ? tile.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle, xOffset, yOffset, zOffset, width, height, (slice != null) ? slice.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle);
    }

    /**
     * <pre>
     * Copy (and convert) a plane of the source buffer to the destination buffer.
     * </pre>
     */
    public int copyPlane(com.calnedor.inventor.devices.SoBufferObject srcBuf, int srcWidth, int srcHeight, int srcStride, int srcXOffset, int srcYOffset, int srcZOffset, int srcXStep, int srcYStep, int dstWidth, int dstHeight, int sampleType, int sliceNbr, int srcComponents, int interpolation, float destRangeMin, float destRangeMax, float srcRangeMin, float srcRangeMax, int format, int type, int flags, com.calnedor.inventor.devices.SoBufferObject dstBuf) {
        // The four float range values and the format, type and flags ints go through as given.
        // srcBuf and dstBuf are each swapped for ZeroHandle when null.
        return copyPlaneImpl(getNativeResourceHandle(), (srcBuf != null) ? srcBuf.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle, srcWidth, srcHeight, srcStride, srcXOffset, srcYOffset, srcZOffset, srcXStep, srcYStep, dstWidth, dstHeight, sampleType, sliceNbr, srcComponents, interpolation, destRangeMin, destRangeMax, srcRangeMin, srcRangeMax, format, type, flags, (dstBuf != null) ? dstBuf.getNativeResourceHandle().longValue() : com.calnedor.inventor.Inventor.ZeroHandle);
    }
}
