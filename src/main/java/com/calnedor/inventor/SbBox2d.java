/*
 * Wraps a 2D double-precision box whose whole state is the four-element array field, and forwards
 * every query or edit to a static native function that reads or writes that array in place.
 * Constructors either let native code initialise the array or copy caller values into it. Getters
 * allocate fresh output arrays or vectors for native code to fill, then return them. The static
 * block must finish before any native method is used.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

public class SbBox2d extends SbBasic {

    private static native void setValueFromHandle(double[] r, long in);
    private static native void ctorImpl(double[] r);
    private static native void ctorImpl1(double[] r, double in0, double in1, double in2, double in3);
    private static native void ctorImpl2(double[] r, double[] in0, double[] in1);
    private static native double getAspectRatioImpl(double[] r);
    private static native boolean equalsImpl(double[] r, double[] in0);
    private static native void getBoundsImpl(double[] r, double[] out0, double[] out1, double[] out2, double[] out3);
    private static native void getCenterImpl(double[] r, double[] out0);
    private static native void getOriginImpl(double[] r, double[] out0, double[] out1);
    private static native void getSizeImpl(double[] r, double[] out0, double[] out1);
    private static native void getMinImpl(double[] r, double[] out0);
    private static native void getMaxImpl(double[] r, double[] out0);
    private static native void getMinMaxImpl(double[] r, double[] out0, double[] out1);
    private static native boolean hasAreaImpl(double[] r);
    private static native void setBoundsImpl(double[] r, double in0, double in1, double in2, double in3);
    private static native void setBoundsImpl1(double[] r, double[] in0, double[] in1);
    private static native void extendByImpl(double[] r, double[] in0);
    private static native void extendByImpl1(double[] r, double[] in0);
    private static native boolean intersectImpl(double[] r, double[] in0);
    private static native void intersectionImpl(double[] r, double[] in0, double[] out0);
    private static native boolean intersectImpl1(double[] r, double[] in0);
    private static native void toArrayImpl(long in, SbBox2d [] r);
    private static native boolean isEmptyImpl(double[] r);
    private static native void makeEmptyImpl(double[] r);
    private static native void getClosestPointImpl(double[] r,  double[] in0, double[] out0);
    private static native void checkSize();

    static {
        // checkInit runs first because checkSize is itself a native method and needs the native
        // side ready.
        JniInitializer.checkInit();
        checkSize();
    }

    /**
     * Builds size default boxes, then lets native code overwrite them from the handle: size 3
     * means three constructor calls and then one toArrayImpl call. Size 0 still makes that call,
     * with an empty array.
     */
    public static SbBox2d[] toArray(final long handle, final long size) {
        final SbBox2d [] r = new SbBox2d[(int) size];
        for (int i=0; i < size; i++) {
            r[i] = new SbBox2d();
        }
        toArrayImpl(handle, r);
        return r;
    }

    /**
     * Always four doubles, since every public constructor goes through SbBox2d(int) with 4.
     * getValue hands out this same array, so writes to it change the box.
     */
    public final double[] array;

    /**
     * Only allocates the zeroed array, with no native initialisation; callers either run a native
     * constructor or copy values in afterwards.
     */
    protected SbBox2d(final int size) {
        array = new double[size];
    }
    SbBox2d(long ivb) {
        // The default constructor initialises the array natively first, then the handle contents
        // replace it.
        this();
        setValueFromHandle(array, ivb);
    }

    public SbBox2d setValue(final double[] points, final int start) {
        // start + 4 must fit in points: with 8 points, start 4 copies indices 4 to 7, while start
        // 5 throws. A null points array fails at the length read.
        if (start < 0 || start > (points.length - array.length)) {
            throw new IllegalArgumentException();
        }
        for(int i=0; i<array.length; i++) {
            array[i] = points[start + i];
        }
        return this;
    }
    public SbBox2d setValue(final double[] values) {
        // No length check: fewer than four values throws ArrayIndexOutOfBoundsException after a
        // partial copy, and entries past the fourth are ignored.
        for(int i=0; i<array.length; i++) {
            array[i] = values[i];
        }
        return this;
    }
    public double[] getValue() {
        return array;
    }
    public void setValue(SbBox2d from) {
        setValue(from.array);
    }

    public SbBox2d(SbBox2d from) {
        // Native default construction runs before the copy, and a null source then fails with
        // NullPointerException.
        this();
        setValue(from);
    }
    public SbBox2d(double [] values) {
        this(4);
        // Unlike the copy constructor, this path validates its input and never calls a native
        // constructor, so the four values are stored exactly as given.
        if (values == null) {
            throw new IllegalArgumentException("Expected a non-null argument.");
        }
        if (values.length != 4) {
            throw new IllegalArgumentException("Expected size is 4.");
        }
        setValue(values);
    }

    public SbBox2d() {
        this(4);
        ctorImpl(array);
    }

    public SbBox2d(double  xmin, double  ymin, double  xmax, double  ymax) {
        this(4);
        ctorImpl1(array, xmin, ymin, xmax, ymax);
    }
    public SbBox2d(SbVec2d minvec, SbVec2d maxvec) {
        this(4);
        // Null vectors go to native code as null instead of being rejected here; every vector or
        // box argument below follows the same pattern.
        ctorImpl2(array, minvec != null ? minvec.array : null, maxvec != null ? maxvec.array : null);
    }

    public double  getAspectRatio() {
        return getAspectRatioImpl(array);
    }

    @Override
    public boolean equals(Object iv) {
        // Identity skips the native comparison; anything that is not an SbBox2d, null included, is
        // unequal.
        if (iv == this) return true;
        if (iv instanceof SbBox2d) {
            return equalsImpl(array, ((SbBox2d) iv).array);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return hashOf(array);
    }

    public double[] getBounds() {
        final double [] r = new double[4];
        final double [] out0 = new double[1];
        final double [] out1 = new double[1];
        final double [] out2 = new double[1];
        final double [] out3 = new double[1];
        // Each one-element array is an out parameter that the native call writes. The four results
        // are then copied into r in out0 to out3 order.
        getBoundsImpl(array, out0, out1, out2, out3);
        r[0] = out0[0];
        r[1] = out1[0];
        r[2] = out2[0];
        r[3] = out3[0];
        return r;
    }

    public SbVec2d getCenter() {
        final SbVec2d r = new SbVec2d();
        // Native code writes the centre straight into the new vector's array.
        getCenterImpl(array, r.array);
        return r;
    }

    public double[] getOrigin() {
        final double [] r = new double[2];
        final double [] out0 = new double[1];
        final double [] out1 = new double[1];
        // Uses the same out-parameter scheme as getBounds, with two values.
        getOriginImpl(array, out0, out1);
        r[0] = out0[0];
        r[1] = out1[0];
        return r;
    }

    public double[] getSize() {
        final double [] r = new double[2];
        final double [] out0 = new double[1];
        final double [] out1 = new double[1];
        getSizeImpl(array, out0, out1);
        r[0] = out0[0];
        r[1] = out1[0];
        return r;
    }

    public SbVec2d getMin() {
        SbVec2d v = new SbVec2d();
        getMinImpl(array, v.array);
        return v;
    }

    public SbVec2d getMax() {
        SbVec2d v = new SbVec2d();
        getMaxImpl(array, v.array);
        return v;
    }

    public SbVec2d[] getMinMax() {
        final SbVec2d [] r = new SbVec2d[2];
        SbVec2d v0 = new SbVec2d();
        SbVec2d v1 = new SbVec2d();
        // v0 receives the first output and v1 the second, and they are returned in that order.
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

    public void setBounds(double  xmin, double  ymin, double  xmax, double  ymax) {
        setBoundsImpl(array, xmin, ymin, xmax, ymax);
    }
    public void setBounds(SbVec2d min, SbVec2d max) {
        setBoundsImpl1(array, min != null ? min.array : null, max != null ? max.array : null);
    }

    public void makeEmpty() {
        makeEmptyImpl(array);
    }
    public void extendBy(SbVec2d point) {
        extendByImpl(array, point != null ? point.array : null);
    }

    public void extendBy(SbBox2d bb) {
        extendByImpl1(array, bb != null ? bb.array : null);
    }
    public boolean intersect(SbVec2d point) {
        return intersectImpl(array, point != null ? point.array : null);
    }

    public boolean intersect(SbBox2d bb) {
        return intersectImpl1(array, bb != null ? bb.array : null);
    }

    public SbBox2d intersection(SbBox2d bb) {
        // The result starts as a default-constructed box whose array intersectionImpl then writes.
        final SbBox2d r = new SbBox2d();
        intersectionImpl(array, bb != null ? bb.array : null, r.array);
        return r;
    }
    public SbVec2d getClosestPoint(SbVec2d p) {
        final SbVec2d r = new SbVec2d();
        // Fills a fresh vector the same way intersection fills a fresh box.
        getClosestPointImpl(array, p != null ? p.array : null, r.array);
        return r;
    }

}
