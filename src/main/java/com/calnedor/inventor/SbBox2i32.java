/*
 * Wraps a two-dimensional integer box as a Java object that keeps its four int values in the
 * public array field. Geometric work such as equality, emptying, aspect ratio, bounds, extension
 * and intersection goes to static native methods that receive that array. Every constructor
 * allocates the array through the protected size constructor before any native or copying step
 * fills it. The static initializer calls JniInitializer.checkInit before the native checkSize.
 * Queries that yield several values collect native out-parameters and return new arrays or
 * vectors, while getValue hands out the backing array itself.
 */
package com.calnedor.inventor;

public class SbBox2i32 extends SbBasic
{
    /**
     * Only allocates storage, and a fresh int array holds zeros. Each public constructor then
     * fills it, either through a native ctorImpl variant or by copying.
     */
    protected SbBox2i32(int size)
    {
        array = new int[size];
    }

    static
    {
        // checkInit runs before the native checkSize, so whatever it sets up comes before the
        // first native call this class makes.
        com.calnedor.inventor.internal.JniInitializer.checkInit();
        checkSize();
    }

    // Copies the box referenced by a native handle.
    SbBox2i32(long ptr)
    {
        // this() runs the default native constructor first, and the values read from the handle
        // then overwrite that result.
        this();
        setValueFromHandle(array, ptr);
    }

    native private static void setValueFromHandle(int[] box, long ptr);

    /**
     * Rejects null and any length other than 4 with IllegalArgumentException before copying,
     * unlike setValue(int[]), which checks nothing.
     */
    public SbBox2i32(int[] v)
    {
        this(4);
        if (v == null)
        {
            throw new java.lang.IllegalArgumentException("Expected a non-null argument.");
        }
        if (v.length != 4)
        {
            throw new java.lang.IllegalArgumentException("Expected size is 4.");
        }
        setValue(v);
    }

    native private static void ctorImpl2(int[] box, int[] min, int[] max);

    public SbBox2i32 setValue(int[] v, int offset)
    {
        // Accepts offsets 0 through v.length - 4 so all four reads stay in bounds. For example, a
        // 6-element array passes offsets 0, 1 and 2, and offset 2 copies v[2] through v[5]. A null
        // v throws NullPointerException at v.length.
        if ((offset < 0) || (offset > (v.length - 4)))
        {
            throw new java.lang.IllegalArgumentException();
        }
        array[0] = v[offset + 0];
        array[1] = v[offset + 1];
        array[2] = v[offset + 2];
        array[3] = v[offset + 3];
        return this;
    }

    public SbBox2i32 setValue(int[] v)
    {
        // With fewer than four elements, ArrayIndexOutOfBoundsException is thrown partway through,
        // after earlier slots have already been overwritten. Any elements past the fourth are
        // ignored.
        array[0] = v[0];
        array[1] = v[1];
        array[2] = v[2];
        array[3] = v[3];
        return this;
    }

    native private static void getBoundsImpl(int[] box, int[] xmin, int[] ymin, int[] xmax, int[] ymax);

    public SbBox2i32(SbBox2i32 box)
    {
        // The default constructor fills the array first, and the source's four values then replace
        // it. A null box throws NullPointerException inside setValue.
        this();
        setValue(box);
    }

    native private static void setBoundsImpl1(int[] box, int[] min, int[] max);

    public void setValue(SbBox2i32 box)
    {
        this.setValue(box.array);
    }

    public int[] getValue()
    {
        // Returns the live backing array, so writes through it change this box and are seen by
        // later native calls.
        return array;
    }

    native private static void setBoundsImpl(int[] box, int xmin, int ymin, int xmax, int ymax);

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        else if (obj instanceof SbBox2i32)
        {
            // Native code compares the two arrays, while hashCode hashes all four ints in Java.
            return equalsImpl(array, ((SbBox2i32) obj).array);
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return java.util.Arrays.hashCode(array);
    }

    native private static boolean equalsImpl(int[] box, int[] other);

    public void makeEmpty()
    {
        makeEmptyImpl(array);
    }

    native private static void makeEmptyImpl(int[] box);

    public float getAspectRatio()
    {
        return getAspectRatioImpl(array);
    }

    native private static float getAspectRatioImpl(int[] box);

    public static SbBox2i32[] toArray(long handle, long length)
    {
        // Each slot gets a default-constructed box before the native fill, so toArrayImpl receives
        // non-null elements. A negative length fails here with NegativeArraySizeException.
        SbBox2i32[] v = new SbBox2i32[(int) length];
        for (int i = 0; i < length; ++i)
        {
            v[i] = new SbBox2i32();
        }
        toArrayImpl(handle, v);
        return v;
    }

    native private static void toArrayImpl(long handle, SbBox2i32[] v);

    native private static void getMinImpl(int[] box, int[] min);

    public SbVec2i32 getMin()
    {
        // The native call writes into a newly created vector, so the caller can change the result
        // without touching this box.
        SbVec2i32 v = new SbVec2i32();
        getMinImpl(this.array, v.array);
        return v;
    }

    public void setBounds(int xmin, int ymin, int xmax, int ymax)
    {
        setBoundsImpl(array, xmin, ymin, xmax, ymax);
    }

    native private static void getMaxImpl(int[] box, int[] max);

    public SbVec2i32 getMax()
    {
        SbVec2i32 v = new SbVec2i32();
        getMaxImpl(this.array, v.array);
        return v;
    }

    public void extendBy(SbVec2i32 v)
    {
        // A null argument is passed on as null rather than dereferenced here, so the native side
        // decides how it is handled; the other vector and box overloads follow the same pattern.
        extendByImpl(this.array, (v != null) ? v.array : null);
    }

    native private static void extendByImpl(int[] box, int[] vec);

    public void extendBy(SbBox2i32 box)
    {
        extendByImpl1(this.array, (box != null) ? box.array : null);
    }

    native private static void extendByImpl1(int[] box, int[] other);

    public boolean intersect(SbBox2i32 v)
    {
        return intersectImpl1(this.array, (v != null) ? v.array : null);
    }

    native private static boolean intersectImpl1(int[] box, int[] other);

    public boolean intersect(SbVec2i32 vec)
    {
        return intersectImpl(this.array, (vec != null) ? vec.array : null);
    }

    native private static boolean intersectImpl(int[] box, int[] point);

    public SbBox2i32 intersection(SbBox2i32 box2)
    {
        SbBox2i32 v = new SbBox2i32();
        intersectionImpl(this.array, (box2 != null) ? box2.array : null, v.array);
        return v;
    }

    native private static void intersectionImpl(int[] box, int[] box2, int[] intersection);

    public void setBounds(SbVec2i32 minimum, SbVec2i32 maximum)
    {
        setBoundsImpl1(this.array, (minimum != null) ? minimum.array : null, (maximum != null) ? maximum.array : null);
    }

    public int[] getSize()
    {
        // One-element arrays stand in for the native width and height out-parameters, and their
        // values are packed as [width, height].
        int[] w = new int[1];
        int[] x = new int[1];
        getSizeImpl(this.array, w, x);
        int[] v = new int[2];
        v[0] = w[0];
        v[1] = x[0];
        return v;
    }

    native private static void getSizeImpl(int[] box, int[] width, int[] height);

    public SbBox2i32()
    {
        this(4);
        ctorImpl(this.array);
    }

    native private static void ctorImpl(int[] box);

    public int[] getOrigin()
    {
        int[] w = new int[1];
        int[] x = new int[1];
        getOriginImpl(this.array, w, x);
        int[] v = new int[2];
        v[0] = w[0];
        v[1] = x[0];
        return v;
    }

    native private static void getOriginImpl(int[] box, int[] x, int[] y);

    public SbBox2i32(int xmin, int ymin, int xmax, int ymax)
    {
        this(4);
        ctorImpl1(this.array, xmin, ymin, xmax, ymax);
    }

    native private static void ctorImpl1(int[] box, int xmin, int ymin, int xmax, int ymax);

    public SbVec2i32[] getMinMax()
    {
        SbVec2i32 min = new SbVec2i32();
        SbVec2i32 max = new SbVec2i32();
        // A single native call fills two new vectors, which are returned as [min, max].
        getMinMaxImpl(this.array, (min != null) ? min.array : null, (max != null) ? max.array : null);
        SbVec2i32[] w = new SbVec2i32[2];
        w[0] = min;
        w[1] = max;
        return w;
    }

    native private static void getMinMaxImpl(int[] box, int[] min, int[] max);

    public SbBox2i32(SbVec2i32 minimum, SbVec2i32 maximum)
    {
        this(4);
        ctorImpl2(this.array, (minimum != null) ? minimum.array : null, (maximum != null) ? maximum.array : null);
    }

    public int[] getBounds()
    {
        // Values are packed in the native parameter order, [xmin, ymin, xmax, ymax].
        int[] v = new int[1];
        int[] w = new int[1];
        int[] x = new int[1];
        int[] y = new int[1];
        getBoundsImpl(this.array, v, w, x, y);
        int[] bounds = new int[4];
        bounds[0] = v[0];
        bounds[1] = w[0];
        bounds[2] = x[0];
        bounds[3] = y[0];
        return bounds;
    }

    private static native void checkSize();

    /**
     * Final, so the reference never changes, but its contents are mutable. Every public
     * constructor gives it length 4.
     */
    final public int[] array;
}
