package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

/**
 * Four-component byte vector whose components are held only in the public array. Arithmetic is
 * done by static native methods that receive the arrays themselves.
 */
public class SbVec4ub extends SbBasic {

    private static native void checkSize();

    /* internal field holding data */
    public final byte[] array;

    /**
     * Common constructor suitable for subclasses.
     */
    protected SbVec4ub(int vecSize) {
        // The storage length is vecSize. Every accessor here indexes 0 to 3, so a subclass that
        // passes less than 4 makes them throw ArrayIndexOutOfBoundsException.
        super();
        /* internal field holding data */
        this.array = new byte[vecSize];

    }

    static {
        // checkInit runs before checkSize because checkSize is the first native call this class
        // makes. Both run once, when the class is initialized.
        JniInitializer.checkInit();
        checkSize();
    }

    public SbVec4ub(SbVec4ub other) {
        // this() zero-fills fresh storage and then every component is copied, so the new vector
        // shares no array with other. A null other throws NullPointerException inside setValue.
        this();
        setValue(other);

    }

    public SbVec4ub(byte[] array) {
        this(4);

        // These checks run after this(4) has already allocated the storage. Any length other than
        // 4 is rejected here, although setValue(byte[]) on its own would accept a longer array.
        if (array == null)
            throw new IllegalArgumentException("Expected a non-null argument.");
        if (array.length != 4)
            throw new IllegalArgumentException("Expected size is 4.");

        setValue(array);
    }

    public SbVec4ub(byte w0, byte w1, byte w2, byte w3) {
        this(4);

        setValue(w0, w1, w2, w3);
    }

    SbVec4ub(long address) {
        // Starts from a zero vector, then the native side copies the components found at the given
        // address into array.
        this();
        setValueFromHandle(this.array, address);
    }

    private static native void setValueFromHandle(byte[] dst, long src);

    public SbVec4ub()
    {
        this(4);

        setValue((byte) 0, (byte) 0, (byte) 0, (byte) 0);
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
    public SbVec4ub setValue(byte v0, byte v1, byte v2, byte v3) {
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
    public void setValue(final SbVec4ub src) {
        // A null src throws NullPointerException. Passing this as src just rewrites the same
        // values.
        setValue(src.array);
    }

    /**
     * Get value
     *
     * @return Internal data
     */
    public byte[] getValue() {
        // Returns the live backing array, not a copy, so writes through it change this vector.
        return this.array;
    }

    /**
     * Set value
     *
     * @param src
     * @return the reference to <CODE>this</CODE> instance.
     */
    public SbVec4ub setValue(final byte[] src) {
        // Only the first four elements are read and any extra ones are ignored. With a 2-element
        // src, components 0 and 1 are overwritten before src[2] throws
        // ArrayIndexOutOfBoundsException.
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
    public SbVec4ub setValue(final byte[] src, final int srcFirstIndex) {
        // Accepts start indices from 0 to src.length - 4, which keeps all four reads in bounds.
        // For a 10-element src the largest start is 6, reading 6 to 9. With fewer than 4 elements
        // the upper bound is negative, so every index is rejected. A null src throws
        // NullPointerException here.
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
    public byte getValueAt(int index) {
        // No range check is done: indices outside 0 to 3 throw ArrayIndexOutOfBoundsException.
        return this.array[index];
    }

    /**
     * Set value
     *
     * @param index
     * @param value
     */
    public void setValueAt(int index, byte value) {
        this.array[index] = value;
    }

    /**
     * Get X value
     *
     * @return X value
     */
    public byte getX() {
        return getValueAt(0);
    }

    /**
     * Set X value
     *
     * @param value
     */
    public void setX(byte value) {
        setValueAt(0, value);
    }

    /**
     * Get Y value
     *
     * @return Y value
     */
    public byte getY() {
        return getValueAt(1);
    }

    /**
     * Set Y value
     *
     * @param value
     */
    public void setY(byte value) {
        setValueAt(1, value);
    }

    /**
     * Get Z value
     *
     * @return Z value
     */
    public byte getZ() {
        return getValueAt(2);
    }

    /**
     * Set Z value
     *
     * @param value
     */
    public void setZ(byte value) {
        setValueAt(2, value);
    }

    /**
     * Get value
     *
     * @return the W value
     */
    public byte getW() {
        return getValueAt(3);
    }

    /**
     * Set W value
     *
     * @param value
     */
    public void setW(byte value) {
        setValueAt(3, value);
    }

    /*
     * Calculate plus vector.
     */
    public SbVec4ub plus(final SbVec4ub other) {
        final SbVec4ub result = new SbVec4ub();
        // A null other is forwarded to the native call as null rather than rejected here. The
        // result is a fresh vector, so neither operand is changed.
        plusImpl(this.array, other != null ? other.array : null, result.array);
        return result;
    }

    private static native void plusImpl(byte[] arg0, byte[] arg1, byte[] arg2);

    /*
     * Calculate minus vector.
     */
    public SbVec4ub minus(final SbVec4ub other) {
        final SbVec4ub result = new SbVec4ub();
        minusImpl(this.array, other != null ? other.array : null, result.array);
        return result;
    }

    private static native void minusImpl(byte[] arg0, byte[] arg1, byte[] arg2);

    /*
     * Add value to this vector.
     */
    public void add(final SbVec4ub other) {
        // Changes this vector in place, whereas plus returns a new one. A null other is forwarded
        // as null.
        addImpl(this.array, other != null ? other.array : null);
    }

    private static native void addImpl(byte[] arg0, byte[] arg1);

    /*
     * Substract value from this vector.
     */
    public void substract(final SbVec4ub other) {
        substractImpl(this.array, other != null ? other.array : null);
    }

    private static native void substractImpl(byte[] arg0, byte[] arg1);

    /*
     * Calculate vector times scalar.
     */
    public SbVec4ub times(final int other) {
        final SbVec4ub result = new SbVec4ub();
        timesImpl(this.array, other, result.array);
        return result;
    }

    private static native void timesImpl(byte[] arg0, final int arg1, byte[] arg2);

    /*
     * Calculate vector times scalar.
     */
    public SbVec4ub times(final double other) {
        final SbVec4ub result = new SbVec4ub();
        timesImpl1(this.array, other, result.array);
        return result;
    }

    private static native void timesImpl1(byte[] arg0, final double arg1, byte[] arg2);

    /*
     * Calculate vector over scalar.
     */
    public SbVec4ub over(final int scalar) {
        // Zero is rejected before the result is allocated, so the native call never receives a
        // zero divisor.
        if (scalar == 0) {
            throw new ArithmeticException("Divide by zero");
        }

        final SbVec4ub result = new SbVec4ub();
        overImpl(this.array, scalar, result.array);
        return result;
    }

    private static native void overImpl(byte[] arg0, final int arg1, byte[] arg2);

    /*
     * Calculate vector over scalar.
     */
    public SbVec4ub over(final double scalar) {
        // This comparison also catches -0.0, because -0.0 == 0 is true in Java.
        if (scalar == 0) {
            throw new ArithmeticException("Divide by zero");
        }

        final SbVec4ub result = new SbVec4ub();
        overImpl1(this.array, scalar, result.array);
        return result;
    }

    private static native void overImpl1(byte[] arg0, final double arg1, byte[] arg2);

    /**
     * Clamp vector values between these bounds
     *
     * @param newMin
     * @param newMax
     */
    public void clamp(final byte newMin, final byte newMax) {
        clampImpl(this.array, newMin, newMax);
    }

    private static native void clampImpl(byte[] arg0, final byte arg1, final byte arg2);

    /*
     * Scale vector by a scalar.
     */
    public void multiply(final int scalar) {
        multiplyImpl(this.array, scalar);
    }

    private static native void multiplyImpl(byte[] arg0, final int arg1);

    /*
     * Scale vector by a scalar.
     */
    public void multiply(final double scalar) {
        multiplyImpl1(this.array, scalar);
    }

    private static native void multiplyImpl1(byte[] arg0, final double arg1);

    /*
     * Scale vector by a scalar.
     */
    public void divide(final int scalar) {
        // As in over, a zero divisor is rejected before the native call, so this vector keeps its
        // values.
        if (scalar == 0) {
            throw new ArithmeticException("Divide by zero");
        }

        divideImpl(this.array, scalar);
    }

    private static native void divideImpl(byte[] arg0, final int arg1);

    /*
     * Scale vector by a scalar.
     */
    public void divide(final double scalar) {
        if (scalar == 0) {
            throw new ArithmeticException("Divide by zero");
        }

        divideImpl1(this.array, scalar);
    }

    private static native void divideImpl1(byte[] arg0, final double arg1);

    /*
     * Negate vector.
     */
    public void negate() {
        negateImpl(this.array);
    }

    private static native void negateImpl(byte[] arg0);

    /*
     * Dot product of vector.
     */
    public int dot(final SbVec4ub other) {
        return dotImpl(this.array, other != null ? other.array : null);
    }

    private static native int dotImpl(byte[] arg0, byte[] arg1);

    /*
     * Equality
     */
    @Override
    public boolean equals(final Object object) {
        if (object == this) {
            return true;
        }

        if (object instanceof SbVec4ub) {
            final SbVec4ub objectVec4 = (SbVec4ub) object;
            // Instances of subclasses also pass the instanceof test. The native side compares the
            // two arrays.
            return equalsImpl(this.array, objectVec4.array);
        }

        return false;
    }

    private static native boolean equalsImpl(byte[] arg0, byte[] arg1);

    /**
     * Convert vectors array to SbVec4ub
     *
     * @param array
     * @param size
     * @return SbVec4ub array
     */
    public static SbVec4ub[] toArray(long array, long size) {
        // size is narrowed to int for the Java array length, and a negative size throws
        // NegativeArraySizeException. Every slot gets its own zero vector first, so the native
        // call receives no null entries.
        final SbVec4ub[] result = new SbVec4ub[(int) size];

        for (int i = 0; i < size; i++)
            result[i] = new SbVec4ub();

        toArrayImpl(array, result);

        return result;
    }

    private static native void toArrayImpl(long array, SbVec4ub[] vectors);
}
