package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

/**
 * Four-component short vector whose values live only in the public array. Its arithmetic runs in
 * static native methods that are handed the arrays.
 */
public class SbVec4us extends SbBasic {

    private static native void checkSize();

    /* internal field holding data */
    public final short[] array;

    /**
     * Common constructor suitable for subclasses.
     */
    protected SbVec4us(int vecSize) {
        // The storage gets vecSize slots. Accessors touch indices 0 to 3, so anything under 4
        // makes them throw ArrayIndexOutOfBoundsException.
        super();
        /* internal field holding data */
        this.array = new short[vecSize];

    }

    static {
        // checkInit has to come first because checkSize is native. Both execute once, when the
        // class initializes.
        JniInitializer.checkInit();
        checkSize();
    }

    public SbVec4us(SbVec4us other) {
        // Zero-filled storage is created and then other's four values are copied in, so nothing is
        // shared. A null other throws NullPointerException.
        this();
        setValue(other);

    }

    public SbVec4us(short[] array) {
        this(4);

        // These checks run after this(4) has allocated the storage. Only an exact length of 4
        // passes, unlike setValue(short[]), which tolerates longer input.
        if (array == null)
            throw new IllegalArgumentException("Expected a non-null argument.");
        if (array.length != 4)
            throw new IllegalArgumentException("Expected size is 4.");

        setValue(array);
    }

    public SbVec4us(short w0, short w1, short w2, short w3) {
        this(4);

        setValue(w0, w1, w2, w3);
    }

    SbVec4us(long address) {
        // Starts at zero, then native code reads the four values at address into array.
        this();
        setValueFromHandle(this.array, address);
    }

    private static native void setValueFromHandle(short[] dst, long src);

    public SbVec4us()
    {
        this(4);

        setValue((short) 0, (short) 0, (short) 0, (short) 0);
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
    public SbVec4us setValue(short v0, short v1, short v2, short v3) {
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
    public void setValue(final SbVec4us src) {
        // Throws NullPointerException when src is null. Using this as src has no effect on the
        // values.
        setValue(src.array);
    }

    /**
     * Get value
     *
     * @return Internal data
     */
    public short[] getValue() {
        // This is the backing array, not a copy, so modifying it modifies the vector.
        return this.array;
    }

    /**
     * Set value
     *
     * @param src
     * @return the reference to <CODE>this</CODE> instance.
     */
    public SbVec4us setValue(final short[] src) {
        // Elements past index 3 are ignored. A 1-element src sets component 0 and then throws
        // ArrayIndexOutOfBoundsException on src[1].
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
    public SbVec4us setValue(final short[] src, final int srcFirstIndex) {
        // Start indices from 0 to src.length - 4 are allowed. A 5-element src permits only 0 and
        // 1; start 1 reads 1 to 4. Below 4 elements every start fails, and a null src throws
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
    public short getValueAt(int index) {
        // Indices are unchecked here, so values outside 0 to 3 throw
        // ArrayIndexOutOfBoundsException.
        return this.array[index];
    }

    /**
     * Set value
     *
     * @param index
     * @param value
     */
    public void setValueAt(int index, short value) {
        this.array[index] = value;
    }

    /**
     * Get X value
     *
     * @return X value
     */
    public short getX() {
        return getValueAt(0);
    }

    /**
     * Set X value
     *
     * @param value
     */
    public void setX(short value) {
        setValueAt(0, value);
    }

    /**
     * Get Y value
     *
     * @return Y value
     */
    public short getY() {
        return getValueAt(1);
    }

    /**
     * Set Y value
     *
     * @param value
     */
    public void setY(short value) {
        setValueAt(1, value);
    }

    /**
     * Get Z value
     *
     * @return Z value
     */
    public short getZ() {
        return getValueAt(2);
    }

    /**
     * Set Z value
     *
     * @param value
     */
    public void setZ(short value) {
        setValueAt(2, value);
    }

    /**
     * Get value
     *
     * @return the W value
     */
    public short getW() {
        return getValueAt(3);
    }

    /**
     * Set W value
     *
     * @param value
     */
    public void setW(short value) {
        setValueAt(3, value);
    }

    /*
     * Calculate plus vector.
     */
    public SbVec4us plus(final SbVec4us other) {
        final SbVec4us result = new SbVec4us();
        // A null other is forwarded to native code as null. The new result vector leaves both
        // operands untouched.
        plusImpl(this.array, other != null ? other.array : null, result.array);
        return result;
    }

    private static native void plusImpl(short[] arg0, short[] arg1, short[] arg2);

    /*
     * Calculate minus vector.
     */
    public SbVec4us minus(final SbVec4us other) {
        final SbVec4us result = new SbVec4us();
        minusImpl(this.array, other != null ? other.array : null, result.array);
        return result;
    }

    private static native void minusImpl(short[] arg0, short[] arg1, short[] arg2);

    /*
     * Add value to this vector.
     */
    public void add(final SbVec4us other) {
        // Works in place on this vector, whereas plus returns a new one. A null other is forwarded
        // as null.
        addImpl(this.array, other != null ? other.array : null);
    }

    private static native void addImpl(short[] arg0, short[] arg1);

    /*
     * Substract value from this vector.
     */
    public void substract(final SbVec4us other) {
        substractImpl(this.array, other != null ? other.array : null);
    }

    private static native void substractImpl(short[] arg0, short[] arg1);

    /*
     * Calculate vector times scalar.
     */
    public SbVec4us times(final int other) {
        final SbVec4us result = new SbVec4us();
        timesImpl(this.array, other, result.array);
        return result;
    }

    private static native void timesImpl(short[] arg0, final int arg1, short[] arg2);

    /*
     * Calculate vector times scalar.
     */
    public SbVec4us times(final double other) {
        final SbVec4us result = new SbVec4us();
        timesImpl1(this.array, other, result.array);
        return result;
    }

    private static native void timesImpl1(short[] arg0, final double arg1, short[] arg2);

    /*
     * Calculate vector over scalar.
     */
    public SbVec4us over(final int scalar) {
        // Zero is refused before the result is created, so no native call gets a zero divisor.
        if (scalar == 0) {
            throw new ArithmeticException("Divide by zero");
        }

        final SbVec4us result = new SbVec4us();
        overImpl(this.array, scalar, result.array);
        return result;
    }

    private static native void overImpl(short[] arg0, final int arg1, short[] arg2);

    /*
     * Calculate vector over scalar.
     */
    public SbVec4us over(final double scalar) {
        // Also matches -0.0, which is equal to 0 in Java.
        if (scalar == 0) {
            throw new ArithmeticException("Divide by zero");
        }

        final SbVec4us result = new SbVec4us();
        overImpl1(this.array, scalar, result.array);
        return result;
    }

    private static native void overImpl1(short[] arg0, final double arg1, short[] arg2);

    /*
     * Scale vector by a scalar.
     */
    public void multiply(final int scalar) {
        multiplyImpl(this.array, scalar);
    }

    private static native void multiplyImpl(short[] arg0, final int arg1);

    /*
     * Scale vector by a scalar.
     */
    public void multiply(final double scalar) {
        multiplyImpl1(this.array, scalar);
    }

    private static native void multiplyImpl1(short[] arg0, final double arg1);

    /*
     * Scale vector by a scalar.
     */
    public void divide(final int scalar) {
        // Because zero is rejected before the native call, this vector is unchanged when the
        // exception is thrown.
        if (scalar == 0) {
            throw new ArithmeticException("Divide by zero");
        }

        divideImpl(this.array, scalar);
    }

    private static native void divideImpl(short[] arg0, final int arg1);

    /*
     * Scale vector by a scalar.
     */
    public void divide(final double scalar) {
        if (scalar == 0) {
            throw new ArithmeticException("Divide by zero");
        }

        divideImpl1(this.array, scalar);
    }

    private static native void divideImpl1(short[] arg0, final double arg1);

    /*
     * Negate vector.
     */
    public void negate() {
        negateImpl(this.array);
    }

    private static native void negateImpl(short[] arg0);

    /*
     * Dot product of vector.
     */
    public int dot(final SbVec4us other) {
        return dotImpl(this.array, other != null ? other.array : null);
    }

    private static native int dotImpl(short[] arg0, short[] arg1);

    /*
     * Equality
     */
    @Override
    public boolean equals(final Object object) {
        if (object == this) {
            return true;
        }

        // Subclass instances qualify as well. The arrays are compared natively.
        if (object instanceof SbVec4us) {
            final SbVec4us objectVec4 = (SbVec4us) object;
            return equalsImpl(this.array, objectVec4.array);
        }

        return false;
    }

    private static native boolean equalsImpl(short[] arg0, short[] arg1);

    /**
     * Convert vectors array to SbVec4us
     *
     * @param array
     * @param size
     * @return SbVec4us array
     */
    public static SbVec4us[] toArray(long array, long size) {
        // size becomes the int array length, and a negative size throws
        // NegativeArraySizeException. Each slot is filled with its own zero vector so the native
        // call sees no null entries.
        final SbVec4us[] result = new SbVec4us[(int) size];

        for (int i = 0; i < size; i++)
            result[i] = new SbVec4us();

        toArrayImpl(array, result);

        return result;
    }

    private static native void toArrayImpl(long array, SbVec4us[] vectors);
}
