/*
 * Exposes a native element holding the pick method of a traversal state as the Methods enum. Each
 * static accessor converts its Java arguments to native handles, sending Inventor.ZeroHandle for a
 * null state or node, and forwards to a private native method; returned ints are mapped back to
 * constants. The static block registers the class natively before any member runs. The no-argument
 * constructor creates the native instance and then saves the per-class stack index and element key
 * that registration returns.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoPickMethodElement extends SoInt32Element {

  static {
    nativeDerivedClassInit();
  }

  protected SoPickMethodElement(Inventor.ConstructorCommand command, String name, Object... args) {
    super(command, name, args);
    initializeFields();
  }

  protected SoPickMethodElement(Inventor.ConstructorCommand command, long nativeResourceHandle) {
    super(command, nativeResourceHandle);
    initializeFields();
  }

  /**
   * Constant values come from the native library during enum initialization, so getValue rather
   * than the ordinal is what crosses to native code; valueOf maps such an int back through
   * IntegerValuedEnumHelper.
   */
  public static enum Methods implements IntegerValuedEnum {
    AUTO(getAUTO()),
    GPU(getGPU()),
    CPU(getCPU());

    private int value;

    private Methods(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    public static Methods valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(Methods.class, value);
    }

    private static int getAUTO() {
      // Loads the JNI layer first because these getters run while the enum constants are built,
      // which can come before any other native call.
      JniInitializer.checkInit();
      return getAUTONative();
    }

    private static native int getAUTONative();

    private static int getGPU() {
      JniInitializer.checkInit();
      return getGPUNative();
    }

    private static native int getGPUNative();

    private static int getCPU() {
      JniInitializer.checkInit();
      return getCPUNative();
    }

    private static native int getCPUNative();
  }

  static native String getClassTypeId();

  protected SoPickMethodElement() {
    this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());

    Class clazz = getClass();
    // Registers the runtime class, which may be a subclass, passing the stack index and element
    // key saved earlier for that class; the returned array holds the stack index at position 0 and
    // the element key at position 1.
    int indices[] = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
    ElementManager.saveClassStackIndex(clazz, indices[0]);
    ElementManager.saveClassElementKey(clazz, indices[1]);
  }

  @Override
  protected void init(SoState CPPstate) {
    initImpl(getNativeResourceHandle(), CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle);
  }

  public static void set(SoState CPPstate, Methods method) {
    // A null method throws NullPointerException before any native call, whereas a null state is
    // sent as Inventor.ZeroHandle.
    SoPickMethodElement.setImpl(CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle, method.getValue());
  }

  public static void set(SoState CPPstate, SoNode node, Methods method) {
    SoPickMethodElement.setImpl1(CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, method.getValue());
  }

  public static Methods get(SoState CPPstate) {
    return Methods.valueOf(SoPickMethodElement.getImpl(CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle));
  }

  public static Methods getDefault() {
    return Methods.valueOf(SoPickMethodElement.getDefaultImpl());
  }

  @Deprecated(since = "9.3.0.0")
  public static int getClassStackIndex() {
    return getClassStackIndexImpl();
  }

  private static native void nativeDerivedClassInit();
  private static native long ctorImpl();
  private static native int[] initCustomClass(long classInstanceHandle, Inventor proxy, boolean isCustom, String parentName, int parentStackIndex, int parentElementKey);
  private static native void initImpl(long nativeObjectHandle, long CPPstateHandle);
  private static native void setImpl(long CPPstateHandle, int method);
  private static native void setImpl1(long CPPstateHandle, long nodeHandle, int method);
  private static native int getImpl(long CPPstateHandle);
  private static native int getDefaultImpl();
  private static native int getClassStackIndexImpl();
}
