/*
 * Exposes a native replaced element that stores a list of profile coordinates, either 2D or 3D,
 * for a traversal state. The static set2 and set3 send the whole Java array together with its
 * length. The instance getters read back the count, the dimension flag and single points by index
 * from this element's native instance. getInstance looks up the native element for a state and
 * returns the managed Java object for its handle, and the default getters fill a new vector from
 * native code.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoProfileCoordinateElement extends SoReplacedElement {

  static {
    nativeDerivedClassInit();
  }

  protected SoProfileCoordinateElement(Inventor.ConstructorCommand command, String name, Object... args) {
    super(command, name, args);
    initializeFields();
  }

  protected SoProfileCoordinateElement(Inventor.ConstructorCommand command, long nativeResourceHandle) {
    super(command, nativeResourceHandle);
    initializeFields();
  }

  static native String getClassTypeId();

  protected SoProfileCoordinateElement() {
    this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());

    Class clazz = getClass();
    // The stack index and element key saved for the runtime class go in; positions 0 and 1 of the
    // returned array are saved back for that class.
    int indices[] = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
    ElementManager.saveClassStackIndex(clazz, indices[0]);
    ElementManager.saveClassElementKey(clazz, indices[1]);
  }

  @Override
  protected void init(SoState CPPstate) {
    initImpl(getNativeResourceHandle(), CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle);
  }

  public static void set2(SoState CPPstate, SoNode node, SbVec2f coords[]) {
    // A null array is sent as a count of 0 together with the null array rather than failing;
    // otherwise the count is always coords.length.
    SoProfileCoordinateElement.set2Impl(CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, coords != null ? coords.length : 0, coords);
  }

  public static void set3(SoState CPPstate, SoNode node, SbVec3f coords[]) {
    SoProfileCoordinateElement.set3Impl(CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, coords != null ? coords.length : 0, coords);
  }

  public int getNum() {
    return SoProfileCoordinateElement.getNumImpl(getNativeResourceHandle());
  }

  public boolean is2D() {
    return SoProfileCoordinateElement.is2DImpl(getNativeResourceHandle());
  }

  public SbVec2f get2(int index) {
    SbVec2f result = new SbVec2f();
    // The native method writes the coordinates into the new vector's backing array, so each call
    // returns its own SbVec2f.
    get2Impl(getNativeResourceHandle(), index, result.array);
    return result;
  }

  public SbVec3f get3(int index) {
    SbVec3f result = new SbVec3f();
    get3Impl(getNativeResourceHandle(), index, result.array);
    return result;
  }

  public static SbVec2f getDefault2() {
    SbVec2f result = new SbVec2f();
    // Filled the same way as get2, through the backing array, but without needing an element
    // instance.
    SoProfileCoordinateElement.getDefault2Impl(result.array);
    return result;
  }

  public static SbVec3f getDefault3() {
    SbVec3f result = new SbVec3f();
    SoProfileCoordinateElement.getDefault3Impl(result.array);
    return result;
  }

  public static SoProfileCoordinateElement getInstance(SoState CPPstate) {
    // The raw handle from native code is wrapped by ObjectManager as a SoProfileCoordinateElement;
    // a null state is sent as Inventor.ZeroHandle.
    return ObjectManager.getManagedObjectFor(SoProfileCoordinateElement.class, getInstanceImpl(CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle));
  }

  @Deprecated(since = "9.3.0.0")
  public static int getClassStackIndex() {
    return getClassStackIndexImpl();
  }

  private static native void nativeDerivedClassInit();
  private static native long ctorImpl();
  private static native int[] initCustomClass(long classInstanceHandle, Inventor proxy, boolean isCustom, String parentName, int parentStackIndex, int parentElementKey);
  private static native void initImpl(long nativeObjectHandle, long CPPstateHandle);
  private static native void set2Impl(long CPPstateHandle, long nodeHandle, int numElm, Object objects[]);
  private static native void set3Impl(long CPPstateHandle, long nodeHandle, int numElm, Object objects[]);
  private static native int getClassStackIndexImpl();
  private static native int getNumImpl(long nativeObjectHandle);
  private static native boolean is2DImpl(long nativeObjectHandle);
  private static native void get2Impl(long nativeObjectHandle, int index, float data[]);
  private static native void get3Impl(long nativeObjectHandle, int index, float data[]);
  private static native void getDefault2Impl(float data[]);
  private static native void getDefault3Impl(float data[]);
  private static native long getInstanceImpl(long CPPstateHandle);
}
