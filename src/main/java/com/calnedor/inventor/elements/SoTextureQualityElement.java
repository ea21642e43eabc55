/*
 * Exposes a native float element holding texture quality. Static set, get and isSetInState act
 * through a state, and getDefault needs none. Instance overrides of init, setElt, matches and
 * copyMatchInfo forward to native functions with this element's handle. copyMatchInfo resolves the
 * returned handle to a Java SoElement through ObjectManager. The no-argument constructor creates a
 * native instance and registers the class. It saves the stack index and element key in
 * ElementManager for later instances.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoTextureQualityElement extends SoFloatElement {
 static {
  nativeDerivedClassInit();
 }

 /**
  * Registers this Java class, passing the saved stack index and element key and storing the two
  * returned values back.
  */
 protected SoTextureQualityElement(){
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

 @Override
 protected SoElement copyMatchInfo() {
  // The handle from copyMatchInfoImpl is turned into a managed SoElement by ObjectManager.
  return ObjectManager.getManagedObjectFor(
   SoElement.class,
   copyMatchInfoImpl(getNativeResourceHandle())
  );
 }

 @Override
 protected boolean matches(SoElement arg) {
  // A null argument becomes ZeroHandle, and native code decides the match.
  return matchesImpl(getNativeResourceHandle(),arg != null ? (long)arg.getNativeResourceHandle() : Inventor.ZeroHandle);
 }

 protected SoTextureQualityElement(Inventor.ConstructorCommand command, String javaType, Object... arg)
 {
  super(command, javaType, arg);
  initializeFields();
 }

 protected SoTextureQualityElement(Inventor.ConstructorCommand command, long handle) {
  super(command, handle);
  initializeFields();
 }


 @Override
 protected void init(SoState state) {
  // Overrides init with a native call using this handle and the state handle.
  initImpl(getNativeResourceHandle(),state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle);
    
 }

 @Override
 protected void setElt(float elt) 
 {setEltImpl(getNativeResourceHandle(),elt); }

 @Deprecated(since = "9.3.0.0")
 public static int getClassStackIndex() {
  return getClassStackIndexImpl();
 }

 /**
  * Returns the native answer as it is; a null state is sent as ZeroHandle.
  */
 public static boolean isSetInState(SoState state) 
 {return  isSetInStateImpl(state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle);}

 /**
  * The quality value is forwarded with no clamping or range check on the Java side.
  */
 public static void set(SoState state,float quality) 
 {
  setImpl(state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle,quality);
 }

 /**
  * Reads the quality value through the state; a null state becomes ZeroHandle.
  */
 public static float get(SoState state) 
 {return  getImpl(state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle);}
 /**
  * Reads the default quality from native code; no state or element handle is involved.
  */
 public static float getDefault() 
 {return  getDefaultImpl();}

        private static native long ctorImpl();
        private static native boolean isSetInStateImpl(long state);
        private static native void setImpl(long state, float quality);
        private static native float getImpl(long state);
        private static native float getDefaultImpl();
        private static native void nativeDerivedClassInit();
        private static native long copyMatchInfoImpl(long me);
        private static native boolean matchesImpl(long me, long elt);
        private static native int getClassStackIndexImpl();
        private static native int[] initCustomClass(long me,  Inventor context, boolean derivedFromNativeClass,String javaClassName, int sIndex, int sElementKey);
        private static native void initImpl(long me,long state);
        private static native void setEltImpl(long me, float quality);
 
 native static String getClassTypeId();
        
}
