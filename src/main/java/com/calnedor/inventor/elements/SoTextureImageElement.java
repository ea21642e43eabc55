/*
 * Exposes a native texture-image element through static and protected Java methods. Each SoState
 * or SoNode argument is sent to native code as its native handle, or as Inventor.ZeroHandle when
 * it is null. The set path checks the image buffer on the Java side before native code receives
 * it, and it holds the most recent buffer in a static field. The no-argument constructor creates a
 * native instance and registers the concrete Java class with native code. It then stores the
 * returned stack index and element key in ElementManager for the next instance of that class.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * This class repackages the contents of SoTextureImageElement as Java methods and properties.
*/
public class SoTextureImageElement extends SoTextureImageElementBase {


 private static native void setImpl(long state, long node, int[] size, int nc, int wrapmode, Object byteInstance, int srcbufsize);
 // Keeps a reference to the buffer handed to the native side
 private static ByteBuffer m_buffer_set;
 static {
  // Called once during class initialization, which Java completes before any static method or
  // constructor of this class runs.
  nativeDerivedClassInit();
 }

 /**
  * Uses index 0.
  */
 public static boolean containsTransparency(SoState state) 
 {return  containsTransparency(state, 0);}

 protected SoTextureImageElement() {

  this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
  Class<?> k = getClass();
  // Passes the stack index and element key already saved for this Java class. The two values
  // returned in ii are written back so that the next instance of the same class passes them in
  // turn.
  int[] ii = initCustomClass(getNativeResourceHandle(), this, // The thing to register
    NativeTypeMap.processCustomClass(k),
    NativeTypeMap.getNativeTypeName(k),
    ElementManager.getSavedClassStackIndex(k), ElementManager.getSavedClassElementKey(k));
  ElementManager.saveClassStackIndex(k, ii[0]);
  ElementManager.saveClassElementKey(k, ii[1]);
 }

 public static boolean containsTransparency(SoState state,int i) 
 {return  containsTransparencyImpl(state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle,i);}

 /**
  * Reads the stack index straight from native code and does not consult the value ElementManager
  * has saved for this class.
  */
 @Deprecated(since="9.3.0.0")
 public static int getClassStackIndex() {
  return getClassStackIndexImpl();
 }

 static public void set(SoState state,
  SoNode node,
  SbVec2i32 size,
  int nc,
  int wrapmode,
  ByteBuffer byteInstance,
  int srcbufsize
 ) {
  
  // A null buffer fails here with NullPointerException. A heap buffer is rejected:
  // ByteBuffer.allocate(n) throws at this check, while allocateDirect(n) passes.
  if( !byteInstance.isDirect() )
   throw new IllegalArgumentException("Not a direct buffer.");
  // A new direct buffer is big-endian. On a little-endian machine the caller must call
  // order(ByteOrder.nativeOrder()) before passing it, or this check throws.
  if( !byteInstance.order().equals(ByteOrder.nativeOrder()) )
   throw new IllegalArgumentException("Buffer endian different from native endian.");
  // The field is static and shared by every caller, so each call replaces the buffer the previous
  // call stored.
  m_buffer_set = byteInstance;
  // A null size is sent as a null array. nc, wrapmode and srcbufsize are forwarded without any
  // Java-side range check.
  setImpl(
   state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle,
   node != null ? (long) node.getNativeResourceHandle() : Inventor.ZeroHandle,
   size != null ? size.array : null,
   nc,
   wrapmode,
   byteInstance,
   srcbufsize
  );

 
 }
 private static native long ctorImpl();

 protected SoTextureImageElement(Inventor.ConstructorCommand command, String javaType, Object... arg)
 {
  super(command, javaType, arg);
  initializeFields();
 }

 protected SoTextureImageElement(Inventor.ConstructorCommand command, long handle) {
  super(command, handle);
  initializeFields();
 }

 native static String getClassTypeId();
       
private static native boolean containsTransparencyImpl(long state,int i);
private static native void nativeDerivedClassInit();
private static native int[] initCustomClass(long me, Inventor context, boolean derivedFromNativeClass,
  String javaClassName, int sIndex, int sElementKey);
private static native int getClassStackIndexImpl();
}
