/*
 * Wraps a three-component short vector whose values live in the public array field, which Java
 * code reads and writes directly. Each arithmetic, comparison and conversion call hands that array
 * to a static native method. In-place operations such as add, negate, multiply and divide pass
 * only this array, while times, over, plus and minus allocate a fresh zero-filled vector and pass
 * its array as the output. Loading the class runs the JNI initialiser and then a native size
 * check.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

public class SbVec3s extends SbBasic {
  private static native void negateImpl(short[] self);
  private static native void multiplyImpl(short[] self,
      int v);
  private static native void multiplyImpl1(short[] self,
      double v);
  private static native int dotImpl(short[] self, short[] v);
  private static native void divideImpl(short[] self,
      int v);
  private static native void overImpl1(short[] self,
      double v, short[] result);
  private static native void minusImpl(short[] self, short[] v, short[] result);
  private static native void overImpl(short[] self,
      int v, short[] result);
  private static native void plusImpl(short[] self, short[] v, short[] result);
  private static native void divideImpl1(short[] self,
      double v);
  private static native boolean equalsImpl(short[] self, short[] v);
  private static native void addImpl(short[] self, short[] v);
  private static native void substractImpl(short[] self, short[] v);
  private static native void timesImpl(short[] self,
      int v, short[] result);
  private static native void timesImpl1(short[] self,
      double v, short[] result);
  private static native void setValueFromHandle(short[] self, long handle);
  private static native void toArrayImpl(long pSbVec3s, SbVec3s[] result);
  private static native void ctorImpl3(short[] self, int[] src);

  /**
   * The reference is final, but the elements are mutable and exposed directly through getValue.
   */
  public final short[] array;

  public SbVec3s setValue(short x, short y, short z) {
    array[0] = x;
    array[1] = y;
    array[2] = z;
    return this;
  }

  public SbVec3s setValue(short[] v) {
    this.array[0] = v[0];
    this.array[1] = v[1];
    this.array[2] = v[2];
    return this;
  }

  /**
   * Copies three consecutive elements starting at offset n, and the check requires n + 3 <=
   * v.length: for a six-element array, n = 3 copies v[3..5] while n = 4 throws.
   */
  public SbVec3s setValue(short[] v, int n) {
    if (n < 0 || n > v.length - 3)
      throw new IllegalArgumentException();
    this.array[0] = v[n + 0];
    this.array[1] = v[n + 1];
    this.array[2] = v[n + 2];
    return this;
  }

  /**
   * Returns the live backing array, not a copy, so writes through it change this vector.
   */
  public short[] getValue() { return array; }
  public short getValueAt(int i) { return array[i]; }
  public void setValueAt(int i, short v) { array[i] = v; }
  public void setValue(SbVec3s v) { setValue(v.array); }
  /**
   * Allocates storage without filling it; the public constructors pass 3, which the index 0 to 2
   * setters rely on.
   */
  protected SbVec3s(int size) { array = new short[size]; }
  public SbVec3s(short x0, short x1, short x2) { this(3); setValue(x0, x1, x2); }
  /**
   * Unlike setValue(short[]), this rejects null, and any length other than exactly three, with
   * IllegalArgumentException.
   */
  public SbVec3s(short[] src) { this(3); if (src == null) throw new IllegalArgumentException("Expected a non-null argument."); if (src.length != 3) throw new IllegalArgumentException("Expected size is 3."); setValue(src); }
  public SbVec3s(SbVec3s src) { this(); setValue(src); }
  public short getX() { return getValueAt(0); }
  public short getY() { return getValueAt(1); }
  public short getZ() { return getValueAt(2); }
  public void setX(short v) { setValueAt(0, v); }
  public void setY(short v) { setValueAt(1, v); }
  public void setZ(short v) { setValueAt(2, v); }
  /**
   * The native call writes its output into result's array, so the returned vector is a separate
   * object from this one.
   */
  public SbVec3s times(int v) { SbVec3s result = new SbVec3s(); timesImpl(array, v, result.array); return result; }
  public SbVec3s times(double v) { SbVec3s result = new SbVec3s(); timesImpl1(array, v, result.array); return result; }
  public void negate() { negateImpl(array); }
  public void multiply(int v) { multiplyImpl(array, v); }
  /**
   * A null argument is forwarded as a null array rather than rejected here; substract, add, minus
   * and plus do the same.
   */
  public int dot(SbVec3s v) { return dotImpl(array, v != null ? v.array : null); }
  public void substract(SbVec3s v) { substractImpl(array, v != null ? v.array : null); }
  /**
   * The zero check runs in Java before the native call; times and multiply have no such check.
   */
  public void divide(int v) { if (v == 0) throw new ArithmeticException("Divide by zero"); divideImpl(array, v); }
  public void multiply(double v) { multiplyImpl1(array, v); }
  public void divide(double v) { if (v == 0.0) throw new ArithmeticException("Divide by zero"); divideImpl1(array, v); }
  /**
   * Takes the source's int components and lets the native call write them into this short array.
   */
  public SbVec3s(SbVec3i32 v) { this(3); ctorImpl3(array, v != null ? v.array : null); }
  public void add(SbVec3s v) { addImpl(array, v != null ? v.array : null); }
  public SbVec3s() { this(3); setValue((short)0, (short)0, (short)0); }
  public SbVec3s over(int v) { if (v == 0) throw new ArithmeticException("Divide by zero"); SbVec3s result = new SbVec3s(); overImpl(array, v, result.array); return result; }
  public SbVec3s over(double v) { if (v == 0.0) throw new ArithmeticException("Divide by zero"); SbVec3s result = new SbVec3s(); overImpl1(array, v, result.array); return result; }
  public SbVec3s minus(SbVec3s v) { SbVec3s result = new SbVec3s(); minusImpl(array, v != null ? v.array : null, result.array); return result; }
  public SbVec3s plus(SbVec3s v) { SbVec3s result = new SbVec3s(); plusImpl(array, v != null ? v.array : null, result.array); return result; }
  /**
   * Identity returns true at once; another SbVec3s, subclasses included, is compared by the native
   * call, and anything else, null included, yields false.
   */
  public boolean equals(Object o) {
    if (o == this)
      return true;
    if (o instanceof SbVec3s) {
      SbVec3s v = (SbVec3s)o;
      return equalsImpl(array, v.array);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return java.util.Arrays.hashCode(array);
  }

  SbVec3s(long pSbVec3s) { this(); setValueFromHandle(array, pSbVec3s); }
  /**
   * Every slot holds a zero vector before the native call so it has an object to fill; the length
   * is size cast to int.
   */
  public static SbVec3s[] toArray(long pSbVec3s, long size) { SbVec3s[] result = new SbVec3s[(int)size]; for (int i = 0; i < size; i++) result[i] = new SbVec3s(); toArrayImpl(pSbVec3s, result); return result; }

  static {
    JniInitializer.checkInit();
    checkSize();
  }

  private static native void checkSize();
}
