/*
 * Exposes a native float element that stores the point size of a traversal state. The static set
 * overloads, get and getDefault forward directly to native methods, replacing a null state or node
 * with Inventor.ZeroHandle, and return the float unchanged. Loading the class runs native
 * registration. The no-argument constructor builds the native instance and stores the stack index
 * and element key that registration returns.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoPointSizeElement extends SoFloatElement {

  static {
    nativeDerivedClassInit();
  }

  protected SoPointSizeElement(Inventor.ConstructorCommand command, String name, Object... args) {
    super(command, name, args);
    initializeFields();
  }

  protected SoPointSizeElement(Inventor.ConstructorCommand command, long nativeResourceHandle) {
    super(command, nativeResourceHandle);
    initializeFields();
  }

  static native String getClassTypeId();

  protected SoPointSizeElement() {
    this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());

    Class clazz = getClass();
    // Indices saved earlier for this runtime class are handed in, and positions 0 and 1 of the
    // returned array overwrite them for the next construction of that class.
    int indices[] = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
    ElementManager.saveClassStackIndex(clazz, indices[0]);
    ElementManager.saveClassElementKey(clazz, indices[1]);
  }

  @Override
  protected void init(SoState CPPstate) {
    initImpl(getNativeResourceHandle(), CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle);
  }

  public static void set(SoState CPPstate, float size) {
    // The size goes to native code as given; nothing on the Java side checks its range, so zero or
    // negative values are left to native code.
    SoPointSizeElement.setImpl(CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle, size);
  }

  public static void set(SoState CPPstate, SoNode node, float size) {
    // The node handle is sent alongside the size, with Inventor.ZeroHandle sent for a null node.
    SoPointSizeElement.setImpl1(CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, size);
  }

  public static float get(SoState CPPstate) {
    return SoPointSizeElement.getImpl(CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle);
  }

  public static float getDefault() {
    return SoPointSizeElement.getDefaultImpl();
  }

  @Deprecated(since = "9.3.0.0")
  public static int getClassStackIndex() {
    return getClassStackIndexImpl();
  }

  private static native void nativeDerivedClassInit();
  private static native long ctorImpl();
  private static native int[] initCustomClass(long classInstanceHandle, Inventor proxy, boolean isCustom, String parentName, int parentStackIndex, int parentElementKey);
  private static native void initImpl(long nativeObjectHandle, long CPPstateHandle);
  private static native void setImpl(long CPPstateHandle, float size);
  private static native void setImpl1(long CPPstateHandle, long nodeHandle, float size);
  private static native float getImpl(long CPPstateHandle);
  private static native float getDefaultImpl();
  private static native int getClassStackIndexImpl();
}
