/*
 * Two-component short vector stored in a public length-2 short array, with element access done in
 * Java while arithmetic, equality, conversion from an SbVec2i32 and bulk loading go to private
 * native methods. Functional operations (plus, minus, times, over) build a new zeroed vector and
 * pass its array as the native output, while add, substract, multiply, divide and negate work on
 * this vector's own array. Scalar overloads take int or double, and dot returns an int rather than
 * a short. JniInitializer.checkInit runs before the native checkSize in the static initializer.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

public class SbVec2s extends SbBasic {
  /**
   * Fixed reference to the mutable pair of shorts that getValue exposes directly.
   */
  public final short[] array;

  static {
    // Native setup first, then the native checkSize call.
    JniInitializer.checkInit();
    checkSize();
  }

  private static native void checkSize();

  /**
   * Allocates n zeroed shorts; the constructors here use 2.
   */
  protected SbVec2s(int n) {
    array = new short[n];
  }

  /**
   * Zeroes the vector via this(), then hands the array and the handle to native
   * setValueFromHandle.
   */
  SbVec2s(long handle) {
    this();
    setValueFromHandle(array, handle);
  }

  // ---------------------------------------------------------------------
  // Public API
  // ---------------------------------------------------------------------

  public SbVec2s(short x, short y) {
    this(2);
    setValue(x, y);
  }

  public SbVec2s(short[] vec) {
    this(2);
    if (vec == null) {
      throw new IllegalArgumentException("Expected a non-null argument.");
    }
    final int length = vec.length;
    // Rejects any length other than 2 up front, before copying.
    if (length != 2) {
      throw new IllegalArgumentException("Expected size is 2.");
    }
    setValue(vec);
  }

  public SbVec2s(SbVec2i32 vec) {
    this(2);
    // Conversion from int components is native; a null vec is forwarded as a null array, not
    // rejected in Java.
    ctorImpl3(array, vec != null ? vec.array : null);
  }

  public SbVec2s(SbVec2s vec) {
    this();
    setValue(vec);
  }

  public SbVec2s() {
    this(2);
    // The casts are needed because the literal 0 is an int and setValue(short, short) only accepts
    // shorts.
    setValue((short) 0, (short) 0);
  }

  public short getX() { return getValueAt(0); }

  public short getY() { return getValueAt(1); }

  public short[] getValue() {
    // Live backing array, not a copy.
    return array;
  }

  public SbVec2s setValue(short x, short y) {
    array[0] = x;
    array[1] = y;
    return this;
  }

  /**
   * Reads indexes 0 and 1 only; extra elements are ignored and fewer than two throws
   * ArrayIndexOutOfBoundsException.
   */
  public SbVec2s setValue(short[] vec) {
    array[0] = vec[0];
    array[1] = vec[1];
    return this;
  }

  public void setValue(SbVec2s vec) {
    setValue(vec.array);
  }

  /**
   * Takes a short, so callers holding int values must cast, which keeps only the low 16 bits; e.g.
   * 40000 becomes -25536.
   */
  public void setX(short x) { setValueAt(0, x); }

  public void setY(short y) { setValueAt(1, y); }

  public void setValueAt(int i, short value) { array[i] = value; }

  public SbVec2s setValue(short[] vec, int offset) {
    // The offset must leave two readable elements: 0 up to vec.length - 2, e.g. length 3 permits
    // offsets 0 and 1.
    if (offset < 0 || offset > vec.length - 2) {
      throw new IllegalArgumentException();
    }
    array[0] = vec[offset + 0];
    array[1] = vec[offset + 1];
    return this;
  }

  public short getValueAt(int i) { return array[i];  }

  /** Vector addition. */
  public SbVec2s plus(SbVec2s v)  {
    // A fresh (0,0) vector serves as the native output slot; a null v is forwarded as null.
    SbVec2s ret = new SbVec2s();
    plusImpl(array, v != null ? v.array : null, ret.array);
    return ret;
  }

  /** Vector subtraction. */
  public SbVec2s minus(SbVec2s v)  {
    SbVec2s ret = new SbVec2s();
    minusImpl(array, v != null ? v.array : null, ret.array);
    return ret;
  }

  /** Vector scalar multiplication. */
  public SbVec2s times(double v)  {
    SbVec2s ret = new SbVec2s();
    timesImpl1(array, v, ret.array);
    return ret;
  }

  /** Vector scalar divide, returning a new vector. */
  public SbVec2s over(double v)  {
    // The guard runs before any allocation; NaN is not equal to 0 and passes.
    if (v == 0) {
      throw new ArithmeticException("Divide by zero");
    }
    SbVec2s ret = new SbVec2s();
    overImpl1(array, v, ret.array);
    return ret;
  }

  /** Vector dot product. */
  public int dot(SbVec2s v) {
    // The result type is int, wider than the short components.
    return dotImpl(array, v != null ? v.array : null);
  }

  /** Negates the vector. */
  public void negate() {
    negateImpl(array);
  }

  /** Vector scalar divide. */
  public void divide(int v) {
    // Zero is rejected in Java before the in-place native divide.
    if (v == 0) {
      throw new ArithmeticException("Divide by zero");
    }
    divideImpl(array, v);
  }

  /** Vector scalar over. */
  public SbVec2s over(int v)  {
    if (v == 0) {
      throw new ArithmeticException("Divide by zero");
    }
    SbVec2s ret = new SbVec2s();
    overImpl(array, v, ret.array);
    return ret;
  }

  /** Vector scalar divide. */
  public void divide(double v) {
    if (v == 0) {
      throw new ArithmeticException("Divide by zero");
    }
    divideImpl1(array, v);
  }

  /**
   * Vector scalar multiplication.
   */
  public void multiply(double v) {
    // No zero check, since multiplying by zero is permitted.
    multiplyImpl1(array, v);
  }

  /**
   * Vector scalar multiplication.
   */
  public SbVec2s times(int v)  {
    SbVec2s ret = new SbVec2s();
    timesImpl(array, v, ret.array);
    return ret;
  }

  /** Vector subtraction. */
  public void substract(SbVec2s v) {
    substractImpl(array, v != null ? v.array : null);
  }

  /** Vector addition. */
  public void add(SbVec2s v) {
    addImpl(array, v != null ? v.array : null);
  }

  public void multiply(int v) {
    multiplyImpl(array, v);
  }


  @Override
  public boolean equals(Object obj) {
    // The same object is equal without a native call; anything not an SbVec2s, including null, is
    // never equal.
    if (obj == this) {
      return true;
    }
    if (obj instanceof SbVec2s) {
      final SbVec2s vec2s = (SbVec2s)obj;

      return equalsImpl(array, vec2s.array);

    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Content-based hash, so it changes whenever either component is modified.
    return java.util.Arrays.hashCode(array);
  }

  public static SbVec2s[] toArray(long handle, long size) {
    // A size beyond int range is truncated by the cast, and a negative result throws
    // NegativeArraySizeException; every slot gets a zero vector before toArrayImpl runs.
    SbVec2s[] array = new SbVec2s[(int)size];
    for (int i = 0; i < size; ++i) { array[i] = new SbVec2s(); }
    toArrayImpl(handle, array);
    return array;
  }

  ///////////////////////////////////////////////////////////////////////

  private native static boolean equalsImpl(short[] s1, short[] s2);

  private native static void toArrayImpl(long handle, SbVec2s[] array);

  private static native void setValueFromHandle(short[] array, long base);

  private native static void overImpl1(short[] array, double scalar, short[] output);

  private native static void overImpl(short[] array, int scalar, short[] output);

  private native static void timesImpl(short[] array, int scalar, short[] output);

  private native static void timesImpl1(short[] array, double scalar, short[] output);

  private native static void minusImpl(short[] array, short[] src, short[] output);

  private native static void plusImpl(short[] array, short[] src, short[] output);

  private native static void negateImpl(short[] array);

  private native static int dotImpl(short[] array, short[] src);

  private native static void ctorImpl3(short[] array, int[] src);

  private native static void divideImpl1(short [] array, double scalar);

  private native static void divideImpl(short [] array, int scalar);

  private native static void multiplyImpl1(short[] array, double scalar);

  private native static void multiplyImpl(short[] array, int scalar);

  private native static void substractImpl(short[] array, short[] src);

  private native static void addImpl(short[] array, short[] src);
}
