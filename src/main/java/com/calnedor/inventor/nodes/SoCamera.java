package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewVolume;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.internal.JniInitializer;

/**
* Abstract superclass for camera nodes. These define a viewing volume.
*/
public abstract class SoCamera extends com.calnedor.inventor.nodes.SoNode {
  /**
   * Each node class exposes a native type identifier this way. The Java side only declares it and
   * keeps no copy of its own.
   */
  static native String getClassTypeId();
  
  /**
  * Stereo pipeline mode.
  */
  public static enum StereoModes implements IntegerValuedEnum {
    /**
     * Constant values are fetched from the native library while this enum class initializes.
     * Loading the enum therefore needs the native side, and every getter below calls
     * JniInitializer.checkInit before its native call.
     */
    MONOSCOPIC(getMONOSCOPIC()),
    LEFT_VIEW(getLEFTVIEW()),
    RIGHT_VIEW(getRIGHTVIEW());
    
    private native static int getMONOSCOPICNative();
    private static int getMONOSCOPIC() { JniInitializer.checkInit(); return getMONOSCOPICNative(); }
    private native static int getLEFTVIEWNative();
    private static int getLEFTVIEW() { JniInitializer.checkInit(); return getLEFTVIEWNative(); }
    private native static int getRIGHTVIEWNative();
    private static int getRIGHTVIEW() { JniInitializer.checkInit(); return getRIGHTVIEWNative(); }
    /**
     * The stored value is the native code, not the ordinal. getValue is what gets passed to native
     * setters, so reordering the constants changes only ordinal() and values() order.
     */
    StereoModes(int value) { this.value = value; }
        
    @Override
    public int getValue() { return value; }
    
    /**
     * This overloads the implicit valueOf(String). It maps a native int back to its constant
     * through IntegerValuedEnumHelper, as getStereoMode does with the int returned by native code.
     */
    public static StereoModes valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(StereoModes.class, value);
    }
    
    private int value;
  };

  /**
  * Exposure mode.
  */
  public static enum ExposureModes implements IntegerValuedEnum {
    /**
     * As with StereoModes, these ints come from native code the first time the enum is loaded, not
     * from declaration order.
     */
    LDR_LINEAR(getLDRLINEAR()),
    HDR_NEUTRAL(getHDRNEUTRAL());
    
    private native static int getLDRLINEARNative();
    private static int getLDRLINEAR() { JniInitializer.checkInit(); return getLDRLINEARNative(); }
    private native static int getHDRNEUTRALNative();
    private static int getHDRNEUTRAL() { JniInitializer.checkInit(); return getHDRNEUTRALNative(); }
    ExposureModes(int value) { this.value = value; }
        
    @Override
    public int getValue() { return value; }
    
    public static ExposureModes valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(ExposureModes.class, value);
    }
    
    private int value;
  };

  /**
  * Viewport mapping style.
  */
  public static enum ViewportMappings implements IntegerValuedEnum {
    /**
     * These five values are also native codes fetched at class initialization. Pass getValue(),
     * never ordinal(), to native code.
     */
    CROP_VIEWPORT_FILL_FRAME(getCROPVIEWPORTFILLFRAME()),
    CROP_VIEWPORT_LINE_FRAME(getCROPVIEWPORTLINEFRAME()),
    CROP_VIEWPORT_NO_FRAME(getCROPVIEWPORTNOFRAME()),
    ADJUST_CAMERA(getADJUSTCAMERA()),
    LEAVE_ALONE(getLEAVEALONE());
    
    private native static int getCROPVIEWPORTFILLFRAMENative();
    private static int getCROPVIEWPORTFILLFRAME() { JniInitializer.checkInit(); return getCROPVIEWPORTFILLFRAMENative(); }
    private native static int getCROPVIEWPORTLINEFRAMENative();
    private static int getCROPVIEWPORTLINEFRAME() { JniInitializer.checkInit(); return getCROPVIEWPORTLINEFRAMENative(); }
    private native static int getCROPVIEWPORTNOFRAMENative();
    private static int getCROPVIEWPORTNOFRAME() { JniInitializer.checkInit(); return getCROPVIEWPORTNOFRAMENative(); }
    private native static int getADJUSTCAMERANative();
    private static int getADJUSTCAMERA() { JniInitializer.checkInit(); return getADJUSTCAMERANative(); }
    private native static int getLEAVEALONENative();
    private static int getLEAVEALONE() { JniInitializer.checkInit(); return getLEAVEALONENative(); }
    ViewportMappings(int value) { this.value = value; }
        
    @Override
    public int getValue() { return value; }
    
    public static ViewportMappings valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(ViewportMappings.class, value);
    }
    
    private int value;
  };
  

  /**
   * This wraps an existing native node whose handle has already been given to the superclass.
   * Every public field is final, so each must be bound here exactly once.
   */
  protected SoCamera(Inventor.ConstructorCommand cmd, long handle) {
    super(cmd, handle);

    this.initializeFields();
    
    // Each field is looked up by name on the native node, so these strings must match the native
    // field names. The two enum fields also pass their enum class so the SoSFEnum wrapper is typed
    // to that enum.
    this.viewportMapping= ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "viewportMapping"), ViewportMappings.class);
    this.position= ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "position"));
    this.orientation= ObjectManager.getManagedObjectFor(SoSFRotation.class, getFieldHandle(getNativeResourceHandle(), "orientation"));
    this.aspectRatio= ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "aspectRatio"));
    this.nearDistance= ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "nearDistance"));
    this.farDistance= ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "farDistance"));
    this.focalDistance= ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "focalDistance"));
    this.blur= ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "blur"));
    this.exposureMode= ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "exposureMode"), ExposureModes.class);
    this.exposureCompensation= ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "exposureCompensation"));
  }

  /**
   * Every native entry point is static and takes the node handle explicitly. Java null arguments
   * reach native code as Inventor.ZeroHandle or as a null array, never as an exception on the Java
   * side.
   */
  private native static void allowStereoImpl(long thisHandle, boolean value);
  private native static void viewAllImpl(long thisHandle, long sceneHandle, long vpRegionHandle, float slack);
  /**
   * setStereoMode calls stereoMode.getValue() before this call. A null mode therefore throws
   * NullPointerException in Java and never reaches native code.
   */
  private native static void setStereoModeImpl(long thisHandle, int mode);
  private native static void viewAllImpl1(long thisHandle, long pathHandle, long vpRegionHandle, float slack);
  /**
   * The world box crosses as its raw float array rather than a handle. A null box arrives here as
   * a null array.
   */
  private native static void viewAllImpl2(long thisHandle, float[] worldBox, long vpRegionHandle);
  private native static boolean isBalanceAdjustmentNearFracImpl(long thisHandle);
  /**
   * The result region is created in Java and filled by native code through its handle. Each call
   * therefore returns a new SbViewportRegion.
   */
  private native static void getViewportBoundsImpl(long thisHandle, long vpRegionHandle, long resultHandle);
  private native static void setStereoAbsoluteAdjustmentsImpl(long thisHandle, boolean flag);
  private native static boolean getStereoAbsoluteAdjustmentImpl(long thisHandle);
  private native static float getStereoAdjustmentImpl(long thisHandle);
  private native static void setBalanceAdjustmentImpl(long thisHandle, float value, boolean flipColors);
  private native static void setStereoAdjustmentImpl(long thisHandle, float value);
  private native static float getBalanceAdjustmentImpl(long thisHandle);
  private native static int getStereoModeImpl(long thisHandle);
  /**
   * The overrides are passed as raw arrays. A null position or orientation arrives as a null
   * array, and the view volume result is written into a freshly created Java SbViewVolume.
   */
  private native static void getViewVolumeImpl1(long thisHandle, float overrideAspectRatio, float overrideDistanceToFocalPlane, float overrideBlur, float[] overridePosition, float[] overrideOrientation, long resultHandle);
  /**
   * getViewVolume() calls this with 0, which the public javadoc describes as no scaling.
   */
  private native static void getViewVolumeImpl(long thisHandle, float scaleDepth, long resultHandle);
  /**
   * A null target point is passed through as a null array.
   */
  private native static void pointAtImpl(long thisHandle, float[] loc);
  private native static void scaleHeightImpl(long thisHandle, float amount);
  
  /**
  * Sets up the camera to view the given path, with a slack factor of 1.
  */
  public void viewAll(SoPath path, SbViewportRegion vpRegion) { SoCamera.this.viewAll(path, vpRegion, 1); }
  
  /**
  * Sets up the camera to view the given scene, with a slack factor of 1.
  */
  public void viewAll(SoNode node, SbViewportRegion vpRegion) { SoCamera.this.viewAll(node, vpRegion, 1); }
  
  /**
  * Returns a viewing volume based on the current settings of the camera.
  */
  public SbViewVolume getViewVolume() { return SoCamera.this.getViewVolume(0); }
  
  /**
  * Enables or disables stereo.
  * 
  * @deprecated Deprecated since 9.7.0.0.
  */
  @Deprecated(since = "9.7.0.0")
  public void allowStereo(boolean onOff) { allowStereoImpl(getNativeResourceHandle(), onOff); }
  
  /**
  * Sets stereo output buffer mode.
  */
  public void setStereoMode(StereoModes stereoMode) { SoCamera.this.setStereoModeImpl(getNativeResourceHandle(), stereoMode.getValue()); }
  
  /**
  * Points the camera at the given location.
  */
  public void pointAt(SbVec3f targetPoint) { pointAtImpl(getNativeResourceHandle(), targetPoint != null ? targetPoint.array : null); }
  
  /**
  * Scales the height of the camera by the given amount.
  */
  public void scaleHeight(float newAspectRatio) { scaleHeightImpl(getNativeResourceHandle(), newAspectRatio); }
  
  /**
  * Returns a viewing volume based on the current settings of the camera.
  * 
  * @param scaleAspectRatio scale factor passed to the native view volume
  * computation; 0 means no scaling.
  */
  public SbViewVolume getViewVolume(float scaleAspectRatio) {SbViewVolume resultNative = new SbViewVolume(); getViewVolumeImpl(getNativeResourceHandle(), scaleAspectRatio, resultNative.getNativeResourceHandle()); return resultNative;  }
  
  /**
  * Returns true if the balance adjustment is near the left or right frac.
  * 
  * @deprecated Deprecated since 9.7.0.0.
  */
  @Deprecated(since = "9.7.0.0")
  public boolean isBalanceAdjustmentNearFrac() { return isBalanceAdjustmentNearFracImpl(getNativeResourceHandle()); }
  
  /**
  * Returns the camera's viewport bounds for the given parent viewport region.
  */
  public SbViewportRegion getViewportBounds(SbViewportRegion region) {SbViewportRegion resultNative = new SbViewportRegion(); getViewportBoundsImpl(getNativeResourceHandle(), region != null ? region.getNativeResourceHandle() : Inventor.ZeroHandle, resultNative.getNativeResourceHandle()); return resultNative;  }
  
  /**
  * Sets stereo adjustment.
  * 
  * @deprecated Deprecated since 9.7.0.0.
  */
  @Deprecated(since = "9.7.0.0")
  public void setStereoAdjustment(float newStereo) { setStereoAdjustmentImpl(getNativeResourceHandle(), newStereo); }
  
  /**
  * Gets the current balance.
  * 
  * @deprecated Deprecated since 9.7.0.0.
  */
  @Deprecated(since = "9.7.0.0")
  public float getBalanceAdjustment() { return getBalanceAdjustmentImpl(getNativeResourceHandle()); }
  
  /**
  * Gets current stereo adjustment.
  * 
  * @deprecated Deprecated since 9.7.0.0.
  */
  @Deprecated(since = "9.7.0.0")
  public float getStereoAdjustment() { return getStereoAdjustmentImpl(getNativeResourceHandle()); }
  
  /**
  * Sets balance adjustment, without flipping.
  * 
  * @deprecated Deprecated since 9.7.0.0.
  */
  @Deprecated(since = "9.7.0.0")
  public void setBalanceAdjustment(float v) { SoCamera.this.setBalanceAdjustment(v, false); }
  
  /**
  * Sets balance adjustment. If flip is true, the colors are swapped.
  * 
  * @deprecated Deprecated since 9.7.0.0.
  */
  @Deprecated(since = "9.7.0.0")
  public void setBalanceAdjustment(float v, boolean flip) { setBalanceAdjustmentImpl(getNativeResourceHandle(), v, flip); }
  
  /**
  * Sets whether stereo adjustments are absolute.
  * 
  * @deprecated Deprecated since 9.7.0.0.
  */
  @Deprecated(since = "9.7.0.0")
  public void setStereoAbsoluteAdjustments(boolean flag) { setStereoAbsoluteAdjustmentsImpl(getNativeResourceHandle(), flag); }
  
  /**
  * Gets whether stereo adjustments are absolute.
  * 
  * @deprecated Deprecated since 9.7.0.0.
  */
  @Deprecated(since = "9.7.0.0")
  public boolean getStereoAbsoluteAdjustment() { return getStereoAbsoluteAdjustmentImpl(getNativeResourceHandle()); }
  
  /**
  * Sets up the camera to view the given scene.
  */
  public void viewAll(SoNode sceneGraph, SbViewportRegion vpRegion, float slackFactor) { viewAllImpl(getNativeResourceHandle(), sceneGraph != null ? sceneGraph.getNativeResourceHandle() : Inventor.ZeroHandle, vpRegion != null ? vpRegion.getNativeResourceHandle() : Inventor.ZeroHandle, slackFactor); }

  /**
  * Get stereo buffer mode.
  */
  public StereoModes getStereoMode() {return IntegerValuedEnumHelper.fromIntValue(StereoModes.class,getStereoModeImpl(getNativeResourceHandle())); }
  
  /**
  * Sets up the camera to view the given path.
  */
  public void viewAll(SoPath path, SbViewportRegion vpRegion, float slackFactor) { viewAllImpl1(getNativeResourceHandle(), path != null ? path.getNativeResourceHandle() : Inventor.ZeroHandle, vpRegion != null ? vpRegion.getNativeResourceHandle() : Inventor.ZeroHandle, slackFactor); }
  
  /**
  * Like viewAll(SoNode, ...), but views the given bounding box in world
  * coordinates.
  */
  public void viewAll(SbBox3f worldBox, SbViewportRegion vpRegion) { viewAllImpl2(getNativeResourceHandle(), worldBox != null ? worldBox.array : null, vpRegion != null ? vpRegion.getNativeResourceHandle() : Inventor.ZeroHandle); }
  
  /**
  * Returns a viewing volume based on the camera settings, using the given
  * override values.
  */
  public SbViewVolume getViewVolume(float overrideAspectRatio, float overrideDistanceToFocalPlane, float overrideBlur, SbVec3f overridePosition, SbRotation overrideOrientation) { SbViewVolume resultNative = new SbViewVolume(); getViewVolumeImpl1(getNativeResourceHandle(), overrideAspectRatio, overrideDistanceToFocalPlane, overrideBlur, overridePosition != null ? overridePosition.array : null, overrideOrientation != null ? overrideOrientation.array : null, resultNative.getNativeResourceHandle()); return resultNative;  }
  
  /**
  * Viewport mapping style.
  */
  public final SoSFEnum<ViewportMappings> viewportMapping;
  
  /**
  * Position of camera in space.
  */
  public final SoSFVec3f position;
  
  /**
  * Orientation (direction camera points) of camera.
  */
  public final SoSFRotation orientation;
  
  /**
  * Aspect ratio of image.
  */
  public final SoSFFloat aspectRatio;
  
  /**
  * Near distance.
  */
  public final SoSFFloat nearDistance;
  
  /**
  * Far distance.
  */
  public final SoSFFloat farDistance;
  
  /**
  * Distance to focal plane.
  */
  public final SoSFFloat focalDistance;
  
  /**
  * Focus blur parameter.
  */
  public final SoSFFloat blur;
  
  /**
  * Linear or HDR.
  */
  public final SoSFEnum<ExposureModes> exposureMode;
  
  /**
  * Exposure compensation; its meaning depends on the exposureMode field.
  */
  public final SoSFFloat exposureCompensation;
}
