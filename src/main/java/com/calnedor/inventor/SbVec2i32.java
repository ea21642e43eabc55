/*
 * Two-component int vector whose storage is a public length-2 int array; accessors and setters
 * read and write that array in Java, while arithmetic, comparison and bulk loading hand the array
 * to private native methods. Methods named plus, minus, times and over allocate a fresh zeroed
 * vector and pass its array as the native output slot, whereas add, substract, multiply, divide
 * and negate hand over only the receiver's array for in-place work. The static initializer calls
 * JniInitializer.checkInit before checkSize, so native setup happens before this class's first
 * native call.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

public class SbVec2i32 extends SbBasic {
  /**
   * The reference can never change, but its two elements are mutable and are the state every
   * method reads or writes; getValue hands out this same array.
   */
  public final int[] array;

  static {
    // Runs before checkSize, which is itself a native method, so native setup comes first.
    JniInitializer.checkInit();
    checkSize();
  }

  private static native void checkSize();

  /**
   * Allocates an n-element zeroed array; the public constructors all end up passing 2, directly or
   * through the no-argument constructor.
   */
  protected SbVec2i32(int n) {
    array = new int[n];
  }

  /**
   * Starts from the zero vector, then passes the array and the native handle to
   * setValueFromHandle.
   */
  SbVec2i32(long handle) {
    this();
    setValueFromHandle(array, handle);
  }

  // ---------------------------------------------------------------------
  // Public API
  // ---------------------------------------------------------------------

  public SbVec2i32(int x, int y) {
    this(2);
    setValue(x, y);
  }

  public SbVec2i32(int[] vec) {
    this(2);
    if (vec == null) {
      throw new IllegalArgumentException("Expected a non-null argument.");
    }

    // Exactly two elements are accepted here, unlike setValue(int[]), which copies the first two
    // of any longer array.
    final int length = vec.length;
    if (length != 2) {
      throw new IllegalArgumentException("Expected size is 2.");
    }
    setValue(vec);
  }

  public SbVec2i32(SbVec2i32 vec) {
    this();
    setValue(vec);
  }

  public SbVec2i32() {
    this(2);
    setValue(0, 0);
  }

  /** Returns the x component of the vector. */
  public int getX() { return getValueAt(0); }

  public void setX(int x) { setValueAt(0, x); }

  /** Returns the y component of the vector. */
  public int getY() { return getValueAt(1); }

  public void setY(int y) { setValueAt(1, y); }

  /** @return a primitive array representation of this object. */
  public int[] getValue() {
    // Returns the live backing array, not a copy, so writes through it change this vector.
    return array;
  }

  public SbVec2i32 setValue(int x, int y) {
    array[0] = x;
    array[1] = y;
    return this;
  }

  /**
   * Copies vec[0] and vec[1]; a shorter array throws ArrayIndexOutOfBoundsException and a null one
   * throws NullPointerException.
   */
  public SbVec2i32 setValue(int[] vec) {
    array[0] = vec[0];
    array[1] = vec[1];
    return this;
  }

  public SbVec2i32 setValue(int[] vec, int offset) {
    // Valid offsets run from 0 to vec.length - 2 so two elements remain; e.g. length 5 allows 0 to
    // 3, and offset 3 reads indexes 3 and 4. For a length-1 array the bound is -1, so every offset
    // is rejected.
    if (offset < 0 || offset > vec.length - 2) {
      throw new IllegalArgumentException();
    }
    array[0] = vec[offset + 0];
    array[1] = vec[offset + 1];
    return this;
  }

  /**
   * Copies the values rather than sharing vec's array; a null vec throws NullPointerException.
   */
  public void setValue(SbVec2i32 vec) {
    setValue(vec.array);
  }

  /**
   * Only indexes 0 and 1 exist; any other index throws ArrayIndexOutOfBoundsException.
   */
  public int getValueAt(int i) { return array[i];  }

  public void setValueAt(int i, int value) { array[i] = value; }

  /** Vector addition. */
  public SbVec2i32 plus(SbVec2i32 v) {
    // The result starts as (0,0) and receives the sum through its array as native output, so this
    // vector is not touched in Java; a null v reaches native code as a null array.
    SbVec2i32 ret = new SbVec2i32();
    plusImpl(array, v != null ? v.array : null, ret.array);
    return ret;
  }

  /** Vector subtraction. */
  public SbVec2i32 minus(SbVec2i32 v)  {
    SbVec2i32 ret = new SbVec2i32();
    minusImpl(array, v != null ? v.array : null, ret.array);
    return ret;
  }

  /** Vector scalar multiplication. */
  public SbVec2i32 times(double v)  {
    SbVec2i32 ret = new SbVec2i32();
    timesImpl1(array, v, ret.array);
    return ret;
  }

  /** Vector scalar over. */
  public SbVec2i32 over(double v)  {
    // The check runs in Java before allocating; -0.0 also equals 0 and throws, while NaN is not
    // equal to 0 and passes through to native code.
    if (v == 0) {
      throw new ArithmeticException("Divide by zero");
    }
    SbVec2i32 ret = new SbVec2i32();
    overImpl1(array, v, ret.array);
    return ret;
  }

  /** Vector dot product. */
  public int dot(SbVec2i32 v) {
    // A null v is forwarded as a null array rather than rejected here.
    return dotImpl(array, v != null ? v.array : null);
  }

  /** Negates the vector. */
  public void negate() {
    negateImpl(array);
  }

  /** Vector scalar divide. */
  public void divide(int v) {
    if (v == 0) {
      throw new ArithmeticException("Divide by zero");
    }
    divideImpl(array, v);
  }

  /** Vector scalar over. */
  public SbVec2i32 over(int v)  {
    if (v == 0) {
      throw new ArithmeticException("Divide by zero");
    }
    SbVec2i32 ret = new SbVec2i32();
    overImpl(array, v, ret.array);
    return ret;
  }

  /** Vector scalar divide. */
  public void divide(double v) {
    // Same zero guard as the int overload, checked before the in-place native divide.
    if (v == 0) {
      throw new ArithmeticException("Divide by zero");
    }
    divideImpl1(array, v);
  }

  /**
   * Vector scalar multiplication.
   */
  public void multiply(double v) {
    // No guard here: unlike divide, a zero factor is allowed.
    multiplyImpl1(array, v);
  }

  /**
   * Vector scalar multiplication.
   */
  public SbVec2i32 times(int v)  {
    SbVec2i32 ret = new SbVec2i32();
    timesImpl(array, v, ret.array);
    return ret;
  }

  /** Vector subtraction. */
  public void substract(SbVec2i32 v) {
    substractImpl(array, v != null ? v.array : null);
  }

  /** Vector addition. */
  public void add(SbVec2i32 v) {
    addImpl(array, v != null ? v.array : null);
  }

  public void multiply(int v) {
    multiplyImpl(array, v);
  }


  @Override
  public boolean equals(Object obj) {
    // Identity short-circuits before the native comparison; the instanceof test also rejects null.
    if (obj == this) {
      return true;
    }
    if (obj instanceof SbVec2i32) {
      final SbVec2i32 vec2i32 = (SbVec2i32)obj;

      return equalsImpl(array, vec2i32.array);

    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Hashes the current contents, so mutating a vector while it sits in a hash-based collection
    // changes its hash.
    return java.util.Arrays.hashCode(array);
  }

  public static SbVec2i32[] toArray(long handle, long size) {
    // size is narrowed to int, and a negative result throws NegativeArraySizeException; each slot
    // is pre-filled with a zero vector so toArrayImpl receives no null elements.
    SbVec2i32[] array = new SbVec2i32[(int)size];
    for (int i = 0; i < size; ++i) { array[i] = new SbVec2i32(); }
    toArrayImpl(handle, array);
    return array;
  }
  ///////////////////////////////////////////////////////////////////////

  private native static boolean equalsImpl(int[] vec2i321, int[] vec2i322);

  private native static void toArrayImpl(long handle, SbVec2i32[] array);

  private static native void setValueFromHandle(int[] array, long base);

  private native static void overImpl(int[] array, int scalar, int[] vec2i32);

  private native static void divideImpl(int[] array, int scalar);

  private native static void multiplyImpl(int[] array, int scalar);

  private native static int dotImpl(int[] array, int[] vec2i32);

  private native static void negateImpl(int[] array);

  private native static void minusImpl(int[] array, int[] vec2i32_1, int[] vec2i32);

  private native static void plusImpl(int[] array, int[] vec2i32_1, int[] vec2i32);

  private native static void overImpl1(int[] array, double scalar, int[] vec2i32);

  private native static void divideImpl1(int[] array, double scalar);

  private native static void multiplyImpl1(int[] array, double scalar);

  private native static void timesImpl1(int[] array, double scalar, int[] vec2i32);

  private native static void timesImpl(int[] array, int scalar, int[] vec2i32);

  private native static void substractImpl(int[] array, int[] vec2i32);

  private native static void addImpl(int[] array, int[] vec2i32);
}
