/*
 * Wraps a native view-volume object reached through JNI. Each instance holds a long native handle,
 * and every public method passes that handle, along with the backing float arrays of any value
 * arguments, to a static native method. Vector, matrix, box, plane, rotation and line results come
 * back in fresh Java wrappers whose arrays native code fills in place. View-volume results come
 * back in a new SbViewVolume whose handle is passed as the output target. Ownership is settled in
 * createHandleForNativeResource: only the CreateInstance path routes deletion to this class's
 * deleteNativeHandleImpl.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.internal.JniInitializer;

@SuppressWarnings("all")
public class SbViewVolume extends Inventor {

  /**
   * Handle type for native objects this class created itself; when the base handle deletes the
   * resource, the overridden hook forwards the raw pointer to the native destructor for view
   * volumes.
   */
  private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
    public NativeResourceHandle(Inventor parent, long nativeResourceHandle, ConstructorCommand constructionCommand) {
      super(parent, nativeResourceHandle, constructionCommand);
    }

    @Override
    protected void deleteNativeHandle(long nativeResourceHandle) {
      deleteNativeHandleImpl(nativeResourceHandle);
    }

    static {
      // Runs when the nested class is initialized, so the JNI library is ready before
      // deleteNativeHandleImpl can first be invoked.
      JniInitializer.checkInit();
    }

    private static native void deleteNativeHandleImpl(long nativeResourceHandle);
  }

  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand constructionCommand,
      long nativeResourceHandle) {
    // Objects built with CreateInstance (the public constructors, via ctorImpl) get the deletable
    // nested handle; any other command gets the generic handle type, which does not call this
    // class's native delete.
    return (constructionCommand != ConstructorCommand.CreateInstance)
        ? new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, constructionCommand)
        : new NativeResourceHandle(this, nativeResourceHandle, constructionCommand);
  }

  /**
   * Shared by the public constructors, which pass CreateInstance and a fresh pointer from
   * ctorImpl; subclasses can pass another command to wrap an existing native object.
   */
  protected SbViewVolume(ConstructorCommand command, long nativeResourceHandle) {
    super(command, nativeResourceHandle);
    initializeFields();
  }

  /**
   * Native signatures follow one convention: the first long is this object's pointer, a float[]
   * named returnValue is an output the native side writes into, and a long returnValue is the
   * pointer of a preallocated SbViewVolume that receives a computed volume.
   */
  private static native void getProjectionPointImpl(long nativeResourceHandle, float[] returnValue);

  private static native void narrowImpl1(long nativeResourceHandle, float[] box, long returnValue);

  private static native float getWidthImpl(long nativeResourceHandle);

  private static native float getBalanceAdjustmentImpl(long nativeResourceHandle);

  private static native void getMatrixImpl(long nativeResourceHandle, float[] returnValue);

  private static native void setStereoModeImpl(long nativeResourceHandle, int mode);

  private static native void orthoImpl(long nativeResourceHandle, float left, float right, float bottom, float top,
      float nearval, float farval);

  private static native boolean isStereoAbsoluteAdjustmentsImpl(long nativeResourceHandle);

  private static native void rotateCameraImpl(long nativeResourceHandle, float[] rotation);

  private static native float getHeightImpl(long nativeResourceHandle);

  private static native int getStereoModeImpl(long nativeResourceHandle);

  private static native void zVectorImpl(long nativeResourceHandle, float[] returnValue);

  private static native void toArrayImpl(long nativeResourceHandle, long[] viewVolumes);

  private static native void getCameraSpaceMatrixImpl(long nativeResourceHandle, float[] returnValue);

  private static native void zNarrowImpl(long nativeResourceHandle, float nearval, float farval, long returnValue);

  private static native void setStereoAbsoluteAdjustmentsImpl(long nativeResourceHandle, boolean val);

  private static native void getProjectionDirectionImpl(long nativeResourceHandle, float[] returnValue);

  private static native void projectFromScreenImpl(long nativeResourceHandle, float[] normPnt, float[] returnValue);

  private static native boolean equalsImpl(long nativeResourceHandle, long other, float tolerance);

  private static native void getAlignRotationImpl(long nativeResourceHandle, boolean stretch, float[] returnValue);

  private static native void getPlanePointImpl(long nativeResourceHandle, float dist, float[] norm, float[] returnValue);

  private static native void setValueImpl(long nativeResourceHandle, long vv);

  private static native void getSightPointImpl(long nativeResourceHandle, float dist, float[] returnValue);

  /**
   * Unlike its neighbours this takes no view-volume pointer, which lets the static
   * getProjectedBbox call it without an instance.
   */
  private static native void getProjectedBboxImpl1(float[] matrix, float[] box3f, float[] returnValue);

  private static native void scaleImpl(long nativeResourceHandle, float s);

  private static native float getMatricesImpl(long nativeResourceHandle, float[] affine, float[] proj);

  private static native void scaleHeightImpl(long nativeResourceHandle, float ratio);

  /**
   * Allocates a new native view volume and returns its pointer; only the no-argument constructor
   * calls it.
   */
  private static native long ctorImpl();

  private static native void perspectiveImpl(long nativeResourceHandle, float fovy, float aspect, float zNear,
      float zFar);

  private static native int getProjectionTypeImpl(long nativeResourceHandle);

  private static native void setBalanceAdjustmentImpl(long nativeResourceHandle, float val, boolean absolute);

  private static native void narrowImpl(long nativeResourceHandle, float left, float right, float bottom, float top,
      long returnValue);

  private static native void projectToScreenImpl(long nativeResourceHandle, float[] line, float[] returnValue);

  private static native float getStereoAdjustmentImpl(long nativeResourceHandle);

  private static native void projectBoxImpl(long nativeResourceHandle, float[] box, float[] returnValue);

  private static native void setStereoAdjustmentImpl(long nativeResourceHandle, float val);

  private static native float getDepthImpl(long nativeResourceHandle);

  private static native void getPlaneImpl(long nativeResourceHandle, float dist, float[] returnValue);

  private static native float getWorldToScreenScaleImpl(long nativeResourceHandle, float[] point, float ratio);

  private static native void projectPointToLineImpl(long nativeResourceHandle, float[] normPnt, float[] returnValue);

  private static native void translateCameraImpl(long nativeResourceHandle, float[] translation);

  private static native float getNearDistImpl(long nativeResourceHandle);

  private static native boolean isBalanceNearFractionImpl(long nativeResourceHandle);

  private static native void getProjectedBboxImpl(long nativeResourceHandle, float[] matrix, float[] box3f);

  private static native void scaleWidthImpl(long nativeResourceHandle, float ratio);

  /**
   * Constant values are fetched from native code while the enum class initializes, so Java never
   * hard-codes the integers that the native side uses.
   */
  public enum ProjectionTypes implements IntegerValuedEnum {
    ORTHOGRAPHIC(getORTHOGRAPHIC()),

    PERSPECTIVE(getPERSPECTIVE());

    private static native int getPERSPECTIVENative();

    /**
     * checkInit must come first because enum constants are constructed before any other static
     * code of the enum could load the library.
     */
    private static int getPERSPECTIVE() {
      JniInitializer.checkInit();
      return getPERSPECTIVENative();
    }

    private static native int getORTHOGRAPHICNative();

    private static int getORTHOGRAPHIC() {
      JniInitializer.checkInit();
      return getORTHOGRAPHICNative();
    }

    ProjectionTypes(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    /**
     * Int-to-constant lookup delegated to the shared helper; this overloads, and does not replace,
     * the generated valueOf(String).
     */
    public static ProjectionTypes valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(ProjectionTypes.class, value);
    }

    private int value;
  }

  /**
   * Same native-backed constant pattern as ProjectionTypes, used by setStereoMode and
   * getStereoMode.
   */
  public enum StereoModes implements IntegerValuedEnum {
    MONOSCOPIC(getMONOSCOPIC()),

    LEFT_VIEW(getLEFTVIEW()),

    RIGHT_VIEW(getRIGHTVIEW());

    private static native int getRIGHTVIEWNative();

    /**
     * Each getter initializes JNI before its native read, for the same ordering reason as in
     * ProjectionTypes.
     */
    private static int getRIGHTVIEW() {
      JniInitializer.checkInit();
      return getRIGHTVIEWNative();
    }

    private static native int getLEFTVIEWNative();

    private static int getLEFTVIEW() {
      JniInitializer.checkInit();
      return getLEFTVIEWNative();
    }

    private static native int getMONOSCOPICNative();

    private static int getMONOSCOPIC() {
      JniInitializer.checkInit();
      return getMONOSCOPICNative();
    }

    StereoModes(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public static StereoModes valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(StereoModes.class, value);
    }

    private int value;
  }

  /**
   * Result holder for getMatrices, which needs to return two matrices and a float together.
   */
  public static class Matrices {
    public Matrices() {
    }

    public float stereoOffset;

    public SbMatrix affine;

    public SbMatrix proj;

    static {
      JniInitializer.checkInit();
    }
  }

  /**
   * Native code writes the affine and projection matrices into the arrays of two new SbMatrix
   * objects and returns the stereo offset as its float result; all three are then packed into one
   * Matrices.
   */
  public Matrices getMatrices() {
    Matrices returnValue = new Matrices();
    SbMatrix affine = new SbMatrix();
    SbMatrix proj = new SbMatrix();
    returnValue.stereoOffset = getMatricesImpl(getNativeResourceHandle(), affine == null ? null : affine.array,
        proj == null ? null : proj.array);
    returnValue.affine = affine;
    returnValue.proj = proj;
    return returnValue;
  }

  /**
   * Static variant: projects box3f through the given matrix alone, with no view volume involved,
   * and returns the result in a new box.
   */
  public static SbBox3f getProjectedBbox(SbMatrix m, SbBox3f box3f) {
    SbBox3f returnValue = new SbBox3f();
    getProjectedBboxImpl1(m == null ? null : m.array, box3f == null ? null : box3f.array, returnValue.array);
    return returnValue;
  }

  /**
   * Builds length wrappers, each owning its own fresh native volume, gathers their pointers, then
   * hands them with startHandle to native code to fill. For example, length 3 creates three
   * SbViewVolume objects and a three-element pointer array. Length is cast to int, so values
   * beyond int range are truncated.
   */
  public static SbViewVolume[] toArray(long startHandle, long length) {
    SbViewVolume[] viewVolumes = new SbViewVolume[(int) length];
    long[] nativeResourceHandles = new long[(int) length];
    for (int i = 0; i < length; ++i) {
      viewVolumes[i] = new SbViewVolume();
      nativeResourceHandles[i] = viewVolumes[i].getNativeResourceHandle();
    }
    toArrayImpl(startHandle, nativeResourceHandles);
    return viewVolumes;
  }

  /**
   * Creates a separate native object first and then copies vv's state into it, so the copy owns
   * its own native memory instead of sharing vv's.
   */
  public SbViewVolume(SbViewVolume viewVolume) {
    this();
    setValue(viewVolume);
  }

  public SbViewVolume() {
    this(ConstructorCommand.CreateInstance, ctorImpl());
  }

  public void setValue(SbViewVolume vv) {
    // vv must be non-null, since its handle is read directly.
    setValueImpl(getNativeResourceHandle(), vv.getNativeResourceHandle());
  }

  /**
   * The narrowed result is written into a newly constructed SbViewVolume passed by pointer; a null
   * box reaches native code as a null array.
   */
  public SbViewVolume narrow(SbBox3f box) {
    SbViewVolume returnValue = new SbViewVolume();
    narrowImpl1(getNativeResourceHandle(), box == null ? null : box.array, returnValue.getNativeResourceHandle());
    return returnValue;
  }

  public SbViewVolume narrow(float left, float right, float bottom, float top) {
    SbViewVolume returnValue = new SbViewVolume();
    narrowImpl(getNativeResourceHandle(), left, right, bottom, top, returnValue.getNativeResourceHandle());
    return returnValue;
  }

  public void scaleWidth(float ratio) {
    scaleWidthImpl(getNativeResourceHandle(), ratio);
  }

  public void ortho(float left, float right, float bottom, float top, float nearval, float farval) {
    orthoImpl(getNativeResourceHandle(), left, right, bottom, top, nearval, farval);
  }

  public float getNearDist() {
    return getNearDistImpl(getNativeResourceHandle());
  }

  /**
   * Same output pattern as narrow: native code writes the depth-restricted volume into a fresh
   * SbViewVolume.
   */
  public SbViewVolume zNarrow(float nearval, float farval) {
    SbViewVolume returnValue = new SbViewVolume();
    zNarrowImpl(getNativeResourceHandle(), nearval, farval, returnValue.getNativeResourceHandle());
    return returnValue;
  }

  public float getWidth() {
    return getWidthImpl(getNativeResourceHandle());
  }

  /**
   * Native code writes the plane's coefficients into the new SbPlane's backing array.
   */
  public SbPlane getPlane(float distFromEye) {
    SbPlane returnValue = new SbPlane();
    getPlaneImpl(getNativeResourceHandle(), distFromEye, returnValue.array);
    return returnValue;
  }

  public float getHeight() {
    return getHeightImpl(getNativeResourceHandle());
  }

  public SbVec3f zVector() {
    SbVec3f returnValue = new SbVec3f();
    zVectorImpl(getNativeResourceHandle(), returnValue.array);
    return returnValue;
  }

  public float getDepth() {
    return getDepthImpl(getNativeResourceHandle());
  }

  /**
   * A null n is forwarded to native code as a null array; the result lives in a new vector.
   */
  public SbVec3f projectFromScreen(SbVec3f n) {
    SbVec3f returnValue = new SbVec3f();
    projectFromScreenImpl(getNativeResourceHandle(), n == null ? null : n.array,
        returnValue == null ? null : returnValue.array);
    return returnValue;
  }

  public SbVec3f getSightPoint(float dist) {
    SbVec3f returnValue = new SbVec3f();
    getSightPointImpl(getNativeResourceHandle(), dist, returnValue.array);
    return returnValue;
  }

  public SbRotation getAlignRotation(boolean stretch) {
    SbRotation returnValue = new SbRotation();
    getAlignRotationImpl(getNativeResourceHandle(), stretch, returnValue.array);
    return returnValue;
  }

  /**
   * Convenience overload that passes stretch as false.
   */
  public SbRotation getAlignRotation() {
    return getAlignRotation(false);
  }

  public void scaleHeight(float ratio) {
    scaleHeightImpl(getNativeResourceHandle(), ratio);
  }

  public void scale(float s) {
    scaleImpl(getNativeResourceHandle(), s);
  }

  public ProjectionTypes getProjectionType() {
    // The native integer is mapped back to a ProjectionTypes constant through the shared helper.
    return IntegerValuedEnumHelper.fromIntValue(ProjectionTypes.class, getProjectionTypeImpl(getNativeResourceHandle()));
  }

  /**
   * projPnt's two coordinates and the distance go to native code, which writes the resulting 3D
   * point into a new vector.
   */
  public SbVec3f getPlanePoint(float distFromEye, SbVec2f projPnt) {
    SbVec3f returnValue = new SbVec3f();
    getPlanePointImpl(getNativeResourceHandle(), distFromEye, projPnt == null ? null : projPnt.array, returnValue.array);
    return returnValue;
  }

  public SbVec3f getProjectionPoint() {
    SbVec3f returnValue = new SbVec3f();
    getProjectionPointImpl(getNativeResourceHandle(), returnValue.array);
    return returnValue;
  }

  public float getWorldToScreenScale(SbVec3f worldCenter, float ratio) {
    // Returns a float directly from native code, so no output wrapper is allocated.
    return getWorldToScreenScaleImpl(getNativeResourceHandle(), worldCenter == null ? null : worldCenter.array, ratio);
  }

  public SbVec3f getProjectionDirection() {
    SbVec3f returnValue = new SbVec3f();
    getProjectionDirectionImpl(getNativeResourceHandle(), returnValue.array);
    return returnValue;
  }

  public void setStereoAbsoluteAdjustments(boolean val) {
    setStereoAbsoluteAdjustmentsImpl(getNativeResourceHandle(), val);
  }

  /**
   * Instance variant of getProjectedBbox, which works from this volume's own state rather than a
   * supplied matrix.
   */
  public SbBox3f getProjectedBbox(SbBox3f box) {
    SbBox3f returnValue = new SbBox3f();
    getProjectedBboxImpl(getNativeResourceHandle(), box == null ? null : box.array, returnValue.array);
    return returnValue;
  }

  public boolean isBalanceNearFraction() {
    return isBalanceNearFractionImpl(getNativeResourceHandle());
  }

  /**
   * Like getMatrix, the native side fills a new SbMatrix's array, so callers never share storage
   * with the native object.
   */
  public SbMatrix getCameraSpaceMatrix() {
    SbMatrix returnValue = new SbMatrix();
    getCameraSpaceMatrixImpl(getNativeResourceHandle(), returnValue.array);
    return returnValue;
  }

  public void setStereoMode(StereoModes mode) {
    // mode must be non-null, since getValue is called on it before the native call; only the
    // enum's integer reaches native code.
    setStereoModeImpl(getNativeResourceHandle(), mode.getValue());
  }

  public void perspective(float fovy, float aspect, float zNear, float zFar) {
    perspectiveImpl(getNativeResourceHandle(), fovy, aspect, zNear, zFar);
  }

  public StereoModes getStereoMode() {
    // Reverse of setStereoMode: the native int is turned back into a StereoModes constant.
    return IntegerValuedEnumHelper.fromIntValue(StereoModes.class, getStereoModeImpl(getNativeResourceHandle()));
  }

  public SbMatrix getMatrix() {
    SbMatrix returnValue = new SbMatrix();
    getMatrixImpl(getNativeResourceHandle(), returnValue.array);
    return returnValue;
  }

  /**
   * Overload, not an override of Object.equals. A null vv is sent as ZeroHandle, so native code
   * receives a zero pointer rather than Java throwing.
   */
  public boolean equals(SbViewVolume vv, float tolerance) {
    return equalsImpl(getNativeResourceHandle(), vv == null ? ZeroHandle : vv.getNativeResourceHandle(), tolerance);
  }

  public float getBalanceAdjustment() {
    return getBalanceAdjustmentImpl(getNativeResourceHandle());
  }

  /**
   * Native code writes the box's projected extent into a new two-component vector.
   */
  public SbVec2f projectBox(SbBox3f box) {
    SbVec2f returnValue = new SbVec2f();
    projectBoxImpl(getNativeResourceHandle(), box == null ? null : box.array, returnValue.array);
    return returnValue;
  }

  public boolean isStereoAbsoluteAdjustments() {
    return isStereoAbsoluteAdjustmentsImpl(getNativeResourceHandle());
  }

  /**
   * A null p is forwarded as a null array; the projected point is returned in a new SbVec3f.
   */
  public SbVec3f projectToScreen(SbVec3f p) {
    SbVec3f returnValue = new SbVec3f();
    projectToScreenImpl(getNativeResourceHandle(), p == null ? null : p.array,
        returnValue == null ? null : returnValue.array);
    return returnValue;
  }

  public void setStereoAdjustment(float val) {
    setStereoAdjustmentImpl(getNativeResourceHandle(), val);
  }

  public float getStereoAdjustment() {
    return getStereoAdjustmentImpl(getNativeResourceHandle());
  }

  public void translateCamera(SbVec3f translation) {
    // Changes this volume in place; a null translation is passed to native code as a null array.
    translateCameraImpl(getNativeResourceHandle(), translation == null ? null : translation.array);
  }

  public void setBalanceAdjustment(float val, boolean absolute) {
    setBalanceAdjustmentImpl(getNativeResourceHandle(), val, absolute);
  }

  public void setBalanceAdjustment(float val) {
    // Shorthand that passes absolute as false.
    setBalanceAdjustment(val, false);
  }

  public void rotateCamera(SbRotation rotation) {
    // Changes this volume in place; a null rotation reaches native code as a null array.
    rotateCameraImpl(getNativeResourceHandle(), rotation == null ? null : rotation.array);
  }

  public SbLine projectPointToLine(SbVec2f p) {
    // Native code writes the line's data into the new SbLine's backing array.
    SbLine returnValue = new SbLine();
    projectPointToLineImpl(getNativeResourceHandle(), p == null ? null : p.array, returnValue.array);
    return returnValue;
  }
}
