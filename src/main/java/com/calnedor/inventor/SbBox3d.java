/*
 * Wraps a three-dimensional box with double coordinates, keeping six doubles in the public array
 * field. That array is handed to static native methods for the shared box operations and for
 * volume, span, transformation, culling, containment and closest-point queries. Public
 * constructors allocate six slots and then fill them natively or by copying, and setValue copies
 * only the first six elements of its source. Single results come back directly, while several
 * results travel through one-element out-parameter arrays and are repacked into new arrays or
 * vectors. getValue exposes the backing array itself.
 */
package com.calnedor.inventor;

public class SbBox3d extends SbBasic
{
    protected SbBox3d(int size)
    {
        // Allocates zeroed storage of the requested length. Every public constructor here passes
        // 6.
        array = new double[size];
    }

    static
    {
        // checkInit is called before native checkSize, so setup happens before this class's first
        // native call.
        com.calnedor.inventor.internal.JniInitializer.checkInit();
        checkSize();
    }

    // Copies the box referenced by a native handle.
    SbBox3d(long ptr)
    {
        // The default constructor runs ctorImpl first, and the values behind the handle then
        // replace its result.
        this();
        setValueFromHandle(array, ptr);
    }

    native private static void setValueFromHandle(double[] box, long ptr);

    public SbBox3d setValue(double[] v)
    {
        // Copies exactly six elements whatever v's length. A shorter array throws
        // ArrayIndexOutOfBoundsException after partial writes, and a null one throws
        // NullPointerException.
        for (int i = 0; i < 6; ++i)
        {
            array[i] = v[i];
        }
        return this;
    }

    public SbBox3d setValue(double[] v, int offset)
    {
        // Valid offsets run from 0 to v.length - 6. For example, a 12-element array accepts up to
        // offset 6, which copies v[6] through v[11].
        if ((offset < 0) || (offset > (v.length - 6)))
        {
            throw new java.lang.IllegalArgumentException();
        }
        for (int i = 0; i < 6; ++i)
        {
            array[i] = v[offset + i];
        }
        return this;
    }

    public double[] getValue()
    {
        // Hands out the live array rather than a copy, so external writes change the box directly.
        return array;
    }

    public SbBox3d(double[] v)
    {
        // Storage is allocated first, then null or a length other than 6 is rejected with
        // IllegalArgumentException.
        this(6);
        if (v == null)
        {
            throw new java.lang.IllegalArgumentException("Expected a non-null argument.");
        }
        if (v.length != 6)
        {
            throw new java.lang.IllegalArgumentException("Expected size is 6.");
        }
        setValue(v);
    }

    public SbBox3d(SbBox3d box)
    {
        // Since setValue copies only six elements, copying from a box whose array is longer takes
        // just its bounds.
        this();
        setValue(box);
    }

    public void setValue(SbBox3d box)
    {
        this.setValue(box.array);
    }

    public boolean hasVolume()
    {
        return hasVolumeImpl(array);
    }

    native private static boolean hasVolumeImpl(double[] box);

    public SbBox3d()
    {
        this(6);
        ctorImpl(this.array);
    }

    native private static void ctorImpl(double[] box);

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        else if (obj instanceof SbBox3d)
        {
            // The native comparison receives both whole arrays, each of which may be longer than
            // six elements.
            return equalsImpl(array, ((SbBox3d) obj).array);
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // The six bounds only: SbXfBox3d keeps its matrices after them in the same array and
        // inherits this. Adding 0.0 folds -0 into 0, which compare as equal.
        int hash = 1;
        for (int i = 0; i < 6; i++)
        {
            hash = 31 * hash + Double.hashCode(array[i] + 0.0);
        }
        return hash;
    }

    native private static boolean equalsImpl(double[] box, double[] other);

    public static SbBox3d[] toArray(long handle, long length)
    {
        // A default box fills every slot before toArrayImpl copies native data into them. A
        // negative length throws NegativeArraySizeException.
        SbBox3d[] v = new SbBox3d[(int) length];
        for (int i = 0; i < length; ++i)
        {
            v[i] = new SbBox3d();
        }
        toArrayImpl(handle, v);
        return v;
    }

    native private static void toArrayImpl(long handle, SbBox3d[] v);

    native private static void getSpanImpl(double[] box, double[] direction, double[] dmin, double[] dmax);

    public double[] getSpan(SbVec3d direction)
    {
        double[] w = new double[1];
        double[] x = new double[1];
        // dmin and dmax come back through one-element arrays and are returned as [dmin, dmax] for
        // the given direction. A null direction is passed to native code as null.
        getSpanImpl(this.array, (direction != null) ? direction.array : null, w, x);
        double[] v = new double[2];
        v[0] = w[0];
        v[1] = x[0];
        return v;
    }

    public double getVolume()
    {
        return getVolumeImpl(array);
    }

    native private static double getVolumeImpl(double[] box);

    native private static void transformImpl(double[] box, double[] m);

    public void transform(SbMatrixd m)
    {
        // The box's own array goes to the native transform as the box operand, and m.array goes
        // along unchanged, or null when m is null.
        transformImpl(this.array, (m != null) ? m.array : null);
    }

    public SbBox3d(double xmin, double ymin, double zmin, double xmax, double ymax, double zmax)
    {
        this(6);
        ctorImpl1(this.array, xmin, ymin, zmin, xmax, ymax, zmax);
    }

    native private static void ctorImpl1(double[] box, double xmin, double ymin, double zmin, double xmax, double ymax, double zmax);

    public SbVec3d getCenter()
    {
        SbVec3d v = new SbVec3d();
        getCenterImpl(this.array, v.array);
        return v;
    }

    native private static void getCenterImpl(double[] box, double[] center);

    native private static void setBoundsImpl1(double[] box, double[] min, double[] max);

    public void setBounds(SbVec3d minimum, SbVec3d maximum)
    {
        setBoundsImpl1(this.array, (minimum != null) ? minimum.array : null, (maximum != null) ? maximum.array : null);
    }

    native private static void extendByImpl(double[] box, double[] vec);

    native private static void extendByImpl1(double[] box, double[] other);

    public void extendBy(SbVec3d v)
    {
        extendByImpl(this.array, (v != null) ? v.array : null);
    }

    public void extendBy(SbBox3d box)
    {
        extendByImpl1(this.array, (box != null) ? box.array : null);
    }

    public boolean intersect(SbVec3d vec)
    {
        return intersectImpl(this.array, (vec != null) ? vec.array : null);
    }

    native private static boolean intersectImpl(double[] box, double[] point);

    public int outside(SbMatrixd m)
    {
        int[] v = new int[1];
        // The cull bits are returned only when outsideImpl reports true. Otherwise the result is
        // 0, so 0 also results from a true report whose bits are zero.
        if (outsideImpl(this.array, (m != null) ? m.array : null, v)) {
            return v[0];
        } else {
            return 0;
        }
    }

    native private static boolean outsideImpl(double[] box, double[] m, int[] cullBits);

    native private static boolean intersectImpl1(double[] box, double[] other);

    public boolean intersect(SbBox3d b)
    {
        return intersectImpl1(this.array, (b != null) ? b.array : null);
    }

    public boolean contains(SbBox3d b)
    {
        // A null b is forwarded to the native check as null.
        return containsImpl(this.array, (b != null) ? b.array : null);
    }

    native private static boolean containsImpl(double[] box, double[] other);

    native private static void intersectionImpl(double[] box, double[] box2, double[] intersection);

    public SbBox3d intersection(SbBox3d box2)
    {
        // The result is a new default-constructed box whose array the native call fills. The
        // argument's array is passed, or null.
        SbBox3d v = new SbBox3d();
        intersectionImpl(this.array, (box2 != null) ? box2.array : null, v.array);
        return v;
    }

    public double[] getBounds()
    {
        double[] v = new double[1];
        double[] w = new double[1];
        double[] x = new double[1];
        double[] y = new double[1];
        double[] z = new double[1];
        double[] u = new double[1];
        // Six one-element arrays receive the values in native parameter order, so the result is
        // [xmin, ymin, zmin, xmax, ymax, zmax].
        getBoundsImpl(this.array, v, w, x, y, z, u);
        double[] bounds = new double[6];
        bounds[0] = v[0];
        bounds[1] = w[0];
        bounds[2] = x[0];
        bounds[3] = y[0];
        bounds[4] = z[0];
        bounds[5] = u[0];
        return bounds;
    }

    public boolean isEmpty()
    {
        return isEmptyImpl(array);
    }

    native private static boolean isEmptyImpl(double[] box);

    public SbBox3d(SbVec3d minimum, SbVec3d maximum)
    {
        this(6);
        ctorImpl2(this.array, (minimum != null) ? minimum.array : null, (maximum != null) ? maximum.array : null);
    }

    native private static void makeEmptyImpl(double[] box);

    public void makeEmpty()
    {
        makeEmptyImpl(array);
    }

    native private static void ctorImpl2(double[] box, double[] min, double[] max);

    public double[] getSize()
    {
        double[] w = new double[1];
        double[] x = new double[1];
        double[] y = new double[1];
        // Width, height and depth arrive through out-parameters and are returned as a new
        // three-element array.
        getSizeImpl(this.array, w, x, y);
        double[] v = new double[3];
        v[0] = w[0];
        v[1] = x[0];
        v[2] = y[0];
        return v;
    }

    native private static void getSizeImpl(double[] box, double[] width, double[] height, double[] depth);

    public double[] getOrigin()
    {
        double[] w = new double[1];
        double[] x = new double[1];
        double[] y = new double[1];
        // Returns [x, y, z] in the order of getOriginImpl's out-parameters.
        getOriginImpl(this.array, w, x, y);
        double[] v = new double[3];
        v[0] = w[0];
        v[1] = x[0];
        v[2] = y[0];
        return v;
    }

    native private static void getOriginImpl(double[] box, double[] x, double[] y, double[] z);

    public SbVec3d getClosestPoint(SbVec3d point)
    {
        SbVec3d v = new SbVec3d();
        // The closest point is written into a new vector, and the input point's array is
        // forwarded, or null when point is null.
        getClosestPointImpl(this.array, (point != null) ? point.array : null, v.array);
        return v;
    }

    native private static void getClosestPointImpl(double[] box, double[] point, double[] closest);

    public SbVec3d getMin()
    {
        SbVec3d v = new SbVec3d();
        getMinImpl(this.array, v.array);
        return v;
    }

    native private static void getMinImpl(double[] box, double[] min);

    public SbVec3d[] getMinMax()
    {
        SbVec3d min = new SbVec3d();
        SbVec3d max = new SbVec3d();
        // One native call fills two newly created vectors, which are returned as [min, max].
        getMinMaxImpl(this.array, (min != null) ? min.array : null, (max != null) ? max.array : null);
        SbVec3d[] w = new SbVec3d[2];
        w[0] = min;
        w[1] = max;
        return w;
    }

    native private static void getMinMaxImpl(double[] box, double[] min, double[] max);

    public SbVec3d getMax()
    {
        SbVec3d v = new SbVec3d();
        getMaxImpl(this.array, v.array);
        return v;
    }

    native private static void getMaxImpl(double[] box, double[] max);

    public void setBounds(double xmin, double ymin, double zmin, double xmax, double ymax, double zmax)
    {
        setBoundsImpl(array, xmin, ymin, zmin, xmax, ymax, zmax);
    }

    native private static void getBoundsImpl(double[] box, double[] xmin, double[] ymin, double[] zmin, double[] xmax, double[] ymax, double[] zmax);

    native private static void setBoundsImpl(double[] box, double xmin, double ymin, double zmin, double xmax, double ymax, double zmax);

    private static native void checkSize();

    /**
     * The shared storage that every native method reads or writes. Its length is 6 for all
     * constructors shown.
     */
    final public double[] array;
}
