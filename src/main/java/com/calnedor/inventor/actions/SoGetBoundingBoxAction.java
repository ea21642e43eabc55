package com.calnedor.inventor.actions;

/**
 * This action computes the bounding box and coordinate system that encloses a
 * graph. It is derived from SoAction.
 * <p>
 * An application calls <code>setResetPath()</code> to specify a particular
 * path at which the transform, the bounding box, or both are reset.
 * <p>
 * After the action is applied, call <code>getXfBoundingBox()</code> or
 * <code>getBoundingBox()</code> to get the results. If
 * <code>isResetPath()</code> is TRUE, then <code>isResetBefore()</code> tells
 * whether the reset applies before or after the path.
 */
public class SoGetBoundingBoxAction extends com.calnedor.inventor.actions.SoAction {

  /**
   * Each constant's integer value is fetched from native code when the enum class initializes, so
   * the values are not fixed in Java and loading this enum needs the native library.
   */
  public static enum ResetTypes implements com.calnedor.inventor.IntegerValuedEnum {
    TRANSFORM(getTRANSFORM()),
    BBOX(getBBOX()),
    ALL(getALL());

    private static native int getTRANSFORMNative();

    /**
     * Every getter runs the init check itself before its native call, so no constant depends on
     * another having been initialized first.
     */
    private static int getTRANSFORM() {
      com.calnedor.inventor.internal.JniInitializer.checkInit();
      return getTRANSFORMNative();
    }

    private static native int getALLNative();

    private static int getALL() {
      com.calnedor.inventor.internal.JniInitializer.checkInit();
      return getALLNative();
    }

    private static native int getBBOXNative();

    private static int getBBOX() {
      com.calnedor.inventor.internal.JniInitializer.checkInit();
      return getBBOXNative();
    }

    /**
     * This is the native-side value, and it is what getValue() passes across JNI to setResetPath.
     */
    private int value;

    private ResetTypes(int value) {
      this.value = value;
    }

    public int getValue() {
      return this.value;
    }

    /**
     * Maps a native integer back to a constant. This is distinct from the built-in valueOf(String)
     * that every enum has.
     */
    public static com.calnedor.inventor.actions.SoGetBoundingBoxAction.ResetTypes valueOf(int value) {
      return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(com.calnedor.inventor.actions.SoGetBoundingBoxAction.ResetTypes.class, value);
    }
  }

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
    // A class with no native type name is rejected here, before anything reaches native code.
    if (typeStr == null)
      throw new IllegalArgumentException();

    // Enable element
    enableElementImpl(typeStr, stackIndex);
  }

  private static native long ctorImpl(long region);

  /**
   * A null region does not throw; ZeroHandle is passed to the native constructor instead.
   */
  public SoGetBoundingBoxAction(
    com.calnedor.inventor.SbViewportRegion region) {
    super(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,
      ctorImpl(region != null ? region.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle));
    // Runs only after super has stored the native handle, so field setup can rely on it.
    initializeFields();
  }

  /**
   * Wraps an already existing native handle instead of creating a new native action, and is meant
   * for subclasses.
   */
  protected SoGetBoundingBoxAction(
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
    // A null region is sent to native code as ZeroHandle.
    setViewportRegionImpl(
      getNativeResourceHandle(),
      region != null ? region.getNativeResourceHandle() :
      com.calnedor.inventor.Inventor.ZeroHandle);
  }

  static native String getClassTypeId();

  private static native long getResetPathImpl(long _this);

  /**
   * Returns the reset path set with <code>setResetPath()</code>.
   */
  public com.calnedor.inventor.SoPath getResetPath() {
    // The native path handle is turned into a Java SoPath through ObjectManager, not by building a
    // new SoPath here.
    return com.calnedor.internal.ObjectManager.getManagedObjectFor(
      com.calnedor.inventor.SoPath.class,
      getResetPathImpl(getNativeResourceHandle()));
  }

  /**
   * Checks the reset state before traversing the reset path.
   * <p>
   * For internal use.
   */
  private static native void checkResetBeforeImpl(long _this);
  public void checkResetBefore() {
    checkResetBeforeImpl(getNativeResourceHandle());
  }

  /**
   * Checks the reset state after traversing the reset path.
   * <p>
   * For internal use.
   */
  private static native void checkResetAfterImpl(long _this);
  public void checkResetAfter() {
    checkResetAfterImpl(getNativeResourceHandle());
  }

  /**
   * Returns TRUE if the reset applies before the reset path.
   * <p>
   * For internal use.
   */
  private static native boolean isResetBeforeImpl(long _this);
  public boolean isResetBefore() {
    return isResetBeforeImpl(getNativeResourceHandle());
  }

  /**
   * Returns TRUE if a reset path has been set.
   * <p>
   * For internal use.
   */
  private static native boolean isResetPathImpl(long _this);
  public boolean isResetPath() {
    return isResetPathImpl(getNativeResourceHandle());
  }

  /**
   * Determines if the center has been set.
   * <p>
   * For internal use.
   */
  private static native boolean isCenterSetImpl(long _this);
  public boolean isCenterSet() {
    return isCenterSetImpl(getNativeResourceHandle());
  }

  private static native void getBoundingBoxImpl(
      final long _this,
      float[] f);

  /**
   * Returns the computed bounding box.
   * <p>
   * For internal use.
   */
  public com.calnedor.inventor.SbBox3f getBoundingBox() {
    // A fresh box is returned on every call, and native code fills its array, so results from
    // separate calls never share storage.
    com.calnedor.inventor.SbBox3f box3f = new com.calnedor.inventor.SbBox3f();
    getBoundingBoxImpl(getNativeResourceHandle(), box3f.array);
    return box3f;
  }

  private static native void getXfBoundingBoxImpl(
      final long _this,
      float[] f);

  /**
   * Returns the accumulated bounding box together with its transformation.
   */
  public com.calnedor.inventor.SbXfBox3f getXfBoundingBox() {
    // Same pattern as getBoundingBox, but the array also carries the box's transformation.
    com.calnedor.inventor.SbXfBox3f box3f = new com.calnedor.inventor.SbXfBox3f();
    getXfBoundingBoxImpl(getNativeResourceHandle(), box3f.array);
    return box3f;
  }

  private static native void getCenterImpl(
      final long _this,
      float[] f);

  /**
   * Gets the specified center.
   * <p>
   * For internal use.
   */
  public com.calnedor.inventor.SbVec3f getCenter() {
    // A fresh vector filled by native code. Check isCenterSet() to see whether a center was set.
    com.calnedor.inventor.SbVec3f vec3f = new com.calnedor.inventor.SbVec3f();
    getCenterImpl(getNativeResourceHandle(), vec3f.array);
    return vec3f;
  }

  /**
   * Gets what is reset at the reset path.
   * <p>
   * For internal use.
   */
  private static native int getWhatResetImpl(long _this);

  public com.calnedor.inventor.actions.SoGetBoundingBoxAction.ResetTypes getWhatReset() {
    // The native integer is converted back to ResetTypes via the same helper as valueOf(int).
    return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(com.calnedor.inventor.actions.SoGetBoundingBoxAction.ResetTypes.class, getWhatResetImpl(getNativeResourceHandle()));
  }

  private static native void setInCameraSpaceImpl(final long _this, boolean flag);

  /**
   * Sets whether bounding box coordinates are calculated in camera space
   * (TRUE) or in world space (FALSE).
   */
  public void setInCameraSpace(boolean flag) {
    setInCameraSpaceImpl(getNativeResourceHandle(), flag);
  }

  private static native boolean isInCameraSpaceImpl(final long _this);

  /**
   * Returns TRUE if coordinates are to be calculated in camera space.
   */
  public boolean isInCameraSpace() {
    return isInCameraSpaceImpl(getNativeResourceHandle());
  }

  private static native void setCenterImpl(
      final long _this,
      float[] center,
      boolean transformCenter);

  /**
   * Float overload. A null center is passed to native code as a null array, not rejected in Java.
   */
  public void setCenter(
      com.calnedor.inventor.SbVec3f center,
      boolean transformCenter) {
    setCenterImpl(
      getNativeResourceHandle(),
      center != null ? center.array : null,
      transformCenter);
  }

  /**
   * The double-precision overload has its own native entry, since the arrays differ in element
   * type.
   */
  private static native void setCenterImpl1(
      final long _this,
      double[] center,
      boolean transformCenter);

  /**
   * Sets the center of object space.
   * <p>
   * For internal use.
   */
  public void setCenter(
      com.calnedor.inventor.SbVec3d center,
      boolean transformCenter) {
    setCenterImpl1(
      getNativeResourceHandle(),
      center != null ? center.array : null,
      transformCenter);
  }

  private static native void resetCenterImpl(final long _this);

  /**
   * Resets the center of object space.
   * <p>
   * For internal use.
   */
  public void resetCenter() {
    resetCenterImpl(getNativeResourceHandle());
  }

  private static native void setResetPathImpl(
      final long _this,
      long path,
      boolean resetBefore,
      int whatReset);

  /**
   * Sets the path at which the bounding box, the transformation, or both are
   * reset. <code>resetBefore</code> tells whether the reset applies before
   * (TRUE) or after (FALSE) the path; <code>whatReset</code> tells what is
   * reset. A null path clears the reset path.
   */
  public void setResetPath(
      com.calnedor.inventor.SoPath path,
      boolean resetBefore,
      com.calnedor.inventor.actions.SoGetBoundingBoxAction.ResetTypes whatReset) {
    // whatReset must not be null: getValue() would throw NullPointerException before the native
    // call. A null path becomes ZeroHandle, which clears the reset path.
    setResetPathImpl(
      getNativeResourceHandle(),
      path != null ? path.getNativeResourceHandle() :
      com.calnedor.inventor.Inventor.ZeroHandle,
      resetBefore,
      whatReset.getValue());
  }

  public void setResetPath(com.calnedor.inventor.SoPath path,
      boolean resetBefore) {
    // Defaults whatReset to ALL, passed by round-tripping its integer value through valueOf(int).
    setResetPath(path,resetBefore,com.calnedor.inventor.actions.SoGetBoundingBoxAction.ResetTypes.valueOf(com.calnedor.inventor.actions.SoGetBoundingBoxAction.ResetTypes.ALL.getValue()));
  }

  public void setResetPath(com.calnedor.inventor.SoPath path) {
    // Defaults to resetting before the path (true) and resetting ALL.
    setResetPath(path,true,com.calnedor.inventor.actions.SoGetBoundingBoxAction.ResetTypes.valueOf(com.calnedor.inventor.actions.SoGetBoundingBoxAction.ResetTypes.ALL.getValue()));
  }

  private static native void setViewportRegionImpl(
      final long _this,
      long region);

  private static native void getViewportRegionImpl(final long _this, long region);

  /**
   * Returns the viewport region being used by this action.
   */
  public com.calnedor.inventor.SbViewportRegion getViewportRegion() {
    // The Java region is created first, and native code writes into it through its handle, so the
    // caller gets a separate object.
    com.calnedor.inventor.SbViewportRegion region = new com.calnedor.inventor.SbViewportRegion();
    getViewportRegionImpl(getNativeResourceHandle(), region.getNativeResourceHandle());
    return region;
  }

  private static native void extendByImpl(final long _this, float[] box);

  /**
   * Extends the bounding box by the given box.
   */
  public void extendBy(final com.calnedor.inventor.SbBox3f box) {
    // Each box type has its own native entry. A null box is passed as a null array.
    extendByImpl(getNativeResourceHandle(), box != null ? box.array : null);
  }

  private static native void extendByImpl1(final long _this, float[] box);

  public void extendBy(final com.calnedor.inventor.SbXfBox3f box) {
    extendByImpl1(getNativeResourceHandle(), box != null ? box.array : null);
  }

  private static native void extendByImpl2(final long _this, double[] box);

  public void extendBy(final com.calnedor.inventor.SbBox3d box) {
    extendByImpl2(getNativeResourceHandle(), box != null ? box.array : null);
  }

  private static native void extendByImpl3(final long _this, double[] box);

  public void extendBy(final com.calnedor.inventor.SbXfBox3d box) {
    extendByImpl3(getNativeResourceHandle(), box != null ? box.array : null);
  }

}
