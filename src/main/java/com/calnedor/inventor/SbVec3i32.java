/*
 * Holds a three-component int vector in a public Java array shared with native routines. Element
 * access, copies and hashing run in Java. Arithmetic, dot product, the maximum component, equality
 * and conversions from the short-based SbVec3s all pass arrays to static native methods. Operators
 * come in int and double forms, and Java overload resolution decides which native routine runs.
 * Void operations pass no result array, while plus, minus, times and over return new vectors.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

public class SbVec3i32 extends SbBasic
{

  /**
   * checkInit completes before checkSize, and both run at class initialization, before any
   * constructor.
   */
  static
  {
    JniInitializer.checkInit();
    
    checkSize();
  }
  private static native void checkSize();
    
  public final int array[];
  
  protected SbVec3i32(int size)
    {
        array = new int[size];
    }
    
  /**
   * Package-private: the no-argument constructor zeroes the array first, and then native code
   * copies the components stored at the handle.
   */
  SbVec3i32(long handle)
  {
    this();
    
    setValueFromHandle(array, handle);
  }

  private static native void setValueFromHandle(int[] array, long handle);
  public void setX(int x) {
    setValueAt(0, x);
  }
  public void setY(int y) {
    setValueAt(1, y);
  }
  public void setZ(int z) {
    setValueAt(2, z);
  }
  public int getX()
  {
    return getValueAt(0);
  }
  public int getY()
  {
    return getValueAt(1);
  }
  public int getZ()
  {
    return getValueAt(2);
  }
  public void setValueAt(int i, int v)
  {
    array[i] = v;
  }
  public int getValueAt(int i)
  {
    return array[i];
  }
  public SbVec3i32 setValue(int x, int y, int z) {
    array[0] = x;
    array[1] = y;
    array[2] = z;
    return this;
  }
  public SbVec3i32 setValue(int[] v)
  {
    array[0] = v[0];
    array[1] = v[1];
    array[2] = v[2];
    return this;
  }
  /**
   * Offsets 0 through length minus 3 are accepted, so with a four-element array only 0 and 1 pass;
   * a null v throws NullPointerException from v.length.
   */
  public SbVec3i32 setValue(int[] v, int offset)
  {
    if (offset < 0 || offset > v.length-3) throw new IllegalArgumentException();
    
    array[0] = v[offset + 0];
    array[1] = v[offset + 1];
    array[2] = v[offset + 2];
    return this;
  }
	/**
	 * Returns the backing array, so edits through it change this vector.
	 */
	public int[] getValue() {
		return array;
	}
	
	public void setValue(SbVec3i32 v) {		
		setValue(v.array);
	}
  
  public SbVec3i32() 
  {
      this(3);
      setValue(0, 0, 0);
  }
	public SbVec3i32(SbVec3i32 v) {
		this();
		setValue(v);
	}
  public SbVec3i32(int x, int y, int z) {
    this(3);
		setValue(x, y, z);
  }
	public int getMaxComponent() {
		return getMaxComponentImpl(array);
	}

	/**
	 * Zero is rejected in Java before overImpl runs, and the result goes into a new vector.
	 */
	public SbVec3i32 over(int piWidth) {
		if(piWidth==0)throw new ArithmeticException("Divide by zero");
		SbVec3i32 vec=new SbVec3i32(3);
		overImpl(array,piWidth,vec.array);		
		
		return vec;
	}

	@Override
	public boolean equals(Object obj) {
		if(obj==this)return true;
		if(obj instanceof SbVec3i32){
			SbVec3i32 rhs=(SbVec3i32)obj;
			return(equalsImpl(array,rhs.array));
		}
		return false;
	}

	/**
	 * Hashes the three ints in Java with Arrays.hashCode, while equality is decided by native
	 * equalsImpl.
	 */
	@Override
	public int hashCode() {
		return java.util.Arrays.hashCode(array);
	}

	/**
	 * Chosen over the int version whenever the argument is a double, so over(2) calls overImpl and
	 * over(2.0) calls overImpl1; both 0.0 and -0.0 fail the zero test.
	 */
	public SbVec3i32 over(double piWidth) {
    if(piWidth==0) throw new ArithmeticException("Divide by zero");
    SbVec3i32 vec=new SbVec3i32(3);
    overImpl1(array,piWidth,vec.array);		    
    return vec;
	}
	private static native void overImpl1(int[] arr, double piWidth, int[] res);

	public SbVec3i32 minus(SbVec3i32 v) {
		SbVec3i32 res=new SbVec3i32(3);
    minusImpl(array, (v!=null) ? v.array : null, res.array);
		return res;
	}
	
	
	/**
	 * Allocates count zeroed vectors, then toArrayImpl fills each from the native address; count
	 * is cast to int for the Java array length.
	 */
	public static SbVec3i32[] toArray(long array, long count) {
    SbVec3i32[] out = new SbVec3i32[(int)count];
    for (int i = 0; i < count; ++i) {
      out[i] = new SbVec3i32();
    }

    toArrayImpl(array, out);

    return out;	
	}
	
	
	public SbVec3i32 plus(SbVec3i32 v) {
		SbVec3i32 res=new SbVec3i32(3);
    plusImpl(array, (v!=null) ? v.array : null, res.array);
		return res;
	}
	
	
	//divide
	public void divide(double vec) {
		if (vec == 0) throw new ArithmeticException("Divide by zero");
		divideImpl1(array, vec);
	}
	
	public void divide(int vec) {
		if (vec == 0) throw new ArithmeticException("Divide by zero");
		divideImpl(array, vec);
	}

	public void multiply(double d) {
		multiplyImpl1(array,d);
	}
	public void negate() {
		negateImpl(array);
	}
	/**
	 * Sends this vector's array, vec's short components (or null) and a fresh int array to
	 * setValueImpl2, and returns the fresh vector.
	 */
	public SbVec3i32 setValue(SbVec3s vec) {
		SbVec3i32 res=new SbVec3i32(3);
		setValueImpl2(array,(vec!=null)?vec.array:null,res.array);
		return res;
	}
	public int dot(SbVec3i32 vec) {
		return dotImpl(array,(vec!=null)?vec.array:null);
	}
	public SbVec3i32 times(double d) {
		SbVec3i32 res=new SbVec3i32(3);
		timesImpl2(array,d,res.array);
		return res;
	}
	public void multiply(SbVec3i32 vec) {
		multiplyImpl2(array, (vec!=null)?vec.array:null);
	}
	
	public SbVec3i32 times(SbVec3i32 vec) {
		SbVec3i32 res=new SbVec3i32(3);
		timesImpl1(array,(vec!=null)?vec.array:null,res.array);
		return res;
	}

	public SbVec3i32 times(int d) {
		SbVec3i32 res=new SbVec3i32(3);
		timesImpl(array, d, res.array);
		return res;
	}
	
	public void substract(SbVec3i32 vec) {
		substractImpl(array, (vec!=null)?vec.array:null);
	}
	/**
	 * Component-wise divide with no zero test in Java; vec's array, or null, goes straight to
	 * divideImpl2.
	 */
	public void divide(SbVec3i32 vec) {
		divideImpl2(array, vec!=null?vec.array:null);
	}	

	/**
	 * Per ctorImpl3's signature the source components come from a short array; a null vec reaches
	 * native code as null.
	 */
	public SbVec3i32(SbVec3s vec) {
    this(3);
    ctorImpl3(array,(vec!=null)?vec.array:null);
	}

	public void add(SbVec3i32 vec) {
		addImpl(array, (vec!=null) ? vec.array : null);
	}
	public void multiply(int d) {
		multiplyImpl(array, d);
	}
  
  
  private static native void multiplyImpl2(int[] arr1, int[] arr2);
  private static native void timesImpl2 (int[] arr1, double d, int[] res);
  private static native int dotImpl (int[] arr1, int[] arr2);
  private static native void setValueImpl2(int[] arr1, short[] arr2, int[] res);
  private static native void negateImpl (int[] arr);
  private static native void multiplyImpl1 (int[] arr1, double d);
  private static native void divideImpl2 (int[] arr1, int[] arr2);
  private static native void divideImpl1 (int[] arr, double d);
  private static native void divideImpl (int[] arr, int d);
  private static native void substractImpl (int[] arr1, int[] arr2);
  private static native void timesImpl (int[] arr1, int d, int[] res);
  private static native void timesImpl1 (int[] arr1, int[] arr2, int[] res);
  private static native void multiplyImpl (int[] arr1, int d);
  private static native void addImpl (int[] arr1, int[] arr2);

  
  private static native int getMaxComponentImpl(int[] arr);
  private static native void overImpl(int[] arr, int piWidth, int[] vec); 
  private static native boolean equalsImpl(int[] arr1, int[] arr2);
  private static native void minusImpl(int[] arr1, int[] arr2, int[] vec1);
  private static native void toArrayImpl(long array, SbVec3i32[] out);
  private static native void plusImpl(int[] arr1, int[] arr2, int[] res);
  private static native void ctorImpl3(int[] array,short[] arr2);
}
