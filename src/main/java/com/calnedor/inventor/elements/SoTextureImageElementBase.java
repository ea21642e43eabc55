/*
 * Base wrapper for texture-image elements. Instance methods pass this element's native handle to
 * static native functions, together with the state handle or Inventor.ZeroHandle when the state is
 * null. init and push override the inherited versions with direct native calls. The Targets enum
 * reads its constant values from native code when the enum is initialized. The no-argument
 * constructor creates a native instance and registers the concrete Java class. It keeps the stack
 * index and element key in ElementManager so later instances of the same class pass them back to
 * native code.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;

/**
 * This class repackages the contents of SoTextureImageElementBase as Java methods and properties.
*/
public class SoTextureImageElementBase extends com.calnedor.inventor.elements.SoReplacedTextureElement {

 static {
  // Runs once when this class is initialized. That is separate from initialization of the nested
  // Targets enum.
  nativeDerivedClassInit();
 }

 @Override
 protected void init(SoState state) {
   // A null state is sent as Inventor.ZeroHandle rather than causing an exception on the Java
   // side.
   initImpl(getNativeResourceHandle(), state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle);
 }

 protected SoTextureImageElementBase() {

  this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
  Class<?> k = getClass();
  // The saved stack index and element key for this class go in, and the two values returned in ii
  // replace them for the next instance.
  int[] ii = initCustomClass(getNativeResourceHandle(), this, // The thing to register
    NativeTypeMap.processCustomClass(k),
    NativeTypeMap.getNativeTypeName(k),
    ElementManager.getSavedClassStackIndex(k), ElementManager.getSavedClassElementKey(k));
  ElementManager.saveClassStackIndex(k, ii[0]);
  ElementManager.saveClassElementKey(k, ii[1]);
 }

 /**
  * min, mag and bits are forwarded unchanged, with no validation on the Java side.
  */
 protected void setFilterElt(int min, int mag, int bits) 
 {setFilterEltImpl(getNativeResourceHandle(),min,mag,bits);}

 /**
  * Checks transparency for index i against the given state, using this element's handle.
  */
 protected boolean hasTransparency(SoState state,int i) 
 {return  hasTransparencyImpl(getNativeResourceHandle(), state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle,i);}

        /**
         * Constant values come from native getters while the enum initializes. They are known only
         * at run time, so code should compare with getValue() rather than with integer literals.
         */
        public enum Targets implements IntegerValuedEnum{
                TEXTURE2D(getTEXTURE2D()),TEXTURECUBEMAP(getTEXTURECUBEMAP())
 ;
                private int value;
                private static native int getTEXTURE2DNative(); 
                private static int getTEXTURE2D(){
                 // Java initializes a nested enum on its own, not necessarily after the enclosing
                 // class. For that reason checkInit is called before each native getter rather
                 // than relying on the outer static block.
                 JniInitializer.checkInit();
                 return getTEXTURE2DNative();
                }
                private static native int getTEXTURECUBEMAPNative(); 
                private static int getTEXTURECUBEMAP(){
                 JniInitializer.checkInit();
                 return getTEXTURECUBEMAPNative();
                }

                Targets(int v) {
                        value = v;
                }

                @Override
                public int getValue() {
                        return value;
                }
                
                /**
                 * Maps a native integer back to a constant through IntegerValuedEnumHelper. This
                 * is an overload beside the inherited valueOf(String), which still looks up
                 * constants by name.
                 */
                public static Targets valueOf(int value) {
                        return IntegerValuedEnumHelper.<Targets> fromIntValue(Targets.class, value);
                }
        };


 private SoState m_state_setElt;

 /**
  * Replaces the inherited push with a native call on this element's handle, passing ZeroHandle for
  * a null state.
  */
 @Override public void push(SoState state)
 {pushImpl(getNativeResourceHandle(), state != null ? (long) state.getNativeResourceHandle() : Inventor.ZeroHandle);}

  protected SoTextureImageElementBase(Inventor.ConstructorCommand command, long handle) {
  super(command, handle);
  initializeFields();
 }

 protected SoTextureImageElementBase(Inventor.ConstructorCommand command, String javaType, Object... arg)
 {
  super(command, javaType, arg);
  initializeFields();
 }
 native static String getClassTypeId();
       
 @Deprecated(since="9.3.0.0")
 public static int getClassStackIndex() {
  return getClassStackIndexImpl();
 }

 private static native void pushImpl(long me, long state);
 private static native void initImpl(long me,long state);
 private static native long ctorImpl();
 private static native void nativeDerivedClassInit();
 private static native int[] initCustomClass(long me, Inventor context, boolean derivedFromNativeClass,
  String javaClassName, int sIndex, int sElementKey);
 private static native void setFilterEltImpl(long me,int min,int mag,int bits);
 private static native boolean hasTransparencyImpl(long me,long state,int i);
 private static native int getClassStackIndexImpl();

}
