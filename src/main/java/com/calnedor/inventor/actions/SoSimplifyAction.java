/*
 * Wraps a native simplify action whose settings live in native state: ranges, simplification
 * levels, size factor, minimum triangles, verbosity, inline LOD, render culling and URL name. Each
 * getter and setter forwards this object's handle to a matching static native method. Array
 * settings are exposed two ways. The plain getters return a float[] from native code. The Direct
 * getters wrap a native ByteBuffer as a read-only FloatBuffer in native byte order. Setters pass
 * each array together with its length as a separate argument, and construction binds a simplifier
 * handle, or Inventor.ZeroHandle for null.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.simplifier.SoSimplifier;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class SoSimplifyAction extends SoAction {
    static native String getClassTypeId();

    /**
     * Returns a read-only float view over the buffer the native side returns; a 16-byte buffer
     * gives a view of 4 floats, since asFloatBuffer reads 4 bytes per float.
     */
    public FloatBuffer getDirectRanges() {
        ByteBuffer tempBb = null;
        tempBb = (ByteBuffer) getDirectRangesImpl(getNativeResourceHandle());
        // Forces native byte order so the floats decode as the native side wrote them; order()
        // changes this buffer in place and returns it.
        if (tempBb.order() != ByteOrder.nativeOrder())
            tempBb = tempBb.order(ByteOrder.nativeOrder());
        // asReadOnlyBuffer yields a buffer in big-endian order, so native order is set again
        // before asFloatBuffer, which fixes the view's order when the view is created; being
        // read-only stops callers writing through the view.
        return tempBb.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    private static native Object getDirectRangesImpl(long objectHandle);

    public static void enableElement(Class<? extends Inventor> targetType, int which) {
        String name = NativeTypeMap.getNativeTypeName(targetType);
        if (name == null) throw new IllegalArgumentException();
        enableElementImpl(name, which);
    }

    private static native void enableElementImpl(String name, int which);

    /**
     * A null array throws NullPointerException at ranges.length before the native call; for {1f,
     * 2f, 3f} the length passed is 3.
     */
    public void setRanges(float[] ranges) {
        setRangesImpl(getNativeResourceHandle(), ranges.length, ranges);
    }

    private static native void setRangesImpl(long objectHandle, int length, float[] ranges);

    public int getNumSimplificationLevels() {
        return getNumSimplificationLevelsImpl(getNativeResourceHandle());
    }

    private static native int getNumSimplificationLevelsImpl(long objectHandle);

    public String getUrlName() {
        return getUrlNameImpl(getNativeResourceHandle());
    }

    private static native String getUrlNameImpl(long objectHandle);

    /**
     * Same conversion as getDirectRanges, applied to the simplification-levels buffer.
     */
    public FloatBuffer getDirectSimplificationLevels() {
        ByteBuffer tempBb = null;
        tempBb = (ByteBuffer) getDirectSimplificationLevelsImpl(getNativeResourceHandle());
        if (tempBb.order() != ByteOrder.nativeOrder())
            tempBb = tempBb.order(ByteOrder.nativeOrder());
        return tempBb.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    private static native Object getDirectSimplificationLevelsImpl(long objectHandle);

    /**
     * The native side receives levels.length explicitly, so a null array fails in Java before
     * reaching it.
     */
    public void setSimplificationLevels(float[] levels) {
        setSimplificationLevelsImpl(getNativeResourceHandle(), levels.length, levels);
    }

    private static native void setSimplificationLevelsImpl(long objectHandle, int length, float[] levels);

    public SoSimplifyAction(SoSimplifier simplifier) {
        // A null simplifier becomes Inventor.ZeroHandle; otherwise the simplifier's native handle
        // is unboxed with longValue().
        this(ConstructorCommand.CreateInstance, ctorImpl(simplifier == null ? Inventor.ZeroHandle : simplifier.getNativeResourceHandle().longValue()));
    }

    private static native long ctorImpl(long simplifierHandle);

    public float[] getSimplificationLevels() {
        return getSimplificationLevelsImpl(getNativeResourceHandle());
    }

    private static native float[] getSimplificationLevelsImpl(long objectHandle);

    public void setVerbosity(boolean on) {
        setVerbosityImpl(getNativeResourceHandle(), on);
    }

    private static native void setVerbosityImpl(long objectHandle, boolean on);

    public boolean isInlineLOD() {
        return isInlineLODImpl(getNativeResourceHandle());
    }

    private static native boolean isInlineLODImpl(long objectHandle);

    public boolean isVerbose() {
        return isVerboseImpl(getNativeResourceHandle());
    }

    private static native boolean isVerboseImpl(long objectHandle);

    public void setInlineLOD(boolean on) {
        setInlineLODImpl(getNativeResourceHandle(), on);
    }

    private static native void setInlineLODImpl(long objectHandle, boolean on);

    public void setMinTriangles(int min) {
        setMinTrianglesImpl(getNativeResourceHandle(), min);
    }

    private static native void setMinTrianglesImpl(long objectHandle, int min);

    public float getSizeFactor() {
        return getSizeFactorImpl(getNativeResourceHandle());
    }

    private static native float getSizeFactorImpl(long objectHandle);

    public float[] getRanges() {
        return getRangesImpl(getNativeResourceHandle());
    }

    private static native float[] getRangesImpl(long objectHandle);

    public int isRenderCulling() {
        return isRenderCullingImpl(getNativeResourceHandle());
    }

    private static native int isRenderCullingImpl(long objectHandle);

    public int getNumRanges() {
        return getNumRangesImpl(getNativeResourceHandle());
    }

    private static native int getNumRangesImpl(long objectHandle);

    public void setRenderCulling(boolean on) {
        setRenderCullingImpl(getNativeResourceHandle(), on);
    }

    private static native void setRenderCullingImpl(long objectHandle, boolean on);

    public void setSizeFactor(float factor) {
        setSizeFactorImpl(getNativeResourceHandle(), factor);
    }

    private static native void setSizeFactorImpl(long objectHandle, float factor);

    public int getMinTriangles() {
        return getMinTrianglesImpl(getNativeResourceHandle());
    }

    private static native int getMinTrianglesImpl(long objectHandle);

    public void setUrlName(String name) {
        setUrlNameImpl(getNativeResourceHandle(), name);
    }

    private static native void setUrlNameImpl(long objectHandle, String name);

    /**
     * Shared by the public constructor and by subclasses such as SoShapeSimplifyAction, which pass
     * in a handle they created themselves.
     */
    protected SoSimplifyAction(ConstructorCommand constructCommand, long nativeHandle) {
        super(constructCommand, nativeHandle);
        initializeFields();
    }
}
