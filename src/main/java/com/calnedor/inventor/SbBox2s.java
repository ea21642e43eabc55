/*
 * Wraps a two-dimensional box with short coordinates as a Java object that keeps its four shorts
 * in the public array field. Emptiness, area, extension, intersection and similar queries are
 * computed by static native methods that take that array. Each public constructor allocates four
 * slots through the protected size constructor, and a native or copying step then fills them. The
 * static initializer calls JniInitializer.checkInit before the native checkSize. Getters that
 * return several values gather native out-parameters in one-element arrays and return them as new
 * arrays or vectors, whereas getValue returns the backing array itself.
 */
package com.calnedor.inventor;

public class SbBox2s extends SbBasic
{
    protected SbBox2s(int size)
    {
        // Only allocates storage of the given length, all zeros. The public constructors pass 4
        // and then fill the slots.
        array = new short[size];
    }

    static
    {
        // Initialization order matters here: checkInit comes first, so its setup precedes native
        // checkSize and every later native call from this class.
        com.calnedor.inventor.internal.JniInitializer.checkInit();
        checkSize();
    }

    // Copies the box referenced by a native handle.
    SbBox2s(long ptr)
    {
        // The default native constructor runs first, and setValueFromHandle then overwrites the
        // four shorts with the values behind the handle.
        this();
        setValueFromHandle(array, ptr);
    }

    native private static void setValueFromHandle(short[] box, long ptr);

    public SbBox2s setValue(short[] v)
    {
        // Performs no validation. A null v raises NullPointerException, and a shorter array raises
        // ArrayIndexOutOfBoundsException after earlier slots have been written. Longer arrays
        // contribute only their first four elements.
        array[0] = v[0];
        array[1] = v[1];
        array[2] = v[2];
        array[3] = v[3];
        return this;
    }

    public short[] getValue()
    {
        return array;
    }

    public SbBox2s(short[] v)
    {
        // The array is allocated before validation, so it exists even if an
        // IllegalArgumentException is then thrown for a null or wrong-length input.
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

    native private static void ctorImpl2(short[] box, short[] min, short[] max);

    public SbBox2s(SbBox2s box)
    {
        // The source's array is copied after the default constructor has run. A null source throws
        // NullPointerException.
        this();
        setValue(box);
    }

    public void setValue(SbBox2s box)
    {
        this.setValue(box.array);
    }

    native private static void getMinMaxImpl(short[] box, short[] min, short[] max);

    public SbBox2s setValue(short[] v, int offset)
    {
        // The highest valid offset is v.length - 4. For example, an 8-element array accepts
        // offsets 0 to 4, and offset 4 reads v[4] to v[7].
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

    native private static void getBoundsImpl(short[] box, short[] xmin, short[] ymin, short[] xmax, short[] ymax);

    native private static void getMinImpl(short[] box, short[] min);

    public void makeEmpty()
    {
        makeEmptyImpl(array);
    }

    native private static void setBoundsImpl1(short[] box, short[] min, short[] max);

    native private static void makeEmptyImpl(short[] box);

    native private static void getMaxImpl(short[] box, short[] max);

    public boolean isEmpty()
    {
        // The answer comes from native code reading the current four values, including any written
        // directly through getValue().
        return isEmptyImpl(array);
    }

    native private static boolean isEmptyImpl(short[] box);

    native private static void setBoundsImpl(short[] box, short xmin, short ymin, short xmax, short ymax);

    public boolean hasArea()
    {
        return hasAreaImpl(array);
    }

    native private static boolean hasAreaImpl(short[] box);

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        else if (obj instanceof SbBox2s)
        {
            // Equality is decided natively on both arrays. hashCode instead hashes the four shorts
            // with Arrays.hashCode.
            return equalsImpl(array, ((SbBox2s) obj).array);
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

    native private static boolean equalsImpl(short[] box, short[] other);

    public static SbBox2s[] toArray(long handle, long length)
    {
        // The long length is narrowed with an int cast for the allocation. The loop then places a
        // default box in every slot before toArrayImpl fills them from the handle.
        SbBox2s[] v = new SbBox2s[(int) length];
        for (int i = 0; i < length; ++i)
        {
            v[i] = new SbBox2s();
        }
        toArrayImpl(handle, v);
        return v;
    }

    native private static void toArrayImpl(long handle, SbBox2s[] v);

    native private static void ctorImpl(short[] box);

    public SbBox2s()
    {
        this(4);
        ctorImpl(this.array);
    }

    native private static void extendByImpl(short[] box, short[] vec);

    native private static void extendByImpl1(short[] box, short[] other);

    public SbVec2s getMax()
    {
        SbVec2s v = new SbVec2s();
        getMaxImpl(this.array, v.array);
        return v;
    }

    public void setBounds(SbVec2s minimum, SbVec2s maximum)
    {
        setBoundsImpl1(this.array, (minimum != null) ? minimum.array : null, (maximum != null) ? maximum.array : null);
    }

    public void extendBy(SbVec2s v)
    {
        // A null vector or box is forwarded to the native side as null instead of failing here.
        extendByImpl(this.array, (v != null) ? v.array : null);
    }

    public void extendBy(SbBox2s box)
    {
        extendByImpl1(this.array, (box != null) ? box.array : null);
    }

    native private static void intersectionImpl(short[] box, short[] box2, short[] intersection);

    public boolean intersect(SbVec2s vec)
    {
        return intersectImpl(this.array, (vec != null) ? vec.array : null);
    }

    native private static boolean intersectImpl(short[] box, short[] point);

    public SbBox2s intersection(SbBox2s box2)
    {
        // The intersection is written into a new default-constructed box, whose array is handed to
        // the native call as the output.
        SbBox2s v = new SbBox2s();
        intersectionImpl(this.array, (box2 != null) ? box2.array : null, v.array);
        return v;
    }

    public boolean intersect(SbBox2s v)
    {
        return intersectImpl1(this.array, (v != null) ? v.array : null);
    }

    native private static boolean intersectImpl1(short[] box, short[] other);

    public short[] getBounds()
    {
        short[] v = new short[1];
        short[] w = new short[1];
        short[] x = new short[1];
        short[] y = new short[1];
        getBoundsImpl(this.array, v, w, x, y);
        short[] bounds = new short[4];
        bounds[0] = v[0];
        bounds[1] = w[0];
        bounds[2] = x[0];
        bounds[3] = y[0];
        return bounds;
    }

    native private static float getAspectRatioImpl(short[] box);

    public float getAspectRatio()
    {
        return getAspectRatioImpl(array);
    }

    native private static void ctorImpl1(short[] box, short xmin, short ymin, short xmax, short ymax);

    /**
     * Takes shorts, so int arguments must be cast by the caller. The values go straight to
     * ctorImpl1.
     */
    public SbBox2s(short xmin, short ymin, short xmax, short ymax)
    {
        this(4);
        ctorImpl1(this.array, xmin, ymin, xmax, ymax);
    }

    native private static void getSizeImpl(short[] box, short[] width, short[] height);

    public short[] getSize()
    {
        // Two one-element arrays receive the native width and height, which are returned as
        // [width, height].
        short[] w = new short[1];
        short[] x = new short[1];
        getSizeImpl(this.array, w, x);
        short[] v = new short[2];
        v[0] = w[0];
        v[1] = x[0];
        return v;
    }

    public SbBox2s(SbVec2s minimum, SbVec2s maximum)
    {
        this(4);
        ctorImpl2(this.array, (minimum != null) ? minimum.array : null, (maximum != null) ? maximum.array : null);
    }

    native private static void getOriginImpl(short[] box, short[] x, short[] y);

    public short[] getOrigin()
    {
        short[] w = new short[1];
        short[] x = new short[1];
        // Output order follows getOriginImpl's x and y parameters, giving [x, y].
        getOriginImpl(this.array, w, x);
        short[] v = new short[2];
        v[0] = w[0];
        v[1] = x[0];
        return v;
    }

    public SbVec2s[] getMinMax()
    {
        SbVec2s min = new SbVec2s();
        SbVec2s max = new SbVec2s();
        // Both vectors are new, so the [min, max] result shares no storage with this box.
        getMinMaxImpl(this.array, (min != null) ? min.array : null, (max != null) ? max.array : null);
        SbVec2s[] w = new SbVec2s[2];
        w[0] = min;
        w[1] = max;
        return w;
    }

    public SbVec2s getMin()
    {
        SbVec2s v = new SbVec2s();
        getMinImpl(this.array, v.array);
        return v;
    }

    public void setBounds(short xmin, short ymin, short xmax, short ymax)
    {
        setBoundsImpl(array, xmin, ymin, xmax, ymax);
    }

    private static native void checkSize();

    /**
     * The backing store that every native method reads or writes. It holds four shorts for all
     * public constructors.
     */
    final public short[] array;
}
