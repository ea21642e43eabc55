/*
 * Exposes a native element that holds the pick style of a traversal state as the Styles enum,
 * whose constants take their int values from native code. Static setters and getters turn a null
 * state or node into Inventor.ZeroHandle and forward to private native methods, and returned ints
 * are mapped back to constants. Loading the class runs native registration. The no-argument
 * constructor creates the native instance before saving its per-class registration indices.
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

public class SoPickStyleElement extends SoInt32Element {

  static {
    nativeDerivedClassInit();
  }

  protected SoPickStyleElement(Inventor.ConstructorCommand command, String name, Object... args) {
    super(command, name, args);
    initializeFields();
  }

  protected SoPickStyleElement(Inventor.ConstructorCommand command, long nativeResourceHandle) {
    super(command, nativeResourceHandle);
    initializeFields();
  }

  public static enum Styles implements IntegerValuedEnum {
    SHAPE(getSHAPE()),
    BOUNDING_BOX(getBOUNDINGBOX()),
    UNPICKABLE(getUNPICKABLE());

    private int value;

    private Styles(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Maps a native int back through IntegerValuedEnumHelper. Both get and getDefault rely on it,
     * so a native value without a matching constant is handled however that helper decides.
     */
    public static Styles valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(Styles.class, value);
    }

    private static int getSHAPE() {
      // Checked before each native getter because the enum constants are built during class
      // initialization, which may happen before anything else has loaded the JNI layer.
      JniInitializer.checkInit();
      return getSHAPENative();
    }

    private static native int getSHAPENative();

    private static int getBOUNDINGBOX() {
      JniInitializer.checkInit();
      return getBOUNDINGBOXNative();
    }

    private static native int getBOUNDINGBOXNative();

    private static int getUNPICKABLE() {
      JniInitializer.checkInit();
      return getUNPICKABLENative();
    }

    private static native int getUNPICKABLENative();
  }

  static native String getClassTypeId();

  protected SoPickStyleElement() {
    this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());

    Class clazz = getClass();
    // Passes the native type name and the saved stack index and element key looked up for the
    // runtime class; indices[0] and indices[1] then replace those saved values.
    int indices[] = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
    ElementManager.saveClassStackIndex(clazz, indices[0]);
    ElementManager.saveClassElementKey(clazz, indices[1]);
  }

  @Override
  protected void init(SoState CPPstate) {
    initImpl(getNativeResourceHandle(), CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle);
  }

  public static void set(SoState CPPstate, Styles style) {
    SoPickStyleElement.setImpl(CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle, style.getValue());
  }

  public static void set(SoState CPPstate, SoNode node, Styles style) {
    // Unlike the two-argument set, this also sends the node's handle, or Inventor.ZeroHandle for a
    // null node; a null style throws NullPointerException before the native call.
    SoPickStyleElement.setImpl1(CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, style.getValue());
  }

  public static Styles get(SoState CPPstate) {
    return Styles.valueOf(SoPickStyleElement.getImpl(CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle));
  }

  public static Styles getDefault() {
    return Styles.valueOf(SoPickStyleElement.getDefaultImpl());
  }

  @Deprecated(since = "9.3.0.0")
  public static int getClassStackIndex() {
    return getClassStackIndexImpl();
  }

  private static native void nativeDerivedClassInit();
  private static native long ctorImpl();
  private static native int[] initCustomClass(long classInstanceHandle, Inventor proxy, boolean isCustom, String parentName, int parentStackIndex, int parentElementKey);
  private static native void initImpl(long nativeObjectHandle, long CPPstateHandle);
  private static native void setImpl(long CPPstateHandle, int style);
  private static native void setImpl1(long CPPstateHandle, long nodeHandle, int style);
  private static native int getImpl(long CPPstateHandle);
  private static native int getDefaultImpl();
  private static native int getClassStackIndexImpl();
}
