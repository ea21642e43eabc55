/*
 * Exposes a native texture-matrix element whose matrices are addressed by an integer index. Public
 * static methods (set, mult, translateBy, rotateBy, scaleBy, makeIdentity, get) take a state and
 * node and forward their handles to native functions. Protected methods ending in Elt pass this
 * instance's handle instead. Matrices, vectors and rotations cross as their backing float arrays,
 * with null sent as a null array. Results come back when native code fills the array of a newly
 * created SbMatrix. Every overload without an index uses index 0.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * This class repackages the contents of SoTextureMatrixElement as Java methods and properties.
*/
public class SoTextureMatrixElement extends SoAccumulatedElement {


 /**
  * Native counterpart of scaleBy: state handle, node handle, then the vector's float array.
  */
 private static native void scaleByImpl(long me,long node,float[] scale);

 /**
  * Same as get(state, 0).
  */
 public static SbMatrix get(SoState state)
 {return get(state,0);}
 /**
  * Same as rotateEltBy(rotation, 0).
  */
 protected void rotateEltBy(SbRotation rotation)
 {rotateEltBy(rotation,0);}

 static{
  // Runs once when the class is initialized, before any of its static methods execute.
  nativeDerivedClassInit();
 }

 protected void scaleEltBy(SbVec3f scale) 
 {scaleEltBy(scale,0);}

 /**
  * The rotation's array is passed as it is. A null rotation reaches native code as a null array,
  * and a null state or node as ZeroHandle.
  */
 public static void rotateBy(SoState state,SoNode node,SbRotation rotation) 
 {rotateByImpl(state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? (long) node.getNativeResourceHandle() : Inventor.ZeroHandle,rotation != null ? rotation.array : null); }

 /**
  * Same as getElt(0).
  */
 protected SbMatrix getElt() 
 {return getElt(0);}

 /**
  * A new SbMatrix is allocated on each call and native code writes into its array, so two calls
  * return two distinct objects even for the same index.
  */
 protected SbMatrix getTexMatrix(int i) {
  SbMatrix matrix = new SbMatrix();
  getTexMatrixImpl(getNativeResourceHandle(),i,matrix.array);
  return matrix;
 }
 /**
  * Static scale on the state's element. The vector's array is passed directly, and null becomes a
  * null array.
  */
 public static void scaleBy(SoState state,SoNode node,SbVec3f scale) 
 {scaleByImpl(state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? (long) node.getNativeResourceHandle() : Inventor.ZeroHandle,scale != null ? scale.array : null); }

 protected void rotateEltBy(SbRotation rotation,int i) 
 {rotateEltByImpl(getNativeResourceHandle(), rotation != null ? rotation.array : null,i); }

 /**
  * Same as makeEltIdentity(0).
  */
 protected void makeEltIdentity() 
 {makeEltIdentity(0);}

 /**
  * Resets index i of this element through native code; the index is not checked on the Java side.
  */
 protected void makeEltIdentity(int i) 
 {makeEltIdentityImpl(getNativeResourceHandle(),i);}

 /**
  * Only handles are sent; no matrix data crosses for this operation.
  */
 public static void makeIdentity(SoState state,SoNode node) 
 {makeIdentityImpl(state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? (long) node.getNativeResourceHandle() : Inventor.ZeroHandle); }
 private static native void initImpl(long me,long state);
 private static native void makeIdentityImpl(long state,long node);
 /**
  * Sends the whole matrix array. A null matrix arrives as a null array, and its handling is left
  * to native code.
  */
 public static void set(SoState state,SoNode node,SbMatrix matrix) 
 {setImpl(state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? (long) node.getNativeResourceHandle() : Inventor.ZeroHandle,matrix != null ? matrix.array : null); }

 /**
  * Same as translateEltBy(translation, 0).
  */
 protected void translateEltBy(SbVec3f translation) 
 {translateEltBy(translation,0);}

 protected void translateEltBy(SbVec3f translation,int i) 
 {translateEltByImpl(getNativeResourceHandle(), translation != null ? translation.array : null,i); }

 /**
  * Same as multElt(matrix, 0).
  */
 protected void multElt(SbMatrix matrix) 
 {multElt(matrix,0);}
 private static native void setImpl(long state,long node,float[] matrix);
 /**
  * Creates the native instance, then registers this Java class. Stack index and element key pass
  * through ElementManager between instances of the same class.
  */
 protected SoTextureMatrixElement() {

  this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
  Class<?> k = getClass();
  int[] ii = initCustomClass(getNativeResourceHandle(), this, // The thing to register
    NativeTypeMap.processCustomClass(k),
    NativeTypeMap.getNativeTypeName(k),
    ElementManager.getSavedClassStackIndex(k), ElementManager.getSavedClassElementKey(k));
  ElementManager.saveClassStackIndex(k, ii[0]);
  ElementManager.saveClassElementKey(k, ii[1]);
 }

 /**
  * Multiplies index i of this element by the given matrix through native code.
  */
 protected void multElt(SbMatrix matrix,int i) 
 {multEltImpl(getNativeResourceHandle(), matrix != null ? matrix.array : null,i);}

 /**
  * Replaces the inherited init with a native call on this handle and the state handle.
  */
 @Override
 protected void init(SoState state) {
  initImpl(getNativeResourceHandle(), state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle);
 }

 private static native void getEltImpl(long me,int i,float[] ret);

 protected void scaleEltBy(SbVec3f scale,int i) 
 {scaleEltByImpl(getNativeResourceHandle(), scale != null ? scale.array : null,i); }

 private static native void getTexMatrixImpl(long me,int i,float[] ret);

 /**
  * Same fill-in pattern as getTexMatrix: a fresh SbMatrix receives index i from native code.
  */
 protected SbMatrix getElt(int i) {
  SbMatrix matrix = new SbMatrix();
  getEltImpl(getNativeResourceHandle(),i,matrix.array);
  return matrix;
 }

 /**
  * Static read on a state. A null state becomes ZeroHandle, and native code fills a new matrix's
  * array for index i.
  */
 public static SbMatrix get(SoState state,int i) {
  SbMatrix matrix = new SbMatrix();
  getImpl(state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle,i,matrix.array);
  return matrix;
 }

 private static native void makeEltIdentityImpl(long me,int i);
 private static native void setEltImpl(long me,float[] matrix,int i);
 private static native void rotateByImpl(long state,long node,float[] rotation);
 private static native void getImpl(long state,int i,float[] ret);

 /**
  * Overwrites index i of this element. Neither the index nor the matrix is checked on the Java
  * side.
  */
 protected void setElt(SbMatrix matrix,int i) 
 {setEltImpl(getNativeResourceHandle(),matrix != null ? matrix.array : null,i);}
 private static native void nativeDerivedClassInit();
 private static native int[] initCustomClass(long me, Inventor context, boolean derivedFromNativeClass,
  String javaClassName, int sIndex, int sElementKey);
 private static native void multImpl(long state,long node,float[] matrix);
 /**
  * Replaces the inherited push with a native call on this element's handle.
  */
 @Override public void push(SoState state)
 {pushImpl(getNativeResourceHandle(), state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle);}

 /**
  * Static translation on the state's element. A null vector is sent as a null array.
  */
 public static void translateBy(SoState state,SoNode node,SbVec3f translation) 
 {translateByImpl(state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? (long) node.getNativeResourceHandle() : Inventor.ZeroHandle,translation != null ? translation.array : null);}
 private static native void translateByImpl(long state, long node, float[] translation);

 /**
  * Static multiplication. The matrix's array is passed directly, without copying on the Java side.
  */
 public static void mult(SoState state,SoNode node,SbMatrix matrix) 
 {multImpl(state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? (long) node.getNativeResourceHandle() : Inventor.ZeroHandle,matrix != null ? matrix.array : null); }

 protected SoTextureMatrixElement(Inventor.ConstructorCommand command, String javaType, Object... arg)
 {
  super(command, javaType, arg);
  initializeFields();
 }

 protected SoTextureMatrixElement(Inventor.ConstructorCommand command, long handle) {
  super(command, handle);
  initializeFields();
 }

 /**
  * Returns the native class stack index directly, without consulting the value saved in
  * ElementManager.
  */
 @Deprecated(since="9.3.0.0")
 public static int getClassStackIndex() {
  return getClassStackIndexImpl();
 }

 native static String getClassTypeId();

 private static native void multEltImpl(long me,float[] matrix,int i);

 private static native void rotateEltByImpl(long me,float[] rotation,int i);
 private static native void pushImpl(long me, long state);
 private static native void translateEltByImpl(long me,float[] translation,int i);
 private static native long ctorImpl();

 private static native void scaleEltByImpl(long me,float[] scale,int i);

 private static native int getClassStackIndexImpl();
}
