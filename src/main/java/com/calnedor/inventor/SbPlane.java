/*
 * Holds a plane as four floats in a public array and hands each geometric operation to a static
 * native method that reads or writes that array. The Java side only allocates storage, checks
 * arguments and passes arrays. The static block runs checkInit before checkSize, so no native call
 * is made before the library is ready. Each constructor first reserves four slots through the
 * protected size constructor, then fills them natively or by copying. Queries that yield a vector
 * allocate a fresh SbVec3f and let native code write into its array.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

public class SbPlane extends SbBasic {

    static {
        JniInitializer.checkInit();
        checkSize();
    }

    /**
     * Every native call reads or writes this storage. getValue hands out this same reference, so
     * writes through it change the plane.
     */
    public final float[] array;

    protected SbPlane(int size) {
        array = new float[size];
    }

    SbPlane(long address) {
        // The no-argument constructor runs native default initialization first, and the values
        // read from the native address then overwrite it.
        this();
        setValueFromHandle(array, address);
    }

    public SbPlane setValue(float[] array, int index) {
        // Four elements are needed starting at index. With length 8, index 4 copies slots 4..7
        // while index 5 fails. An empty array fails for every index, and a null array throws
        // NullPointerException on length.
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
     * Returns null when the line does not intersect the plane.
     */
    public SbVec3f intersect(SbLine line) {
        SbVec3f result = new SbVec3f();
        // The native boolean says whether a point was written into result; only then is the vector
        // returned.
        if (intersectImpl(this.array, line != null ? line.array : null, result != null ? result.array : null)) {
            return result;
        }
        return null;
    }
    private native static boolean intersectImpl(float[] array, final float[] line, float[] result);

    public float getDistanceFromOrigin() {
        return getDistanceFromOriginImpl(this.array);
    }
    private native static float getDistanceFromOriginImpl(float[] array);


    /**
     * Initialize {@link #array}.
     */
    private static native void ctorImpl(float[] array);

    private static native void ctorImpl1(float[] array, float[] point0, float[] point1, float[] point2);

    private static native void ctorImpl2(float[] array, float[] normal, float distance);

    private static native void ctorImpl3(float[] array, float[] normal, float[] point);

    public boolean isInHalfSpace(SbVec3f point) {
        return isInHalfSpaceImpl(this.array, point != null ? point.array : null);
    }
    private native static boolean isInHalfSpaceImpl(float[] array, final float[] point);


    public SbVec3f getNormal() {
        SbVec3f result = new SbVec3f();
        getNormalImpl(this.array, result.array);
        return result;
    }
    private native static void getNormalImpl(float[] array, float[] result);


    public float getDistance(SbVec3f point) {
        return getDistanceImpl(this.array, point != null ? point.array : null);
    }
    private native static float getDistanceImpl(float[] array, final float[] point);


    public void transform(SbMatrix matrix) {
        transformImpl(this.array, matrix != null ? matrix.array : null);
    }
    private native static void transformImpl(float[] array, final float[] matrix);

    public SbPlane() {
        // this(4) leaves the array at Java's default zeros until ctorImpl writes the default plane
        // into it.
        this(4);
        ctorImpl(array);
    }

    public SbPlane(float[] values) {
        this(4);
        // The checks run before any copying, so a rejected argument leaves nothing half set.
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


    public static SbPlane[] toArray(long address, long length) {
        // The cast keeps the count only if length fits in an int. Each slot gets a
        // default-constructed plane so native code has existing arrays to fill from address.
        SbPlane[] planes = new SbPlane[(int) length];
        for (int i = 0; i < length; i++) {
            planes[i] = new SbPlane();
        }
        toArrayImpl(address, planes);
        return planes;
    }
    private native static void toArrayImpl(long address, SbPlane[] planes);

    public SbPlane(SbVec3f point0, SbVec3f point1, SbVec3f point2) {
        this(4);
        ctorImpl1(array, point0 != null ? point0.array : null, point1 != null ? point1.array : null, point2 != null ? point2.array : null);
    }

    public SbPlane(SbVec3f normal, SbVec3f point) {
        this(4);
        ctorImpl3(array, normal != null ? normal.array : null, point != null ? point.array : null);
    }

    public SbPlane(SbVec3f normal, float distance) {
        this(4);
        ctorImpl2(array, normal != null ? normal.array : null, distance);
    }


    public void offset(float distance) {
        offsetImpl(this.array, distance);
    }
    private native static void offsetImpl(float[] array, float distance);


    private native static boolean equalsImpl(float[] array, final float[] plane);


    public SbPlane setValue(float[] array) {
        // There is no length check. A shorter array throws ArrayIndexOutOfBoundsException partway,
        // after the earlier slots are already overwritten, and a null array throws
        // NullPointerException.
        this.array[0] = array[0];
        this.array[1] = array[1];
        this.array[2] = array[2];
        this.array[3] = array[3];
        return this;
    }


    public SbPlane(SbPlane plane) {
        // The default native initialization is replaced by a copy of the four values. A null plane
        // throws NullPointerException inside setValue.
        this();
        setValue(plane);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        else if (other instanceof SbPlane) {
            // Identity and type are settled in Java; comparing the contents is left to native
            // code.
            return equalsImpl(this.array, ((SbPlane) other).array);
        }
        else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return hashOf(array);
    }


    public void setValue(SbPlane plane) {
        setValue(plane.array);
    }
}
