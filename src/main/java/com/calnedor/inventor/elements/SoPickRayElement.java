/*
 * Exposes a native element that stores a view volume used as the pick ray of a traversal state.
 * Static set and get pass the state's handle, or Inventor.ZeroHandle when it is null, to native
 * methods; get allocates a new SbViewVolume and lets native code fill it through its handle. The
 * matches and copyMatchInfo overrides forward this element's handle to native comparison and copy
 * methods. Construction follows the same create, register and save sequence as the other elements.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbViewVolume;
import com.calnedor.inventor.misc.SoState;

public class SoPickRayElement extends SoElement {

  static {
    nativeDerivedClassInit();
  }

  protected SoPickRayElement(Inventor.ConstructorCommand command, String name, Object... args) {
    super(command, name, args);
    initializeFields();
  }

  protected SoPickRayElement(Inventor.ConstructorCommand command, long nativeResourceHandle) {
    super(command, nativeResourceHandle);
    initializeFields();
  }

  static native String getClassTypeId();

  protected SoPickRayElement() {
    // The native instance is created before registration so that its handle exists. The stack
    // index and element key saved for the runtime class are read, and the values returned at
    // positions 0 and 1 are stored back for the next instance.
    this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());

    Class clazz = getClass();
    int indices[] = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
    ElementManager.saveClassStackIndex(clazz, indices[0]);
    ElementManager.saveClassElementKey(clazz, indices[1]);
  }

  @Override
  protected void init(SoState CPPstate) {
    initImpl(getNativeResourceHandle(), CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle);
  }

  public static void set(SoState CPPstate, SbViewVolume vv) {
    SoPickRayElement.setImpl(CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle, vv != null ? vv.getNativeResourceHandle() : Inventor.ZeroHandle);
  }

  public static SbViewVolume get(SoState CPPstate) {
    // A fresh SbViewVolume is returned on each call, so one caller's result is a separate Java
    // object from another call's result.
    SbViewVolume result = new SbViewVolume();
    SoPickRayElement.getImpl(CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle, result.getNativeResourceHandle());
    return result;
  }

  @Override
  protected boolean matches(SoElement element) {
    return SoPickRayElement.matchesImpl(getNativeResourceHandle(), element != null ? element.getNativeResourceHandle() : Inventor.ZeroHandle);
  }

  @Override
  protected SoElement copyMatchInfo() {
    // The native copy comes back as a raw handle, which ObjectManager turns into the managed Java
    // SoElement for that handle.
    return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
  }
  @Deprecated(since = "9.3.0.0")
  public static int getClassStackIndex() {
    return getClassStackIndexImpl();
  }

  private static native void nativeDerivedClassInit();
  private static native long ctorImpl();
  private static native int[] initCustomClass(long classInstanceHandle, Inventor proxy, boolean isCustom, String parentName, int parentStackIndex, int parentElementKey);
  private static native void initImpl(long nativeObjectHandle, long CPPstateHandle);
  private static native void setImpl(long CPPstateHandle, long vvHandle);
  private static native void getImpl(long CPPstateHandle, long vvHandle);
  private static native int getClassStackIndexImpl();
  private static native long copyMatchInfoImpl(long elementHandle);
  private static native boolean matchesImpl(long oprhandle, long elementHandle);
}
