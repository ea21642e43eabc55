/*
 * Holds a transformable 3D box of doubles in a 38-element Java array set up by super(38), and
 * hands that array to static native methods that read and write it in place. Class loading
 * initializes JNI and then runs the native checkSize once. Operations that produce several scalars
 * pass one-element arrays as out-parameters and then pack them into a plain result array.
 * Operations that produce vectors, matrices or boxes allocate the result first and let the native
 * side fill its array. The array-based setValue overloads copy the 38 doubles in Java.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

public class SbXfBox3d extends SbBox3d {
    static {
        // JNI must be initialized before checkSize, the first native call, can run.
        JniInitializer.checkInit();
        SbXfBox3d.checkSize();
    }

    private static native void checkSize();

    /**
     * Builds a default box, then the native side overwrites its array from the object at handle.
     */
    SbXfBox3d(long handle) {
        this();
        setValueFromHandle(array, handle);
    }

    private static native void toArrayImpl(long in, SbXfBox3d[] out);

    /**
     * Fills num preallocated boxes from the native block at in with a single call. num is cast to
     * int, so a negative count throws NegativeArraySizeException.
     */
    public static SbXfBox3d[] toArray(long in, long num) {
        SbXfBox3d[] array = new SbXfBox3d[(int)num];
        for (int i=0;i<num;i++) {
            array[i] = new SbXfBox3d();
        }
        toArrayImpl(in, array);
        return array;
    }

    private static native void setTransformImpl(double[] primitiveArray, double[] xform);

    public void setTransform(SbMatrixd xform) {
        setTransformImpl(array, xform != null ? xform.array : null);
    }

    private static native void ctorImpl1(double[] primitiveArray, double[] min, double[] max);

    public SbXfBox3d(SbVec3d min, SbVec3d max) {
        // The superclass is given the 38-element size before the native constructor writes min and
        // max into the array.
        super(38);
        ctorImpl1(array, min != null ? min.array : null, max != null ? max.array : null);
    }
    private static native boolean equalsImpl(double[] primitiveArray, double[] other);

    /**
     * Compares the two backing arrays natively. Only SbXfBox3d instances can be equal, so a plain
     * SbBox3d with the same bounds never is.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (other instanceof SbXfBox3d) {
            return equalsImpl(array, ((SbXfBox3d)other).array);
        }

        return false;
    }

    private static native void ctorImpl(double[] primitiveArray);

    public SbXfBox3d() {
        super(38);
        ctorImpl(array);
    }
    private static native void getTransformImpl(double[] primitiveArray, double[] outXform);

    public SbMatrixd getTransform() {
        SbMatrixd outXform = new SbMatrixd();
        getTransformImpl(array, outXform.array);
        return outXform;
    }

    private static native void projectImpl(double[] primitiveArray, double[] projectedBox);

    /**
     * Returns a new plain SbBox3d filled by the native side, not an SbXfBox3d.
     */
    public SbBox3d project() {
        SbBox3d projectedBox = new SbBox3d();
        projectImpl(array, projectedBox.array);
        return projectedBox;
    }

    private static native void getInverseImpl(double[] primitiveArray, double[] outXform);

    public SbMatrixd getInverse() {
        SbMatrixd outXform = new SbMatrixd();
        getInverseImpl(array, outXform.array);
        return outXform;
    }

    private static native void extendByImpl2(double[] primitiveArray, double[] box);

    public void extendBy(SbXfBox3d box) {
        extendByImpl2(array, box != null ? box.array : null);
    }

    private static native void transformImpl(double[] primitiveArray, double[] xform);

    @Override
    public void transform(SbMatrixd xform) {
        transformImpl(array, xform != null ? xform.array : null);
    }

    private static native void makeEmptyImpl(double[] primitiveArray);

    @Override
    public void makeEmpty() {
        makeEmptyImpl(array);
    }

    private static native void setValueFromHandle(double[] primitiveArray, long handle);

    private static native void extendByImpl1(double[] primitiveArray, double[] box);

    @Override
    public void extendBy(SbBox3d box) {
        extendByImpl1(array, box != null ? box.array : null);
    }

    private static native void setValueImpl(double[] primitiveArray, float[] xfBox, double[] outXfBox);

    /**
     * The native call is given this box's array, the source box's float array and a fresh result
     * array; that fresh box is what gets returned.
     */
    public SbXfBox3d setValue(SbXfBox3f xfBox) {
        SbXfBox3d outXfBox = new SbXfBox3d();
        setValueImpl(array, xfBox != null ? xfBox.array : null, outXfBox.array);
        return outXfBox;
    }

    private static native void setBoundsImpl1(double[] primitiveArray, double[] min, double[] max);

    @Override
    public void setBounds(SbVec3d min, SbVec3d max) {
        setBoundsImpl1(array, min != null ? min.array : null, max != null ? max.array : null);
    }

    private static native void getSpanImpl(double[] primitiveArray, double[] dir, double[] min, double[] max);

    @Override
    public double[] getSpan(SbVec3d dir) {
        // One-element arrays act as out-parameters, and the result is packed as {min, max}.
        double[] min = new double[1];
        double[] max = new double[1];
        getSpanImpl(array, dir != null ? dir.array : null, min, max);

        double[] result = new double[2];
        result[0] = min[0];
        result[1] = max[0];
        return result;
    }

    private static native void getSizeImpl(double[] primitiveArray, double[] x, double[] y, double[] z);

    @Override
    public double[] getSize() {
        double[] x = new double[1];
        double[] y = new double[1];
        double[] z = new double[1];
        getSizeImpl(array, x, y, z);

        // Packed as {x, y, z}.
        double[] result = new double[3];
        result[0] = x[0];
        result[1] = y[0];
        result[2] = z[0];
        return result;
    }

    private static native void extendByImpl(double[] primitiveArray, double[] pt);

    @Override
    public void extendBy(SbVec3d pt) {
        extendByImpl(array, pt != null ? pt.array : null);
    }

    private static native void setBoundsImpl(double[] primitiveArray, double minX, double minY, double minZ, double maxX, double maxY, double maxZ);

    @Override
    public void setBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        setBoundsImpl(array, minX, minY, minZ, maxX, maxY, maxZ);
    }

    private static native boolean intersectImpl1(double[] primitiveArray, double[] box);

    @Override
    public boolean intersect(SbBox3d box) {
        return intersectImpl1(array, box != null ? box.array : null);
    }

    private static native boolean intersectImpl(double[] primitiveArray, double[] pt);

    @Override
    public boolean intersect(SbVec3d pt) {
        return intersectImpl(array, pt != null ? pt.array : null);
    }

    private static native void getOriginImpl(double[] primitiveArray, double[] x, double[] y, double[] z);

    @Override
    public double[] getOrigin() {
        double[] x = new double[1];
        double[] y = new double[1];
        double[] z = new double[1];
        getOriginImpl(array, x, y, z);

        double[] result = new double[3];
        result[0] = x[0];
        result[1] = y[0];
        result[2] = z[0];
        return result;
    }

    private static native boolean hasVolumeImpl(double[] primitiveArray);

    @Override
    public boolean hasVolume() {
        return hasVolumeImpl(array);
    }

    private static native double getVolumeImpl(double[] primitiveArray);

    @Override
    public double getVolume() {
        return getVolumeImpl(array);
    }

    private static native boolean isEmptyImpl(double[] primitiveArray);

    @Override
    public boolean isEmpty() {
        return isEmptyImpl(array);
    }

    private static native void getCenterImpl(double[] primitiveArray, double[] center);

    @Override
    public SbVec3d getCenter() {
        SbVec3d center = new SbVec3d();
        getCenterImpl(array, center.array);
        return center;
    }

    private static native void getBoundsImpl(double[] primitiveArray, double[] outParam1, double[] outParam2, double[] outParam3, double[] outParam4, double[] outParam5, double[] outParam6);

    @Override
    public double[] getBounds() {
        double[] outParam1 = new double[1];
        double[] outParam2 = new double[1];
        double[] outParam3 = new double[1];
        double[] outParam4 = new double[1];
        double[] outParam5 = new double[1];
        double[] outParam6 = new double[1];
        getBoundsImpl(array, outParam1, outParam2, outParam3, outParam4, outParam5, outParam6);

        // The six values are returned in the order the native call writes its out-parameters.
        double[] results = new double[6];
        results[0] = outParam1[0];
        results[1] = outParam2[0];
        results[2] = outParam3[0];
        results[3] = outParam4[0];
        results[4] = outParam5[0];
        results[5] = outParam6[0];
        return results;
    }

    private static native void getMinMaxImpl(double[] primitiveArray, double[] min, double[] max);

    @Override
    public SbVec3d[] getMinMax() {
        SbVec3d min = new SbVec3d();
        SbVec3d max = new SbVec3d();
        getMinMaxImpl(array, min != null ? min.array : null, max != null ? max.array : null);

        // Returned as {min, max}; both vectors are newly allocated, so the caller owns them.
        SbVec3d[] results = new SbVec3d[2];
        results[0] = min;
        results[1] = max;
        return results;
    }

    private static native void ctorImpl2(double[] primitiveArray, double[] xfBox);

    public SbXfBox3d(SbBox3d xfBox) {
        super(38);
        ctorImpl2(array, xfBox != null ? xfBox.array : null);
    }

    @Override
    public SbXfBox3d setValue(double inputArray[]) {
        // Copies exactly the first 38 values and returns this for chaining. A shorter array throws
        // ArrayIndexOutOfBoundsException, a null one throws NullPointerException, and extra
        // elements are ignored.
        for(int i=0;i<38;i++) {
            this.array[i] = inputArray[i];
        }

        return this;
    }

    @Override
    public SbXfBox3d setValue(final double[] array, final int startIndex) {
        // startIndex must leave room for 38 values. With a 76-element array, 38 is accepted and
        // reads indices 38 to 75, while 39 is rejected. An array shorter than 38 makes the upper
        // bound negative, so every index is rejected.
        if (startIndex < 0 || startIndex > (array.length-38) ) {
            throw new IllegalArgumentException();
        }

        for(int i=0;i<38;i++) {
            // The parameter hides the field, hence this.array as the target.
            this.array[i] = array[startIndex+i];
        }

        return this;
    }

    @Override
    public double[] getValue() {
        // Returns the live backing array, not a copy, so writing to it changes this box.
        return this.array;
    }

    public void setValue(SbXfBox3d other) {
        // A null other throws NullPointerException when its array is read.
        setValue(other.array);
    }

    public SbXfBox3d(double inputArray[]) {
        super(38);
        // Unlike setValue(double[]), this constructor rejects null and any length other than 38
        // with IllegalArgumentException.
        if (inputArray == null) {
            throw new IllegalArgumentException("Expected a non-null argument.");
        }

        if (inputArray.length != 38) {
            throw new IllegalArgumentException("Expected size is 38.");
        }

        setValue(inputArray);
    }

    public SbXfBox3d(SbXfBox3d xfBox) {
        // The default native constructor runs first, then its contents are overwritten by the 38
        // copied values. A null xfBox throws NullPointerException.
        this();
        setValue(xfBox);
    }

}
