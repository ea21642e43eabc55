/*
 * Stores a rotation as four double quaternion components and forwards each operation to a static
 * native method that receives this array and, for queries, the array of a freshly allocated
 * result. Constructors reserve four slots through the protected size constructor, then choose a
 * native initializer by argument type or copy values in Java. Precision is mixed at the edges.
 * SbMatrix3 and SbMatrix inputs arrive as float arrays, and getMatrix and getMatrix3 fill float
 * results. getMatrixd and SbMatrixd inputs stay in doubles. The double[] and SbRotationd setValue
 * overloads write this.array in Java and return this or nothing; the other overloads return a new
 * rotation.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

/**
 * A quaternion representation of an arbitrary 3D rotation.
 */
public class SbRotationd extends SbBasic {

    static {
        // checkInit has to run before checkSize, since checkSize is already a native call.
        JniInitializer.checkInit();
        checkSize();
    }

    /**
     * The four components are shared with native code on every call. getValue returns this live
     * reference rather than a copy.
     */
    public final double[] array;

    protected SbRotationd(int size) {
        array = new double[size];
    }

    SbRotationd(long address) {
        // The default native initialization is replaced by values read from the native address.
        this();
        setValueFromHandle(array, address);
    }

    public SbRotationd setValue(double[] array, int index) {
        // The bound keeps index+3 in range. For length 4 only index 0 passes, and for length 7
        // indices 0..3 pass. A null array throws NullPointerException.
        if (index >= 0 && index <= array.length - 4) {
            this.array[0] = array[index + 0];
            this.array[1] = array[index + 1];
            this.array[2] = array[index + 2];
            this.array[3] = array[index + 3];
            return this;
        }
        else {
            throw new IllegalArgumentException();
        }
    }

    public double[] getValue() {
        return array;
    }

    private native static void checkSize();
    private native static void setValueFromHandle(double[] array, long address);


    /**
     * Initialize {@link #array}.
     */
    private static native void ctorImpl(double[] array);

    /**
     * Initialize rotation from four components.
     */
    private static native void ctorImpl2(double[] array, double q0, double q1, double q2, double q3);

    /**
     * Initialize rotation from a matrix.
     */
    private static native void ctorImpl3(double[] array, double[] matrix);

    /**
     * Initialize rotation from a 3x3 matrix.
     */
    private static native void ctorImpl4(double[] array, float[] matrix);

    /**
     * Initialize rotation with axis-angle values.
     */
    private static native void ctorImpl5(double[] array, double[] axis, double radians);

    /**
     * Initialize rotation between two vectors.
     */
    private static native void ctorImpl6(double[] array, double[] from, double[] to);


    public SbVec3d multVec(SbVec3d vector) {
        SbVec3d result = new SbVec3d();
        // The rotated vector is written natively into the array of the new SbVec3d created just
        // above.
        multVecImpl(this.array, vector != null ? vector.array : null, result != null ? result.array : null);
        return result;
    }
    private native static void multVecImpl(double[] array, final double[] vector, double[] result);


    public SbRotationd times(SbRotationd rotation) {
        SbRotationd result = new SbRotationd();
        // The product goes into a fresh rotation. multiply passes no output array and returns
        // nothing.
        timesImpl(this.array, rotation != null ? rotation.array : null, result.array);
        return result;
    }
    private native static void timesImpl(double[] array, final double[] rotation, double[] result);


    public SbRotationd(double q0, double q1, double q2, double q3) {
        this(4);
        ctorImpl2(array, q0, q1, q2, q3);
    }


    public void scaleAngle(double scale) {
        scaleAngleImpl(this.array, scale);
    }
    private native static void scaleAngleImpl(double[] array, double scale);


    public SbRotationd() {
        this(4);
        ctorImpl(array);
    }

    public SbRotationd(double[] values) {
        this(4);
        // Checks precede the copy, so a bad argument raises IllegalArgumentException with
        // this(4)'s zeros never exposed.
        if (values == null) {
            throw new IllegalArgumentException("Expected a non-null argument.");
        }
        else if (values.length != 4) {
            throw new IllegalArgumentException("Expected size is 4.");
        }
        else {
            setValue(values);
        }
    }


    public void multiply(SbRotationd rotation) {
        multiplyImpl(this.array, rotation != null ? rotation.array : null);
    }
    private native static void multiplyImpl(double[] array, final double[] rotation);


    public static SbRotationd slerp(SbRotationd from, SbRotationd to, double value) {
        SbRotationd result = new SbRotationd();
        // Both endpoint arrays and the parameter go to native code in one call. A null endpoint is
        // forwarded as a null array rather than rejected here.
        slerpImpl(from != null ? from.array : null, to != null ? to.array : null, value, result.array);
        return result;
    }
    private native static void slerpImpl(final double[] from, final double[] to, double value, double[] result);


    public static SbRotationd identity() {
        SbRotationd result = new SbRotationd();
        identityImpl(result.array);
        return result;
    }
    private native static void identityImpl(double[] array);


    public static SbRotationd[] toArray(long address, long length) {
        // The count must fit in an int to survive the cast. The slots are pre-filled with default
        // rotations because native code writes into their existing arrays.
        SbRotationd[] rotations = new SbRotationd[(int) length];
        for (int i = 0; i < length; i++) {
            rotations[i] = new SbRotationd();
        }
        toArrayImpl(address, rotations);
        return rotations;
    }
    private native static void toArrayImpl(long address, SbRotationd[] rotations);

    public SbRotationd(SbMatrixd matrix) {
        this(4);
        ctorImpl3(array, matrix != null ? matrix.array : null);
    }

    public SbRotationd(SbMatrix3 matrix) {
        this(4);
        // This double rotation takes SbMatrix3's array, which ctorImpl4 declares as float[], so
        // the conversion to double happens natively.
        ctorImpl4(array, matrix != null ? matrix.array : null);
    }

    public SbRotationd(SbVec3d axis, double radians) {
        this(4);
        ctorImpl5(array, axis != null ? axis.array : null, radians);
    }

    public SbRotationd(SbVec3d from, SbVec3d to) {
        this(4);
        ctorImpl6(array, from != null ? from.array : null, to != null ? to.array : null);
    }

    public static class AxisAngle {

        static {
            JniInitializer.checkInit();
        }

        public SbVec3d axis;
        public double radians;
    }


    public AxisAngle decompose() {
        AxisAngle result = new AxisAngle();
        SbVec3d axis = new SbVec3d();
        // The angle comes back through this one-slot array because a double parameter cannot
        // return a value to Java.
        double[] radians = new double[1];
        decomposeImpl(this.array, axis != null ? axis.array : null, radians);
        result.axis = axis;
        result.radians = radians[0];
        return result;
    }
    private native static void decomposeImpl(double[] array, double[] axis, double[] radians);


    public SbRotationd setValue(SbVec3d axis, double radians) {
        SbRotationd result = new SbRotationd();
        // The result is a separate new rotation rather than this, so discarding the return value
        // discards the computed rotation.
        setValueImpl3(this.array, axis != null ? axis.array : null, radians, result.array);
        return result;
    }
    private native static void setValueImpl3(final double[] array, final double[] axis, double radians, double[] result);


    /**
     * This equals overload takes a tolerance and is not reached through equals(Object).
     */
    public boolean equals(SbRotationd rotation, double tolerance) {
        return equalsImpl1(this.array, rotation != null ? rotation.array : null, tolerance);
    }
    private native static boolean equalsImpl1(double[] array, final double[] rotation, double tolerance);


    public SbMatrix getMatrix() {
        SbMatrix result = new SbMatrix();
        // The double components produce a float SbMatrix, so precision narrows in this direction.
        getMatrixImpl(this.array, result != null ? result.array : null);
        return result;
    }
    private native static void getMatrixImpl(double[] array, float[] result);


    public SbRotationd setValue(double[] array) {
        // Four elements are copied with no bounds check. A shorter array fails with
        // ArrayIndexOutOfBoundsException after partial overwriting.
        this.array[0] = array[0];
        this.array[1] = array[1];
        this.array[2] = array[2];
        this.array[3] = array[3];
        return this;
    }


    public SbRotationd setValue(SbMatrix3 matrix) {
        SbRotationd result = new SbRotationd();
        setValueImpl7(this.array, matrix != null ? matrix.array : null, result.array);
        return result;
    }
    private native static void setValueImpl7(final double[] array, final float[] matrix, double[] result);


    public SbRotationd setValue(double q0, double q1, double q2, double q3) {
        SbRotationd result = new SbRotationd();
        setValueImpl1(this.array, q0, q1, q2, q3, result.array);
        return result;
    }
    private native static void setValueImpl1(final double[] array, double q0, double q1, double q2, double q3, double[] result);


    public SbMatrix3 getMatrix3() {
        SbMatrix3 result = new SbMatrix3();
        getMatrix3Impl(this.array, result != null ? result.array : null);
        return result;
    }
    private native static void getMatrix3Impl(double[] array, float[] result);


    public void setValue(SbRotationd rotation) {
        // This overload updates this object in place. A null rotation throws NullPointerException
        // on field access.
        setValue(rotation.array);
    }


    public SbRotationd setValue(SbMatrixd matrix) {
        SbRotationd result = new SbRotationd();
        setValueImpl2(this.array, matrix != null ? matrix.array : null, result.array);
        return result;
    }
    private native static void setValueImpl2(final double[] array, final double[] matrix, double[] result);


    public SbRotationd setValue(SbRotation rotation) {
        SbRotationd result = new SbRotationd();
        // A float rotation's components go to native code and come back widened in a new double
        // rotation.
        setValueImpl5(this.array, rotation != null ? rotation.array : null, result.array);
        return result;
    }
    private native static void setValueImpl5(final double[] array, final float[] rotation, double[] result);


    public SbMatrixd getMatrixd() {
        SbMatrixd result = new SbMatrixd();
        getMatrixdImpl(this.array, result != null ? result.array : null);
        return result;
    }
    private native static void getMatrixdImpl(double[] array, double[] result);


    public SbRotationd invert() {
        SbRotationd result = new SbRotationd();
        // invert and inverse reach different native methods, but both return a new rotation and
        // leave this.array alone on the Java side.
        invertImpl(this.array, result.array);
        return result;
    }
    private native static void invertImpl(double[] array, double[] result);


    public SbRotationd inverse() {
        SbRotationd result = new SbRotationd();
        inverseImpl(this.array, result.array);
        return result;
    }
    private native static void inverseImpl(double[] array, double[] result);


    public SbRotationd setValue(SbVec3d from, SbVec3d to) {
        SbRotationd result = new SbRotationd();
        setValueImpl4(this.array, from != null ? from.array : null, to != null ? to.array : null, result.array);
        return result;
    }
    private native static void setValueImpl4(final double[] array, final double[] from, final double[] to, double[] result);


    public SbRotationd setValue(SbMatrix matrix) {
        SbRotationd result = new SbRotationd();
        setValueImpl6(this.array, matrix != null ? matrix.array : null, result.array);
        return result;
    }
    private native static void setValueImpl6(final double[] array, final float[] matrix, double[] result);

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        else if (other instanceof SbRotationd) {
            // Identity and type are settled in Java, and the component comparison is native.
            // hashCode hashes the same array.
            return equalsImpl(this.array, ((SbRotationd) other).array);
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return hashOf(array);
    }


    private native static boolean equalsImpl(double[] array, final double[] rotation);
}
