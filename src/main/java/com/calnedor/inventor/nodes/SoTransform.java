/*
 * Wraps a native transform node that has translation, rotation, scale factor, scale orientation
 * and center fields, all bound by name in the protected constructor. The public methods forward to
 * static native methods with this node's handle. Matrices and vectors are passed as their backing
 * float arrays, or as null, and other transformation nodes are passed as handles, or as
 * Inventor.ZeroHandle. The three space-matrix getters each allocate two new SbMatrix objects, let
 * native code write into their arrays, and return both as a two-element array.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoSFRotation;
import com.calnedor.inventor.fields.SoSFVec3f;

public class SoTransform extends SoTransformation {
  
  static native String getClassTypeId();

  private static native long ctorImpl();

  public SoTransform() {
    this(
        Inventor.ConstructorCommand.CreateInstance,
        ctorImpl());
  }

  public final SoSFVec3f translation;
  public final SoSFRotation rotation;
  public final SoSFVec3f scaleFactor;
  public final SoSFRotation scaleOrientation;
  public final SoSFVec3f center;
  
  /**
   * super supplies the handle before initializeFields and the five getFieldHandle lookups run; the
   * quoted names must match the native field names.
   */
  protected SoTransform(Inventor.ConstructorCommand command, long handle) {
    super(command, handle);
    initializeFields();
    translation = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "translation"));
    rotation = ObjectManager.getManagedObjectFor(SoSFRotation.class, getFieldHandle(getNativeResourceHandle(), "rotation"));
    scaleFactor = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "scaleFactor"));
    scaleOrientation = ObjectManager.getManagedObjectFor(SoSFRotation.class, getFieldHandle(getNativeResourceHandle(), "scaleOrientation"));
    center = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "center"));
  }
  
 
  private static native void multRightImpl(long resourceHandle, float[] t0Array);

  /**
   * Passes the matrix's backing float array directly, so native code works on that array; a null
   * matrix is passed on as null.
   */
  public void multRight(SbMatrix t0)
  {
    multRightImpl(
      getNativeResourceHandle(),
      (t0 == null) ? null : t0.array);
  }
  
  
  private static native void getTranslationSpaceMatrixImpl(long resourceHandle, float[] t0Array, float[] t1Array);

  /**
   * The two new matrices are handed to native code as output arrays. Whatever it writes is
   * returned in order, with t0 at index 0 and t1 at index 1, and no other Java code touches them.
   */
  public SbMatrix[] getTranslationSpaceMatrix()
  {
    
     SbMatrix  t0 = new SbMatrix ();
     SbMatrix  t1 = new SbMatrix ();
    
    getTranslationSpaceMatrixImpl(
      getNativeResourceHandle(),
      (t0 == null) ? null : t0.array,
      (t1 == null) ? null : t1.array);
    
    SbMatrix[] matrices = new SbMatrix[2];
    matrices[0] = t0;
    matrices[1] = t1;
    return matrices;
  }
  
  
  private static native void combineRightImpl(long resourceHandle, long t0Handle);

  /**
   * The other transformation is passed by native handle; null becomes Inventor.ZeroHandle, not a
   * Java null.
   */
  public void combineRight(SoTransformation t0)
  {
    combineRightImpl(
      getNativeResourceHandle(),
      (t0 == null) ? (Inventor.ZeroHandle) : (t0.getNativeResourceHandle()));
  }
  
  
  private static native void pointAtImpl(long resourceHandle, float[] t0Array, float[] t1Array);

  /**
   * Both vectors go to native code as their backing float arrays, in argument order, and null is
   * passed as null.
   */
  public void pointAt(SbVec3f t0, SbVec3f t1)
  {
    pointAtImpl(
      getNativeResourceHandle(),
      (t0 == null) ? null : t0.array,
      (t1 == null) ? null : t1.array);
  }
  

  private static native void setMatrixImpl(long resourceHandle, float[] t0Array);

  /**
   * Passes the matrix array to native code in the same way as multRight; this method sends it to
   * setMatrixImpl.
   */
  public void setMatrix(SbMatrix t0)
  {
    setMatrixImpl(
      getNativeResourceHandle(),
      (t0 == null) ? null : t0.array);
  }
  
  

  private static native void recenterImpl(long resourceHandle, float[] t0Array);

  /**
   * The single vector is passed as its backing float array, or as null.
   */
  public void recenter(SbVec3f t0)
  {
    recenterImpl(
      getNativeResourceHandle(),
      (t0 == null) ? null : t0.array);
  }
  

  private static native void combineLeftImpl(long resourceHandle, long t0Handle);

  /**
   * Mirrors combineRight, with the same handle mapping, but calls combineLeftImpl.
   */
  public void combineLeft(SoTransformation t0)
  {
    combineLeftImpl(
      getNativeResourceHandle(),
      (t0 == null) ? (Inventor.ZeroHandle) : (t0.getNativeResourceHandle()));
  }
  
  
  private static native void multLeftImpl(long resourceHandle, float[] t0Array);

  /**
   * Mirrors multRight, with the same array passing, but calls multLeftImpl.
   */
  public void multLeft(SbMatrix t0)
  {
    multLeftImpl(
      getNativeResourceHandle(),
      (t0 == null) ? null : t0.array);
  }
  
  
  private static native void getRotationSpaceMatrixImpl(long resourceHandle, float[] t0, float[] t1);

  /**
   * Works like getTranslationSpaceMatrix: two fresh matrices are filled through native code and
   * returned as index 0 and index 1.
   */
  public SbMatrix[] getRotationSpaceMatrix()
    {
      SbMatrix t0 = new SbMatrix();
      SbMatrix t1 = new SbMatrix();
      getRotationSpaceMatrixImpl(
        getNativeResourceHandle(),
        (t0 == null) ? null : t0.array,
        (t1 == null) ? null : t1.array);
      SbMatrix[] matrices = new SbMatrix[2];
      matrices[0] = t0;
      matrices[1] = t1;
      return matrices;
    }
      
    private static native void getScaleSpaceMatrixImpl(long resourceHandle, float[] t0, float[] t1);

    /**
     * The same two-output pattern again; the result is always a new two-element array holding the
     * two matrices passed to getScaleSpaceMatrixImpl.
     */
    public SbMatrix[] getScaleSpaceMatrix()
      {
        SbMatrix t0 = new SbMatrix();
        SbMatrix t1 = new SbMatrix();
        getScaleSpaceMatrixImpl(
          getNativeResourceHandle(),
          (t0 == null) ? null : t0.array,
          (t1 == null) ? null : t1.array);
        SbMatrix[] matrices = new SbMatrix[2];
        matrices[0] = t0;
        matrices[1] = t1;
        return matrices;
      }
          

}
