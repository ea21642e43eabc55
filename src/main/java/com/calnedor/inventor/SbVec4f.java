package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

/**
 * Four-component float vector whose arithmetic runs in native code. Every public constructor sizes
 * the backing array to exactly 4.
 */
public class SbVec4f extends SbBasic {
	/**
	 * This field is public, and getValue returns this same array, so writes through either one
	 * change the vector.
	 */
	public final float[] array;
	private final native static void setValueFromHandle(float[] array, long address);
	private final native static void	 plusImpl(float[]array,float[]v2,float[]result);
	private final native static void	 minusImpl(float[]array,float[]v2,float[]result);
	private final native static boolean	 equalsImpl(float[]array,float[]v2);
	private final native static boolean	 equalsImpl1(float[]array,float[]v2,float tolerance);
	private final native static void	 negateImpl(float[]array);
	private final native static void	 overImpl(float[]array,float divisor,float[]result);
	private final native static float	 lengthSquaredImpl(float[]array);
	private final native static float	 lengthImpl(float[]array);
	private final native static void	 getRealImpl(float[]array,float[]result);
	private final native static float	 dotImpl(float[]array,float[]vec);
	private final native static float	 normalizeImpl(float[]array);
	private final native static void	 timesImpl(float[]array,float divisor,float[]result);
	private final native static void	 substractImpl(float[]array,float[]v2);
	private final native static void	 addImpl(float[]array,float[]v2);
	private final native static void	 multiplyImpl(float[]array,float divisor);
	private final native static void	 divideImpl(float[]array,float divisor);
	private final native static void	 setValueImpl2(float[]array,double[]v4f,float[]result);
	private final native static void	 toArrayImpl(long address,SbVec4f[]ret);
	static {
		// The native libraries must be loaded before checkSize is called, because checkSize is
		// itself native.
		JniInitializer.checkInit(); // triggers the loading of native libs
		 checkSize();
	}
	private final native static void checkSize();
    protected SbVec4f(int size) { array = new float[size]; }
	/**
	 * Starts as the zero vector, then the four floats at the given native address overwrite it.
	 */
	SbVec4f(long handle){
		this();
		setValueFromHandle(array,handle);
	}
	/** Default constructor. */
	public SbVec4f() {
	    this(4);
		this.setValue(0.0f, 0.0f, 0.0f, 0.0f);
	}

	/** Constructor that sets vector to passed value. */
	public SbVec4f(float x, float y, float z, float w) {
	    this(4);
		this.setValue(x, y, z, w);
	}

	/** Constructor that sets vector to passed value. Vector is assumed to have 4 elements. */
	public SbVec4f(float[] v) {
	    this(4);
        if(v == null)
            throw new IllegalArgumentException("Expected a non-null argument.");
        if(v.length != 4)
            throw new IllegalArgumentException("Expected size is 4.");
		this.setValue(v);
	}



	/** Constructor that sets vector to the passed SbVec4f. */
	public SbVec4f(SbVec4f v) {
	    // A null argument fails with NullPointerException inside setValue, not with the
	    // IllegalArgumentException that the array constructor throws.
	    this();
		this.setValue(v);
	}

	/** Arithmetic operator */
	public SbVec4f plus(SbVec4f v) {
        SbVec4f ret = new SbVec4f();
        // A null operand reaches the native call as null; nothing on the Java side rejects it. The
        // result goes to a freshly created vector.
        plusImpl(array,(v != null) ? v.array : null,ret.array);
        return ret;
    }


	/** Arithmetic operator */
	public SbVec4f minus(SbVec4f v) {
        SbVec4f ret = new SbVec4f();
        minusImpl(array, (v != null) ? v.array : null,ret.array);
        return ret;
    }

	/** Tests if two vectors are equal to some epsilon */
	public boolean equals(SbVec4f v, float tolerance) {
        return equalsImpl1(array, (v != null) ? v.array : null,tolerance);
    }

	/** Test for exact equality. */
	public boolean equals(Object obj) {
        // The same reference is equal without a native call. Null or another type gives false.
        if(obj == this) return true;
        if(obj instanceof SbVec4f) {
            SbVec4f v=(SbVec4f)obj;
            return equalsImpl(array, v.array);
        }
        return false;
    }

	@Override
	public int hashCode() {
	       return hashOf(array);
	}

	/** Negate */
	public void negate() {
	    negateImpl(array);
    }

	/** Returns result of dividing coordinates by non-zero divisor */
	public SbVec4f over(float divisor) {
        // In Java 0.0f == -0.0f, so both zeros are rejected here. NaN and very small divisors
        // still pass.
        if(divisor == 0.0f) throw new ArithmeticException("Divide by zero");
        SbVec4f ret = new SbVec4f();
        overImpl(array, divisor, ret.array);
        return ret;
    }

	/** Returns square of length */
	public float lengthSquared() {
	    return lengthSquaredImpl(array);
    }

	/** Returns length */
	public float length() {
	    return lengthImpl(array);
    }

	/** Returns the corresponding 3D vector. */
	public SbVec3f getReal() {
        SbVec3f ret = new SbVec3f();
        getRealImpl(array,(ret != null) ? ret.array : null);
        return ret;
    }

	/** Returns dot product */
	public float dot(SbVec4f vec) {
	    return dotImpl(array,(vec != null) ? vec.array : null);
    }

	/** Normalization. Returns length. */
	public float normalize() {
	    return normalizeImpl(array);
    }

	/** Returns result of multiplying coordinates by scalar */
	public SbVec4f times(float scalar) {
        SbVec4f ret = new SbVec4f();
        timesImpl(array, scalar,ret.array);
        return ret;
    }

	/** Arithmetic operator */
	public void substract(SbVec4f v) {
	    substractImpl(array,(v != null) ? v.array : null);
    }

	/** Arithmetic operator */
	public void add(SbVec4f v) {
	    addImpl(array,(v != null) ? v.array : null);
    }

	/** Multiply by scalar in place */
	public void multiply(float scalar) {
	    multiplyImpl(array, scalar);
    }

	/** Sets this value from the passed SbVec4d */
	public SbVec4f setValue(SbVec4d v) {
        // Returns a newly created vector, not this. The native call receives this array, the
        // source array and the new one.
        SbVec4f ret = new SbVec4f();
        setValueImpl2(array,(v != null) ? v.array : null,ret.array);
        return ret;
    }

	/** Divide by non-zero divisor in place */
	public void divide(float divisor) {
	    if(divisor == 0.0f) throw new ArithmeticException("Divide by zero");
        divideImpl(array, divisor);
    }

	/** Set this vector to the given values. Returns this. */
	public SbVec4f setValue(float x, float y, float z, float w) {
        array[0] = x;
        array[1] = y;
        array[2] = z;
        array[3] = w;
        return this;
    }

	/** Set this vector to the given values. Returns this. This array is assumed to have at least 4 elements. */
	public SbVec4f setValue(float[] v) {
        // There is no length check here. A shorter array throws ArrayIndexOutOfBoundsException
        // after the earlier elements were already copied. Elements past index 3 are ignored.
        array[0] = v[0];
        array[1] = v[1];
        array[2] = v[2];
        array[3] = v[3];
        return this;
    }

	/** Set this vector to the values starting at specified offset in given array. Returns this. This array is assumed to have at least
	 * <code>offset + 4</code> elements. */
	public SbVec4f setValue(float[] v, int offset) {
        // Valid offsets run from 0 to v.length - 4, e.g. 0..2 for a length of 6. An array shorter
        // than 4 rejects every offset. A null array throws NullPointerException.
        if(offset < 0 || offset > v.length - 4) throw new IllegalArgumentException();
        array[0] = v[offset + 0];
        array[1] = v[offset + 1];
        array[2] = v[offset + 2];
        array[3] = v[offset + 3];
        return this;
    }

	/** Sets this vector to the given SbVec4f. */
	public void setValue(SbVec4f v) {
	    setValue(v.array);
    }

	/** Returns the underlying array of 4 elements. */
	public float[] getValue() { return array;}

	public void setValueAt(int at,float v){
		// The index must be 0 to 3, else ArrayIndexOutOfBoundsException.
		array[at]=v;
	}
	public float getValueAt(int at){
		return array[at];
	}

	public float getX(){ return getValueAt(0);}
	public void setX(float v){
		setValueAt(0, v);
	}

	public void setY(float v) {	setValueAt(1,v);}
	public float getY() {	return getValueAt(1);}
	public float getZ() { return getValueAt(2);}
	public void setZ(float v) {	 setValueAt(2,v);}

	public float getW() { return getValueAt(3);	}
	public void setW(float v) { setValueAt(3, v);}

	public static SbVec4f[]toArray(long address, long count)
	{
	    // count must fit in an int and must not be negative. The elements are created before the
	    // native call, so that call receives existing vectors to fill.
	    SbVec4f[] ret = new SbVec4f[(int)count];
	    for(long i = 0; i < count; i++)
	        ret[(int)i] = new SbVec4f();
	    toArrayImpl(address,ret);
	    return ret;
	}

}
