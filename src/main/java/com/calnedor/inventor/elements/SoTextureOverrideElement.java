/*
 * Exposes a native element holding two boolean flags, a quality override and an image override.
 * Each flag is read and written through static methods that take a state. Instance methods init,
 * push, matches and copyMatchInfo forward to native functions with this element's handle. The
 * no-argument constructor creates a native instance and registers the Java class with native code.
 * The stack index and element key are saved in ElementManager between instances of that class.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoTextureOverrideElement extends SoElement {
 static {
  nativeDerivedClassInit();
 }

 /**
  * The saved stack index and element key for this class go in, and the two values returned in ii
  * replace them.
  */
 protected SoTextureOverrideElement(){
  this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
  Class<?> k= getClass();
  int [] ii= initCustomClass(
   getNativeResourceHandle(),
   this, //The thing to register
   NativeTypeMap.processCustomClass(k),
   NativeTypeMap.getNativeTypeName(k),
   ElementManager.getSavedClassStackIndex(k),
   ElementManager.getSavedClassElementKey(k)
   );
   ElementManager.saveClassStackIndex(k,ii[0]);
   ElementManager.saveClassElementKey(k,ii[1]);
 }

 protected SoTextureOverrideElement(Inventor.ConstructorCommand command, String javaType, Object... arg)
 {
  super(command, javaType, arg);
  initializeFields();
 }

 protected SoTextureOverrideElement(Inventor.ConstructorCommand command, long handle) {
  super(command, handle);
  initializeFields();
 }

 @Override
 protected SoElement copyMatchInfo() {
  // Resolves the native handle returned by copyMatchInfoImpl to a Java SoElement through
  // ObjectManager.
  return ObjectManager.getManagedObjectFor(
   SoElement.class,
   copyMatchInfoImpl(getNativeResourceHandle())
  );
 }

 private static native long copyMatchInfoImpl(long me);
 /**
  * Reads the quality flag for the given state; a null state is sent as ZeroHandle.
  */
 public static boolean getQualityOverride(SoState state) 
 {return  getQualityOverrideImpl(state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle);}
 /**
  * Reads the image flag, the counterpart of setImageOverride further down.
  */
 public static boolean getImageOverride(SoState state) 
 {return  getImageOverrideImpl(state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle);}
 
 @Override
protected void init(SoState state) {
  // Overrides init with a native call on this handle and the state handle.
  initImpl(getNativeResourceHandle(),state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle);
    
}

/**
 * Writes the quality flag through the state. The node is not passed, unlike the node-taking
 * setters of other texture elements.
 */
public static void setQualityOverride(SoState state,boolean override) 
{setQualityOverrideImpl(state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle,override);}

@Override
protected boolean matches(SoElement arg) {
  // Compares natively; a null argument is sent as ZeroHandle instead of failing in Java.
  return matchesImpl(getNativeResourceHandle(),arg != null ? (long)arg.getNativeResourceHandle() : Inventor.ZeroHandle);
}
@Deprecated(since = "9.3.0.0")
 public static int getClassStackIndex() {
  return getClassStackIndexImpl();
 }

 /**
  * Overrides push so that it runs natively on this element's handle.
  */
 @Override
 public void push(SoState state)
 {pushImpl(getNativeResourceHandle(), state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle);}
 private native static void nativeDerivedClassInit();
 private native static long ctorImpl();
 private native static boolean getImageOverrideImpl(long state);
 private native static boolean getQualityOverrideImpl(long state);
 private native static void setQualityOverrideImpl(long state, boolean override);
 private native static void setImageOverrideImpl(long state, boolean override);
 private native static void pushImpl(long me, long state);
 private native static boolean matchesImpl(long me, long elt);
 private native static void initImpl(long me,long state);
 private native static int getClassStackIndexImpl();
 private native static int[] initCustomClass(long me,  Inventor context, boolean derivedFromNativeClass,String javaClassName, int sIndex, int sElementKey);
 /**
  * Writes the image flag through the state and pairs with getImageOverride.
  */
 public static void setImageOverride(SoState state,boolean override) 
 {setImageOverrideImpl(state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle,override);}
 native static String getClassTypeId();
}
