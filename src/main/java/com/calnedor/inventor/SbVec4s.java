package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

/**
 * Four-component short vector with natively computed arithmetic. Scalars come as int or double,
 * and the dot product is returned as an int.
 */
public class SbVec4s extends SbBasic {
	/**
	 * getValue returns this array itself, so writes through it change the vector.
	 */
	public final short[] array;
	private final native static void setValueFromHandle(short[] array, long address);
		private final native static void	 plusImpl(short[]array,short[]v2,short[]result);
		private final native static void	 minusImpl(short[]array,short[]v2,short[]result);
		private final native static boolean	 equalsImpl(short[]array,short[]v2);
		private final native static void	 negateImpl(short[]array);
		private final native static void	 overImpl(short[]array,int divisor,short[]result);
	private final native static void	 overImpl1(short[]array,double divisor,short[]result);
		private final native static int	     dotImpl(short[]array,short[]v);
	private final native static void	 timesImpl(short[]array,int divisor,short[]result);
	private final native static void	 timesImpl1(short[]array,double divisor,short[]result);
		private final native static void	 substractImpl(short[]array,short[]v2);
		private final native static void	 addImpl(short[]array,short[]v2);
		private final native static void	 multiplyImpl1(short[]array,double divisor);
		private final native static void	 divideImpl1(short[]array,double divisor);
	private final native static void	 multiplyImpl(short[]array,int divisor);
	private final native static void	 divideImpl(short[]array,int divisor);
		private final native static void	 toArrayImpl(long address,SbVec4s[]ret);
	static {
		// The native libraries must be loaded before the native checkSize runs.
		JniInitializer.checkInit(); // triggers the loading of native libs
		 checkSize();
	}
	private final native static void checkSize();
    protected SbVec4s(int d) { array = new short[d]; }



	/**
	 * Starts zeroed, then the four shorts at the given native address overwrite it.
	 */
	SbVec4s(long handle){
		this();
		setValueFromHandle(array,handle);
	}
	/** Default constructor. */
	public SbVec4s() {
	    this(4);
		// The casts are required: no int overload of setValue exists, and int arguments do not
		// narrow to short in a method call.
		this.setValue((short)0, (short)0, (short)0, (short)0);
	}

	/** Constructor that sets vector to passed values. */
	public SbVec4s(short x, short y, short z, short w) {
	    this(4);
		this.setValue(x, y, z,w);
	}

	/** Constructor that sets vector to passed value. Vector is assumed to have 4 elements. */
	public SbVec4s(short[] v) {
	    this(4);
        if(v == null)
            throw new IllegalArgumentException("Expected a non-null argument.");
        if(v.length != 4)
            throw new IllegalArgumentException("Expected size is 4.");
		this.setValue(v);
	}



	/** Constructor that sets vector to the passed SbVec4s. */
	public SbVec4s(SbVec4s v) {
	    // A null argument throws NullPointerException in setValue rather than
	    // IllegalArgumentException.
	    this();
		this.setValue(v);
	}

	/** Arithmetic operator */
	public SbVec4s plus(SbVec4s v) {
        SbVec4s ret = new SbVec4s();
        // A null operand reaches native code as null. The result is written into a new vector.
        plusImpl(array,(v != null) ? v.array : null,ret.array);
        return ret;
    }


	/** Arithmetic operator */
	public SbVec4s minus(SbVec4s v) {
        SbVec4s ret = new SbVec4s();
        minusImpl(array, (v != null) ? v.array : null,ret.array);
        return ret;
    }


	/** Test for exact equality. */
	public boolean equals(Object obj) {
        // The same reference is equal without a native call; null or another type gives false.
        if(obj == this) return true;
        if(obj instanceof SbVec4s) {
            SbVec4s v=(SbVec4s)obj;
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
	public SbVec4s over(int divisor) {
        if(divisor == 0) throw new ArithmeticException("Divide by zero");
        SbVec4s ret = new SbVec4s();
        overImpl(array, divisor, ret.array);
        return ret;
    }


	public SbVec4s over(double divisor) {
		// The divisor is compared as a double, so 0.0 and -0.0 are both rejected.
		if(divisor == 0) throw new ArithmeticException("Divide by zero");
		SbVec4s ret = new SbVec4s();
		overImpl1(array, divisor, ret.array);
		return ret;
	}



	public int dot(SbVec4s v) {
	    // Returns an int, which is wider than the short components.
	    return dotImpl(array,(v != null) ? v.array : null);
    }

	public SbVec4s times(int scalar) {
        SbVec4s ret = new SbVec4s();
        // The scalar is an int but the result array holds shorts, so the conversion back to short
        // happens in the native call.
        timesImpl(array, scalar,ret.array);
        return ret;
    }

	public SbVec4s times(double scalar) {
		SbVec4s ret = new SbVec4s();
		timesImpl1(array, scalar,ret.array);
		return ret;
	}



	public void substract(SbVec4s v) {
	    substractImpl(array,(v != null) ? v.array : null);
    }


	public void add(SbVec4s v) {
	    addImpl(array,(v != null) ? v.array : null);
    }

	public void multiply(int scalar) {
	    multiplyImpl(array, scalar);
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
	public SbVec4s setValue(short x, short y, short z, short w) {
        array[0] = x;
        array[1] = y;
        array[2] = z;
        array[3]=w;
        return this;
    }

	/** Set this vector to the given values. Returns this. This array is assumed to have at least 4 elements. */
	public SbVec4s setValue(short[] v) {
        // There is no length check. A shorter array throws ArrayIndexOutOfBoundsException after
        // earlier elements were already copied.
        array[0] = v[0];
        array[1] = v[1];
        array[2] = v[2];
        array[3] = v[3];
        return this;
    }

	/** Set this vector to the values starting at specified offset in given array. Returns this. This array is assumed to have at least
	 * <code>offset + 4</code> elements. */
	public SbVec4s setValue(short[] v, int offset) {
		// Valid offsets are 0 to v.length - 4, e.g. 0..1 for a length of 5. An array shorter than
		// 4 rejects every offset.
		if(offset < 0 || offset > v.length - 4) throw new IllegalArgumentException();
		array[0] = v[offset + 0];
		array[1] = v[offset + 1];
		array[2] = v[offset + 2];
		array[3] = v[offset + 3];
		return this;
	}


	/** Sets this vector to the given SbVec4s. */
	public void setValue(SbVec4s v) {
	    setValue(v.array);
    }

	/** Returns the underlying array of 4 elements. */
	public short[] getValue() { return array;}

	public void setValueAt(int at,short v){
		// The index must be 0 to 3, else ArrayIndexOutOfBoundsException.
		array[at]=v;
	}
	public short getValueAt(int at){
		return array[at];
	}

	public short getX(){ return getValueAt(0);}
	public void setX(short v){
		setValueAt(0, v);
	}


	public void setY(short v) {	setValueAt(1,v);}
	public short getY() {	return getValueAt(1);}
	public short getZ() { return getValueAt(2);}
	public void setZ(short v) {	 setValueAt(2,v);}


	public short getW() { return getValueAt(3);	}
	public void setW(short v) { setValueAt(3, v);}

	public static SbVec4s[]toArray(long address, long count)
	{
	    // count must fit in an int and must not be negative. The vectors are created before the
	    // native call fills them.
	    SbVec4s[] ret = new SbVec4s[(int)count];
	    for(long i = 0; i < count; i++)
	        ret[(int)i] = new SbVec4s();
	    toArrayImpl(address,ret);
	    return ret;
	}
}
