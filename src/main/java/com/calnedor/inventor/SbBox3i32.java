/*
 * Represents an axis-aligned 3D box with integer bounds stored in the public int array, following
 * the same pattern as the float box. Static native methods receive the array, together with
 * one-element or vector out-arrays, and the Java side only allocates, copies and repackages.
 * Result types are mixed: size, bounds, origin, min and max come back as ints, while center,
 * volume, span and closest point come back as floats. A box can also be built from a short-based
 * box, whose short array goes straight to the native side.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

public class SbBox3i32 extends SbBasic {
    /**
     * Allocates without native initialization, and every constructor shown passes 6.
     */
    protected SbBox3i32(int i) {
        array = new int[i];
    }

    /**
     * Starts from a default box, then overwrites it from the native data at handle.
     */
    SbBox3i32(long handle) {
        this();
        setValueFromHandle(array, handle);
    }

    /**
     * Copies the first six ints with no length check. A shorter array throws
     * ArrayIndexOutOfBoundsException after the earlier slots are already written.
     */
    public SbBox3i32 setValue(int[] b) {
        for (int i = 0; i < 6; i++) {
            array[i] = b[i];
        }
        return this;
    }

    /**
     * Accepts offsets from 0 to length - 6. For a 9-element array, offsets 0 through 3 work and
     * offset 4 throws IllegalArgumentException.
     */
    public SbBox3i32 setValue(int[] bounds, int offset) {
        if (offset < 0 || offset > bounds.length - 6) {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < 6; i++) {
            array[i] = bounds[offset + i];
        }
        return this;
    }

    static {
        // The initializer check must precede checkSize, which is itself a native call.
        JniInitializer.checkInit();
        checkSize();
    }

    /**
     * Rejects null, or any length but 6, with IllegalArgumentException. setValue(int[]) performs
     * neither check.
     */
    public SbBox3i32(int[] bounds) {
        this(6);
        if (bounds == null) {
            throw new IllegalArgumentException("Expected a non-null argument.");
        } else if (bounds.length != 6) {
            throw new IllegalArgumentException("Expected size is 6.");
        }
        setValue(bounds);
    }

    /**
     * The copy overwrites the native default initialization. A null box throws
     * NullPointerException inside setValue.
     */
    public SbBox3i32(SbBox3i32 box) {
        this();
        setValue(box);
    }

    public void setValue(SbBox3i32 box) {
        setValue(box.array);
    }

    /**
     * Returns the live backing array rather than a copy, so writes through it change this box.
     */
    public int[] getValue() {
        return array;
    }

    public SbBox3i32(int minx, int miny, int minz, int maxx, int maxy, int maxz) {
        this(6);
        ctorImpl1(array, minx, miny, minz, maxx, maxy, maxz);
    }

    public boolean hasVolume() {
        return hasVolumeImpl(array);
    }

    public SbBox3i32() {
        this(6);
        ctorImpl(array);
    }

    /**
     * The span is taken along a float direction and comes back as two floats, even though the
     * bounds are ints.
     */
    public float[] getSpan(SbVec3f direction) {
        float[] result1 = new float[1];
        float[] result2 = new float[1];
        getSpanImpl(array, direction != null ? direction.array : null, result1, result2);
        return new float[]{result1[0], result2[0]};
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Other types and null are unequal. Two boxes are compared natively on their arrays.
        if (obj instanceof SbBox3i32) {
            SbBox3i32 target = (SbBox3i32) obj;
            return equalsImpl(array, target.array);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes every element of the array in order, so extra slots in a longer array created
        // through the protected constructor contribute too.
        return java.util.Arrays.hashCode(array);
    }

    public static SbBox3i32[] toArray(long data, long size) {
        // The long size is cast to int. Each slot is pre-filled with a default box so the native
        // call can write into existing arrays.
        SbBox3i32[] result = new SbBox3i32[(int) size];
        for (int i = 0; i < size; i++) {
            result[i] = new SbBox3i32();
        }
        toArrayImpl(data, result);
        return result;
    }

    public float getVolume() {
        return getVolumeImpl(array);
    }

    /**
     * The matrix arrives as floats while the box stays int, so the transformed bounds are written
     * back into the int array.
     */
    public void transform(SbMatrix M) {
        transformImpl(array, M != null ? M.array : null);
    }

    public boolean isEmpty() {
        return isEmptyImpl(array);
    }

    public SbVec3f getCenter() {
        SbVec3f result = new SbVec3f();
        getCenterImpl(array, result.array);
        return result;
    }

    public void setBounds(int minx, int miny, int minz, int maxx, int maxy, int maxz) {
        setBoundsImpl(array, minx, miny, minz, maxx, maxy, maxz);
    }

    public void extendBy(SbVec3f v) {
        extendByImpl(array, v != null ? v.array : null);
    }

    public void extendBy(SbBox3i32 box) {
        extendByImpl1(array, box != null ? box.array : null);
    }

    public boolean intersect(SbVec3f v) {
        return intersectImpl(array, v != null ? v.array : null);
    }

    public boolean contains(SbBox3i32 box) {
        return containsImpl(array, box != null ? box.array : null);
    }

    public boolean intersect(SbBox3i32 box) {
        return intersectImpl1(array, box != null ? box.array : null);
    }

    public SbBox3i32 intersection(SbBox3i32 box) {
        SbBox3i32 result = new SbBox3i32();
        intersectionImpl(array, box != null ? box.array : null, result.array);
        return result;
    }

    /**
     * Overload for an integer point. The float-point overload above uses a separate native method.
     */
    public boolean intersect(SbVec3i32 v) {
        return intersectImpl2(array, v != null ? v.array : null);
    }

    public void setBounds(SbVec3i32 min, SbVec3i32 max) {
        setBoundsImpl1(array, min != null ? min.array : null, max != null ? max.array : null);
    }

    public SbBox3i32(SbVec3i32 min, SbVec3i32 max) {
        this(6);
        ctorImpl2(array, min != null ? min.array : null, max != null ? max.array : null);
    }

    public void makeEmpty() {
        makeEmptyImpl(array);
    }

    /**
     * The short box's array is handed over directly, and a null box is passed as null.
     */
    public SbBox3i32(SbBox3s box) {
        this(6);
        ctorImpl3(array, box != null ? box.array : null);
    }

    public SbVec3i32 getSize() {
        SbVec3i32 result = new SbVec3i32();
        getSizeImpl(array, result.array);
        return result;
    }

    public int[] getOrigin() {
        int[] x = new int[1];
        int[] y = new int[1];
        int[] z = new int[1];
        getOriginImpl(array, x, y, z);
        return new int[]{x[0], y[0], z[0]};
    }

    public SbVec3f getClosestPoint(SbVec3f p) {
        SbVec3f result = new SbVec3f();
        getClosestPointImpl(array, p != null ? p.array : null, result.array);
        return result;
    }

    public SbVec3i32[] getMinMax() {
        SbVec3i32 min = new SbVec3i32();
        SbVec3i32 max = new SbVec3i32();
        // Both vectors are freshly created and never null, so the ternaries always pass their
        // arrays.
        getMinMaxImpl(array, min != null ? min.array : null, max != null ? max.array : null);
        return new SbVec3i32[]{min, max};
    }

    public SbVec3i32 getMin() {
        SbVec3i32 result = new SbVec3i32();
        getMinImpl(array, result.array);
        return result;
    }

    public int[] getBounds() {
        // Each bound gets its own one-element out-array, which is collected afterwards in the
        // order the native call fills them.
        int[] result1 = new int[1];
        int[] result2 = new int[1];
        int[] result3 = new int[1];
        int[] result4 = new int[1];
        int[] result5 = new int[1];
        int[] result6 = new int[1];
        getBoundsImpl(array, result1, result2, result3, result4, result5, result6);
        return new int[]{result1[0], result2[0], result3[0], result4[0], result5[0], result6[0]};
    }

    public SbVec3i32 getMax() {
        SbVec3i32 result = new SbVec3i32();
        getMaxImpl(array, result.array);
        return result;
    }

    public int outside(SbMatrix M) {
        int[] value = new int[1];
        // Reports the native out-value only when the call returns true, otherwise 0.
        if (outsideImpl(array, M != null ? M.array : null, value)) {
            return value[0];
        }
        return 0;
    }

    private static native void checkSize();

    private static native boolean equalsImpl(int[] handler, int[] obj);

    private static native float getVolumeImpl(int[] handler);

    private static native void toArrayImpl(long data, SbBox3i32[] result);

    private static native void transformImpl(int[] handler, float[] M);

    private static native void ctorImpl(int[] handler);

    private static native void setBoundsImpl1(int[] handler, int[] min, int[] max);

    private static native void setBoundsImpl(int[] handler, int minx, int miny, int minz, int maxx, int maxy, int maxz);

    private static native void getMaxImpl(int[] handler, int[] result);

    private static native boolean outsideImpl(int[] handler, float[] M, int[] value);

    private static native boolean containsImpl(int[] handler, int[] box);

    private static native void getCenterImpl(int[] handler, float[] result);

    /**
     * Takes a short array, matching what the constructor from a short-based box passes in.
     */
    private static native void ctorImpl3(int[] handler, short[] box);

    private static native void intersectionImpl(int[] handler, int[] box, int[] result);

    private static native boolean intersectImpl1(int[] handler, int[] box);

    private static native void extendByImpl(int[] handler, float[] v);

    private static native boolean intersectImpl(int[] handler, float[] v);

    private static native void getBoundsImpl(int[] handler, int[] result1, int[] result2, int[] result3, int[] result4, int[] result5, int[] result6);

    private static native boolean intersectImpl2(int[] handler, int[] v);

    private static native boolean hasVolumeImpl(int[] handler);

    private static native void ctorImpl1(int[] handler, int minx, int miny, int minz, int maxx, int maxy, int maxz);

    private static native boolean isEmptyImpl(int[] handler);

    private static native void makeEmptyImpl(int[] handler);

    private static native void extendByImpl1(int[] handler, int[] box);

    private static native void ctorImpl2(int[] handler, int[] min, int[] max);

    private static native void getSizeImpl(int[] handler, int[] result);

    private static native void getOriginImpl(int[] handler, int[] x, int[] y, int[] z);

    private static native void getClosestPointImpl(int[] handler, float[] p, float[] result);

    private static native void getMinMaxImpl(int[] handler, int[] min, int[] max);

    private static native void getMinImpl(int[] handler, int[] result);

    private static native void getSpanImpl(int[] handler, float[] direction, float[] result1, float[] result2);

    private static native void setValueFromHandle(int[] handler, long data);

    /**
     * Holds the integer bounds. Because it is final, setters copy into it, and the native helpers
     * read and write it in place.
     */
    public final int[] array;
}
