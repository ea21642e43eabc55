package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

/**
 * Represent a 3x3 matrix of floats stored in a 1D array of 9 values.
 */
public class SbMatrix3 extends SbBasic {
    /**
     * Public and final: the reference never changes, but anyone holding it, including callers of
     * getValue, can change the entries in place.
     */
    public final float[] array;

    static {
        // Runs once when the class loads, before any constructor or native method of this class
        // can be used.
        JniInitializer.checkInit();
        checkSize();
    }

    /**
     * Every public constructor allocates 9 entries. The copy loops below assume at least 9, so a
     * smaller size fails on first use.
     */
    protected SbMatrix3(int size) {
        array = new float[size];
    }

    /**
     * Starts as the all-zero matrix, then its entries are overwritten from the native handle.
     */
    SbMatrix3(long cPtr) {
        this();
        setValueFromHandle(array, cPtr);
    }

    /** Set a value from the internal array */
    public void setValueAt(int index, float value) {
        this.array[index] = value;
    }

    /**
     * Set the matrix, the values of which are fetched from an 1D array of 9 floats,
     * starting at position <code>offset</code> in the input array.
     */
    public SbMatrix3 setValue(float[] mArray, int offset) {
        // Accepts offsets 0 through length minus 9, so the last full matrix can still be read. An
        // 18-element array allows offsets 0 to 9, and an array shorter than 9 rejects every
        // offset.
        if(offset < 0 || offset > mArray.length - 9)
            throw new IllegalArgumentException();
        for(int i = 0; i < 9; i++)
            this.array[i] = mArray[offset + i];
        return this;
    }

    /** Set the matrix from a 1D array of floats representing this matrix. */
    public SbMatrix3 setValue(float[] floats) {
        // There is no length check. Fewer than 9 elements throws partway through, with the leading
        // entries already overwritten. Entries past index 8 are ignored.
        for(int i = 0; i < 9; i++)
            array[i] = floats[i];
        return this;
    }

    /** Set this matrix to be equal to the input matrix. */
    public void setValue(SbMatrix3 SbMatrix3) {
        // Copies the values, so the two matrices do not share an array afterwards.
        setValue(SbMatrix3.array);
    }

    /** Return the values of the matrix in a 1D array of float. */
    public float[] getValue() {
        // Returns the backing array itself, not a copy, so writes to it change this matrix.
        return array;
    }

    /** Create a matrix from the values in floats. */
    public SbMatrix3(float[] floats) {
        this(9);
        if (floats == null)
            throw new IllegalArgumentException("Expected a non-null argument.");
        if (floats.length != 9)
            throw new IllegalArgumentException("Expected size is " + 9 + ".");
        setValue(floats);
    }

    /** Create a copy of another matrix. */
    public SbMatrix3(SbMatrix3 SbMatrix3) {
        this();
        setValue(SbMatrix3);
    }

    /** Constructor with values of matrix. */
    public SbMatrix3(float p1, float p2, float p3, float p4, float p5, float p6, float p7, float p8, float p9) {
        this(9);
        setValue(p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }

    /** Return the value of internal array at a certain index. */
    public float getValueAt(int index) {
        return array[index];
    }

    /** Create a matrix with all values set to 0. */
    public SbMatrix3() {
        this(9);
        setValue(0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /** Set matrix from scalars. */
    public SbMatrix3 setValue(float p1, float p2, float p3, float p4, float p5, float p6, float p7, float p8, float p9) {
        array[0] = p1;
        array[1] = p2;
        array[2] = p3;
        array[3] = p4;
        array[4] = p5;
        array[5] = p6;
        array[6] = p7;
        array[7] = p8;
        array[8] = p9;
        return this;
    }

    /**
      Convert a native pointer to an array of nbMatrix3 matrices into a Java array of SbMatrix3.
    */
    public static SbMatrix3 [] toArray(long cSbMatrix3_, long nbMatrix3) {
        // The count is cast to int, so values above the int range wrap. Each slot gets a zero
        // matrix first so the native call writes into existing arrays.
        SbMatrix3 a[] = new SbMatrix3[(int)nbMatrix3];
        for(int i = 0; i < nbMatrix3; i++) {
            a[i] = new SbMatrix3();
        }
        toArrayImpl(cSbMatrix3_, a);
        return a;
    }

    /** Return true if the matrix equals the object.*/
    @Override
    public boolean equals(Object o) {
        if(o == this)
            return true;
        if(o instanceof SbMatrix3)
            return equalsImpl(this.array, ((SbMatrix3) o).array);
        return false;
    }

    /** Return a hash code consistent with equals. */
    @Override
    public int hashCode() {
        return hashOf(array);
    }

    /** Return (by value) an identity matrix. */
    public static SbMatrix3 identity() {
        SbMatrix3 c = new SbMatrix3();
        // Builds a fresh matrix on each call, so callers can modify the result without affecting
        // others.
        identityImpl(c.array);
        return c;
    }

    // jni ----

    private static native void multMatrixVecImpl(float[] srcMatrix, float[] SbVec2f, float[] resultSbVec2f);

    private static native float detImpl(float[] srcMatrix);

    private static native void multVecMatrixImpl(float[] srcMatrix, float[] SbVec2f, float[] resultSbVec2f);

    private static native void setValueFromHandle(float[] srcMatrix, long cPtr);

    private static native void multLeftImpl(float[] srcMatrix, float[] right, float[] resultMatrix3);

    private static native void multRightImpl(float[] srcMatrix, float[] right, float[] resultMatrix3);

    private static native void setScaleImpl1(float[] srcMatrix, float[] destSbVec2f);

    private static native void setScaleImpl(float[] srcMatrix, float p1);

    private static native void setRotateImpl(float[] srcMatrix, float[] quat);

    private static native void makeIdentityImpl(float[] srcMatrix);

    private static native void inverseImpl(float[] srcMatrix, float[] dstMatrix);

    private static native void toArrayImpl(long cPtr, SbMatrix3[] dstArray);

    private static native void identityImpl(float[] dstPtr);

    private static native boolean equalsImpl(float[] srcMatrix, float[] srcMatrix2);

    private static native void timesImpl1(float[] srcMatrix, float[] right, float[] dest);

    private static native void multiplyImpl(float[] srcMatrix, float[] right);

    private static native void timesImpl(float[] srcMatrix, float[] vec, float[] SbVec2f);

    private static native void checkSize();

    public SbMatrix3 times(SbMatrix3 right) {
        SbMatrix3 sbMatrix3 = new SbMatrix3();
        // Returns a new matrix and leaves this one unchanged. A null argument reaches native code
        // as null.
        timesImpl1(this.array, (right == null)? null : right.array, sbMatrix3.array);
        return sbMatrix3;
    }

    public SbVec3f multMatrixVec(SbVec3f SbVec2f) {
        SbVec3f sbVec3f = new SbVec3f();
        multMatrixVecImpl(this.array, (SbVec2f == null)? null : SbVec2f.array, (sbVec3f == null)? null : sbVec3f.array);
        return sbVec3f;
    }

    public SbMatrix3 multLeft(SbMatrix3 right) {
        SbMatrix3 sbMatrix3 = new SbMatrix3();
        multLeftImpl(this.array, (right == null)? null : right.array, sbMatrix3.array);
        return sbMatrix3;
    }

    public SbMatrix3 multRight(SbMatrix3 right) {
        SbMatrix3 sbMatrix3 = new SbMatrix3();
        multRightImpl(this.array, (right == null)? null : right.array, sbMatrix3.array);
        return sbMatrix3;
    }

    public void setScale(SbVec3f destSbVec2f) {
        setScaleImpl1(this.array, (destSbVec2f == null)? null : destSbVec2f.array);
    }

    public void setScale(float p1) {
        setScaleImpl(this.array, p1);
    }

    public void setRotate(SbRotation SbRotation) {
        setRotateImpl(this.array, (SbRotation == null)? null : SbRotation.array);
    }

    /**
     * Unlike times, multLeft and multRight, this changes this matrix in place.
     */
    public void multiply(SbMatrix3 right) {
        multiplyImpl(this.array, (right == null)? null : right.array);
    }

    public SbVec3f times(SbVec3f SbVec2f) {
        SbVec3f sbVec3f = new SbVec3f();
        timesImpl(this.array, (SbVec2f == null)? null : SbVec2f.array, sbVec3f.array);
        return sbVec3f;
    }

    public void makeIdentity() {
        makeIdentityImpl(this.array);
    }

    public SbMatrix3 inverse() {
        SbMatrix3 sbMatrix3 = new SbMatrix3();
        inverseImpl(this.array, sbMatrix3.array);
        return sbMatrix3;
    }

    public float det() {
        return detImpl(this.array);
    }

    public SbVec3f multVecMatrix(SbVec3f SbVec2f) {
        SbVec3f sbVec3f = new SbVec3f();
        multVecMatrixImpl(this.array, (SbVec2f == null)? null : SbVec2f.array, (sbVec3f == null)? null : sbVec3f.array);
        return sbVec3f;
    }
}
