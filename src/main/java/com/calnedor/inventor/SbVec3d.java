/*
 * Wraps a three-component double vector kept in a public Java array that native routines read and
 * write. Simple getters, setters and copies work on that array in Java. Arithmetic, comparison,
 * length and conversion calls instead hand the array to static native methods, together with any
 * other vector's array or a fresh result array. Void operations such as add, negate and divide
 * pass no result array, so any result can only be written into this vector's own array. Methods
 * such as plus, minus, times, over and cross allocate a new vector for the result. The static
 * initializer must finish before any native call.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

public class SbVec3d extends SbBasic
{

  /**
   * checkInit runs before checkSize, so no native method of this class is reached before that
   * check; both run once, when the class is initialized.
   */
  static
  {
    JniInitializer.checkInit();
    
    checkSize();
  }
  private static native void checkSize();
    
  protected SbVec3d(int size)
    {
        array = new double[size];
    }
  
  /**
   * The reference is fixed after construction, but callers and native code may write its elements;
   * the public constructors size it to 3, so only indexes 0 to 2 are valid.
   */
  public final double array[];
  
  /**
   * Package-private: chains to the no-argument constructor, which zeroes the three components, and
   * then has native code copy the values found at the handle into array.
   */
  SbVec3d(long handle)
  {
    this();
    
    setValueFromHandle(array, handle);
  }

  private static native void setValueFromHandle(double[] array, long handle);
    
	public void setValue(SbVec3d v) {		
		setValue(v.array);
	}
	/**
	 * Returns the live component array, not a copy, so writes through it change this vector.
	 */
	public double[] getValue()
	{
		return array;
	}

	public void setX(double x) {
		setValueAt(0, x);
	}
	public void setY(double y) {
		setValueAt(1, y);
	}
	public void setZ(double z) {
		setValueAt(2, z);
	}
	public double getX()
	{
		return getValueAt(0);
	}
	public double getY()
	{
		return getValueAt(1);
	}
	public double getZ()
	{
		return getValueAt(2);
	}
	/**
	 * Reads and writes array directly; an index outside 0 to 2 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setValueAt(int i, double v)
	{
		array[i] = v;
	}
	public double getValueAt(int i)
	{
		return array[i];
	}
	public SbVec3d setValue(double x, double y, double z) {
		array[0] = x;
		array[1] = y;
		array[2] = z;
		return this;
	}
	/**
	 * Copies only the first three entries: a longer array has its tail ignored, a shorter one
	 * throws ArrayIndexOutOfBoundsException, and a null one throws NullPointerException.
	 */
	public SbVec3d setValue(double[] v)
	{
		array[0] = v[0];
		array[1] = v[1];
		array[2] = v[2];
		return this;
	}
	public SbVec3d setValue(double[] v, int offset)
	{
		// The last allowed offset is length minus 3, so for a nine-element array offset 6 copies
		// entries 6, 7 and 8, while offset 7 is rejected before any component is written.
		if (offset < 0 || offset > v.length-3) throw new IllegalArgumentException();

		array[0] = v[offset + 0];
		array[1] = v[offset + 1];
		array[2] = v[offset + 2];
		return this;
	}
  
  public SbVec3d() 
  {
      this(3);
      setValue(0, 0, 0);
  }
  public SbVec3d(SbVec3d other) 
  {
    this();
    setValue(other);
  }
  public SbVec3d(double x, double y, double z) {
    this(3);
    setValue(x, y, z);
  }
  
  public SbVec3d(double[] x) {
    this(3);
    if(x==null) throw new IllegalArgumentException("Expected a non-null argument.");
    if(x.length!=3) throw new IllegalArgumentException("Expected size is 3.");
    setValue(x);
  }  
  /**
   * Per ctorImpl3's signature each plane supplies a float array; a null plane reaches the native
   * side as null, and this vector's array is the one handed over to be filled.
   */
  public SbVec3d(SbPlane p0, SbPlane p1, SbPlane p2) 
  {
      this(3);
      ctorImpl3(array, (p0!=null) ? p0.array : null, 
                       (p1!=null) ? p1.array : null, 
                       (p2!=null) ? p2.array : null);
  }
 
	public double normalize() {
		return normalizeImpl(array);
	}

	public boolean equals(SbVec3d other, double tolerance) {
		return equalsImpl1(array, (other!=null) ? other.array : null, tolerance);
	}

	public void negate() {
		negateImpl(array);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (obj instanceof SbVec3d) 
		{
			SbVec3d other = (SbVec3d)obj;
			return equalsImpl(array, other.array);
		} 
		else return false;
	}

	@Override
	public int hashCode() {
		return hashOf(array);
	}

	public SbVec3d getClosestAxis() {
		SbVec3d ov =  new SbVec3d();
		getClosestAxisImpl(array, ov.array);
		return ov;
	}

	/**
	 * First allocates size zeroed vectors, then toArrayImpl fills their arrays from the native
	 * address; size is cast to int for the Java array length.
	 */
	public static SbVec3d[] toArray(long array, long size) {
		SbVec3d[] out = new SbVec3d[(int)size];
		for (int i = 0; i < size; ++i) {
			out[i] = new SbVec3d();
		}
		
		toArrayImpl(array, out);
		
		return out;
	}

	public double length() {
		return lengthImpl(array);
	}

	public double lengthSquared() {
		return lengthSquaredImpl(array);
	}

	public double dot(SbVec3d v) {
		return dotImpl(array, (v != null) ? v.array : null);
	}

	
	/**
	 * Sends this vector's array, f's float components (or null) and a fresh array to
	 * setValueImpl3, and returns the vector built on that fresh array rather than this.
	 */
	public SbVec3d setValue(SbVec3f f) {
    SbVec3d res=new SbVec3d(3);
    setValueImpl3(array, (f!=null) ? f.array : null, res.array);
    return res;
	}

	public void multiply(double v) {
		multiplyImpl(array, v);
	}

	public void substract(SbVec3d v) {
		substractImpl(array, (v!=null) ? v.array : null);
	}
	
	public void add(SbVec3d v) {
		addImpl(array, (v!=null) ? v.array : null);
	}
	
	public void multiply(SbVec3d v) {
		multiplyImpl1(array, (v!=null) ? v.array : null);
	}

	public SbVec3d minus(SbVec3d v) {
		SbVec3d result = new SbVec3d(); 
		minusImpl(array, (v!=null) ? v.array : null, result.array);
		return result;
	}

	//divide
	public void divide(double d) {
		if (d == 0) throw new ArithmeticException("Divide by zero");
		divideImpl(array, d);
	}
	
	public SbVec3d plus(SbVec3d v) {
    SbVec3d res=new SbVec3d(3);
		plusImpl(array, (v!=null) ? v.array : null, res.array);
		return res;
	}

	//over
	public SbVec3d over(double d) {
		if (d == 0) throw new ArithmeticException("Divide by zero");
    SbVec3d res=new SbVec3d(3);
		overImpl(array, d, res.array);
		return res;
	}
	public SbVec3d setValue(SbVec3d v0, SbVec3d v1, SbVec3d v2,
			SbVec3d v3) {
    SbVec3d res=new SbVec3d(3);
		setValueImpl2(array, (v0!=null) ? v0.array : null, (v1!=null) ? v1.array : null,
         (v2!=null) ? v2.array : null, (v3!=null) ? v3.array : null, res.array);
		return res;
	}

	public SbVec3d times(double d) {
    SbVec3d res=new SbVec3d(3);
		timesImpl1(array, d, res.array);
		return res;
	}
	
	public SbVec3d cross(SbVec3d v) {
    SbVec3d res=new SbVec3d(3);
    crossImpl(array, (v!=null) ? v.array : null, res.array);
		return res;
	}

	public SbVec3d times(SbVec3d v) {
    SbVec3d res=new SbVec3d(3);
		timesImpl(array, (v!=null) ? v.array : null, res.array);
		return res;
  }
  
  private static native void setValueImpl2(double[] arr1, double[] arr2, double[] arr3, double[] arr4, double[] arr5, double[] res);
  private static native void multiplyImpl(double[] arr, double d);
  private static native double normalizeImpl(double[] arr); 
  private static native void ctorImpl3(double[] arr, float[] p0, float[] p1, float[] p2);
  private static native void crossImpl(double[] arr1, double[] arr2, double[] res);
  private static native double lengthImpl(double[] arr);
  private static native double lengthSquaredImpl(double[] arr);
  private static native double dotImpl(double[] arr1, double[] arr2);
  private static native void setValueImpl3(double[] arr1, float[] arr2, double[] res);
  private static native void divideImpl(double[] arr, double d);
  private static native void negateImpl(double[] arr);
  private static native void minusImpl(double[] arr1, double[] arr2, double[] res);
  private static native void plusImpl(double[] arr1, double[] arr2, double[] res);
  private static native void overImpl(double[] arr, double d, double[] res);
  private static native void timesImpl(double[] arr1, double[] arr2, double[] res);
  private static native boolean equalsImpl(double[] arr1, double[] arr2);
  private static native boolean equalsImpl1(double[] arr1, double[] arr2, double tolerance);
  private static native void timesImpl1(double[] arr, double d, double[] res);
  private static native void toArrayImpl(long array, SbVec3d[] arr);
  private static native void getClosestAxisImpl(double[] arr, double[] res);
  private static native void multiplyImpl1(double[] arr1, double[] arr2);
  private static native void addImpl(double[] arr1, double[] arr2);
  private static native void substractImpl(double[] arr1, double[] arr2);
}
