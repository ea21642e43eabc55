/*
 * Wraps a 4x4 double matrix held as a flat 16-element array that the Java side owns and passes to
 * native methods for each operation. Construction and the setValue overloads fill the array in
 * Java, while the math (products, inverse, determinants, decomposition, factoring) runs in native
 * code. Operations that return a matrix or vector allocate a fresh zeroed result and give its
 * array to native code as the output. Operations returning void pass only this matrix's array, so
 * any change they make lands in this object. The static initializer must run before any native
 * call, and it runs once when the class is first used.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

/**
 * Wrap a 4x4 matrix of doubles stored in a 1D array of 16 values.
 */
public class SbMatrixd extends SbBasic {
    /**
     * The reference is final but its contents are not; every setter, getValue caller and in-place
     * native operation writes into this same array.
     */
    public final double[] array;

    static {
        // The JNI initializer check runs before the native checkSize call so that call can be
        // made.
        JniInitializer.checkInit();
        checkSize();
    }

    /**
     * Allocates the backing array with no size check; the public constructors all pass 16, which
     * the native routines and the loops below rely on.
     */
    protected SbMatrixd(int size) {
        array = new double[size];
    }

    /**
     * The delegated no-arg constructor zero-fills the array first, then the native call fills it
     * from the handle.
     */
    SbMatrixd(long cPtr) {
        this();
        setValueFromHandle(array, cPtr);
    }

    /** Create a copy of another matrix. */
    public SbMatrixd(SbMatrixd SbMatrixd) {
        this();
        setValue(SbMatrixd);
    }

    /** Return the values of the matrix in a 1D array of double. */
    public double[] getValue() {
        // Returns the live backing array, not a copy, so writes to the result change this matrix.
        return array;
    }

    /** Set the matrix from a 1D array of doubles representing this matrix. */
    public SbMatrixd setValue(double[] doubles) {
        // Copies only the first 16 entries: a longer array is partly ignored, a shorter one throws
        // ArrayIndexOutOfBoundsException, and null throws NullPointerException.
        for(int i = 0; i < 16; i++)
            array[i] = doubles[i];
        return this;
    }

    /** Create a matrix from the values in doubles. */
    public SbMatrixd(double[] doubles) {
        this(16);
        // Unlike setValue(double[]), this constructor turns null and wrong-length input into
        // IllegalArgumentException before any copy.
        if (doubles == null)
            throw new IllegalArgumentException("Expected a non-null argument.");
        if (doubles.length != 16)
            throw new IllegalArgumentException("Expected size is " + 16 + ".");
        setValue(doubles);
    }

    /** Set a value from the internal array */
    public void setValueAt(int index, double value) {
        // Valid indices are 0 to 15; anything else throws ArrayIndexOutOfBoundsException.
        this.array[index] = value;
    }

    /** Create a matrix with all values set to 0. */
    public SbMatrixd() {
        this(16);
        setValue(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    /** Set matrix from scalars. */
    public SbMatrixd setValue(double p1, double p2, double p3, double p4, double p5, double p6, double p7, double p8, double p9, double p10, double p11, double p12, double p13, double p14, double p15, double p16) {
        array[0] = p1;
        array[1] = p2;
        array[2] = p3;
        array[3] = p4;
        array[4] = p5;
        array[5] = p6;
        array[6] = p7;
        array[7] = p8;
        array[8] = p9;
        array[9] = p10;
        array[10] = p11;
        array[11] = p12;
        array[12] = p13;
        array[13] = p14;
        array[14] = p15;
        array[15] = p16;
        return this;
    }

    /**
     * Set the matrix, the values of which are fetched from an 1D array of 16 doubles,
     * starting at position <code>offset</code> in the input array.
     */
    public SbMatrixd setValue(double[] mArray, int offset) {
        // Accepts offsets from 0 to length - 16; for a 20-element array, offsets 0 to 4 pass and 5
        // throws. Any array shorter than 16 makes the upper bound negative, so every offset is
        // rejected.
        if(offset < 0 || offset > mArray.length - 16)
            throw new IllegalArgumentException();
        for(int i = 0; i < 16; i++)
            this.array[i] = mArray[offset + i];
        return this;
    }

    /** Set this matrix to be equal to the input matrix. */
    public void setValue(SbMatrixd SbMatrixd) {
        // Copies the other matrix's values into this array rather than sharing it; a null argument
        // throws NullPointerException.
        setValue(SbMatrixd.array);
    }

    /** Constructor with values of matrix. */
    public SbMatrixd(double p1, double p2, double p3, double p4, double p5, double p6, double p7, double p8, double p9, double p10, double p11, double p12, double p13, double p14, double p15, double p16) {
        this(16);
        setValue(p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16);
    }

    /** Return the value of internal array at a certain index. */
    public double getValueAt(int index) {
        return array[index];
    }

    /** Return (by value) an identity matrix. */
    public static SbMatrixd identity() {
        // Starts from a zero matrix so native code has a 16-element output array to fill.
        SbMatrixd c = new SbMatrixd();
        identityImpl(c.array);
        return c;
    }

    /** Return a <b>true</b> boolean if the matrix is invertible. */
    public boolean isInvertible() {
        return isInvertibleImpl(array);
    }

    /** Compare this matrix with another one using the given tolerance. */
    public boolean equals(SbMatrixd SbMatrixd, double threshold) {
        // A null matrix is passed to native code as a null array rather than being rejected here.
        return equalsImpl1(this.array, (SbMatrixd == null)? null : SbMatrixd.array, threshold);
    }

    /** Return true if the matrix equals the object.*/
    @Override
    public boolean equals(Object o) {
        // The same instance is equal to itself without a native call; any object that is not an
        // SbMatrixd, including null, is unequal.
        if(o == this)
            return true;
        if(o instanceof SbMatrixd)
            return equalsImpl(this.array, ((SbMatrixd) o).array);
        return false;
    }

    @Override
    public int hashCode() {
        return hashOf(array);
    }

    public void multiply(SbMatrixd right) {
        // Passes only this matrix's array, so the product is written in place rather than
        // returned.
        multiplyImpl(this.array, (right == null)? null : right.array);
    }

    /**
     * Convert a native pointer to an array of nbMatrixd matrices into a Java array of SbMatrixd.
     */
    public static SbMatrixd [] toArray(long cSbMatrixd_, long nbMatrixd) {
        // Each element is created in Java before the native call, which then fills those existing
        // objects from the native block. A negative count throws NegativeArraySizeException.
        SbMatrixd a[] = new SbMatrixd[(int)nbMatrixd];
        for(int i = 0; i < nbMatrixd; i++) {
            a[i] = new SbMatrixd();
        }
        toArrayImpl(cSbMatrixd_, a);
        return a;
    }

    /**
     * Holds the four results of decompose; the fields stay null until decompose assigns them.
     */
    public static class Decomposition {
        static {
            JniInitializer.checkInit();
        }

        public SbVec3d translation;
        public SbRotationd rotation;
        public SbVec3d scaleFactor;
        public SbRotationd scaleOrientation;
    }

    /**
     * Holds the results of factor; factor returns an instance only when the native call succeeds,
     * so returnedValue is always true in one that is returned.
     */
    public static class Factorization {
        static {
            JniInitializer.checkInit();
        }

        public boolean returnedValue;
        public SbMatrixd r;
        public SbVec3d s;
        public SbMatrixd u;
        public SbVec3d t;
        public SbMatrixd proj;
    }

    // jni ----

    private static native void translateImpl(double[] srcSbMatrixd, double[] translation);

    private static native void setValueFromHandle(double[] srcSbMatrixd, long cPtr);

    private static native void scaleImpl(double[] srcSbMatrixd, double[] p1);

    private static native void transposeImpl(double[] srcSbMatrixd, double[] destSbMatrixd);

    private static native void multRightImpl(double[] srcSbMatrixd, double[] right, double[] resultSbMatrixd);

    private static native void multLeftImpl(double[] srcSbMatrixd, double[] right, double[] resultSbMatrixd);

    private static native void inverseImpl(double[] srcSbMatrixd, double[] dstMatrix);

    private static native void setTransformImpl1(double[] srcSbMatrixd, double[] translation, double[] rotation, double[] scaleFactor);

    private static native void setTransformImpl2(double[] srcSbMatrixd, double[] translation, double[] rotation, double[] scaleFactor, double[] scaleOrientation);

    private static native void decomposeImpl(double[] srcSbMatrixd, double[] translation, double[] rotation, double[] scaleFactor, double[] scaleOrientation, double[] center);

    private static native void decomposeImpl1(double[] srcSbMatrixd, double[] translation, double[] rotation, double[] scaleFactor, double[] scaleOrientation);

    private static native double det3Impl(double[] srcSbMatrixd, int r0, int r1, int r2, int c0, int c1, int c2);

    private static native double det3Impl1(double[] srcSbMatrixd);

    private static native double det4Impl(double[] srcSbMatrixd);

    private static native boolean factorImpl(double[] srcSbMatrixd, double[] r, double[] s, double[] u, double[] t, double[] proj);

    private static native void multMatrixVecImpl(double[] srcSbMatrixd, double[] SbVec3f, double[] resultSbVec3f);

    private static native boolean equalsImpl(double[] srcSbMatrixd, double[] srcSbMatrixd2);

    private static native boolean equalsImpl1(double[] srcSbMatrixd, double[] srcSbMatrixd2, double threshold);

    private static native boolean isInvertibleImpl(double[] srcSbMatrixd);

    private static native void identityImpl(double[] dstPtr);

    private static native void toArrayImpl(long cPtr, SbMatrixd[] dstArray);

    private static native void timesImpl1(double[] srcSbMatrixd, double[] right, double[] dest);

    private static native void multVecMatrixImpl(double[] srcSbMatrixd, double[] v, double[] result);

    private static native void multVec4MatrixImpl(double[] srcSbMatrixd, double[] v3f, double[] SbVec3f);

    private static native void multDirMatrixImpl(double[] srcSbMatrixd, double[] dir3f, double[] dir3d);

    private static native void multLineMatrixImpl(double[] srcSbMatrixd, double[] line3d, double[] line3dDest);

    private static native void timesImpl(double[] srcSbMatrixd, double[] vec, double[] SbVec3f);

    private static native void multiplyImpl(double[] srcSbMatrixd, double[] right);

    private static native void makeIdentityImpl(double[] dstPtr);

    private static native void setScaleImpl1(double[] srcSbMatrixd, double[] p1);

    private static native void setScaleImpl(double[] srcSbMatrixd, double p1);

    private static native void setRotateImpl(double[] srcSbMatrixd, double[] quaternion);

    private static native void setValueImpl(double[] dstPtr, float[] srcM);

    private static native void setTranslateImpl(double[] srcSbMatrixd, double[] translation);

    private static native void checkSize();

    private static native void setTransformImpl(double[] srcSbMatrixd, double[] translation, double[] rotation, double[] scaleFactor, double[] scaleOrientation, double[] center);


    public void translate(SbVec3d translation) {
        translateImpl(this.array, (translation == null)? null : translation.array);
    }

    public void scale(SbVec3d p1) {
        scaleImpl(this.array, (p1 == null)? null : p1.array);
    }

    /**
     * Returns the transpose in a new matrix and passes this array only as the source.
     */
    public SbMatrixd transpose() {
        SbMatrixd destSbMatrixd = new SbMatrixd();
        transposeImpl(this.array, destSbMatrixd.array);
        return destSbMatrixd;
    }

    /**
     * Both multRight and multLeft write into a fresh result instead of this matrix.
     */
    public SbMatrixd multRight(SbMatrixd right) {
        SbMatrixd resultSbMatrixd = new SbMatrixd();
        multRightImpl(this.array, (right == null)? null : right.array, resultSbMatrixd.array);
        return resultSbMatrixd;
    }

    public SbMatrixd multLeft(SbMatrixd right) {
        SbMatrixd resultSbMatrixd = new SbMatrixd();
        multLeftImpl(this.array, (right == null)? null : right.array, resultSbMatrixd.array);
        return resultSbMatrixd;
    }

    /**
     * The result starts as zeros and is filled by native code; this matrix is passed only as the
     * source.
     */
    public SbMatrixd inverse() {
        SbMatrixd sbMatrixd = new SbMatrixd();
        inverseImpl(this.array, sbMatrixd.array);
        return sbMatrixd;
    }

    /**
     * Picks the native variant by overload: this one takes a scale orientation, the other
     * overloads add a center or leave the orientation out.
     */
    public void setTransform(SbVec3d translation, SbRotationd rotation, SbVec3d scaleFactor, SbRotationd scaleOrientation) {
        setTransformImpl2(this.array, (translation == null)? null : translation.array, (rotation == null)? null : rotation.array, (scaleFactor == null)? null : scaleFactor.array, (scaleOrientation == null)? null : scaleOrientation.array);
    }

    public void setTransform(SbVec3d translation, SbRotationd rotation, SbVec3d scaleFactor, SbRotationd scaleOrientation, SbVec3d center) {
        setTransformImpl(this.array, (translation == null)? null : translation.array, (rotation == null)? null : rotation.array, (scaleFactor == null)? null : scaleFactor.array, (scaleOrientation == null)? null : scaleOrientation.array, (center == null)? null : center.array);
    }

    public Decomposition decompose(SbVec3d center) {
        // Each output object is created before the native call so native code can write into its
        // array; the null checks on these new objects never take the null branch.
        Decomposition o = new Decomposition();
        SbVec3d translation = new SbVec3d();
        SbRotationd rotation = new SbRotationd();
        SbVec3d scaleFactor = new SbVec3d();
        SbRotationd scaleOrientation = new SbRotationd();
        // This overload passes a center array, and a null center is sent to native code as null.
        decomposeImpl(this.array, (translation == null)? null : translation.array, (rotation == null)? null : rotation.array, (scaleFactor == null)? null : scaleFactor.array, (scaleOrientation == null)? null : scaleOrientation.array, (center == null)? null : center.array);
        o.translation = translation;
        o.rotation = rotation;
        o.scaleFactor = scaleFactor;
        o.scaleOrientation = scaleOrientation;
        return o;
    }

    public Decomposition decompose() {
        Decomposition o = new Decomposition();
        SbVec3d translation = new SbVec3d();
        SbRotationd rotation = new SbRotationd();
        SbVec3d scaleFactor = new SbVec3d();
        SbRotationd scaleOrientation = new SbRotationd();
        // The same as decompose(SbVec3d) but calls the native variant that takes no center.
        decomposeImpl1(this.array, (translation == null)? null : translation.array, (rotation == null)? null : rotation.array, (scaleFactor == null)? null : scaleFactor.array, (scaleOrientation == null)? null : scaleOrientation.array);
        o.translation = translation;
        o.rotation = rotation;
        o.scaleFactor = scaleFactor;
        o.scaleOrientation = scaleOrientation;
        return o;
    }

    public void setTranslate(SbVec3d translation) {
        setTranslateImpl(this.array, (translation == null)? null : translation.array);
    }

    /**
     * The six indices are forwarded unchecked to native code, which picks the rows and columns of
     * the 3x3 determinant.
     */
    public double det3(int r0, int r1, int r2, int c0, int c1, int c2) {
        return det3Impl(this.array, r0, r1, r2, c0, c1, c2);
    }

    /**
     * The no-argument form calls a separate native routine instead of forwarding fixed indices to
     * det3Impl.
     */
    public double det3() {
        return det3Impl1(this.array);
    }

    public void setScale(SbVec3d p1) {
        setScaleImpl1(this.array, (p1 == null)? null : p1.array);
    }

    public void setScale(double p1) {
        setScaleImpl(this.array, p1);
    }

    public double det4() {
        return det4Impl(this.array);
    }

    public SbVec3d multVecMatrix(SbVec3d v) {
        SbVec3d resultSbVec3f = new SbVec3d();
        multVecMatrixImpl(this.array, (v == null)? null : v.array, (resultSbVec3f == null)? null : resultSbVec3f.array);
        return resultSbVec3f;
    }

    public void setTransform(SbVec3d translation, SbRotationd rotation, SbVec3d scaleFactor) {
        setTransformImpl1(this.array, (translation == null)? null : translation.array, (rotation == null)? null : rotation.array, (scaleFactor == null)? null : scaleFactor.array);
    }

    /** Return the factorization of the matrix, or null if it fails. */
    public Factorization factor() {
        // All five outputs are allocated up front; the holder is filled only after the native call
        // reports success.
        Factorization o = new Factorization();
        boolean returnedValue_;
        SbMatrixd r = new SbMatrixd();
        SbVec3d s = new SbVec3d();
        SbMatrixd u = new SbMatrixd();
        SbVec3d t = new SbVec3d();
        SbMatrixd proj = new SbMatrixd();
        returnedValue_ = factorImpl(this.array, (r == null)? null : r.array, (s == null)? null : s.array, (u == null)? null : u.array, (t == null)? null : t.array, (proj == null)? null : proj.array);
        // On failure the allocated outputs are dropped and the method returns null, so callers
        // must check for null.
        if(returnedValue_) {
            o.returnedValue = returnedValue_;
            o.r = r;
            o.s = s;
            o.u = u;
            o.t = t;
            o.proj = proj;
            return o;
        }
        return null;
    }

    public SbVec3d multDirMatrix(SbVec3d dir3f) {
        SbVec3d dir3d = new SbVec3d();
        multDirMatrixImpl(this.array, (dir3f == null)? null : dir3f.array, (dir3d == null)? null : dir3d.array);
        return dir3d;
    }

    /**
     * Writes the transformed line into a new SbLined, leaving the input unchanged.
     */
    public SbLined multLineMatrix(SbLined line3d) {
        SbLined line3dDest = new SbLined();
        multLineMatrixImpl(this.array, (line3d == null)? null : line3d.array, (line3dDest == null)? null : line3dDest.array);
        return line3dDest;
    }

    public SbVec4d times(SbVec4d vec) {
        // A four-component vector is multiplied by this matrix into a new SbVec4d.
        SbVec4d sbVec3f = new SbVec4d();
        timesImpl(this.array, (vec == null)? null : vec.array, (sbVec3f == null)? null : sbVec3f.array);
        return sbVec3f;
    }

    public SbVec3d multMatrixVec(SbVec3d SbVec3f) {
        SbVec3d sbVec3f = new SbVec3d();
        multMatrixVecImpl(this.array, (SbVec3f == null)? null : SbVec3f.array, (sbVec3f == null)? null : sbVec3f.array);
        return sbVec3f;
    }

    public void makeIdentity() {
        makeIdentityImpl(this.array);
    }

    public void setValue(SbMatrix mat) {
        // Hands the other matrix's float array to native code, which writes the values into this
        // double array.
        setValueImpl(this.array, (mat == null)? null : mat.array);
    }

    public SbMatrixd times(SbMatrixd right) {
        SbMatrixd sbMatrixd = new SbMatrixd();
        timesImpl1(this.array, (right == null)? null : right.array, sbMatrixd.array);
        return sbMatrixd;
    }

    public SbVec4d multVec4Matrix(SbVec3d v3f) {
        // Takes a three-component vector but returns a four-component result from native code.
        SbVec4d sbVec3f = new SbVec4d();
        multVec4MatrixImpl(this.array, (v3f == null)? null : v3f.array, (sbVec3f == null)? null : sbVec3f.array);
        return sbVec3f;
    }
}
