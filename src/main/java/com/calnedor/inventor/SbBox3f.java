/*
 * Represents an axis-aligned 3D box of floats whose whole state is the public float array, six
 * values for the plain constructors. Nearly every operation goes to a static native method that
 * receives that array as its first argument. Constructors allocate the array and then either let a
 * native call initialize it, copy Java values into it, or pull the values from a native handle.
 * Queries allocate fresh result vectors or one-element out-arrays for the native side to fill,
 * then repackage them. Setters copy values into the existing array instead of replacing it,
 * because the field is final.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

public class SbBox3f extends SbBasic {
    /**
     * Allocates the backing array at the requested length without any native initialization. The
     * public constructors pass 6, and a subclass can ask for extra slots after the six bounds.
     */
    protected SbBox3f(int i) {
        array = new float[i];
    }

    /**
     * Builds a default box first, then overwrites its array from the native data addressed by
     * handle. It is package-private, so only code in this package can create boxes from raw
     * handles.
     */
    SbBox3f(long handle) {
        this();
        setValueFromHandle(array, handle);
    }

    /**
     * Copies six consecutive floats starting at offset, and the check requires offset + 6 <=
     * length. With a 12-element array, offset 6 is accepted and offset 7 is rejected. A null array
     * fails with NullPointerException when its length is read.
     */
    public SbBox3f setValue(float[] bounds, int offset) {
        if (offset < 0 || offset > bounds.length - 6) {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < 6; i++) {
            array[i] = bounds[offset + i];
        }
        return this;
    }

    static {
        // The initializer check comes before checkSize because checkSize is itself a native
        // method.
        JniInitializer.checkInit();
        checkSize();
    }

    /**
     * Unlike setValue(float[]), this constructor rejects null, or any length other than 6, with
     * IllegalArgumentException before copying.
     */
    public SbBox3f(float[] bounds) {
        this(6);
        if (bounds == null) {
            throw new IllegalArgumentException("Expected a non-null argument.");
        } else if (bounds.length != 6) {
            throw new IllegalArgumentException("Expected size is 6.");
        }
        setValue(bounds);
    }

    /**
     * The copy overwrites the native initialization done by the no-argument constructor. A null
     * box throws NullPointerException.
     */
    public SbBox3f(SbBox3f box) {
        this();
        setValue(box);
    }

    public void setValue(SbBox3f box) {
        // Reads only the first six entries of the other box's array.
        setValue(box.array);
    }

    /**
     * Returns the live backing array, so writing into it changes this box directly.
     */
    public float[] getValue() {
        return array;
    }

    public SbBox3f setValue(float[] bounds) {
        // There is no length check. An array shorter than six throws
        // ArrayIndexOutOfBoundsException partway through, leaving the earlier slots already
        // overwritten.
        for (int i = 0; i < 6; i++) {
            array[i] = bounds[i];
        }
        return this;
    }

    public void transform(SbMatrix transform) {
        // A null matrix is passed through as null, and every wrapper below that unwraps an
        // argument's array uses the same null-to-null mapping.
        transformImpl(array, transform != null ? transform.array : null);
    }

    public SbBox3f() {
        this(6);
        ctorImpl(array);
    }

    public float getVolume() {
        return getVolumeImpl(array);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other type, including null, is unequal. For two boxes, the comparison is done
        // natively on both arrays.
        if (obj instanceof SbBox3f) {
            SbBox3f target = (SbBox3f) obj;
            return equalsImpl(array, target.array);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The six bounds only: SbXfBox3f keeps its matrices after them in the same array and
        // inherits this. Adding 0.0f folds -0 into 0, which compare as equal.
        int hash = 1;
        for (int i = 0; i < 6; i++) {
            hash = 31 * hash + Float.hashCode(array[i] + 0.0f);
        }
        return hash;
    }

    public float computeMaxDistance2(SbVec3f cc) {
        return computeMaxDistance2Impl(array, cc != null ? cc.array : null);
    }

    public boolean triangleBoxOverlap(SbVec3f V0, SbVec3f V1, SbVec3f V2) {
        return triangleBoxOverlapImpl(array, V0 != null ? V0.array : null, V1 != null ? V1.array : null, V2 != null ? V2.array : null);
    }

    public static SbBox3f[] toArray(long data, long size) {
        // Every slot gets a default box before the native call, so toArrayImpl receives a fully
        // populated array whose element arrays it fills from data.
        SbBox3f[] result = new SbBox3f[(int) size];
        for (int i = 0; i < size; i++) {
            result[i] = new SbBox3f();
        }
        toArrayImpl(data, result);
        return result;
    }

    public float[] getSpan(SbVec3f direction) {
        // The native call reports the two span values through one-element out-arrays, which are
        // returned here as {first, second}.
        float[] result1 = new float[1];
        float[] result2 = new float[1];
        getSpanImpl(array, direction != null ? direction.array : null, result1, result2);
        return new float[]{result1[0], result2[0]};
    }

    public void setBounds(SbVec3f min, SbVec3f max) {
        setBoundsImpl1(array, min != null ? min.array : null, max != null ? max.array : null);
    }

    public void setBounds(float mix, float miy, float miz, float max, float may, float maz) {
        setBoundsImpl(array, mix, miy, miz, max, may, maz);
    }

    public SbVec3f getMax() {
        SbVec3f result = new SbVec3f();
        getMaxImpl(array, result.array);
        return result;
    }

    public int outside(SbMatrix M) {
        int[] value = new int[1];
        // The native out-value is read only when the call returns true. Otherwise the method
        // reports 0.
        if (outsideImpl(array, M != null ? M.array : null, value)) {
            return value[0];
        }
        return 0;
    }

    public boolean contains(SbBox3f box) {
        return containsImpl(array, box != null ? box.array : null);
    }

    public SbVec3f getCenter() {
        SbVec3f result = new SbVec3f();
        getCenterImpl(array, result.array);
        return result;
    }

    public SbBox3f intersection(SbBox3f box) {
        // The intersection goes into a freshly constructed box, whose array the native call
        // writes.
        SbBox3f result = new SbBox3f();
        intersectionImpl(array, box != null ? box.array : null, result.array);
        return result;
    }

    public boolean intersect(SbBox3f box) {
        return intersectImpl1(array, box != null ? box.array : null);
    }

    public void extendBy(SbVec3f v) {
        extendByImpl(array, v != null ? v.array : null);
    }

    public boolean intersect(SbVec3f v) {
        return intersectImpl(array, v != null ? v.array : null);
    }

    public float[] getBounds() {
        float[] result1 = new float[1];
        float[] result2 = new float[1];
        float[] result3 = new float[1];
        float[] result4 = new float[1];
        float[] result5 = new float[1];
        float[] result6 = new float[1];
        // Six separate out-arrays receive the bounds, which are returned in the order the native
        // call fills them.
        getBoundsImpl(array, result1, result2, result3, result4, result5, result6);
        return new float[]{result1[0], result2[0], result3[0], result4[0], result5[0], result6[0]};
    }

    public boolean hasVolume() {
        return hasVolumeImpl(array);
    }

    public SbBox3f(float minx, float miny, float minz, float maxx, float maxy, float maxz) {
        this(6);
        ctorImpl1(array, minx, miny, minz, maxx, maxy, maxz);
    }

    public boolean isEmpty() {
        return isEmptyImpl(array);
    }

    public void extendBy(SbBox3f box) {
        extendByImpl1(array, box != null ? box.array : null);
    }

    public SbBox3f(SbVec3f min, SbVec3f max) {
        this(6);
        ctorImpl2(array, min != null ? min.array : null, max != null ? max.array : null);
    }

    public SbVec3f getSize() {
        SbVec3f result = new SbVec3f();
        getSizeImpl(array, result.array);
        return result;
    }

    public float[] getOrigin() {
        float[] x = new float[1];
        float[] y = new float[1];
        float[] z = new float[1];
        getOriginImpl(array, x, y, z);
        return new float[]{x[0], y[0], z[0]};
    }

    public SbVec3f getClosestPoint(SbVec3f p) {
        SbVec3f result = new SbVec3f();
        getClosestPointImpl(array, p != null ? p.array : null, result.array);
        return result;
    }

    public SbVec3f[] getMinMax() {
        // min and max are never null here, so both arrays always reach the native call. The result
        // pairs them as {min, max}.
        SbVec3f min = new SbVec3f();
        SbVec3f max = new SbVec3f();
        getMinMaxImpl(array, min != null ? min.array : null, max != null ? max.array : null);
        return new SbVec3f[]{min, max};
    }

    public SbVec3f getMin() {
        SbVec3f result = new SbVec3f();
        getMinImpl(array, result.array);
        return result;
    }

    public void makeEmpty() {
        makeEmptyImpl(array);
    }

    private static native void checkSize();

    private static native boolean equalsImpl(float[] handler, float[] obj);

    private static native float getVolumeImpl(float[] handler);

    private static native void toArrayImpl(long data, SbBox3f[] result);

    private static native void transformImpl(float[] handler, float[] transform);

    private static native void ctorImpl(float[] handler);

    private static native float computeMaxDistance2Impl(float[] handler, float[] cc);

    private static native boolean triangleBoxOverlapImpl(float[] handler, float[] V0, float[] V1, float[] V2);

    private static native void setBoundsImpl1(float[] handler, float[] min, float[] max);

    private static native void setBoundsImpl(float[] handler, float mix, float miy, float miz, float max, float may, float maz);

    private static native void getMaxImpl(float[] handler, float[] result);

    private static native boolean outsideImpl(float[] handler, float[] M, int[] value);

    private static native boolean containsImpl(float[] handler, float[] box);

    private static native void getCenterImpl(float[] handler, float[] result);

    private static native void intersectionImpl(float[] handler, float[] box, float[] result);

    private static native boolean intersectImpl1(float[] handler, float[] box);

    private static native void extendByImpl(float[] handler, float[] v);

    private static native boolean intersectImpl(float[] handler, float[] v);

    private static native void getBoundsImpl(float[] handler, float[] result1, float[] result2, float[] result3, float[] result4, float[] result5, float[] result6);

    private static native boolean hasVolumeImpl(float[] handler);

    private static native void ctorImpl1(float[] handler, float minx, float miny, float minz, float maxx, float maxy, float maxz);

    private static native boolean isEmptyImpl(float[] handler);

    private static native void makeEmptyImpl(float[] handler);

    private static native void extendByImpl1(float[] handler, float[] box);

    private static native void ctorImpl2(float[] handler, float[] min, float[] max);

    private static native void getSizeImpl(float[] handler, float[] result);

    private static native void getOriginImpl(float[] handler, float[] x, float[] y, float[] z);

    private static native void getClosestPointImpl(float[] handler, float[] p, float[] result);

    private static native void getMinMaxImpl(float[] handler, float[] min, float[] max);

    private static native void getMinImpl(float[] handler, float[] result);

    private static native void getSpanImpl(float[] handler, float[] direction, float[] result1, float[] result2);

    private static native void setValueFromHandle(float[] handler, long data);

    /**
     * Holds the box state. Because it is final, setters copy into it rather than replace it, and
     * the native helpers read and write it in place.
     */
    public final float[] array;
}
