package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

/**
 * Four-component int vector backed by the public array. All arithmetic is delegated to static
 * native methods that take the arrays directly.
 */
public class SbVec4ui32 extends SbBasic {
    /* internal field holding data */
    public final int[] array;

    /**
     * Common constructor suitable for subclasses.
     */
    protected SbVec4ui32(int vecSize) {
        // The storage has vecSize elements. Accessors use indices 0 to 3, so a vecSize below 4
        // makes them throw ArrayIndexOutOfBoundsException.
        super();
        /* internal field holding data */
        this.array = new int[vecSize];

    }

    private static native void checkSize();

    static {
        // The init check must precede checkSize, which is native. Both run once, at class
        // initialization, before any instance exists.
        JniInitializer.checkInit();
        checkSize();
    }

    public SbVec4ui32(SbVec4ui32 other) {
        // The vector is zero-filled, then other's four values are copied, so the two vectors never
        // share storage. A null other throws NullPointerException.
        this();
        setValue(other);

    }

    public SbVec4ui32(int[] array) {
        this(4);

        // These checks follow the allocation done by this(4). Any length other than 4 is refused,
        // while setValue(int[]) alone would take a longer array.
        if (array == null)
            throw new IllegalArgumentException("Expected a non-null argument.");
        if (array.length != 4)
            throw new IllegalArgumentException("Expected size is 4.");

        setValue(array);
    }

    public SbVec4ui32(int w0, int w1, int w2, int w3) {
        this(4);

        setValue(w0, w1, w2, w3);
    }

    SbVec4ui32(long address) {
        // Begins as a zero vector, then native code copies the four values at address into array.
        this();
        setValueFromHandle(this.array, address);
    }

    private static native void setValueFromHandle(int[] dst, long src);

    public SbVec4ui32()
    {
        this(4);

        setValue(0, 0, 0, 0);
    }

    /**
     * Set value
     *
     * @param v0
     * @param v1
     * @param v2
     * @param v3
     * @return the reference to <CODE>this</CODE> instance.
     */
    public SbVec4ui32 setValue(int v0, int v1, int v2, int v3) {
        this.array[0] = v0;
        this.array[1] = v1;
        this.array[2] = v2;
        this.array[3] = v3;
        return this;
    }

    /**
     * Set value
     *
     * @param src
     */
    public void setValue(final SbVec4ui32 src) {
        // Throws NullPointerException for a null src. Copying from this leaves the values
        // unchanged.
        setValue(src.array);
    }

    /**
     * Get value
     *
     * @return Internal data
     */
    public int[] getValue() {
        // The backing array itself is returned, so changes made through it show up in this vector.
        return this.array;
    }

    /**
     * Set value
     *
     * @param src
     * @return the reference to <CODE>this</CODE> instance.
     */
    public SbVec4ui32 setValue(final int[] src) {
        // Reads only src[0] to src[3]. If src has 3 elements, components 0 to 2 are already
        // written when src[3] throws ArrayIndexOutOfBoundsException.
        this.array[0] = src[0];
        this.array[1] = src[1];
        this.array[2] = src[2];
        this.array[3] = src[3];
        return this;
    }

    /**
     * Set value
     *
     * @param src
     * @param srcFirstIndex
     * @return the reference to <CODE>this</CODE> instance.
     */
    public SbVec4ui32 setValue(final int[] src, final int srcFirstIndex) {
        // A valid start lies in 0 to src.length - 4. With 8 elements the highest start is 4,
        // reading 4 to 7. Fewer than 4 elements rejects every start, and a null src throws
        // NullPointerException.
        if (srcFirstIndex < 0 || srcFirstIndex > (src.length - 4)) {
            throw new IllegalArgumentException();
        }

        this.array[0] = src[srcFirstIndex + 0];
        this.array[1] = src[srcFirstIndex + 1];
        this.array[2] = src[srcFirstIndex + 2];
        this.array[3] = src[srcFirstIndex + 3];
        return this;
    }

    /**
     * Get value
     *
     * @param index
     * @return the corresponding element in this vector
     */
    public int getValueAt(int index) {
        // The index is not checked here, so anything outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        return this.array[index];
    }

    /**
     * Set value
     *
     * @param index
     * @param value
     */
    public void setValueAt(int index, int value) {
        this.array[index] = value;
    }

    /**
     * Get X value
     *
     * @return X value
     */
    public int getX() {
        return getValueAt(0);
    }

    /**
     * Set X value
     *
     * @param value
     */
    public void setX(int value) {
        setValueAt(0, value);
    }

    /**
     * Get Y value
     *
     * @return Y value
     */
    public int getY() {
        return getValueAt(1);
    }

    /**
     * Set Y value
     *
     * @param value
     */
    public void setY(int value) {
        setValueAt(1, value);
    }

    /**
     * Get Z value
     *
     * @return Z value
     */
    public int getZ() {
        return getValueAt(2);
    }

    /**
     * Set Z value
     *
     * @param value
     */
    public void setZ(int value) {
        setValueAt(2, value);
    }

    /**
     * Get value
     *
     * @return the W value
     */
    public int getW() {
        return getValueAt(3);
    }

    /**
     * Set W value
     *
     * @param value
     */
    public void setW(int value) {
        setValueAt(3, value);
    }

    /*
     * Calculate plus vector.
     */
    public SbVec4ui32 plus(final SbVec4ui32 other) {
        final SbVec4ui32 result = new SbVec4ui32();
        // A null other reaches the native call as null. The result is a new vector and neither
        // input is modified.
        plusImpl(this.array, other != null ? other.array : null, result.array);
        return result;
    }

    private static native void plusImpl(int[] arg0, int[] arg1, int[] arg2);

    /*
     * Calculate minus vector.
     */
    public SbVec4ui32 minus(final SbVec4ui32 other) {
        final SbVec4ui32 result = new SbVec4ui32();
        minusImpl(this.array, other != null ? other.array : null, result.array);
        return result;
    }

    private static native void minusImpl(int[] arg0, int[] arg1, int[] arg2);

    /*
     * Add value to this vector.
     */
    public void add(final SbVec4ui32 other) {
        // Updates this vector in place instead of returning a new one. A null other is passed
        // through as null.
        addImpl(this.array, other != null ? other.array : null);
    }

    private static native void addImpl(int[] arg0, int[] arg1);

    /*
     * Substract value from this vector.
     */
    public void substract(final SbVec4ui32 other) {
        substractImpl(this.array, other != null ? other.array : null);
    }

    private static native void substractImpl(int[] arg0, int[] arg1);

    /*
     * Calculate vector times scalar.
     */
    public SbVec4ui32 times(final int other) {
        final SbVec4ui32 result = new SbVec4ui32();
        timesImpl(this.array, other, result.array);
        return result;
    }

    private static native void timesImpl(int[] arg0, final int arg1, int[] arg2);

    /*
     * Calculate vector times scalar.
     */
    public SbVec4ui32 times(final double other) {
        final SbVec4ui32 result = new SbVec4ui32();
        timesImpl1(this.array, other, result.array);
        return result;
    }

    private static native void timesImpl1(int[] arg0, final double arg1, int[] arg2);

    /*
     * Calculate vector over scalar.
     */
    public SbVec4ui32 over(final int scalar) {
        // The zero check comes before allocation, so the native call never sees a zero divisor.
        if (scalar == 0) {
            throw new ArithmeticException("Divide by zero");
        }

        final SbVec4ui32 result = new SbVec4ui32();
        overImpl(this.array, scalar, result.array);
        return result;
    }

    private static native void overImpl(int[] arg0, final int arg1, int[] arg2);

    /*
     * Calculate vector over scalar.
     */
    public SbVec4ui32 over(final double scalar) {
        // -0.0 is caught too, since it compares equal to 0.
        if (scalar == 0) {
            throw new ArithmeticException("Divide by zero");
        }

        final SbVec4ui32 result = new SbVec4ui32();
        overImpl1(this.array, scalar, result.array);
        return result;
    }

    private static native void overImpl1(int[] arg0, final double arg1, int[] arg2);

    /*
     * Scale vector by a scalar.
     */
    public void multiply(final int scalar) {
        multiplyImpl(this.array, scalar);
    }

    private static native void multiplyImpl(int[] arg0, final int arg1);

    /*
     * Scale vector by a scalar.
     */
    public void multiply(final double scalar) {
        multiplyImpl1(this.array, scalar);
    }

    private static native void multiplyImpl1(int[] arg0, final double arg1);

    /*
     * Scale vector by a scalar.
     */
    public void divide(final int scalar) {
        // Rejecting zero before the native call leaves this vector unchanged when the exception is
        // thrown.
        if (scalar == 0) {
            throw new ArithmeticException("Divide by zero");
        }

        divideImpl(this.array, scalar);
    }

    private static native void divideImpl(int[] arg0, final int arg1);

    /*
     * Scale vector by a scalar.
     */
    public void divide(final double scalar) {
        if (scalar == 0) {
            throw new ArithmeticException("Divide by zero");
        }

        divideImpl1(this.array, scalar);
    }

    private static native void divideImpl1(int[] arg0, final double arg1);

    /*
     * Dot product of vector.
     */
    public int dot(final SbVec4ui32 other) {
        return dotImpl(this.array, other != null ? other.array : null);
    }

    private static native int dotImpl(int[] arg0, int[] arg1);

    /*
     * Equality
     */
    @Override
    public boolean equals(final Object object) {
        if (object == this) {
            return true;
        }

        if (object instanceof SbVec4ui32) {
            final SbVec4ui32 objectVec4 = (SbVec4ui32) object;
            // Subclass instances also match. Element comparison is left to the native side.
            return equalsImpl(this.array, objectVec4.array);
        }

        return false;
    }

    private static native boolean equalsImpl(int[] arg0, int[] arg1);

    /**
     * Convert vectors array to SbVec4ui32
     *
     * @param array
     * @param size
     * @return SbVec4ui32 array
     */
    public static SbVec4ui32[] toArray(long array, long size) {
        // The long size is cast to int for the array length, and a negative size throws
        // NegativeArraySizeException. Each slot is pre-filled with a distinct zero vector so the
        // native call gets no null entries.
        final SbVec4ui32[] result = new SbVec4ui32[(int) size];

        for (int i = 0; i < size; i++)
            result[i] = new SbVec4ui32();

        toArrayImpl(array, result);

        return result;
    }

    private static native void toArrayImpl(long array, SbVec4ui32[] vectors);
}
