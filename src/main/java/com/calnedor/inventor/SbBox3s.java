package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

/**
 * Value type for a box of six shorts held in array and passed whole to the native calls, which do
 * all the geometry; the Java side only allocates and copies. getBounds gives the order {xmin,
 * ymin, zmin, xmax, ymax, zmax}.
 */
public class SbBox3s extends SbBasic {

    private static native void setValueFromHandle(short[] handleOut, long handleIn);


    public final short[] array;

    /**
     * Allocates the backing array but makes no native call, so the values stay zero until a caller
     * fills them. The public constructors pass 6.
     */
    protected SbBox3s(int size) {
        array = new short[size];
    }

    /**
     * this() must run first: it allocates the array and runs the native default initialisation,
     * which the handle contents then overwrite.
     */
    SbBox3s(long handle) {
        this();
        setValueFromHandle(array, handle);
    }

    /**
     * Sets this {@link #array} to {@code values}
     * @param values short[6] 
     */
    public SbBox3s setValue(short[] values) {
        // Copies exactly six entries: extra entries are ignored, a shorter array throws
        // ArrayIndexOutOfBoundsException and null throws NullPointerException.
        for (int i = 0; i <6; i++) {
            this.array[i] = values[i];
        }
        return this;
    }

    /**
     * Sets this {@link #array} with {@code values[offset + i], i < 6}
     * @param values short[] 
     * @param offset Must be in [0, values.length - 6]
     */
    public SbBox3s setValue(short[] values, int offset) {
        // The upper bound keeps offset + 5 inside values; with 10 values, offsets 0 to 4 pass. A
        // null values throws NullPointerException here rather than IllegalArgumentException.
        if (offset < 0 || (offset > values.length - 6)) {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i <6; i++) {
            this.array[i] = values[i + offset];
        }
        return this;
    }
    
    /**
     * Return the array of values of this {@link #array}
     * @return short[6]
     */
    public short[] getValue() {
        // Returns the live backing array, not a copy, so writing to it changes this box.
        return this.array;
    }
    
    /**
     * Constructor from an array of values
     * @param value short[6]
     */
    public SbBox3s(short[] value) {
        this(6);
        if (value == null) {
            throw new IllegalArgumentException("Expected a non-null argument.");
        }
        if (value.length != 6) {
            throw new IllegalArgumentException("Expected size is 6.");
        }
        this.setValue(value);
    }

    /**
     * Constructor with copy
     * @param box SbBox3s
     */
    public SbBox3s(SbBox3s box) {
        // Native default initialisation runs first and is then overwritten by the copy. A null box
        // throws NullPointerException.
        this();
        this.setValue(box);
    }

    public void setValue(SbBox3s box) {
        this.setValue(box.array);
    }
    
    private static native void ctorImpl(short[] box);

    /** Default constructor. */
    public SbBox3s() {
        this(6);
        ctorImpl(array);
    }

    private static native boolean hasVolumeImpl(short[] box);

    /** Return if has volume. */
    public boolean hasVolume() {
        return hasVolumeImpl(array);
    }

    private static native void getSpanImpl(short[] box, float[] direction, float[] min,
            float[] max);

    /**
     * Get the span of the box along the direction dir.
     * Return, the minimum and the maximum distances: {min, max}.
     */
    public float[] getSpan(SbVec3f dir) {
        // One-element arrays act as out-parameters; the native call writes element 0 of each.
        final float[] min = new float[1];
        final float[] max = new float[1];
        getSpanImpl(array, dir == null ? null : dir.array, min, max);
        return new float[] { min[0], max[0] };
    }

    private static native void transformImpl(short[] box, float[] matrix);

    /**
     * Transform the box by the given matrix.
     */
    public void transform(SbMatrix matrix) {
        transformImpl(array, matrix == null ? null : matrix.array);
    }

    private static native float getVolumeImpl(short[] box);

    /** Return the box volume. */
    public float getVolume() {
        return getVolumeImpl(array);
    }

    private static native void intersectionImpl(short[] box, short[] other,
            short[] out);

    /**
     * Return the intersection of the two boxes.
     */
    public SbBox3s intersection(SbBox3s box2) {
        // The result goes into a fresh box that is returned.
        final SbBox3s out = new SbBox3s();
        intersectionImpl(array, box2 == null ? null : box2.array, out.array);
        return out;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality is decided natively from the two arrays; the same reference short-circuits to
        // true.
        if (obj instanceof SbBox3s) {
            final SbBox3s compared = (SbBox3s) obj;
            return equalsImpl(this.array, compared.array);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(array);
    }
    
    /**
     * Provides the native component of the equality test.
     */
    private static native boolean equalsImpl(short[] box, short[] other);


    /**
     * Copy a native array of SbBox3s.
     */
    public static SbBox3s[] toArray(long nativeArray, long size) {
        // size is cast to int for the array length, so it must lie in [0, Integer.MAX_VALUE]; a
        // negative length throws NegativeArraySizeException.
        final SbBox3s[] out = new SbBox3s[(int) size];
        for (int i = 0; i < size; i++) {
            // Every slot is created first because the native call fills existing objects.
            out[i] = new SbBox3s();
        }

        toArrayImpl(nativeArray, out);
        return out;
    }
    
    /**
     * Provides the native component of {@link #toArray(long, long)}.
     * 
     * @param nativeArray The handle of the native SbBox3s array.
     * @param out An array of SbBox3s
     */
    private static native void toArrayImpl(long nativeArray, SbBox3s[] out);

    private static native void ctorImpl1(short[] box, short minX, short minY,
            short minZ, short maxX, short maxY, short maxZ);

    /** Constructor */
    public SbBox3s(short minX, short minY, short minZ, short maxX, short maxY,
            short maxZ) {
        this(6);
        ctorImpl1(array, minX, minY, minZ, maxX, maxY, maxZ);
    }

    private static native void getMaxImpl(short[] box, short[] out);

    /** Return maximums of box. */
    public SbVec3s getMax() {
        final SbVec3s out = new SbVec3s();
        getMaxImpl(array, out.array);
        return out;
    }

    private static native void setBoundsImpl1(short[] box, short[] min, short[] max);

    /** Set bounds. */
    public void setBounds(SbVec3s min, SbVec3s max) {
        setBoundsImpl1(array, min == null ? null : min.array,
                max == null ? null : max.array);
    }

    private static native void getCenterImpl(short[] box, float[] out);

    /** Return center point. */
    public SbVec3f getCenter() {
        final SbVec3f out = new SbVec3f();
        getCenterImpl(array, out.array);
        return out;
    }

    private static native void setBoundsImpl(short[] box, short minX, short minY,
            short minZ, short maxX, short maxY, short maxZ);

    /**
     * Set bounds.
     */
    public void setBounds(short minX, short minY, short minZ, short maxX,
            short maxY, short maxZ) {
        setBoundsImpl(array, minX, minY, minZ, maxX, maxY, maxZ);
    }

    private static native void extendByImpl(short[] box, float[] point);

    /** Extend box by point. */
    public void extendBy(SbVec3f pt) {
        extendByImpl(array, pt == null ? null : pt.array);
    }

    private static native void extendByImpl1(short[] box, short[] other);

    /** Extend box by another. */
    public void extendBy(SbBox3s box2) {
        extendByImpl1(array, box2 == null ? null : box2.array);
    }

    private static native boolean intersectImpl(short[] box, float[] point);

    /** Returns true if box is intersected by point. */
    public boolean intersect(SbVec3f pt) {
        return intersectImpl(array, pt == null ? null : pt.array);
    }

    private static native boolean containsImpl(short[] box, short[] other);

    /** Return if box contains another. */
    public boolean contains(SbBox3s box2) {
        return containsImpl(array, box2 == null ? null : box2.array);
    }

    private static native boolean intersectImpl1(short[] box, short[] other);

    /** Return if box intersects another. */
    public boolean intersect(SbBox3s box2) {
        return intersectImpl1(array, box2 == null ? null : box2.array);
    }

    private static native void getBoundsImpl(short[] box, short[] xmin,
            short[] ymin, short[] zmin, short[] xmax, short[] ymax, short[] zmax);

    /** Get all the box values. Return short[]{xmin, ymin, zmin, xmax, ymax, zmax} */
    public short[] getBounds() {
        final short[] xmin = new short[1];
        final short[] ymin = new short[1];
        final short[] zmin = new short[1];
        final short[] xmax = new short[1];
        final short[] ymax = new short[1];
        final short[] zmax = new short[1];
        getBoundsImpl(array, xmin, ymin, zmin, xmax, ymax, zmax);
        return new short[] { xmin[0], ymin[0], zmin[0], xmax[0], ymax[0],
                zmax[0] };
    }

    private static native boolean isEmptyImpl(short[] box);

    /**
     * Return if box is empty.
     */
    public boolean isEmpty() {
        return isEmptyImpl(array);
    }

    private static native void ctorImpl2(short[] box, short[] min, short[] max);

    /**
     * Constructor with min and max points.
     */
    public SbBox3s(SbVec3s min, SbVec3s max) {
        this(6);
        ctorImpl2(array, min == null ? null : min.array, max == null ? null
                : max.array);
    }

    private static native void makeEmptyImpl(short[] box);

    /**
     * Make box empty
     */
    public void makeEmpty() {
        makeEmptyImpl(array);
    }

    private static native void checkSize();
    static {
        // Runs before checkSize so the native side is set up before this class makes its first
        // native call.
        JniInitializer.checkInit();
        checkSize();
    }

    private static native void getMinImpl(short[] box, short[] out);

    /** Return minimums of box. */
    public SbVec3s getMin() {
        final SbVec3s out = new SbVec3s();
        getMinImpl(this.array, out.array);
        return out;
    }

    private static native void ctorImpl3(short[] box, int[] other);

    public SbBox3s(SbBox3i32 box) {
        this(6);
        ctorImpl3(this.array, box == null ? null : box.array);
    }

    private static native void getSizeImpl(short[] box, short[] x, short[] y,
            short[] z);

    public short[] getSize() {
        final short[] x = new short[1];
        final short[] y = new short[1];
        final short[] z = new short[1];
        getSizeImpl(this.array, x, y, z);
        return new short[] { x[0], y[0], z[0] };
    }

    private static native void getOriginImpl(short[] box, short[] x,
            short[] y, short[] z);

    /** Return the origin of the box: {x, y, z}. */
    public short[] getOrigin() {
        final short[] x = new short[1];
        final short[] y = new short[1];
        final short[] z = new short[1];
        getOriginImpl(this.array, x, y, z);
        return new short[] { x[0], y[0], z[0] };
    }

    private static native void getClosestPointImpl(short[] box, float[] point,
            float[] out);

    /** Return closest point inside box to argument. */
    public SbVec3f getClosestPoint(SbVec3f pt) {
        final SbVec3f out = new SbVec3f();
        getClosestPointImpl(array, pt == null ? null : pt.array, out.array);
        return out;
    }

    private static native void getMinMaxImpl(short[] box, short[] min, short[] max);

    /**
     * Return a two element array with the min and max points of the box.
     */
    public SbVec3s[] getMinMax() {
        final SbVec3s min = new SbVec3s();
        final SbVec3s max = new SbVec3s();
        getMinMaxImpl(this.array, min == null ? null : min.array,
                max == null ? null : max.array);
        return new SbVec3s[] { min, max };
    }

    private static native boolean outsideImpl(short[] box, float[] matrix,
            int[] dir);

    /**
     * Returns the side on which the box lies outside, as reported by the
     * native implementation, or 0 if it isn't outside.
     */
    public int outside(SbMatrix matrix) {
        final int[] out = new int[1];
        // out[0] is read only when the native call returns true; otherwise the result is 0
        // whatever out holds.
        if (outsideImpl(this.array, matrix == null ? null : matrix.array, out)) {
            return out[0];
        }
        return 0;
    }

}
