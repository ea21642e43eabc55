/*
 * Holds a 2D single-precision box as a four-element float array and passes that array to static
 * native functions for every operation, which read or update it in place. Some constructors run
 * native initialisation and others copy caller values directly. Query methods create new float
 * arrays or SbVec2f objects, let native code write into them, and return them. The static block
 * has to complete before any native call.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

public class SbBox2f extends SbBasic {

    private static native void setValueFromHandle(float[] r, long in);
    private static native void ctorImpl(float[] r);
    private static native void ctorImpl1(float[] r, float in0, float in1, float in2, float in3);
    private static native void ctorImpl2(float[] r, float[] in0, float[] in1);
    private static native float getAspectRatioImpl(float[] r);
    private static native boolean equalsImpl(float[] r, float[] in0);
    private static native void getBoundsImpl(float[] r, float[] out0, float[] out1, float[] out2, float[] out3);
    private static native void getCenterImpl(float[] r, float[] out0);
    private static native void getOriginImpl(float[] r, float[] out0, float[] out1);
    private static native void getSizeImpl(float[] r, float[] out0, float[] out1);
    private static native void getMinImpl(float[] r, float[] out0);
    private static native void getMaxImpl(float[] r, float[] out0);
    private static native void getMinMaxImpl(float[] r, float[] out0, float[] out1);
    private static native boolean hasAreaImpl(float[] r);
    private static native void setBoundsImpl(float[] r, float in0, float in1, float in2, float in3);
    private static native void setBoundsImpl1(float[] r, float[] in0, float[] in1);
    private static native void extendByImpl(float[] r, float[] in0);
    private static native void extendByImpl1(float[] r, float[] in0);
    private static native boolean intersectImpl(float[] r, float[] in0);
    private static native void intersectionImpl(float[] r, float[] in0, float[] out0);
    private static native boolean intersectImpl1(float[] r, float[] in0);
    private static native void toArrayImpl(long in, SbBox2f [] r);
    private static native boolean isEmptyImpl(float[] r);
    private static native void makeEmptyImpl(float[] r);
    private static native void getClosestPointImpl(float[] r,  float[] in0, float[] out0);
    private static native void checkSize();

    static {
        // checkSize is native too, so the native side has to be initialised before it is called.
        JniInitializer.checkInit();
        checkSize();
    }

    /**
     * Each slot gets a default box first, and toArrayImpl then fills them all from the handle in
     * one call: size 2 means two constructor calls, then one fill. Size 0 yields an empty array
     * but still calls toArrayImpl.
     */
    public static SbBox2f[] toArray(final long handle, final long size) {
        final SbBox2f [] r = new SbBox2f[(int) size];
        for (int i=0; i < size; i++) {
            r[i] = new SbBox2f();
        }
        toArrayImpl(handle, r);
        return r;
    }

    /**
     * Every public constructor sizes this at four floats. getValue returns this very array, so
     * changing its entries changes the box.
     */
    public final float[] array;

    /**
     * Allocates a zeroed array without any native setup; the calling constructor decides how it is
     * filled.
     */
    protected SbBox2f(final int size) {
        array = new float[size];
    }
    SbBox2f(long ivb) {
        // Native default construction runs first, then the values read from the handle overwrite
        // it.
        this();
        setValueFromHandle(array, ivb);
    }

    public SbBox2f setValue(final float[] points, final int start) {
        // Valid starts run from 0 to points.length - 4: with 6 points, start 2 copies indices 2 to
        // 5, while start 3 throws. A null array fails on the length access.
        if (start < 0 || start > (points.length - array.length)) {
            throw new IllegalArgumentException();
        }
        for(int i=0; i<array.length; i++) {
            array[i] = points[start + i];
        }
        return this;
    }
    public SbBox2f setValue(final float[] values) {
        // Unchecked length: a short array throws ArrayIndexOutOfBoundsException partway through
        // the copy, and extra entries are never read.
        for(int i=0; i<array.length; i++) {
            array[i] = values[i];
        }
        return this;
    }
    public float[] getValue() {
        return array;
    }
    public void setValue(SbBox2f from) {
        setValue(from.array);
    }

    public SbBox2f(SbBox2f from) {
        // The box is natively default-constructed and then overwritten; a null source throws
        // NullPointerException.
        this();
        setValue(from);
    }
    public SbBox2f(float [] values) {
        this(4);
        // Rejects null and wrong lengths before copying, and skips native construction entirely.
        if (values == null) {
            throw new IllegalArgumentException("Expected a non-null argument.");
        }
        if (values.length != 4) {
            throw new IllegalArgumentException("Expected size is 4.");
        }
        setValue(values);
    }

    public SbBox2f() {
        this(4);
        ctorImpl(array);
    }

    public SbBox2f(float  xmin, float  ymin, float  xmax, float  ymax) {
        this(4);
        ctorImpl1(array, xmin, ymin, xmax, ymax);
    }
    public SbBox2f(SbVec2f minvec, SbVec2f maxvec) {
        this(4);
        // A null vector is forwarded to native code as null, as with every vector or box argument
        // in the methods below.
        ctorImpl2(array, minvec != null ? minvec.array : null, maxvec != null ? maxvec.array : null);
    }

    public float  getAspectRatio() {
        return getAspectRatioImpl(array);
    }

    @Override
    public boolean equals(Object iv) {
        // Identical references are equal without a native call; null and other types are unequal.
        if (iv == this) return true;
        if (iv instanceof SbBox2f) {
            return equalsImpl(array, ((SbBox2f) iv).array);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return hashOf(array);
    }

    public float[] getBounds() {
        final float [] r = new float[4];
        final float [] out0 = new float[1];
        final float [] out1 = new float[1];
        final float [] out2 = new float[1];
        final float [] out3 = new float[1];
        // The single-element arrays serve as out parameters; their values land in r in out0 to
        // out3 order.
        getBoundsImpl(array, out0, out1, out2, out3);
        r[0] = out0[0];
        r[1] = out1[0];
        r[2] = out2[0];
        r[3] = out3[0];
        return r;
    }

    public SbVec2f getCenter() {
        final SbVec2f r = new SbVec2f();
        // The native call writes the centre into the new vector's backing array.
        getCenterImpl(array, r.array);
        return r;
    }

    public float[] getOrigin() {
        final float [] r = new float[2];
        final float [] out0 = new float[1];
        final float [] out1 = new float[1];
        // Two out parameters, copied into r as in getBounds.
        getOriginImpl(array, out0, out1);
        r[0] = out0[0];
        r[1] = out1[0];
        return r;
    }

    public float[] getSize() {
        final float [] r = new float[2];
        final float [] out0 = new float[1];
        final float [] out1 = new float[1];
        getSizeImpl(array, out0, out1);
        r[0] = out0[0];
        r[1] = out1[0];
        return r;
    }

    public SbVec2f getMin() {
        SbVec2f v = new SbVec2f();
        getMinImpl(array, v.array);
        return v;
    }

    public SbVec2f getMax() {
        SbVec2f v = new SbVec2f();
        getMaxImpl(array, v.array);
        return v;
    }

    public SbVec2f[] getMinMax() {
        final SbVec2f [] r = new SbVec2f[2];
        SbVec2f v0 = new SbVec2f();
        SbVec2f v1 = new SbVec2f();
        // The first output goes to v0 and the second to v1, returned in that order.
        getMinMaxImpl(array, v0.array, v1.array);
        r[0] = v0;
        r[1] = v1;
        return r;
    }

    public boolean isEmpty() {
        return isEmptyImpl(array);
    }


    public boolean hasArea() {
        return hasAreaImpl(array);
    }

    public void setBounds(float  xmin, float  ymin, float  xmax, float  ymax) {
        setBoundsImpl(array, xmin, ymin, xmax, ymax);
    }
    public void setBounds(SbVec2f min, SbVec2f max) {
        setBoundsImpl1(array, min != null ? min.array : null, max != null ? max.array : null);
    }

    public void makeEmpty() {
        makeEmptyImpl(array);
    }
    public void extendBy(SbVec2f point) {
        extendByImpl(array, point != null ? point.array : null);
    }

    public void extendBy(SbBox2f bb) {
        extendByImpl1(array, bb != null ? bb.array : null);
    }
    public boolean intersect(SbVec2f point) {
        return intersectImpl(array, point != null ? point.array : null);
    }

    public boolean intersect(SbBox2f bb) {
        return intersectImpl1(array, bb != null ? bb.array : null);
    }

    public SbBox2f intersection(SbBox2f bb) {
        // intersectionImpl writes into a freshly default-constructed box, which is then returned.
        final SbBox2f r = new SbBox2f();
        intersectionImpl(array, bb != null ? bb.array : null, r.array);
        return r;
    }
    public SbVec2f getClosestPoint(SbVec2f p) {
        final SbVec2f r = new SbVec2f();
        // Like intersection, native code fills a newly created vector that is then returned.
        getClosestPointImpl(array, p != null ? p.array : null, r.array);
        return r;
    }

}
