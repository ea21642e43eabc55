/*
 * Wraps a four-component byte vector whose public array is both directly accessible storage and
 * the buffer passed to static native methods. Mutating calls such as add, substract, negate,
 * multiply and divide operate on this array in place. Value-returning calls such as times, over,
 * plus and minus build a new zero vector and let the native side fill its array. getString also
 * hands the array to native code, which produces the text. A static block runs initialisation and
 * a native size check when the class loads.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

public class SbVec4b extends SbBasic {
  private static native void multiplyImpl1(byte[] self,
      double v);
  private static native void multiplyImpl(byte[] self,
      int v);
  private static native void negateImpl(byte[] self);
  private static native String getStringImpl(byte[] self);
  private static native int dotImpl(byte[] self, byte[] v);
  private static native void divideImpl(byte[] self,
      int v);
  private static native boolean equalsImpl(byte[] self, byte[] v);
  private static native void minusImpl(byte[] self, byte[] v, byte[] result);
  private static native void plusImpl(byte[] self, byte[] v, byte[] result);
  private static native void overImpl1(byte[] self,
      double v, byte[] result);
  private static native void divideImpl1(byte[] self,
      double v);
  private static native void addImpl(byte[] self, byte[] v);
  private static native void setValueFromHandle(byte[] self, long handle);
  private static native void timesImpl(byte[] self,
      int v, byte[] result);
  private static native void timesImpl1(byte[] self,
      double v, byte[] result);
  private static native void overImpl(byte[] self,
      int v, byte[] result);
  private static native void substractImpl(byte[] self, byte[] v);
  private static native void toArrayImpl(long pSbVec4b, SbVec4b[] result);

  /**
   * Four bytes for every public constructor; the field cannot be reassigned, though its elements
   * can be.
   */
  public final byte[] array;

  public SbVec4b setValue(byte x, byte y, byte z, byte w) {
    array[0] = x;
    array[1] = y;
    array[2] = z;
    array[3] = w;
    return this;
  }

  public SbVec4b setValue(byte[] v) {
    this.array[0] = v[0];
    this.array[1] = v[1];
    this.array[2] = v[2];
    this.array[3] = v[3];
    return this;
  }

  /**
   * The bound allows n from 0 to v.length - 4; for an eight-element array, n = 4 reads v[4..7] and
   * n = 5 throws IllegalArgumentException.
   */
  public SbVec4b setValue(byte[] v, int n) {
    if (n < 0 || n > v.length - 4)
      throw new IllegalArgumentException();
    this.array[0] = v[n + 0];
    this.array[1] = v[n + 1];
    this.array[2] = v[n + 2];
    this.array[3] = v[n + 3];
    return this;
  }

  /**
   * Hands out the backing array itself, so callers can modify the vector through it.
   */
  public byte[] getValue() { return array; }
  public byte getValueAt(int i) { return array[i]; }
  public void setValueAt(int i, byte v) { array[i] = v; }
  public void setValue(SbVec4b v) { setValue(v.array); }
  protected SbVec4b(int size) { array = new byte[size]; }
  public SbVec4b(byte x0, byte x1, byte x2, byte x3) { this(4); setValue(x0, x1, x2, x3); }
  /**
   * This rejects null and any length other than four with IllegalArgumentException;
   * setValue(byte[]) only fails on arrays that are too short.
   */
  public SbVec4b(byte[] src) { this(4); if (src == null) throw new IllegalArgumentException("Expected a non-null argument."); if (src.length != 4) throw new IllegalArgumentException("Expected size is 4."); setValue(src); }
  /**
   * First zero-fills through the no-argument constructor, then copies src; a null src throws when
   * its array is read.
   */
  public SbVec4b(SbVec4b src) { this(); setValue(src); }
  public byte getX() { return getValueAt(0); }
  public byte getY() { return getValueAt(1); }
  public byte getZ() { return getValueAt(2); }
  public byte getW() { return getValueAt(3); }
  public void setX(byte v) { setValueAt(0, v); }
  public void setY(byte v) { setValueAt(1, v); }
  public void setZ(byte v) { setValueAt(2, v); }
  public void setW(byte v) { setValueAt(3, v); }
  public SbVec4b times(int v) { SbVec4b result = new SbVec4b(); timesImpl(array, v, result.array); return result; }
  public SbVec4b times(double v) { SbVec4b result = new SbVec4b(); timesImpl1(array, v, result.array); return result; }
  public void negate() { negateImpl(array); }
  public void multiply(int v) { multiplyImpl(array, v); }
  public void multiply(double v) { multiplyImpl1(array, v); }
  /**
   * The result is an int, not a byte, and a null argument reaches native code as a null array.
   */
  public int dot(SbVec4b v) { return dotImpl(array, v != null ? v.array : null); }
  public void substract(SbVec4b v) { substractImpl(array, v != null ? v.array : null); }
  public void divide(int v) { if (v == 0) throw new ArithmeticException("Divide by zero"); divideImpl(array, v); }
  public void add(SbVec4b v) { addImpl(array, v != null ? v.array : null); }
  public SbVec4b() { this(4); setValue((byte)0, (byte)0, (byte)0, (byte)0); }
  /**
   * A divisor of zero throws ArithmeticException in Java; otherwise a new vector receives the
   * native output.
   */
  public SbVec4b over(int v) { if (v == 0) throw new ArithmeticException("Divide by zero"); SbVec4b result = new SbVec4b(); overImpl(array, v, result.array); return result; }
  public SbVec4b over(double v) { if (v == 0.0) throw new ArithmeticException("Divide by zero"); SbVec4b result = new SbVec4b(); overImpl1(array, v, result.array); return result; }
  public SbVec4b minus(SbVec4b v) { SbVec4b result = new SbVec4b(); minusImpl(array, v != null ? v.array : null, result.array); return result; }
  public SbVec4b plus(SbVec4b v) { SbVec4b result = new SbVec4b(); plusImpl(array, v != null ? v.array : null, result.array); return result; }
  /**
   * The string comes entirely from the native side, built from the four current bytes.
   */
  public String getString() { return getStringImpl(array); }
  public void divide(double v) { if (v == 0.0) throw new ArithmeticException("Divide by zero"); divideImpl1(array, v); }
  /**
   * Same instance returns true; another SbVec4b is compared by the native call, and other types or
   * null give false.
   */
  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof SbVec4b) {
      SbVec4b v = (SbVec4b)o;
      return equalsImpl(array, v.array);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed from the current byte contents, so mutating the array changes the hash.
    return java.util.Arrays.hashCode(array);
  }

  /**
   * Package-private: starts as zero, then takes its components from the native object at the
   * handle.
   */
  SbVec4b(long pSbVec4b) { this(); setValueFromHandle(array, pSbVec4b); }
  /**
   * Pre-creates size zero vectors, with size narrowed to int for the array length, for the native
   * call to fill.
   */
  public static SbVec4b[] toArray(long pSbVec4b, long size) { SbVec4b[] result = new SbVec4b[(int)size]; for (int i = 0; i < size; i++) result[i] = new SbVec4b(); toArrayImpl(pSbVec4b, result); return result; }

  static {
    JniInitializer.checkInit();
    checkSize();
  }

  private static native void checkSize();
}
