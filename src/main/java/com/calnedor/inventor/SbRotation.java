/*
 * Holds a rotation as four float quaternion components and delegates every computation to static
 * native methods that take this array plus output arrays. Construction reserves four slots, then
 * either calls the native ctor variant matching the input (components, 4x4 or 3x3 matrix, axis and
 * angle, two vectors) or copies values. Methods that return rotations, vectors or matrices
 * allocate a fresh result object and let native code fill its array. Only the array and SbRotation
 * overloads of setValue copy into this.array in Java. The other overloads pass this.array to
 * native code and return a separate new instance that native code fills. Conversions involving
 * SbRotationd and SbMatrixd pass double arrays across.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

/**
 * A quaternion representation of an arbitrary 3D rotation.
 */
public class SbRotation extends SbBasic {

    static {
        // Library initialization has to come before checkSize, the first native call.
        JniInitializer.checkInit();
        checkSize();
    }

    /**
     * These are the four quaternion components. The reference is final, but any caller or native
     * method can rewrite its contents.
     */
    public final float[] array;

    protected SbRotation(int size) {
        array = new float[size];
    }

    SbRotation(long address) {
        // Default native initialization runs first, and values read from the native address then
        // overwrite it.
        this();
        setValueFromHandle(array, address);
    }

    public SbRotation setValue(float[] array, int index) {
        // Four elements are needed from index on. With length 6, indices 0..2 pass and 3 fails.
        // Any array shorter than four fails for every index.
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

    public float[] getValue() {
        return array;
    }

    private native static void checkSize();
    private native static void setValueFromHandle(float[] array, long address);


    /**
     * Initialize {@link #array}.
     */
    private static native void ctorImpl(float[] array);

    /**
     * Initialize rotation from four components.
     */
    private static native void ctorImpl2(float[] array, float q0, float q1, float q2, float q3);

    /**
     * Initialize rotation from a matrix.
     */
    private static native void ctorImpl3(float[] array, float[] matrix);

    /**
     * Initialize rotation from a 3x3 matrix.
     */
    private static native void ctorImpl4(float[] array, float[] matrix);

    /**
     * Initialize rotation with axis-angle values.
     */
    private static native void ctorImpl5(float[] array, float[] axis, float radians);

    /**
     * Initialize rotation between two vectors.
     */
    private static native void ctorImpl6(float[] array, float[] from, float[] to);


    public SbVec3f multVec(SbVec3f vector) {
        SbVec3f result = new SbVec3f();
        // Native code writes its output into the array of the freshly allocated result vector.
        multVecImpl(this.array, vector != null ? vector.array : null, result != null ? result.array : null);
        return result;
    }
    private native static void multVecImpl(float[] array, final float[] vector, float[] result);


    public SbRotation times(SbRotation rotation) {
        SbRotation result = new SbRotation();
        // The output goes into a new rotation. multiply, by contrast, returns nothing and has no
        // separate output array.
        timesImpl(this.array, rotation != null ? rotation.array : null, result.array);
        return result;
    }
    private native static void timesImpl(float[] array, final float[] rotation, float[] result);


    public SbRotation(float q0, float q1, float q2, float q3) {
        this(4);
        ctorImpl2(array, q0, q1, q2, q3);
    }


    public void scaleAngle(float scale) {
        scaleAngleImpl(this.array, scale);
    }
    private native static void scaleAngleImpl(float[] array, float scale);


    public SbRotation() {
        this(4);
        ctorImpl(array);
    }

    public SbRotation(float[] values) {
        this(4);
        // Validation precedes copying, so a null or wrong-length array throws
        // IllegalArgumentException before any component is set.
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


    public void multiply(SbRotation rotation) {
        multiplyImpl(this.array, rotation != null ? rotation.array : null);
    }
    private native static void multiplyImpl(float[] array, final float[] rotation);


    public static SbRotation slerp(SbRotation from, SbRotation to, float value) {
        SbRotation result = new SbRotation();
        // value is the interpolation parameter passed with both endpoints. A null endpoint reaches
        // native code as a null array, and the output lands in a new rotation.
        slerpImpl(from != null ? from.array : null, to != null ? to.array : null, value, result.array);
        return result;
    }
    private native static void slerpImpl(final float[] from, final float[] to, float value, float[] result);


    public static SbRotation identity() {
        SbRotation result = new SbRotation();
        identityImpl(result.array);
        return result;
    }
    private native static void identityImpl(float[] array);


    public static SbRotation[] toArray(long address, long length) {
        // length must fit in an int for the cast to keep its value. Each slot is
        // default-constructed so native code can fill existing arrays from address.
        SbRotation[] rotations = new SbRotation[(int) length];
        for (int i = 0; i < length; i++) {
            rotations[i] = new SbRotation();
        }
        toArrayImpl(address, rotations);
        return rotations;
    }
    private native static void toArrayImpl(long address, SbRotation[] rotations);

    public SbRotation(SbMatrix matrix) {
        this(4);
        ctorImpl3(array, matrix != null ? matrix.array : null);
    }

    public SbRotation(SbMatrix3 matrix) {
        this(4);
        ctorImpl4(array, matrix != null ? matrix.array : null);
    }

    public SbRotation(SbVec3f axis, float radians) {
        this(4);
        ctorImpl5(array, axis != null ? axis.array : null, radians);
    }

    public SbRotation(SbVec3f from, SbVec3f to) {
        this(4);
        ctorImpl6(array, from != null ? from.array : null, to != null ? to.array : null);
    }

    public static class AxisAngle {

        static {
            JniInitializer.checkInit();
        }

        public SbVec3f axis;
        public float radians;
    }


    public AxisAngle decompose() {
        AxisAngle result = new AxisAngle();
        SbVec3f axis = new SbVec3f();
        // A one-element array serves as an out parameter, because a float argument is passed by
        // value and could not carry a result back.
        float[] radians = new float[1];
        decomposeImpl(this.array, axis != null ? axis.array : null, radians);
        result.axis = axis;
        result.radians = radians[0];
        return result;
    }
    private native static void decomposeImpl(float[] array, float[] axis, float[] radians);


    public SbRotation setValue(SbVec3f axis, float radians) {
        SbRotation result = new SbRotation();
        // The value reaches the caller only through the returned new rotation. This overload does
        // not return this, so callers must use the result.
        setValueImpl4(this.array, axis != null ? axis.array : null, radians, result.array);
        return result;
    }
    private native static void setValueImpl4(final float[] array, final float[] axis, float radians, float[] result);


    /**
     * This tolerance overload is separate from equals(Object), which neither calls it nor takes a
     * tolerance.
     */
    public boolean equals(SbRotation rotation, float tolerance) {
        return equalsImpl1(this.array, rotation != null ? rotation.array : null, tolerance);
    }
    private native static boolean equalsImpl1(float[] array, final float[] rotation, float tolerance);


    public SbMatrix getMatrix() {
        SbMatrix result = new SbMatrix();
        getMatrixImpl(this.array, result != null ? result.array : null);
        return result;
    }
    private native static void getMatrixImpl(float[] array, float[] result);


    public SbRotation setValue(float[] array) {
        // There is no length check. A shorter array throws ArrayIndexOutOfBoundsException after
        // earlier slots are overwritten, and a null array throws NullPointerException.
        this.array[0] = array[0];
        this.array[1] = array[1];
        this.array[2] = array[2];
        this.array[3] = array[3];
        return this;
    }


    public SbRotation setValue(SbMatrix3 matrix) {
        SbRotation result = new SbRotation();
        setValueImpl3(this.array, matrix != null ? matrix.array : null, result.array);
        return result;
    }
    private native static void setValueImpl3(final float[] array, final float[] matrix, float[] result);


    public SbRotation setValue(float q0, float q1, float q2, float q3) {
        SbRotation result = new SbRotation();
        setValueImpl1(this.array, q0, q1, q2, q3, result.array);
        return result;
    }
    private native static void setValueImpl1(final float[] array, float q0, float q1, float q2, float q3, float[] result);


    public SbMatrix3 getMatrix3() {
        SbMatrix3 result = new SbMatrix3();
        getMatrix3Impl(this.array, result != null ? result.array : null);
        return result;
    }
    private native static void getMatrix3Impl(float[] array, float[] result);


    public void setValue(SbRotation rotation) {
        // Copies the other rotation's four components into this one. A null argument throws
        // NullPointerException when its array is read.
        setValue(rotation.array);
    }


    public SbRotation setValue(SbMatrix matrix) {
        SbRotation result = new SbRotation();
        setValueImpl2(this.array, matrix != null ? matrix.array : null, result.array);
        return result;
    }
    private native static void setValueImpl2(final float[] array, final float[] matrix, float[] result);


    public SbRotation setValue(SbRotationd rotation) {
        SbRotation result = new SbRotation();
        // Precision crosses here: the argument's double components go to native code, and a float
        // rotation comes back as a new instance.
        setValueImpl6(this.array, rotation != null ? rotation.array : null, result.array);
        return result;
    }
    private native static void setValueImpl6(final float[] array, final double[] rotation, float[] result);


    public SbMatrixd getMatrixd() {
        SbMatrixd result = new SbMatrixd();
        getMatrixdImpl(this.array, result != null ? result.array : null);
        return result;
    }
    private native static void getMatrixdImpl(float[] array, double[] result);


    public SbRotation invert() {
        SbRotation result = new SbRotation();
        // invert and inverse use separate native entry points. Each writes into its own fresh
        // result, and neither touches this.array in Java.
        invertImpl(this.array, result.array);
        return result;
    }
    private native static void invertImpl(float[] array, float[] result);


    public SbRotation inverse() {
        SbRotation result = new SbRotation();
        inverseImpl(this.array, result.array);
        return result;
    }
    private native static void inverseImpl(float[] array, float[] result);


    public SbRotation setValue(SbVec3f from, SbVec3f to) {
        SbRotation result = new SbRotation();
        setValueImpl5(this.array, from != null ? from.array : null, to != null ? to.array : null, result.array);
        return result;
    }
    private native static void setValueImpl5(final float[] array, final float[] from, final float[] to, float[] result);


    public SbRotation setValue(SbMatrixd matrix) {
        SbRotation result = new SbRotation();
        setValueImpl7(this.array, matrix != null ? matrix.array : null, result.array);
        return result;
    }
    private native static void setValueImpl7(final float[] array, final double[] matrix, float[] result);

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        else if (other instanceof SbRotation) {
            // Identity and type are settled in Java; comparing the contents is left to native
            // code, while hashCode hashes the same array.
            return equalsImpl(this.array, ((SbRotation) other).array);
        }
        else {
            return false;
        }
    }


    private native static boolean equalsImpl(float[] array, final float[] rotation);

    @Override
    public int hashCode() {
        return hashOf(array);
    }
}
