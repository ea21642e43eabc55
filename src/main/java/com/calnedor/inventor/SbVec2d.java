/*
 * Represents a two-component double vector stored in a public Java array that static native
 * methods read and write in place. Component access, copying and offset copies happen in Java,
 * while arithmetic, length, normalisation and comparison go through native calls that receive the
 * backing arrays directly. The methods plus, minus, times and over return a new vector that native
 * code fills. The methods add, substract, multiply, divide, negate and normalize pass this
 * vector's own array to native code instead. Loading the class checks native initialisation and
 * runs the native size check before any instance exists.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

public class SbVec2d extends SbBasic
{
    /**
     * The reference is fixed, but its elements are shared with getValue() callers and with native
     * code.
     */
    public final double[] array;

    static
    {
        JniInitializer.checkInit();
        checkSize();
    }

    protected SbVec2d(int size)
    {
        array = new double[size];
    }

    public SbVec2d(SbVec2d in)
    {
        this();
        setValue(in);
    }

    public SbVec2d(double[] in)
    {
        this(2);

        if (in == null)
        {
            throw new IllegalArgumentException("Expected a non-null argument.");
        }
        if (in.length != 2)
        {
            throw new IllegalArgumentException("Expected size is 2.");
        }

        setValue(in);
    }

    public double getValueAt(int offset)
    {
        // Only offsets 0 and 1 are valid; others throw ArrayIndexOutOfBoundsException, and getX,
        // getY, setX and setY rely on this.
        return array[offset];
    }

    public void setValue(SbVec2d in)
    {
        setValue(in.array);
    }

    public double[] getValue()
    {
        return array;
    }

    public SbVec2d setValue(double[] in)
    {
        // Reads in[0] and in[1] only; a shorter array throws, and a longer one has the rest
        // ignored.
        array[0] = in[0];
        array[1] = in[1];
        return this;
    }

    public SbVec2d setValue(double[] in, int offset)
    {
        // Needs two elements from offset: with in.length 5, offsets 0 to 3 pass and 4 is rejected.
        if (offset < 0 || offset > in.length - 2) throw new IllegalArgumentException();

        array[0] = in[offset + 0];
        array[1] = in[offset + 1];
        return this;
    }

    public void setValueAt(int offset, double float1)
    {
        array[offset] = float1;
    }

    private static native void 	setValueFromHandle(double[] thisArray, long handle);

    private static native void 	negateImpl(double[] thisArray);

    private static native double normalizeImpl(double[] thisArray);

    public double normalize()
    {
        // The native call receives this vector's own array, and the returned double comes straight
        // from it.
        return normalizeImpl(array);
    }

    private static native void setValueImpl2(double[] thisArray, float[] ptArray, double[] resultArray);

    public SbVec2d setValue(SbVec2f pt)
    {
        // Returns the newly allocated vector that the native call writes into, not this instance,
        // so callers must use the return value.
        SbVec2d resultVector = new SbVec2d();

        setValueImpl2(array, (pt != null) ? pt.array : null,  resultVector.array);

        return resultVector;
    }

    public double getX()
    {
        return getValueAt(0);
    }

    public SbVec2d minus(SbVec2d in)
    {
        SbVec2d resultVector = new SbVec2d();

        minusImpl(array, (in != null) ? in.array : null, resultVector.array);

        return resultVector;
    }

    public SbVec2d setValue(double newx, double newy)
    {
        array[0] = newx;
        array[1] = newy;
        return this;
    }

    private static native void timesImpl(double[] thisArray, double mult, double[] resultArray);

    private static native boolean equalsImpl(double[] v0Array, double[] v1Array);

    @Override
    public boolean equals(Object v1)
    {
        if (v1 == this)
        {
            return true;
        }

        if (v1 instanceof SbVec2d)
        {
            // Exact comparison is done natively; the tolerance overload further down does not
            // override Object.equals.
            return equalsImpl(array, ((SbVec2d)v1).array);
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        return hashOf(array);
    }

    public SbVec2d times(double mult)
    {
        SbVec2d resultVector = new SbVec2d();

        timesImpl(array, mult, resultVector.array);

        return resultVector;
    }

    public SbVec2d plus(SbVec2d in)
    {
        SbVec2d resultVector = new SbVec2d();

        plusImpl(array, (in != null) ? in.array : null, resultVector.array);

        return resultVector;
    }

    private static native void 	substractImpl(double[] thisArray, double[] vArray);

    public void substract(SbVec2d in)
    {
        substractImpl(array, (in != null) ? in.array : null);
    }

    private static native void addImpl(double[] thisArray, double[] vArray);

    public void add(SbVec2d in)
    {
        addImpl(array, (in != null) ? in.array : null);
    }

    public void multiply(double d)
    {
        multiplyImpl(array, d);
    }

    public void setY(double _y)
    {
        setValueAt(1, _y);
    }

    private static native double dotImpl(double[] thisArray, double[] vArray);

    public double dot(SbVec2d v)
    {
        return dotImpl(array, (v != null) ? v.array : null);
    }

    public SbVec2d over(double divider)
    {
        // A zero divisor, including -0.0, is rejected before native division, while NaN passes
        // through; divide() applies the same check.
        if (divider == 0.0)
        {
            throw new ArithmeticException("Divide by zero");
        }

        SbVec2d resultVector = new SbVec2d();

        overImpl(array, divider, resultVector.array);

        return resultVector;
    }

    public double getY()
    {
        return getValueAt(1);
    }

    private static native double lengthSquaredImpl(double[] thisArray);

    public double lengthSquared()
    {
        return lengthSquaredImpl(array);
    }

    private static native double lengthImpl(double[] thisArray);

    public double length()
    {
        return lengthImpl(array);
    }

    private static native boolean equalsImpl1(double[] v0Array, double[] v1Array, double tolerance);

    public boolean equals(SbVec2d v1, double tolerance)
    {
        // Overload with a tolerance; a null v1 is passed to native code as a null array.
        return equalsImpl1(array, (v1 != null) ? v1.array : null, tolerance);
    }

    private static native void minusImpl(double[] v1Array, double[] v2Array, double[] resultArray);

    private static native void plusImpl(double[] v1Array, double[] v2Array, double[] resultArray);

    private static native void overImpl(double[] thisArray, double divider, double[] resArray);

    public void setX(double _x)
    {
        setValueAt(0, _x);
    }

    private static native void multiplyImpl(double[] thisArray, double d);

    public void negate()
    {
        negateImpl(array);
    }

    private static native void divideImpl(double[] thisArray, double divider);

    public void divide(double divider)
    {
        if (divider == 0.0)
        {
            throw new ArithmeticException("Divide by zero");
        }

        divideImpl(array, divider);
    }

    private static native void toArrayImpl(long arrayOfSbVec2ds, SbVec2d[] outputSbVec2ds);
    private static native void checkSize();

    public static SbVec2d[] toArray(long arrayOfSbVec2dHandles, long count)
    {
        // Every slot receives a zeroed vector before toArrayImpl copies the native values into
        // them; count is narrowed to int.
        SbVec2d[] res = new SbVec2d[(int)count];
        for (int i = 0; i < count; i++)
        {
            res[i] = new SbVec2d();
        }

        toArrayImpl(arrayOfSbVec2dHandles, res);

        return res;
    }

    public SbVec2d(double x, double y)
    {
        this(2);
        setValue(x, y);
    }

    public SbVec2d()
    {
        this(2);
        // Zeroes the components explicitly, so a default vector never depends on native
        // initialisation.
        setValue(0.0, 0.0);
    }

    SbVec2d(long handle)
    {
        // Starts from zero, then copies the native vector identified by handle into array.
        this();
        setValueFromHandle(array, handle);
    }
}
