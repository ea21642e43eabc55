/*
 * Exposes a native element holding a texture name string. Static get and set act through a state,
 * and getDefault asks native code for the default name. copyMatchInfo and matches forward
 * comparison work to native code. copyMatchInfo turns the returned native handle into a managed
 * Java SoElement through ObjectManager. The no-argument constructor creates a native instance and
 * registers the concrete Java class, saving the returned stack index and element key in
 * ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoTextureNameElement extends SoReplacedElement {
 /**
  * Registers the class with the stack index and element key saved for it. The two values returned
  * in ii are stored back for the next instance.
  */
 protected SoTextureNameElement(){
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
  // Native code returns a handle, and ObjectManager resolves it to the Java SoElement for that
  // handle. The result is typed as SoElement, not as this class.
  return ObjectManager.getManagedObjectFor(
   SoElement.class,
   copyMatchInfoImpl(getNativeResourceHandle())
  );
 }

 @Override
 protected boolean matches(SoElement element) {
  // A null element is sent as ZeroHandle, so the comparison result comes entirely from native
  // code.
  return matchesImpl(getNativeResourceHandle(), element != null ? (long) element.getNativeResourceHandle() : Inventor.ZeroHandle);
 }

 protected SoTextureNameElement(Inventor.ConstructorCommand command, String javaType, Object... arg)
 {
  super(command, javaType, arg);
  initializeFields();
 }

 protected SoTextureNameElement(Inventor.ConstructorCommand command, long handle) {
  super(command, handle);
  initializeFields();
 }
 
@Override
protected void init(SoState state) {
  // Overrides init to run natively on this handle and the state handle.
  initImpl(getNativeResourceHandle(),state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle);
}

/**
 * Returns the string produced by native code for the element in the given state.
 */
public static String get(SoState state) 
{return  getImpl(state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle);}

/**
 * The name is forwarded unchanged, null included, along with the state and node handles.
 */
public static void set(SoState state,SoNode node,String name) 
{setImpl(state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle,node != null ? (long) node.getNativeResourceHandle()
         : Inventor.ZeroHandle,name);}
@Deprecated(since = "9.3.0.0")
 public static int getClassStackIndex() {
  return getClassStackIndexImpl();
 }

 native static String getClassTypeId();
        private native static long ctorImpl();
        private native static long copyMatchInfoImpl(long me);
        private native static boolean matchesImpl(long me, long elt);
        private native static String getImpl(long state);
        private native static void setImpl(long state, long node, String name);
        private native static void initImpl(long me, long state);
        private native static int getClassStackIndexImpl();
        private native static int[] initCustomClass(long me,  Inventor context, boolean derivedFromNativeClass,String javaClassName, int sIndex, int sElementKey);
        static {nativeDerivedClassInit();}
        private native static void nativeDerivedClassInit();
        private native static String getDefaultImpl();
        /**
         * Needs no state: the default name comes straight from native code.
         */
        public static String getDefault(){
               return getDefaultImpl();     
        }
}
