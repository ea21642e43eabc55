/*
 * Wraps a transformed 3D box whose whole state lives in the 38-element float array set up by
 * super(38), and gives it to static native methods that read or write it in place for most queries
 * and updates. Vector, matrix and box results come back in a freshly built Java object whose array
 * native code fills. Several scalar results come back through one-element arrays used as output
 * slots and are then packed into a plain float array. The static initializer runs native setup
 * before any other native call, and toArray and the package-private handle constructor copy native
 * boxes into new instances.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

/**
 * Three-dimensional box defined by its size and a transformation.
 * <p>
 * This is a three-dimensional box in 3D space defined by its size and a transformation. Support
 * includes the standard intersection, union and containment tests.
 */
public class SbXfBox3f extends SbBox3f
{

    private static native void checkSize();

    static
    {
        // checkSize is itself a native method, so the library setup on this line has to run before
        // it.
        JniInitializer.checkInit();
        SbXfBox3f.checkSize();
    }

    private static native void ctorImpl(float[] array);

    private static native void ctorImpl1(float[] array, float[] min, float[] max);

    private static native void ctorImpl2(float[] array, float[] array1);

    private static native void setValueImpl(float[] array, double[] array1, float[] array2);

    private static native void makeEmptyImpl(float[] array);

    private static native void setBoundsImpl(float[] array, float minx, float miny, float minz, float maxx, float maxy, float maxz);

    private static native boolean isEmptyImpl(float[] array);

    private static native boolean hasVolumeImpl(float[] array);

    private static native void getCenterImpl(float[] array, float[] array1);

    private static native void setBoundsImpl1(float[] array, float[] array1, float[] array2);

    private static native void extendByImpl(float[] array, float[] array1);

    private static native void extendByImpl1(float[] array, float[] array1);

    private static native boolean intersectImpl(float[] array, float[] array1);

    private static native boolean intersectImpl1(float[] array, float[] array1);

    private static native void projectImpl(float[] array, float[] array1);

    private static native void extendByImpl2(float[] array, float[] array1);

    private static native void setTransformImpl(float[] array, float[] array1);

    private static native void transformImpl(float[] array, float[] array1);

    private static native void getTransformImpl(float[] array, float[] array1);

    private static native float computeMaxDistance2Impl(float[] array, float[] array1);

    private static native float getVolumeImpl(float[] array);

    private static native void getOriginImpl(float[] array, float[] array1, float[] array2, float[] array3);

    private static native void getInverseImpl(float[] array, float[] array1);

    private static native void getMinMaxImpl(float[] array, float[] array1, float[] array2);

    private static native void getBoundsImpl(float[] array, float[] array1, float[] array2, float[] array3, float[] array4, float[] array5, float[] array6);

    private static native void getClosestPointImpl(float[] array, float[] array1, float[] array2);

    private static native void getSpanImpl(float[] array, float[] array1, float[] array2, float[] array3);

    private static native void setValueFromHandle(float[] box, long handle);

    // Copies the value of the native box behind the given handle.
    SbXfBox3f(long handle)
    {
        // this() first builds a default native box, and then the box behind handle overwrites all
        // of its array.
        this();
        setValueFromHandle(array, handle);
    }

    /**
     * Sets the bounds from an array of XfBox values
     * 
     * @param v an array with 38 elements containing float values to store in the XfBox internal
     *        array
     */
    public SbXfBox3f(float[] v)
    {
        // No native initialization runs in this constructor; the final setValue copies all 38
        // elements, so none of the values left by super(38) remain.
        super(38);

        if (v == null)
        {
            throw new IllegalArgumentException("Expected a non-null argument.");
        }

        // The length is checked here because setValue(float[]) copies without checking it.
        if (v.length != 38)
        {
            throw new IllegalArgumentException("Expected size is 38.");
        }

        setValue(v);
    }

    public void setValue(final SbXfBox3f otherBox)
    {
        // Copies the other box's 38 floats in Java, with no native call; a null otherBox throws
        // NullPointerException when its array is read.
        setValue(otherBox.array);
    }

    /**
     * Copy constructor.
     */
    public SbXfBox3f(SbXfBox3f otherBox)
    {
        this();
        setValue(otherBox);
    }

    /**
     * Constructs an empty box.
     */
    public SbXfBox3f()
    {
        super(38);
        ctorImpl(array);
    }

    /**
     * Constructs from a regular box.
     */
    public SbXfBox3f(SbBox3f box)
    {
        super(38);
        // A null box is passed to native code as null rather than rejected here; the same holds
        // for null min, max, points, directions and matrices in the other methods.
        ctorImpl2(array, (box != null) ? box.array : null);
    }

    /**
     * Constructs a box with the given min and max.
     */
    public SbXfBox3f(SbVec3f min, SbVec3f max)
    {
        super(38);
        ctorImpl1(array, (min != null) ? min.array : null, (max != null) ? max.array : null);
    }

    /**
     * Converts a double-precision box and returns the result as a new box.
     */
    public SbXfBox3f setValue(SbXfBox3d box)
    {
        // The converted value is returned in a new box built here; this box's array is passed
        // along as well, but the object returned is ret, not this.
        SbXfBox3f ret = new SbXfBox3f();
        setValueImpl(array, (box != null) ? box.array : null, (ret != null) ? ret.array : null);
        return ret;
    }


    @Override
    public void makeEmpty()
    {
        makeEmptyImpl(array);
    }


    @Override
    public SbVec3f getClosestPoint(SbVec3f point)
    {
        SbVec3f ret = new SbVec3f();
        // ret was just constructed, so the null test always passes ret's array to native code.
        getClosestPointImpl(array, (point != null) ? point.array : null, (ret != null) ? ret.array : null);
        return ret;
    }

    @Override
    public SbXfBox3f setValue(float[] v, int start)
    {
        // start may range from 0 to v.length - 38 inclusive; with a 40-element v, starts 0, 1 and
        // 2 pass and 3 throws. A null v throws NullPointerException at v.length.
        if (start >= 0 && start <= (v.length - 38))
        {
            // Set the value
            for (int i = 0; i < 38; i++)
                array[i] = v[start + i];

            return this;
        }
        else
        {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public SbXfBox3f setValue(float[] v)
    {
        // Without a length check, a v shorter than 38 throws ArrayIndexOutOfBoundsException after
        // its leading elements have already been copied into this box.
        for (int i = 0; i < 38; i++)
            array[i] = v[i];

        return this;
    }

    @Override
    public float[] getValue()
    {
        // Returns the internal array itself, not a copy, so writes to it change this box.
        return array;
    }


    @Override
    public void setBounds(SbVec3f min, SbVec3f max)
    {
        setBoundsImpl1(array, (min != null) ? min.array : null, (max != null) ? max.array : null);
    }

    @Override
    public void setBounds(float xmin, float ymin, float zmin, float xmax, float ymax, float zmax)
    {
        setBoundsImpl(array, xmin, ymin, zmin, xmax, ymax, zmax);
    }

    @Override
    public float[] getBounds()
    {
        float[] xmin = new float[1];
        float[] ymin = new float[1];
        float[] zmin = new float[1];
        float[] xmax = new float[1];
        float[] ymax = new float[1];
        float[] zmax = new float[1];

        // Native code writes each bound into slot 0 of its own one-element array; the six values
        // are then packed as {xmin, ymin, zmin, xmax, ymax, zmax}.
        getBoundsImpl(array, xmin, ymin, zmin, xmax, ymax, zmax);

        float[] result = new float[6];
        result[0] = xmin[0];
        result[1] = ymin[0];
        result[2] = zmin[0];
        result[3] = xmax[0];
        result[4] = ymax[0];
        result[5] = zmax[0];

        return result;
    }

    @Override
    public boolean isEmpty()
    {
        return isEmptyImpl(array);
    }

    @Override
    public float getVolume()
    {
        return getVolumeImpl(array);
    }

    @Override
    public boolean hasVolume()
    {
        return hasVolumeImpl(array);
    }

    @Override
    public SbVec3f getCenter()
    {
        SbVec3f ret = new SbVec3f();
        getCenterImpl(array, (ret != null) ? ret.array : null);
        return ret;
    }

    @Override
    public float[] getOrigin()
    {
        float[] x = new float[1];
        float[] y = new float[1];
        float[] z = new float[1];

        // Uses the same output-slot pattern as getBounds and yields {x, y, z}.
        getOriginImpl(array, x, y, z);

        float[] result = new float[3];
        result[0] = x[0];
        result[1] = y[0];
        result[2] = z[0];

        return result;
    }

    // Get the span of the box along a direction, as {min, max}.

    @Override
    public float[] getSpan(SbVec3f direction)
    {
        float[] min = new float[1];
        float[] max = new float[1];

        getSpanImpl(array, (direction != null) ? direction.array : null, min, max);

        float[] result = new float[2];
        result[0] = min[0];
        result[1] = max[0];

        return result;
    }

    @Override
    public float computeMaxDistance2(SbVec3f point)
    {
        return computeMaxDistance2Impl(array, (point != null) ? point.array : null);
    }

    @Override
    public boolean intersect(SbBox3f box)
    {
        // The box overload calls intersectImpl1 and the point overload calls intersectImpl, so the
        // suffixes do not follow the order in which the natives are declared.
        return intersectImpl1(array, (box != null) ? box.array : null);
    }

    @Override
    public boolean intersect(SbVec3f point)
    {
        return intersectImpl(array, (point != null) ? point.array : null);
    }

    /**
     * Gets the actual box that defines the volume of the SbXfBox.
     *
     */
    public SbBox3f project()
    {
        SbBox3f box = new SbBox3f();
        // Each call returns a new SbBox3f whose array is filled by native code.
        projectImpl(array, (box != null) ? box.array : null);
        return box;
    }

    public void setTransform(SbMatrix m)
    {
        setTransformImpl(array, (m != null) ? m.array : null);
    }

    public SbMatrix getTransform()
    {
        SbMatrix ret = new SbMatrix();
        // Each call builds and returns a new SbMatrix filled by native code; a changed copy is
        // stored only by passing it back to setTransform.
        getTransformImpl(array, (ret != null) ? ret.array : null);
        return ret;
    }

    public SbMatrix getInverse()
    {
        SbMatrix ret = new SbMatrix();
        getInverseImpl(array, (ret != null) ? ret.array : null);
        return ret;
    }

    @Override
    public void transform(SbMatrix m)
    {
        transformImpl(array, (m != null) ? m.array : null);
    }

    @Override
    public SbVec3f[] getMinMax()
    {
        SbVec3f min = new SbVec3f();
        SbVec3f max = new SbVec3f();

        getMinMaxImpl(array, (min != null) ? min.array : null, (max != null) ? max.array : null);

        // The caller gets min at index 0 and max at index 1.
        SbVec3f[] result = new SbVec3f[2];
        result[0] = min;
        result[1] = max;

        return result;
    }

    @Override
    public void extendBy(SbVec3f point
    )
    {
        extendByImpl(array, (point != null) ? point.array : null);
    }

    @Override
    public void extendBy(SbBox3f box
    )
    {
        extendByImpl1(array, (box != null) ? box.array : null);
    }

    /**
     * Java picks this overload only when the argument's static type is SbXfBox3f; the same box
     * held in an SbBox3f variable goes to extendBy(SbBox3f) and extendByImpl1 instead.
     */
    public void extendBy(SbXfBox3f box
    )
    {
        extendByImpl2(array, (box != null) ? box.array : null);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
            return true;
        // Only another SbXfBox3f can compare equal, so a plain SbBox3f holding the same values
        // gives false; the two 38-float arrays are compared by native code.
        if (o instanceof SbXfBox3f other)
            return equalsImpl(array, other.array);
        return false;
    }

    public static SbXfBox3f[] toArray(long handle, long count)
    {
        // count is narrowed to int for the array size, and each slot gets a default-constructed
        // box so that toArrayImpl has existing instances to fill from handle.
        SbXfBox3f[] array = new SbXfBox3f[(int)count];
        for (int i=0; i<count; ++i)
            array[i] = new SbXfBox3f();

        toArrayImpl(handle, array);
        return array;
    }

    private static native void toArrayImpl(long handle, SbXfBox3f[] array);

    private static native boolean equalsImpl(float[] array, float[] array1);

}
