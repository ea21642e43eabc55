/*
 * Stores a three-component float vector in a public Java array shared with native routines.
 * Accessors, copies and offset reads run in Java. Normalize, length, dot, equality, cross and the
 * arithmetic operations pass the array to static native methods, each declared beside the method
 * that calls it. Void operations pass no result array, so any result lands in this vector's array.
 * Plus, minus, times, over, cross and the mixed setValue overloads instead allocate a new vector
 * for the result. The static initializer must finish before any native call.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

public class SbVec3f extends SbBasic
{

  /**
   * Class initialization runs checkInit first and then the native checkSize, so both complete
   * before any constructor or native method is used.
   */
  static
  {
    JniInitializer.checkInit();
    
    checkSize();
  }
  private static native void checkSize();
  
  
  protected SbVec3f(int size)
    {
        array = new float[size];
    }
  
  public final float array[];
  
  /**
   * Package-private: the chained no-argument constructor zeroes the components, and then native
   * code copies the values at the handle into array.
   */
  SbVec3f(long handle)
  {
    this();
    
    setValueFromHandle(array, handle);
  }
  
  private static native void setValueFromHandle(float[] array, long handle);
  
  public void setValue(SbVec3f v) {		
    setValue(v.array);
  }
  /**
   * Hands out the backing array itself, so changing its elements changes this vector.
   */
  public float[] getValue()
  {
    return array;
  }

  public void setX(float x) {
    setValueAt(0, x);
  }
  public void setY(float y) {
    setValueAt(1, y);
  }
  public void setZ(float z) {
    setValueAt(2, z);
  }
  public float getX()
  {
    return getValueAt(0);
  }
  public float getY()
  {
    return getValueAt(1);
  }
  public float getZ()
  {
    return getValueAt(2);
  }
  public void setValueAt(int i, float v)
  {
    array[i] = v;
  }
  public float getValueAt(int i)
  {
    return array[i];
  }
  public SbVec3f setValue(float x, float y, float z) {
    array[0] = x;
    array[1] = y;
    array[2] = z;
    return this;
  }
  public SbVec3f setValue(float[] v)
  {
    array[0] = v[0];
    array[1] = v[1];
    array[2] = v[2];
    return this;
  }
  /**
   * Accepts offsets from 0 to length minus 3: a six-element array takes offsets 0 to 3, and offset
   * 4 throws before any component changes.
   */
  public SbVec3f setValue(float[] v, int offset)
  {
    if (offset < 0 || offset > v.length-3) throw new IllegalArgumentException();
    
    array[0] = v[offset + 0];
    array[1] = v[offset + 1];
    array[2] = v[offset + 2];
    return this;
  }
  
  public SbVec3f() {
    this(3);
    setValue(0.0f, 0.0f, 0.0f);
  }
  public SbVec3f(SbVec3f v) {
    this();
    setValue(v);
  }
  public SbVec3f(float x, float y, float z) {
    this(3);
    setValue(x,y,z);
  }
  
  public SbVec3f getClosestAxis() {
    SbVec3f ov = new SbVec3f();
    getClosestAxisImpl(array, ov.array);
    return ov;
  }
  private static native void getClosestAxisImpl(float[] array, float[] out);
  
  /**
   * Creates size zeroed vectors, then toArrayImpl fills their arrays from the native address in
   * array; size is cast to int for the Java array length.
   */
  public static SbVec3f[] toArray(long array, long size) {
    SbVec3f[] out = new SbVec3f[(int)size];
    for (int i = 0; i < size; ++i) {
      out[i] = new SbVec3f();
    }
    
    toArrayImpl(array, out);
    
    return out;
  }
  private static native void toArrayImpl(long array, SbVec3f[] out);
  
  
  
        public float normalize() {
		return normalizeImpl(array);
	}

	private static native float normalizeImpl(float[] arr);

	/**
	 * A null other reaches equalsImpl1 as a null array, and the tolerance is passed through
	 * unchanged.
	 */
	public boolean equals(SbVec3f other, float tolerance) {
		return equalsImpl1(array, (other!=null) ? other.array : null, tolerance);
	}
	
	private static native boolean equalsImpl1(float[] arr1, float[] arr2, float tolerance);

	public void negate() {
		negateImpl(array);
	}
	
	private static native void negateImpl(float[] arr);

	/**
	 * The same-object case returns early; any other SbVec3f is compared by native equalsImpl, and
	 * every other type, including null, returns false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (obj instanceof SbVec3f) 
		{
			SbVec3f other = (SbVec3f)obj;
			return equalsImpl(array, other.array);
		} 
		else return false;
	}

	@Override
	public int hashCode() {
		return hashOf(array);
	}

	private static native boolean equalsImpl(float[] arr1, float[] arr2);

	

	public float length() {
		return lengthImpl(array);
	}
	private static native float lengthImpl(float[] arr1);

	public float lengthSquared() {
		return lengthSquaredImpl(array);
	}
	private static native float lengthSquaredImpl(float[] arr1);

	public float dot(SbVec3f v) {
		return dotImpl(array, (v != null) ? v.array : null);
	}
	private static native float dotImpl(float[] arr1, float[] arr2);
	/**
	 * Unlike setValue(float[]), which ignores extra entries, this constructor requires exactly
	 * three entries and reports null or a wrong size as IllegalArgumentException.
	 */
	public SbVec3f(float[] params) {
		this(3);
    if(params==null) throw new IllegalArgumentException("Expected a non-null argument.");
    if(params.length!=3) throw new IllegalArgumentException("Expected size is 3.");
    setValue(params);
	}
	
private static native void ctorImpl3(float[] arr, float[] p1, float[] p2, float[] p3);
	
	public SbVec3f(SbPlane p0, SbPlane p1, SbPlane p2) {
    this(3);
    ctorImpl3(array, (p0!=null) ? p0.array : null, (p1!=null) ? p1.array : null, (p2!=null) ? p2.array : null);
	}

	/**
	 * Sends this vector's array, f's double components (or null) and a fresh float array to
	 * setValueImpl3, and returns the fresh vector rather than this.
	 */
	public SbVec3f setValue(SbVec3d f) {
		SbVec3f result = new SbVec3f();
		setValueImpl3(array, (f!=null) ? f.array : null, result.array);
		return result;
	}
	private static native void setValueImpl3(float[] arr1, double[] arr2, float[] arr3);

	public void multiply(float v) {
		multiplyImpl(array, v);
	}
	private static native void multiplyImpl(float[] arr, float v); 

	public void substract(SbVec3f v) {
		substractImpl(array, (v!=null) ? v.array : null);
	}
	private static native void substractImpl(float[] arr1, float[] arr2);

	public void add(SbVec3f v) {
		addImpl(array, (v!=null) ? v.array : null);
		
	}
	private static native void addImpl(float[] arr1, float[] arr2);
	
	public void multiply(SbVec3f v) {
		multiplyImpl1(array, (v!=null) ? v.array : null);
		
	}
	
	private static native void multiplyImpl1(float[] arr1, float[] arr2);

	public SbVec3f minus(SbVec3f v) {
		SbVec3f result = new SbVec3f(); 
		minusImpl(array, (v!=null) ? v.array : null, result.array);
		return result;
	}
	
	private static native void minusImpl(float[] arr1, float[] arr2, float[] res);

	//divide
	public void divide(float d) {
		if (d == 0f) throw new ArithmeticException("Divide by zero");
		divideImpl(array, d);
	}
	private static native void divideImpl(float[] arr, float d);

	public SbVec3f plus(SbVec3f v) {
    SbVec3f res=new SbVec3f(3);
		plusImpl(array, (v!=null) ? v.array : null, res.array);
		return res;
	}
	private static native void plusImpl(float[] arr1, float[] arr2, float[] res);

	//over
	public SbVec3f over(float d) {
		if (d == 0f) throw new ArithmeticException("Divide by zero");
    SbVec3f res=new SbVec3f(3);
		overImpl(array, d, res.array);
		return res;
	}
	private static native void overImpl(float[] arr, float d, float[] res);

	public SbVec3f setValue(SbVec3f v0, SbVec3f v1, SbVec3f v2,
			SbVec3f v3) {
    SbVec3f res=new SbVec3f(3);
		setValueImpl2(array, (v0!=null) ? v0.array : null, (v1!=null) ? v1.array : null,
         (v2!=null) ? v2.array : null, (v3!=null) ? v3.array : null, res.array);
		return res;
	}

	private static native void setValueImpl2(float[] arr1, float[] arr2, float[] arr3, float[] arr4, float[] arr5, float[] res);

	public SbVec3f times(float d) {
    SbVec3f res=new SbVec3f(3);
		timesImpl1(array, d, res.array);
		return res;
	}
	private static native void timesImpl1(float[] arr, float d, float[] res);
	
	private static native void crossImpl(float[] arr1, float[] arr2, float[] res);

	/**
	 * The result is allocated before the native call, so the returned vector is a different object
	 * from both this and v.
	 */
	public SbVec3f cross(SbVec3f v) {
    SbVec3f res=new SbVec3f(3);
    crossImpl(array, (v!=null) ? v.array : null, res.array);
		return res;
	}

	public SbVec3f times(SbVec3f v) {
    SbVec3f res=new SbVec3f(3);
		timesImpl(array, (v!=null) ? v.array : null, res.array);
		return res;
	}
	private static native void timesImpl(float[] arr1, float[] arr2, float[] res);

  public static final int LENGTH=500000;
  private static void setValuesTest()
  {
      SbVec3f arr[]=new SbVec3f[LENGTH];
      for(int i=0;i<LENGTH;++i)
      {
          arr[i]=new SbVec3f(i+1,i,i-1);
      }
  }
}
