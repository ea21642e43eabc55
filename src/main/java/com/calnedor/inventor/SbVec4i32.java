package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

/**
 * Four-component int vector backed by a public 4-element array, with arithmetic done natively.
 * Scalars may be int or double.
 */
public class SbVec4i32 extends SbBasic {
	/**
	 * getValue hands out this array itself, so callers' writes change the vector.
	 */
	public final int[] array;
	private final native static void setValueFromHandle(int[] array, long address);
	private final native static void	 plusImpl(int[]array,int[]v2,int[]result);
	private final native static void	 minusImpl(int[]array,int[]v2,int[]result);
	private final native static boolean	 equalsImpl(int[]array,int[]v2);
	private final native static void	 negateImpl(int[]array);
	private final native static void	 overImpl(int[]array,int divisor,int[]result);
	private final native static int	     dotImpl(int[]array,int[]v);
	private final native static void	 timesImpl(int[]array,int divisor,int[]result);
	private final native static void	 substractImpl(int[]array,int[]v2);
	private final native static void	 addImpl(int[]array,int[]v2);
	private final native static void	 multiplyImpl(int[]array,int divisor);
	private final native static void	 divideImpl(int[]array,int divisor);
	private final native static void	 toArrayImpl(long address,SbVec4i32[]ret);
	private final native static void	 overImpl1(int[]array,double divisor,int[]result);
	private final native static void	 timesImpl1(int[]array,double divisor,int[]result);
	private final native static void	 multiplyImpl1(int[]array,double divisor);
	private final native static void	 divideImpl1(int[]array,double divisor);

	static {
		// The native libraries must be loaded before the native checkSize can be called.
		JniInitializer.checkInit(); // triggers the loading of native libs
		 checkSize();
	}
	private final native static void checkSize();
    protected SbVec4i32(int d) { array = new int[d]; }



	/**
	 * Starts zeroed, then the four ints at the given native address overwrite it.
	 */
	SbVec4i32(long handle){
		this();
		setValueFromHandle(array,handle);
	}
	/** Default constructor. */
	public SbVec4i32() {
	    this(4);
		this.setValue(0, 0, 0, 0);
	}

	/** Constructor that sets vector to passed values. */
	public SbVec4i32(int x, int y, int z, int w) {
	    this(4);
		this.setValue(x, y, z,w);
	}

	/** Constructor that sets vector to passed value. Vector is assumed to have 4 elements. */
	public SbVec4i32(int[] v) {
	    this(4);
        if(v == null)
            throw new IllegalArgumentException("Expected a non-null argument.");
        if(v.length != 4)
            throw new IllegalArgumentException("Expected size is 4.");
		this.setValue(v);
	}


	/** Constructor that sets vector to the passed SbVec4i32. */
	public SbVec4i32(SbVec4i32 v) {
	    // A null argument throws NullPointerException in setValue rather than
	    // IllegalArgumentException.
	    this();
		this.setValue(v);
	}

	/** Arithmetic operator */
	public SbVec4i32 plus(SbVec4i32 v) {
        SbVec4i32 ret = new SbVec4i32();
        // A null operand is passed to native code as null, not rejected here. The result goes to a
        // new vector.
        plusImpl(array,(v != null) ? v.array : null,ret.array);
        return ret;
    }

	/** Arithmetic operator */
	public SbVec4i32 minus(SbVec4i32 v) {
        SbVec4i32 ret = new SbVec4i32();
        minusImpl(array, (v != null) ? v.array : null,ret.array);
        return ret;
    }

	/** Test for exact equality. */
	public boolean equals(Object obj) {
        // The same reference is equal without a native call; null or another type gives false.
        if(obj == this) return true;
        if(obj instanceof SbVec4i32) {
            SbVec4i32 v=(SbVec4i32)obj;
            return equalsImpl(array, v.array);
        }
        return false;
    }

	@Override
	public int hashCode() {
	       return java.util.Arrays.hashCode(array);
	}

	/** Negate */
	public void negate() {
	    negateImpl(array);
    }

	/** Returns result of dividing coordinates by non-zero divisor */
	public SbVec4i32 over(int divisor) {
        // A zero divisor is refused here before it can reach native code.
        if(divisor == 0) throw new ArithmeticException("Divide by zero");
        SbVec4i32 ret = new SbVec4i32();
        overImpl(array, divisor, ret.array);
        return ret;
    }

	public SbVec4i32 over(double divisor) {
		// Rejects both 0.0 and -0.0. How the double quotient becomes an int is decided in the
		// native call.
		if(divisor == 0.0) throw new ArithmeticException("Divide by zero");
		SbVec4i32 ret = new SbVec4i32();
		overImpl1(array, divisor, ret.array);
		return ret;
	}





	/** Returns dot product */
	public int dot(SbVec4i32 v) {
	    // The result is an int, the same width as the components.
	    return dotImpl(array,(v != null) ? v.array : null);
    }

	/** Returns result of multiplying coordinates by scalar */
	public SbVec4i32 times(int scalar) {
        SbVec4i32 ret = new SbVec4i32();
        timesImpl(array, scalar,ret.array);
        return ret;
    }

	/** Arithmetic operator */
	public void substract(SbVec4i32 v) {
	    substractImpl(array,(v != null) ? v.array : null);
    }

	/** Arithmetic operator */
	public void add(SbVec4i32 v) {
	    addImpl(array,(v != null) ? v.array : null);
    }

	/** Multiply by scalar in place */
	public void multiply(int scalar) {
	    multiplyImpl(array, scalar);
    }

	public SbVec4i32 times(double scalar) {
		SbVec4i32 ret = new SbVec4i32();
		// The scalar is a double while the components stay int, so the native call decides how
		// each product is turned back into an int.
		timesImpl1(array, scalar,ret.array);
		return ret;
	}


	public void multiply(double scalar) {
		multiplyImpl1(array, scalar);
	}


	/** Divide by non-zero divisor in place */
	public void divide(int divisor) {
	    if(divisor == 0) throw new ArithmeticException("Divide by zero");
        divideImpl(array, divisor);
    }

	public void divide(double divisor) {
		if(divisor == 0.0) throw new ArithmeticException("Divide by zero");
		divideImpl1(array, divisor);
	}



	/** Set this vector to the given values. Returns this. */
	public SbVec4i32 setValue(int x, int y, int z, int w) {
        array[0] = x;
        array[1] = y;
        array[2] = z;
        array[3]=w;
        return this;
    }

	/** Set this vector to the given values. Returns this. This array is assumed to have at least 4 elements. */
	public SbVec4i32 setValue(int[] v) {
        // There is no length check. A shorter array throws ArrayIndexOutOfBoundsException after
        // earlier elements were already copied, and extra elements are ignored.
        array[0] = v[0];
        array[1] = v[1];
        array[2] = v[2];
        array[3] = v[3];
        return this;
    }

	/** Set this vector to the values starting at specified offset in given array. Returns this. This array is assumed to have at least
	 * <code>offset + 4</code> elements. */
	public SbVec4i32 setValue(int[] v, int offset) {
		// Valid offsets are 0 to v.length - 4, e.g. 0..3 for a length of 7. An array shorter than
		// 4 rejects every offset.
		if(offset < 0 || offset > v.length - 4) throw new IllegalArgumentException();
		array[0] = v[offset + 0];
		array[1] = v[offset + 1];
		array[2] = v[offset + 2];
		array[3] = v[offset + 3];
		return this;
	}


	/** Sets this vector to the given SbVec4i32. */
	public void setValue(SbVec4i32 v) {
	    setValue(v.array);
    }

	/** Returns the underlying array of 4 elements. */
	public int[] getValue() { return array;}

	public void setValueAt(int at,int v){
		// The index must be 0 to 3, else ArrayIndexOutOfBoundsException.
		array[at]=v;
	}
	public int getValueAt(int at){
		return array[at];
	}

	public int getX(){ return getValueAt(0);}
	public void setX(int v){
		setValueAt(0, v);
	}


	public void setY(int v) {	setValueAt(1,v);}
	public int getY() {	return getValueAt(1);}
	public int getZ() { return getValueAt(2);}
	public void setZ(int v) {	 setValueAt(2,v);}


	public int getW() { return getValueAt(3);	}
	public void setW(int v) { setValueAt(3, v);}

	public static SbVec4i32[]toArray(long address, long count)
	{
	    // count must fit in an int and must not be negative. The vectors are created first and
	    // handed to the native call to fill.
	    SbVec4i32[] ret = new SbVec4i32[(int)count];
	    for(long i = 0; i < count; i++)
	        ret[(int)i] = new SbVec4i32();
	    toArrayImpl(address,ret);
	    return ret;
	}
}
