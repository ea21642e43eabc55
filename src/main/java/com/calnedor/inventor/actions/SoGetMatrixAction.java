package com.calnedor.inventor.actions;

/**
 * <p>
 * Action that computes the <code>SbMatrix</code> transformation applied by a
 * node or path.
 * </p>
 * <div>After the action is applied, the results can be fetched with <code>getMatrix()</code> or
 * <code>getInverse()</code>.</div>
 */
public class SoGetMatrixAction extends com.calnedor.inventor.actions.SoAction {

  /**
   * Same element-enabling pattern as the other actions; this native entry is specific to this
   * class.
   */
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

  private static native long ctorImpl(long region);

  /**
   * Constructor.
   */
  public SoGetMatrixAction(
    com.calnedor.inventor.SbViewportRegion region) {
    // A null region is passed to the native constructor as ZeroHandle rather than throwing.
    super(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,
      ctorImpl(region != null ? region.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle));
    initializeFields();
  }

  /**
   * Wraps an existing native handle instead of creating a new action.
   */
  protected SoGetMatrixAction(
      com.calnedor.inventor.Inventor.ConstructorCommand command,
      long nativeHandle) {
    super(command,nativeHandle);
    initializeFields();
  }

  /**
   * Sets the viewport that the action will be applied to.
   */
  public void setViewportRegion(
    com.calnedor.inventor.SbViewportRegion region) {
    setViewportRegionImpl(
      getNativeResourceHandle(),
      region != null ? region.getNativeResourceHandle() :
      com.calnedor.inventor.Inventor.ZeroHandle);
  }

  static native String getClassTypeId();

  private static native void getMatrixImpl(
      final long _this,
      float[] f);

  /**
   * Returns the accumulated matrix transform.
   */
  public com.calnedor.inventor.SbMatrix getMatrix() {
    // Returns a new matrix on each call, filled in by native code, so callers may keep or modify
    // it.
    com.calnedor.inventor.SbMatrix matrix = new com.calnedor.inventor.SbMatrix();
    getMatrixImpl(getNativeResourceHandle(), matrix.array);
    return matrix;
  }

  private static native void getInverseImpl(
      final long _this,
      float[] f);

  /**
   * Returns the accumulated inverse matrix transform.
   */
  public com.calnedor.inventor.SbMatrix getInverse() {
    // Same as getMatrix but filled from the native inverse. It is a separate object from any
    // getMatrix() result.
    com.calnedor.inventor.SbMatrix matrix = new com.calnedor.inventor.SbMatrix();
    getInverseImpl(getNativeResourceHandle(), matrix.array);
    return matrix;
  }

  private static native void getTextureMatrixImpl(
      final long _this,
      float[] f);

  /**
   * Returns the accumulated texture matrix transform.
   */
  public com.calnedor.inventor.SbMatrix getTextureMatrix() {
    // Texture transforms are kept apart from the geometry matrix and use their own native entry.
    com.calnedor.inventor.SbMatrix matrix = new com.calnedor.inventor.SbMatrix();
    getTextureMatrixImpl(getNativeResourceHandle(), matrix.array);
    return matrix;
  }

  private static native void getTextureInverseImpl(
      final long _this,
      float[] f);

  /**
   * Returns the accumulated inverse texture transforms.
   */
  public com.calnedor.inventor.SbMatrix getTextureInverse() {
    com.calnedor.inventor.SbMatrix matrix = new com.calnedor.inventor.SbMatrix();
    getTextureInverseImpl(getNativeResourceHandle(), matrix.array);
    return matrix;
  }

  private static native void setViewportRegionImpl(
      final long _this,
      long region);

  private static native void getViewportRegionImpl(final long _this, long region);

  /**
   * Returns the viewport region being used by this action.
   */
  public com.calnedor.inventor.SbViewportRegion getViewportRegion() {
    // The Java region is created empty, and native code copies the action's viewport into it
    // through its handle.
    com.calnedor.inventor.SbViewportRegion region = new com.calnedor.inventor.SbViewportRegion();
    getViewportRegionImpl(getNativeResourceHandle(), region.getNativeResourceHandle());
    return region;
  }

}
