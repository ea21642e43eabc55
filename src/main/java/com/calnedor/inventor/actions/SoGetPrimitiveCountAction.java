package com.calnedor.inventor.actions;

/**
 * <p>
 * This action counts the total number of triangles, lines, points, text
 * strings and images.
 * <p>
 * The decimation used while counting can be set with
 * <code>setDecimationValue()</code>.
 */
public class SoGetPrimitiveCountAction extends com.calnedor.inventor.actions.SoAction {

  private static native void enableElementImpl(String typeName, int stackIndex);

  /**
   * Enables tracking of the given state element type at the given stack index.
   * <p>
   * Throws <code>IllegalArgumentException</code> if the type has no native
   * type name.
   */
  public static void enableElement(
    Class<? extends com.calnedor.inventor.Inventor> type,
    int stackIndex) {
    // Map type class to type string
    String typeStr = com.calnedor.internal.NativeTypeMap.getNativeTypeName(type);
    // Rejects a class with no native type name before the native call.
    if (typeStr == null)
      throw new IllegalArgumentException();

    // Enable element
    enableElementImpl(typeStr, stackIndex);
  }

  private static native long ctorImpl();

  /**
   * Constructor.
   */
  public SoGetPrimitiveCountAction() {
    // Unlike the bounding-box and matrix actions, this constructor takes no viewport region.
    super(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,
      ctorImpl());
    initializeFields();
  }

  protected SoGetPrimitiveCountAction(
      com.calnedor.inventor.Inventor.ConstructorCommand command,
      long nativeHandle) {
    super(command,nativeHandle);
    initializeFields();
  }

  static native String getClassTypeId();

  /**
   * Returns the total number of triangles.
   */
  private static native int getTriangleCountImpl(long _this);
  /**
   * Counts are Java int values read from the native action; read them after the action has been
   * applied.
   */
  public int getTriangleCount() {
    return getTriangleCountImpl(getNativeResourceHandle());
  }

  /**
   * Returns the total number of lines.
   */
  private static native int getLineCountImpl(long _this);
  public int getLineCount() {
    return getLineCountImpl(getNativeResourceHandle());
  }

  /**
   * Returns the total number of points.
   */
  private static native int getPointCountImpl(long _this);
  public int getPointCount() {
    return getPointCountImpl(getNativeResourceHandle());
  }

  /**
   * Returns the total number of text strings.
   */
  private static native int getTextCountImpl(long _this);
  public int getTextCount() {
    return getTextCountImpl(getNativeResourceHandle());
  }

  /**
   * Returns the total number of images.
   */
  private static native int getImageCountImpl(long _this);
  public int getImageCount() {
    return getImageCountImpl(getNativeResourceHandle());
  }

  /** Return TRUE if there are no primitives in the scene graph. */
  private static native boolean containsNoPrimitivesImpl(long _this);
  /**
   * A separate native query, not derived in Java from the individual counts.
   */
  public boolean containsNoPrimitives()
  {
    return containsNoPrimitivesImpl(getNativeResourceHandle());
  }

  /** Return TRUE if there are non-triangle shapes in the scene graph. */
  private static native boolean containsNonTriangleShapesImpl(long _this);
  public boolean containsNonTriangleShapes()
  {
    return containsNonTriangleShapesImpl(getNativeResourceHandle());
  }

  /** Methods to increment and add entries */
  private static native void addNumTrianglesImpl(long _this, int num);
  /**
   * add adds num to the running total, and inc adds exactly one. Both change the result that
   * getTriangleCount() later reports.
   */
  public void addNumTriangles(int num)
  {
    addNumTrianglesImpl(getNativeResourceHandle(),num);
  }

  private static native void incNumTrianglesImpl(long _this);
  public void incNumTriangles()
  {
    incNumTrianglesImpl(getNativeResourceHandle());
  }

  private static native void addNumLinesImpl(long _this, int num);
  /**
   * Same add-versus-inc pairing as the triangle methods, applied to the line count.
   */
  public void addNumLines(int num)
  {
    addNumLinesImpl(getNativeResourceHandle(),num);
  }

  private static native void incNumLinesImpl(long _this);
  public void incNumLines()
  {
    incNumLinesImpl(getNativeResourceHandle());
  }

  private static native void addNumPointsImpl(long _this, int num);
  public void addNumPoints(int num)
  {
    addNumPointsImpl(getNativeResourceHandle(),num);
  }

  private static native void incNumPointsImpl(long _this);
  public void incNumPoints()
  {
    incNumPointsImpl(getNativeResourceHandle());
  }

  private static native void addNumTextImpl(long _this, int num);
  /**
   * Text has its own counters; see setCount3DTextAsTriangles for how 3D text may be counted
   * instead.
   */
  public void addNumText(int num)
  {
    addNumTextImpl(getNativeResourceHandle(),num);
  }

  private static native void incNumTextImpl(long _this);
  public void incNumText()
  {
    incNumTextImpl(getNativeResourceHandle());
  }

  private static native void addNumImageImpl(long _this, int num);
  public void addNumImage(int num)
  {
    addNumImageImpl(getNativeResourceHandle(),num);
  }

  private static native void incNumImageImpl(long _this);
  public void incNumImage()
  {
    incNumImageImpl(getNativeResourceHandle());
  }

  /**
   * Sets the type and percentage to be used for decimation.
   */
  private static native void setDecimationValueImpl(long _this, int type, float percentage);
  public void setDecimationValue(com.calnedor.inventor.elements.SoDecimationTypeElement.Types type, float percentage)
  {
    // type must not be null: getValue() would throw NullPointerException before the native call.
    setDecimationValueImpl(getNativeResourceHandle(),type.getValue(),percentage);
  }

  public void setDecimationValue(com.calnedor.inventor.elements.SoDecimationTypeElement.Types type)
  {
    // Passes a percentage of 1 to the two-argument form.
    setDecimationValue(type,1);
  }

  private static native int getDecimationTypeImpl(long _this);
  /**
   * Returns the type of decimation to be used.
   */
  public com.calnedor.inventor.elements.SoDecimationTypeElement.Types getDecimationType()
  {
    // Converts the native integer back to SoDecimationTypeElement.Types.
    return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(com.calnedor.inventor.elements.SoDecimationTypeElement.Types.class, getDecimationTypeImpl(getNativeResourceHandle()));
  }

  private static native float getDecimationPercentageImpl(long _this);
  /**
   * Returns the decimation percentage to be used.
   */
  public float getDecimationPercentage()
  {
    return getDecimationPercentageImpl(getNativeResourceHandle());
  }

  /**
   * Sets whether 3D text is counted as triangles.
   */
  private static native void setCount3DTextAsTrianglesImpl(long _this, boolean flag);
  /**
   * This flag decides whether 3D text adds to the triangle count; the setting is stored on the
   * native action.
   */
  public void setCount3DTextAsTriangles(boolean flag)
  {
    setCount3DTextAsTrianglesImpl(getNativeResourceHandle(),flag);
  }

  private static native boolean is3DTextCountedAsTrianglesImpl(long _this);
  public boolean is3DTextCountedAsTriangles()
  {
    return is3DTextCountedAsTrianglesImpl(getNativeResourceHandle());
  }

  /** Returns TRUE if approximation can be performed */
  private static native boolean canApproximateCountImpl(long _this);
  /**
   * Reports whether approximation may be used; setCanApproximate sets this flag.
   */
  public boolean canApproximateCount()
  {
    return canApproximateCountImpl(getNativeResourceHandle());
  }

  private static native void setCanApproximateImpl(long _this, boolean canApproximate);
  public void setCanApproximate(boolean canApproximate)
  {
    setCanApproximateImpl(getNativeResourceHandle(),canApproximate);
  }

}
