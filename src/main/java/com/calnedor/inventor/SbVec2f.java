package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

/**
 * Two-component float vector whose components live in the public array. getValue returns that same
 * array, so writing through it changes this vector.
 */
public class SbVec2f extends SbBasic {
  public final float[] array;

  static {
    // The initializer check runs before checkSize, which is the first native call this class
    // makes.
    JniInitializer.checkInit();
    checkSize();
  }

  /**
   * Every public constructor reaches this with n = 2, and the setters and getters index 0 and 1
   * directly.
   */
  protected SbVec2f(int n) { array = new float[n]; }

  /**
   * Starts from the zero vector, then the native side fills the components from the handle.
   */
  SbVec2f(long handle) {
    this();
    setValueFromHandle(array, handle);
  }

  /** Returns the value vector. */
  public float[] getValue() { return array; }

  /** Sets the vector to be the given values. */
  public SbVec2f setValue(float[] vec) {
    // There is no length check here. A null array throws NullPointerException, fewer than two
    // elements throws ArrayIndexOutOfBoundsException, and extra elements are ignored.
    array[0] = vec[0];
    array[1] = vec[1];
    return this;
  }

  /**
   * Sets the vector to be the given values.
   *
   * @param offset The offset into the array.
   */
  public SbVec2f setValue(float[] vec, int offset) {
    // Two elements must remain after offset. For a length of 6 the valid offsets are 0 to 4, and a
    // length below 2 rejects every offset.
    if (offset < 0 || offset > vec.length - 2) {
      throw new IllegalArgumentException();
    }
    array[0] = vec[offset + 0];
    array[1] = vec[offset + 1];
    return this;
  }

  /** Sets the vector to be the given values. */
  public SbVec2f setValue(float vx, float vy) {
    array[0] = vx;
    array[1] = vy;
    return this;
  }

  /** Convenience to provide direct access to components of vector. */
  public float getValueAt(int i) { return array[i]; }

  /** Convenience to provide direct access to components of vector. */
  public void setValueAt(int i, float value) { array[i] = value; }

  /** Constructs a vector with the given x and y values. */
  public SbVec2f(float x, float y) {
    this(2);
    setValue(x, y);
  }

  /** Sets the vector to be the given values. */
  public void setValue(SbVec2f vec) {
    setValue(vec.array);
  }

  /**
   * Converts the given double vector; the result is returned as a new
   * vector.
   */
  public SbVec2f setValue(SbVec2d vec) {
    SbVec2f v = new SbVec2f();
    // The converted values go into a new vector, which is returned instead of this one. A null vec
    // reaches the native call as a null array rather than failing here.
    setValueImpl2(array, vec != null ? vec.array : null, v.array);
    return v;
  }

  /** Returns the x component of the vector. */
  public float getX() { return getValueAt(0); }

  /** Sets the x component of the vector. */
  public void setX(float value) { setValueAt(0, value); }

  /** Returns the y component of the vector. */
  public float getY() { return getValueAt(1); }

  /** Sets the y component of the vector. */
  public void setY(float value) { setValueAt(1, value); }

  /**
   * Constructs a vector with the given vec[2] elements.
   *
   * @param vec a f[2] array.
   */
  public SbVec2f(float[] vec) {
    this(2);
    // Unlike setValue(float[]), the constructor demands exactly two elements.
    if (vec == null) {
      throw new IllegalArgumentException("Expected a non-null argument.");
    }

    final int length = vec.length;
    if (length != 2) {
      throw new IllegalArgumentException("Expected size is 2.");
    }
    setValue(vec);
  }

  /** Copying constructor. */
  public SbVec2f(SbVec2f vec) {
    // Copies the values, so the two vectors never share an array. A null vec throws
    // NullPointerException.
    this();
    setValue(vec);
  }

  /** Set both components to a specific value. */
  public SbVec2f(float value) {
    this(2);
    ctorImpl3(array, value);
  }

  /** Default constructor; both components are set to 0. */
  public SbVec2f() {
    this(2);
    setValue(0.0f, 0.0f);
  }

  /** Returns true if the two vectors are equal within a tolerance. */
  public boolean equals(SbVec2f v, float tolerance) {
    return equalsImpl1(array, v != null ? v.array : null, tolerance);
  }

  /**
   * Create an array of SbVec2f from the contiguous array of float.
   */
  public static SbVec2f[] toArray(long handle, long size) {
    // size is truncated to int when the array is built, and a negative result throws
    // NegativeArraySizeException. Every slot holds a zero vector before the native call receives
    // the array.
    SbVec2f[] array = new SbVec2f[(int)size];
    for (int i = 0; i < size; ++i) { array[i] = new SbVec2f(); }
    toArrayImpl(handle, array);
    return array;
  }

  @Override
  public boolean equals(Object obj) {
    // Identity short-cut. A null or a non-SbVec2f argument gives false, and the comparison takes
    // no tolerance, unlike equals(SbVec2f, float).
    if (obj == this) {
      return true;
    }
    if (obj instanceof SbVec2f) {
      final SbVec2f vec2f = (SbVec2f)obj;

      return equalsImpl(array, vec2f.array);

    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return hashOf(array);
  }

  public SbVec2f plus(SbVec2f v) {
    SbVec2f w = new SbVec2f();
    // A null v reaches the native call as a null array instead of throwing NullPointerException
    // here. The other vector arguments below are passed the same way.
    plusImpl(array, v != null ? v.array : null, w.array);
    return w;
  }

  public SbVec2f minus(SbVec2f v) {
    SbVec2f w = new SbVec2f();
    minusImpl(array, v != null ? v.array : null, w.array);
    return w;
  }

  public float dot(SbVec2f v) {
    return dotImpl(array, v != null ? v.array : null);
  }

  public void negate() {
    negateImpl(array);
  }

  /** Normalizes the vector. */
  public float normalize() {
    return normalizeImpl(array);
  }

  /** Returns the length of the vector. */
  public float length() {
    return lengthImpl(array);
  }

  /** Returns the square of the length of the vector. */
  public float lengthSquared() {
    return lengthSquaredImpl(array);
  }

  /**
   * Add vector to this vector. This vector is destructively modified.
   * For functional-style vector addition, use the plus() method,
   * which is binary.
   */
  public void add(SbVec2f v) {
    addImpl(array, v != null ? v.array : null);
  }

  /**
   * Subtract vector from this vector. This vector is destructively
   * modified. For functional-style vector subtraction, use the minus()
   * method, which is binary.
   */
  public void substract(SbVec2f v) {
    substractImpl(array, v != null ? v.array : null);
  }

  /** Multiply each element in the vector by s. */
  public void multiply(float s) {
    multiplyImpl(array, s);
  }

  /** Multiply each element in the vector by the matching element of v. */
  public void multiply(SbVec2f v) {
    multiplyImpl1(array, v != null ? v.array : null);
  }

  /**
   * Divide each element in the vector by s. s CANNOT be 0
   *
   * @throws ArithmeticException if s == 0
   */
  public void divide(float s) {
    // The check also rejects -0.0f, since it compares equal to 0. NaN and tiny non-zero values
    // pass.
    if (s == 0) {
      throw new ArithmeticException("Divide by zero");
    }
    divideImpl(array, s);
  }

  /** Multiply each element in the vector by s. */
  public SbVec2f times(float s) {
    SbVec2f v = new SbVec2f();
    timesImpl1(array, s, v.array);
    return v;
  }

  /** Multiply each element in the vector by the matching element of v. */
  public SbVec2f times(SbVec2f v) {
    SbVec2f w = new SbVec2f();
    timesImpl(array, v != null ? v.array : null, w.array);
    return w;
  }

  /**
   * Divide each element in the vector by s. s CANNOT be 0
   *
   * @throws ArithmeticException if s = 0
   */
  public SbVec2f over(float s) {
    // Same zero check as divide, made before the result vector is allocated.
    if (s == 0) {
      throw new ArithmeticException("Divide by zero");
    }
    SbVec2f v = new SbVec2f();
    overImpl(array, s, v.array);
    return v;
  }

  private static native void checkSize();

  private static native boolean equalsImpl(float[] vec2f1, float[] vec2f2);

  private native static void toArrayImpl(long handle, SbVec2f[] array);

  private static native void ctorImpl3(float[] array, float x);

  private static native float normalizeImpl(float[] array);

  private static native float lengthImpl(float[] array);

  private static native float lengthSquaredImpl(float[] array);

  private static native void addImpl(float[] array, float[] vec);

  private static native void substractImpl(float[] array, float[] vec);

  private static native void multiplyImpl(float[] array, float scalar);

  private static native void multiplyImpl1(float[] array, float[] vec);

  private static native void divideImpl(float[] array, float scalar);

  private static native void timesImpl1(float[] array, float scalar, float[] v);

  private static native void timesImpl(float[] array, float[] vec, float[] w);

  private static native void overImpl(float[] array, float scalar, float[] v);

  private static native boolean equalsImpl1(float[] vec1, float[] vec2, float tolerance);

  private static native void setValueImpl2(float[] array, double[] vec, float[] v);

  private static native void negateImpl(float[] array);

  private static native float dotImpl(float[] array, float[] vec);

  private static native void minusImpl(float[] array, float[] vec, float[] w);

  private static native void plusImpl(float[] array, float[] vec, float[] w);

  private static native void setValueFromHandle(float[] array, long base);
}
