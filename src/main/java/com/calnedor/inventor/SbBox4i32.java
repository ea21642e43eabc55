package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

import java.util.Arrays;

/**
 * Box of eight ints held in array and passed whole to the native calls, following the same pattern
 * as SbBox3s.
 */
public class SbBox4i32 extends SbBasic {

    private static native void setValueFromHandle(int[] handleOut, long handleIn);


    public final int[] array;

    /**
     * Allocates the array without native initialisation; the public constructors pass 8.
     */
    protected SbBox4i32(int size) {
        array = new int[size];
    }

    /**
     * The default constructor initialises natively, then the handle contents overwrite the values.
     */
    SbBox4i32(long handle) {
        this();
        setValueFromHandle(array, handle);
    }

    /**
     * Sets this {@link #array} to {@code values}
     * @param values int[8] 
     */
    public SbBox4i32 setValue(int[] values) {
        // Copies exactly eight entries: a shorter array throws ArrayIndexOutOfBoundsException and
        // extra entries are ignored.
        for (int i = 0; i <8; i++) {
            this.array[i] = values[i];
        }
        return this;
    }

    /**
     * Sets this {@link #array} with {@code values[offset + i], i < 8}
     * @param values int[] 
     * @param offset Must be in [0, values.length - 8]
     */
    public SbBox4i32 setValue(int[] values, int offset) {
        // Keeps offset + 7 inside values; with 12 values, offsets 0 to 4 pass.
        if (offset < 0 || (offset > values.length - 8)) {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i <8; i++) {
            this.array[i] = values[i + offset];
        }
        return this;
    }
    
    /**
     * Return the array of values of this {@link #array}
     * @return int[8]
     */
    public int[] getValue() {
        // Returns the live backing array, not a copy.
        return this.array;
    }
    
    /**
     * Constructor from an array of values
     * @param value int[8]
     */
    public SbBox4i32(int[] value) {
        this(8);
        if (value == null) {
            throw new IllegalArgumentException("Expected a non-null argument.");
        }
        if (value.length != 8) {
            throw new IllegalArgumentException("Expected size is 8.");
        }
        this.setValue(value);
    }

    /**
     * Constructor with copy
     * @param box SbBox4i32
     */
    public SbBox4i32(SbBox4i32 box) {
        // A null box throws NullPointerException at box.array.
        this();
        this.setValue(box);
    }

    public void setValue(SbBox4i32 box) {
        this.setValue(box.array);
    }
    
    private static native void ctorImpl(int[] box);

    /** Constructor */
    public SbBox4i32() {
        this(8);
        ctorImpl(array);
    }

    private static native void extendByImpl(int[] box, int[] point);

    /** Extend box by point. */
    public void extendBy(SbVec4i32 pt) {
        extendByImpl(array, pt == null ? null : pt.array);
    }

    private static native boolean intersectImpl(int[] box, int[] point);

    /**
     * Return true if point is inside box.
     */
    public boolean intersect(SbVec4i32 pt) {
        return intersectImpl(array, pt == null ? null : pt.array);
    }

    private static native boolean equalsImpl(int[] box, int[] other);

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SbBox4i32) {
            final SbBox4i32 compared = (SbBox4i32) obj;
            return equalsImpl(this.array, compared.array);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.array);
    }

    private static native void getMinImpl(int[] box, int[] out);

    /** Return minimums of box. */
    public SbVec4i32 getMin() {
        final SbVec4i32 out = new SbVec4i32();
        getMinImpl(this.array, out.array);
        return out;
    }

    private static native void getMaxImpl(int[] box, int[] out);

    /** Return maximums of box. */
    public SbVec4i32 getMax() {
        final SbVec4i32 out = new SbVec4i32();
        getMaxImpl(this.array, out.array);
        return out;
    }

    private static native void ctorImpl1(int[] box, int[] min, int[] max);

    /**
     * Constructor with min, max params.
     */
    public SbBox4i32(SbVec4i32 min, SbVec4i32 max) {
        this(8);
        ctorImpl1(this.array,
                min == null ? null : min.array,
                max == null ? null : max.array);
    }

    private static native void getSizeImpl(int[] box, int[] out);

    /** Return the size of the box. */
    public SbVec4i32 getSize() {
        final SbVec4i32 out = new SbVec4i32();
        getSizeImpl(this.array, out.array);
        return out;
    }

    private static native void checkSize();
    static {
        JniInitializer.checkInit();
        checkSize();
    }

    private static native boolean isEmptyImpl(int[] box);

    /**
     * Return if box is empty.
     */
    public boolean isEmpty() {
        return isEmptyImpl(this.array);
    }

    private static native void makeEmptyImpl(int[] box);

    /** Make box empty. */
    public void makeEmpty() {
        makeEmptyImpl(this.array);
    }

    private static native void toArrayImpl(long nativeArray, SbBox4i32[] out);

    /**
     * Copy a native array of SbBox4i32.
     */
    public static SbBox4i32[] toArray(long nativeArray, long size) {
        // The cast requires size to fit in an int. All slots are filled before toArrayImpl, which
        // writes into the existing objects.
        final SbBox4i32[] out = new SbBox4i32[(int) size];
        for (int i = 0; i < size; i++) {
            out[i] = new SbBox4i32();
        }

        toArrayImpl(nativeArray, out);
        return out;
    }

}
