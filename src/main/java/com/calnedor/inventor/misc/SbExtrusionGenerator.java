/*
 * Builds SoShape objects from point lists by handing them to native code, either as 3D world
 * points with a model path and view volume, or as 2D camera-space points with a matrix or with a
 * path and view volume. The short overloads only fill in defaults and call the full ones. The full
 * ones reject a null point collection, turn it into an Object array with toArray, and replace null
 * handles with Inventor.ZeroHandle and null matrices or boxes with null arrays. They then wrap the
 * returned native handle through ObjectManager as an SoShape, and the class keeps no state beyond
 * its own native handle.
 */
package com.calnedor.inventor.misc;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewVolume;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.nodes.SoShape;

import java.util.Collection;

public class SbExtrusionGenerator extends Inventor {
  /**
   * Owning handle used when this object created its own native instance; its deleteNativeHandle
   * forwards the pointer to the native delete routine.
   */
  private static final class NativeResourceHandle
      extends DeletableNativeResourceHandle {
    static {
      // Runs once when the nested class is initialized, so the JNI layer is checked before any
      // native delete can be reached.
      JniInitializer.checkInit();
    }

    public NativeResourceHandle(
        Inventor referent, long nativeResourceHandle, ConstructorCommand cmd) {
      super(referent, nativeResourceHandle, cmd);
    }

    @Override
    protected void deleteNativeHandle(final long IntPtrMngh) {
      NativeResourceHandle.deleteNativeHandleImpl(IntPtrMngh);
    }

    private static native void deleteNativeHandleImpl(final long nativeHandle);
  }

  protected SbExtrusionGenerator(
      Inventor.ConstructorCommand cmd, final long nativeHandle) {
    super(cmd, nativeHandle);
    initializeFields();
  }

  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(
      ConstructorCommand cmd, final long nativeHandle) {
    // Only CreateInstance gets the deleting nested handle; every other command gets the generic
    // NativeResourceHandle from the internal package instead.
    if (cmd != Inventor.ConstructorCommand.CreateInstance)
      return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
    return new NativeResourceHandle(this, nativeHandle, cmd);
  }

  public static SoShape createFrom3DPoints(
      Collection<SbVec3f> pointsInWorld, SoPath modelPath, SbViewVolume vv) {
    // An empty SbBox3f is passed as the bounding box, so this call equals the four-argument form
    // with new SbBox3f().
    return SbExtrusionGenerator.createFrom3DPoints(pointsInWorld, modelPath, vv, new SbBox3f());
  }

  public static SoShape createFrom2DPoints(
      Collection<SbVec2f> pointsInCam, SbMatrix modelMatrix) {
    // Defaults nearDist to -1 and farDist to 1.
    return SbExtrusionGenerator.createFrom2DPoints(pointsInCam, modelMatrix, -1f, 1f);
  }

  public static SoShape createFrom2DPoints(
      Collection<SbVec2f> pointsInCam, SoPath modelPath, SbViewVolume vv) {
    return SbExtrusionGenerator.createFrom2DPoints(pointsInCam, modelPath, vv, new SbBox3f());
  }

  public static SoShape createFrom2DPoints(
      Collection<SbVec2f> pointsInCam, SbMatrix modelMatrix, float defaultZ) {
    // defaultZ becomes nearDist and farDist stays 1; for example defaultZ 0.5 sends nearDist 0.5
    // and farDist 1 to createFrom2DPointsImpl2.
    return SbExtrusionGenerator.createFrom2DPoints(pointsInCam, modelMatrix, defaultZ, 1f);
  }

  public static SoShape createFrom2DPoints(
      Collection<SbVec2f> pointsInCam,
      SbMatrix modelMatrix,
      float nearDist,
      float farDist) {
    // Checked before any native call because toArray below would otherwise throw
    // NullPointerException; the other arguments may be null and are passed on as a null array.
    if (pointsInCam == null) throw new IllegalArgumentException("pointsInCam cannot be null");
    return ObjectManager.getManagedObjectFor(
            SoShape.class,
            Long.valueOf(
                SbExtrusionGenerator.createFrom2DPointsImpl2(
                    pointsInCam.toArray(),
                    modelMatrix != null ? modelMatrix.array : null,
                    nearDist,
                    farDist)));
  }

  public static SoShape createFrom2DPoints(
      Collection<SbVec2f> pointsInCam,
      SoPath modelPath,
      SbViewVolume vv,
      SbBox3f bbox) {
    // A null path or view volume is not rejected here but sent as Inventor.ZeroHandle, and a null
    // box as a null array.
    if (pointsInCam == null) throw new IllegalArgumentException("pointsInCam cannot be null");
    return ObjectManager.getManagedObjectFor(
            SoShape.class,
            Long.valueOf(
                SbExtrusionGenerator.createFrom2DPointsImpl(
                    pointsInCam.toArray(),
                    modelPath != null
                        ? modelPath.getNativeResourceHandle()
                        : Inventor.ZeroHandle,
                    vv != null ? vv.getNativeResourceHandle() : Inventor.ZeroHandle,
                    bbox != null ? bbox.array : null)));
  }

  /**
   * Takes the matrix named cameraMatrix plus a box and goes to createFrom2DPointsImpl1, unlike the
   * matrix overload above that takes near and far distances.
   */
  public static SoShape createFrom2DPoints(
      Collection<SbVec2f> pointsInCam,
      SbMatrix cameraMatrix,
      SbBox3f bbox) {
    if (pointsInCam == null) throw new IllegalArgumentException("pointsInCam cannot be null");
    return ObjectManager.getManagedObjectFor(
            SoShape.class,
            Long.valueOf(
                SbExtrusionGenerator.createFrom2DPointsImpl1(
                    pointsInCam.toArray(),
                    cameraMatrix != null ? cameraMatrix.array : null,
                    bbox != null ? bbox.array : null)));
  }

  public static SoShape createFrom3DPoints(
      Collection<SbVec3f> pointsInWorld,
      SoPath modelPath,
      SbViewVolume viewVolume,
      SbBox3f bbox) {
    if (pointsInWorld == null)
      throw new IllegalArgumentException("pointsInWorld cannot be null");
    return ObjectManager.getManagedObjectFor(
            SoShape.class,
            Long.valueOf(
                SbExtrusionGenerator.createFrom3DPointsImpl(
                    pointsInWorld.toArray(),
                    modelPath != null
                        ? modelPath.getNativeResourceHandle()
                        : Inventor.ZeroHandle,
                    viewVolume != null
                        ? viewVolume.getNativeResourceHandle()
                        : Inventor.ZeroHandle,
                    bbox != null ? bbox.array : null)));
  }

  /**
   * Native entry points: each returns the handle of the built shape as a long, which the public
   * methods wrap as SoShape.
   */
  private static native long createFrom3DPointsImpl(
      Object[] lObject0, long lIntPtrMngh1, long lIntPtrMngh2, float[] fFloat3);

  private static native long createFrom2DPointsImpl2(
      Object[] lObject0, float[] fFloat1, float fFloat2, float fFloat3);

  private static native long createFrom2DPointsImpl1(
      Object[] lObject0, float[] fFloat1, float[] fFloat2);

  private static native long createFrom2DPointsImpl(
      Object[] lObject0, long lIntPtrMngh1, long lIntPtrMngh2, float[] fFloat3);
}
