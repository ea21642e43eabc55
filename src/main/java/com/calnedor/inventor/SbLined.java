/*
 * Holds a line as six doubles in a public array and passes that array to native methods, which
 * fill it, read it or write results into newly allocated vectors. Constructors either run the
 * native default setup through ctorImpl or copy six given values in Java. Queries allocate a fresh
 * SbVec3d and let the native call write into its array, so the returned vector shares no array
 * with this line.
 */
package com.calnedor.inventor;

import com.calnedor.inventor.internal.JniInitializer;

/** Ligne en double precision. */
public class SbLined extends SbBasic {
  /**
   * Six doubles fixed at construction; every setValue form writes into this array in place, so the
   * reference never changes.
   */
  public final double[] array;

  static {
    // Runs before checkSize, the first native call made by this class.
    JniInitializer.checkInit();
    checkSize();
  }

  protected SbLined(int size) {
    array = new double[size];
  }

  SbLined(long peer) {
    // this() runs the native default setup first, then the values read from the handle peer are
    // written over it.
    this();
    setValueFromHandle(this.array, peer);
  }

  public SbLined() {
    this(6);
    ctorImpl(this.array);
  }

  private static native void checkSize();

  public SbLined(double[] array) {
    // Calls this(6) rather than this(), so ctorImpl is skipped when all six values are about to be
    // copied in anyway.
    this(6);
    if (array == null)
      throw new IllegalArgumentException("Expected a non-null argument.");
    if (array.length != 6)
      throw new IllegalArgumentException("Expected size is 6.");
    setValue(array);
  }

  public SbLined(SbLined l) {
    this();
    this.setValue(l);
  }

  public SbLined(SbVec3d p0, SbVec3d p1) {
    this(6);
    ctorImpl1(this.array, (p0 != null) ? p0.array : null, (p1 != null) ? p1.array : null);
  }

  public SbLined setValue(double[] array, int start) {
    // start must leave six elements: with a length of 12, start 6 copies indices 6 to 11 and start
    // 7 throws.
    if (start < 0 || start > array.length - 6)
      throw new IllegalArgumentException();
    for (int i = 0; i < 6; i++)
      this.array[i] = array[start + i];
    return this;
  }

  public void setValue(SbLined l) {
    setValue(l.array);
  }

  public SbLined setValue(double[] array) {
    // No null or length check here: an array shorter than six throws
    // ArrayIndexOutOfBoundsException partway, after the earlier elements were already copied.
    for (int i = 0; i < 6; i++)
      this.array[i] = array[i];
    return this;
  }

  public void setValue(SbLine l) {
    setValueImpl1(this.array, (l != null) ? l.array : null);
  }

  public void setValue(SbVec3d p0, SbVec3d p1) {
    setValueImpl(this.array, (p0 != null) ? p0.array : null, (p1 != null) ? p1.array : null);
  }

  public void setPosDir(SbVec3d p0, SbVec3d p1) {
    setPosDirImpl(this.array, (p0 != null) ? p0.array : null, (p1 != null) ? p1.array : null);
  }

  public SbVec3d getPosition() {
    SbVec3d obj = new SbVec3d();
    getPositionImpl(this.array, obj.array);
    return obj;
  }

  public SbVec3d getDirection() {
    SbVec3d obj = new SbVec3d();
    getDirectionImpl(this.array, obj.array);
    return obj;
  }

  public static void setIntersectEpsilon(double eps) {
    setIntersectEpsilonImpl(eps);
  }

  public SbVec3d getClosestPoint(SbVec3d point2) {
    SbVec3d obj = new SbVec3d();
    getClosestPointImpl(this.array, (point2 != null) ? point2.array : null, obj.array);
    return obj;
  }

  public SbVec3d[] getClosestPoints(SbLined line2) {
    SbVec3d obj = new SbVec3d();
    SbVec3d obj1 = new SbVec3d();
    // Returns both points only when the native call reports true; otherwise it returns null and
    // the two allocated vectors are discarded.
    return (getClosestPointsImpl(this.array, (line2 != null) ? line2.array : null, obj.array, obj1.array)) ? new SbVec3d[] { obj, obj1 } : null;
  }

  public static SbLined[] toArray(long peer, long size) {
    // Builds size default lines, each through the native default setup, then lets toArrayImpl
    // overwrite them from peer; the cast narrows size to int.
    SbLined[] array = new SbLined[(int)size];
    for (int i = 0; i < size; i++)
      array[i] = new SbLined(); 
    toArrayImpl(peer, array);
    return array;
  }

  private static native void setValueFromHandle(double[] array, long peer);

  private static native void ctorImpl(double[] array);

  private static native void ctorImpl1(double[] array, double[] p0, double[] p1);

  private static native void setValueImpl(double[] array, double[] p0, double[] p1);

  private static native void setValueImpl1(double[] array, float[] line);

  private static native void setPosDirImpl(double[] array, double[] position, double[] direction);

  private static native void getPositionImpl(double[] array, double[] result);

  private static native void getDirectionImpl(double[] array, double[] result);

  private static native void setIntersectEpsilonImpl(double epsilon);

  private static native void getClosestPointImpl(double[] array, double[] point, double[] result);

  private static native boolean getClosestPointsImpl(double[] array, double[] line, double[] point1, double[] point2);

  private static native void toArrayImpl(long peer, SbLined[] lines);
}
