/*
 * Wraps a four-component double vector stored in a public array that Java accessors touch directly
 * and native methods receive for arithmetic, length, normalisation and comparison. In-place
 * operations pass only this array, while times, over, plus, minus, getReal and setValue(SbVec4f)
 * allocate a new zero vector and have native code write into it. Besides exact equals there is an
 * overload taking a tolerance. A static block initialises JNI and checks sizes natively at class
 * load.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

public class SbVec4d extends SbBasic {
  private static native double lengthSquaredImpl(double[] self);
  private static native void negateImpl(double[] self);
  private static native double normalizeImpl(double[] self);
  private static native double lengthImpl(double[] self);
  private static native void getRealImpl(double[] self, double[] result);
  private static native void setValueImpl2(double[] self, float[] v, double[] result);
  private static native double dotImpl(double[] self, double[] v);
  private static native void divideImpl(double[] self,
      double v);
  private static native void setValueFromHandle(double[] self, long handle);
  private static native void minusImpl(double[] self, double[] v, double[] result);
  private static native void plusImpl(double[] self, double[] v, double[] result);
  private static native boolean equalsImpl1(double[] self, double[] v,
      double tolerance);
  private static native boolean equalsImpl(double[] self, double[] v);
  private static native void multiplyImpl(double[] self,
      double v);
  private static native void timesImpl(double[] self,
      double v, double[] result);
  private static native void addImpl(double[] self, double[] v);
  private static native void substractImpl(double[] self, double[] v);
  private static native void overImpl(double[] self,
      double v, double[] result);
  private static native void toArrayImpl(long pSbVec4d, SbVec4d[] result);

  public final double[] array;

  public SbVec4d setValue(double x, double y, double z, double w) {
    array[0] = x;
    array[1] = y;
    array[2] = z;
    array[3] = w;
    return this;
  }

  public SbVec4d setValue(double[] v) {
    this.array[0] = v[0];
    this.array[1] = v[1];
    this.array[2] = v[2];
    this.array[3] = v[3];
    return this;
  }

  /**
   * Needs 0 <= n and n + 4 <= v.length; for a ten-element array, n = 6 reads v[6..9] and n = 7
   * throws.
   */
  public SbVec4d setValue(double[] v, int n) {
    if (n < 0 || n > v.length - 4)
      throw new IllegalArgumentException();
    this.array[0] = v[n + 0];
    this.array[1] = v[n + 1];
    this.array[2] = v[n + 2];
    this.array[3] = v[n + 3];
    return this;
  }

  /**
   * Exposes the storage itself; changes made through it are changes to this vector.
   */
  public double[] getValue() { return array; }
  public double getValueAt(int i) { return array[i]; }
  public void setValueAt(int i, double v) { array[i] = v; }
  public void setValue(SbVec4d v) { setValue(v.array); }
  protected SbVec4d(int size) { array = new double[size]; }
  public SbVec4d(double x0, double x1, double x2, double x3) { this(4); setValue(x0, x1, x2, x3); }
  /**
   * This rejects null and any length other than four before copying.
   */
  public SbVec4d(double[] src) { this(4); if (src == null) throw new IllegalArgumentException("Expected a non-null argument."); if (src.length != 4) throw new IllegalArgumentException("Expected size is 4."); setValue(src); }
  public SbVec4d(SbVec4d src) { this(); setValue(src); }
  public double getX() { return getValueAt(0); }
  public double getY() { return getValueAt(1); }
  public double getZ() { return getValueAt(2); }
  public double getW() { return getValueAt(3); }
  public void setX(double v) { setValueAt(0, v); }
  public void setY(double v) { setValueAt(1, v); }
  public void setZ(double v) { setValueAt(2, v); }
  public void setW(double v) { setValueAt(3, v); }
  public double lengthSquared() { return lengthSquaredImpl(array); }
  public SbVec4d times(double v) { SbVec4d result = new SbVec4d(); timesImpl(array, v, result.array); return result; }
  public void negate() { negateImpl(array); }
  /**
   * The native call receives this array, the float source array and a new result array, and the
   * method returns that new vector rather than this.
   */
  public SbVec4d setValue(SbVec4f v) { SbVec4d result = new SbVec4d(); setValueImpl2(array, v != null ? v.array : null, result.array); return result; }
  public void substract(SbVec4d v) { substractImpl(array, v != null ? v.array : null); }
  public void add(SbVec4d v) { addImpl(array, v != null ? v.array : null); }
  public double length() { return lengthImpl(array); }
  public void multiply(double v) { multiplyImpl(array, v); }
  public SbVec4d() { this(4); setValue(0d, 0d, 0d, 0d); }
  /**
   * The Java check rejects 0.0 with ArithmeticException before the native call runs; a new vector
   * receives the output.
   */
  public SbVec4d over(double v) { if (v == 0.0) throw new ArithmeticException("Divide by zero"); SbVec4d result = new SbVec4d(); overImpl(array, v, result.array); return result; }
  public SbVec4d minus(SbVec4d v) { SbVec4d result = new SbVec4d(); minusImpl(array, v != null ? v.array : null, result.array); return result; }
  public SbVec4d plus(SbVec4d v) { SbVec4d result = new SbVec4d(); plusImpl(array, v != null ? v.array : null, result.array); return result; }
  public double dot(SbVec4d v) { return dotImpl(array, v != null ? v.array : null); }
  /**
   * Returns a double from native code, and the vector's array is passed for the native side to
   * work on.
   */
  public double normalize() { return normalizeImpl(array); }
  /**
   * The output is a three-component SbVec3d that native code fills from these four components.
   */
  public SbVec3d getReal() { SbVec3d result = new SbVec3d(); getRealImpl(array, result.array); return result; }
  public void divide(double v) { if (v == 0.0) throw new ArithmeticException("Divide by zero"); divideImpl(array, v); }
  /**
   * An overload, not an override: Object-typed callers such as collections use the exact equals
   * below instead.
   */
  public boolean equals(SbVec4d v, double tolerance) { return equalsImpl1(array, v != null ? v.array : null, tolerance); }
  /**
   * Identity short-circuits to true; other SbVec4d instances are compared natively without a
   * tolerance, and non-matching types or null return false.
   */
  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof SbVec4d) {
      SbVec4d v = (SbVec4d)o;
      return equalsImpl(array, v.array);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Delegates hashing of the four doubles to hashOf.
    return hashOf(array);
  }

  /**
   * Package-private: zero-initialises, then copies values from the native object identified by the
   * handle.
   */
  SbVec4d(long pSbVec4d) { this(); setValueFromHandle(array, pSbVec4d); }
  /**
   * The result array is pre-populated with zero vectors for the native call to fill, and its
   * length is size cast to int.
   */
  public static SbVec4d[] toArray(long pSbVec4d, long size) { SbVec4d[] result = new SbVec4d[(int)size]; for (int i = 0; i < size; i++) result[i] = new SbVec4d(); toArrayImpl(pSbVec4d, result); return result; }

  static {
    JniInitializer.checkInit();
    checkSize();
  }

  private static native void checkSize();
}
