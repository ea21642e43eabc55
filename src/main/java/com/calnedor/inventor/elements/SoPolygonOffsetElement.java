/*
 * Exposes a native replaced element holding polygon offset settings for a traversal state: a
 * factor, units, a Styles value and an on flag. The static set sends all of them with the state
 * and node handles, using Inventor.ZeroHandle for null ones, while the protected setElt writes
 * them straight into this element's own native instance. The overrides of init, push, matches and
 * copyMatchInfo each forward this element's handle to a matching native method. Styles constants
 * take their int values from native code at enum initialization.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoPolygonOffsetElement extends SoReplacedElement {

  static {
    nativeDerivedClassInit();
  }

  protected SoPolygonOffsetElement(Inventor.ConstructorCommand command, String name, Object... args) {
    super(command, name, args);
    initializeFields();
  }

  protected SoPolygonOffsetElement(Inventor.ConstructorCommand command, long nativeResourceHandle) {
    super(command, nativeResourceHandle);
    initializeFields();
  }

  /**
   * A separate type from SoPickStyleElement.Styles. Its getValue ints are what setElt and set pass
   * as the styles argument.
   */
  public static enum Styles implements IntegerValuedEnum {
    FILLED(getFILLED()),
    LINES(getLINES()),
    POINTS(getPOINTS());

    private int value;

    private Styles(int value) {
      this.value = value;
    }

    @Override
    public int getValue() {
      return value;
    }

    public static Styles valueOf(int value) {
      return IntegerValuedEnumHelper.fromIntValue(Styles.class, value);
    }

    private static int getFILLED() {
      // Needed before the first native getter because creating the constants during enum class
      // initialization may be the first native access.
      JniInitializer.checkInit();
      return getFILLEDNative();
    }

    private static native int getFILLEDNative();

    private static int getLINES() {
      JniInitializer.checkInit();
      return getLINESNative();
    }

    private static native int getLINESNative();

    private static int getPOINTS() {
      JniInitializer.checkInit();
      return getPOINTSNative();
    }

    private static native int getPOINTSNative();
  }

  static native String getClassTypeId();

  protected void setElt(float factor, float units, Styles styles, boolean on) {
    // Targets this element's native instance rather than a state; a null styles throws
    // NullPointerException before the native call.
    SoPolygonOffsetElement.setEltImpl(getNativeResourceHandle(), factor, units, styles.getValue(), on);
  }

  @Override
  protected void init(SoState CPPstate) {
    initImpl(getNativeResourceHandle(), CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle);
  }

  protected SoPolygonOffsetElement() {
    this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());

    Class clazz = getClass();
    // The lookup by runtime class lets each subclass keep its own saved stack index and element
    // key; positions 0 and 1 of the result replace them.
    int indices[] = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
    ElementManager.saveClassStackIndex(clazz, indices[0]);
    ElementManager.saveClassElementKey(clazz, indices[1]);
  }

  @Override
  protected boolean matches(SoElement element) {
    return SoPolygonOffsetElement.matchesImpl(getNativeResourceHandle(), element != null ? element.getNativeResourceHandle() : Inventor.ZeroHandle);
  }

  @Override
  protected SoElement copyMatchInfo() {
    return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
  }

  @Override
  public void push(SoState CPPstate) {
    // Forwards both this element's handle and the state handle so the native push works on this
    // instance in that state.
    SoPolygonOffsetElement.pushImpl(getNativeResourceHandle(), CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle);
  }

  public static void set(SoState CPPstate, SoNode node, float factor, float units, Styles styles, boolean on) {
    // A null styles argument throws NullPointerException before any native call, while null state
    // and node are sent as Inventor.ZeroHandle.
    SoPolygonOffsetElement.setImpl(CPPstate != null ? CPPstate.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, factor, units, styles.getValue(), on);
  }

  @Deprecated(since = "9.3.0.0")
  public static int getClassStackIndex() {
    return getClassStackIndexImpl();
  }

  private static native void nativeDerivedClassInit();
  private static native long ctorImpl();
  private static native int[] initCustomClass(long classInstanceHandle, Inventor proxy, boolean isCustom, String parentName, int parentStackIndex, int parentElementKey);
  private static native void initImpl(long nativeObjectHandle, long CPPstateHandle);
  private static native void pushImpl(long nativeObjectHandle, long CPPstateHandle);
  private static native void setImpl(long CPPstateHandle, long nodeHandle, float factor, float units, int styles, boolean on);
  private static native void setEltImpl(long nativeObjectHandle, float factor, float units, int styles, boolean on);
  private static native int getClassStackIndexImpl();
  private static native long copyMatchInfoImpl(long elementHandle);
  private static native boolean matchesImpl(long oprhandle, long elementHandle);
}
