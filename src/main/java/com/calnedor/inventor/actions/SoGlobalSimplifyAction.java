/*
 * Wraps a native global simplify action, a subtype of the simplify action, through JNI. Each
 * instance method passes this object's native handle to a static native method, so all options and
 * the simplified result are held by the native object. Strategy values travel as ints: the
 * Strategies enum reads each constant's int from native code when the class initializes, and the
 * getter maps the returned int back to a constant. The simplified scene graph comes back as a
 * handle that ObjectManager turns into an SoSeparator.
 */
package com.calnedor.inventor.actions;

public class SoGlobalSimplifyAction extends com.calnedor.inventor.actions.SoSimplifyAction {

  /**
   * Each constant's int is fetched from native code during enum class initialization, so the Java
   * values always match the native ones; the native library must be usable by then.
   */
  public static enum Strategies implements com.calnedor.inventor.IntegerValuedEnum {
    SIMPLIFY_GLOBALLY(getSIMPLIFYGLOBALLY()),
    SIMPLIFY_BY_SUBGROUP(getSIMPLIFYBYSUBGROUP());

    private static native int getSIMPLIFYGLOBALLYNative();

    private static int getSIMPLIFYGLOBALLY() {
      // checkInit runs before the native getter because enum initialization can be the first
      // native call made through this class.
      com.calnedor.inventor.internal.JniInitializer.checkInit();
      return getSIMPLIFYGLOBALLYNative();
    }

    private static native int getSIMPLIFYBYSUBGROUPNative();

    private static int getSIMPLIFYBYSUBGROUP() {
      com.calnedor.inventor.internal.JniInitializer.checkInit();
      return getSIMPLIFYBYSUBGROUPNative();
    }

    private int value;

    private Strategies(int value) {
      this.value = value;
    }

    public int getValue() {
      return this.value;
    }

    /**
     * Reverse lookup from a native int to a constant, delegated to IntegerValuedEnumHelper; it
     * overloads the compiler-generated valueOf(String).
     */
    public static com.calnedor.inventor.actions.SoGlobalSimplifyAction.Strategies valueOf(int value) {
      return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(com.calnedor.inventor.actions.SoGlobalSimplifyAction.Strategies.class, value);
    }
  }

  private static native void enableElementImpl(String typeName, int stackIndex);

  /**
   * Enables tracking of the given state element type at the given stack index.
   * <p>
   * Throws <code>IllegalArgumentException</code> if the type has no native
   * type name.
   */
  public static void enableElement(
    Class<? extends com.calnedor.inventor.Inventor> type,
    int stackIndex) {
    // Map type class to type string
    String typeStr = com.calnedor.internal.NativeTypeMap.getNativeTypeName(type);
    if (typeStr == null)
      throw new IllegalArgumentException();

    // Enable element
    enableElementImpl(typeStr, stackIndex);
  }

  private static native long ctorImpl(long simplifier);

  /**
   * ctorImpl is evaluated as the super argument, so the native object exists before the base
   * constructor runs; a null simplifier is sent as ZeroHandle rather than throwing in Java.
   */
  public SoGlobalSimplifyAction(
    com.calnedor.inventor.simplifier.SoSimplifier simplifier) {
    super(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,
      ctorImpl(simplifier != null ? simplifier.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle));
    initializeFields();
  }

  /**
   * Takes a handle obtained elsewhere instead of creating a native object, and passes command and
   * handle to the base unchanged.
   */
  protected SoGlobalSimplifyAction(
      com.calnedor.inventor.Inventor.ConstructorCommand command,
      long nativeHandle) {
    super(command,nativeHandle);
    initializeFields();
  }

  static native String getClassTypeId();

  private static native void setSimplificationStrategyImpl(final long _this, int strategy);
  /**
   * The enum is sent as its int; a null strategy throws NullPointerException in Java before any
   * native call.
   */
  public void setSimplificationStrategy(final com.calnedor.inventor.actions.SoGlobalSimplifyAction.Strategies strategy) {
    setSimplificationStrategyImpl(getNativeResourceHandle(),strategy.getValue());
  }

  private static native int getSimplificationStrategyImpl(final long _this);
  public com.calnedor.inventor.actions.SoGlobalSimplifyAction.Strategies getSimplificationStrategy() {
    // Mapping the native int back works because the Strategies values were read from the same
    // native code.
    return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(com.calnedor.inventor.actions.SoGlobalSimplifyAction.Strategies.class,
      getSimplificationStrategyImpl(getNativeResourceHandle()));
  }

  private static native void generateNormalsImpl(final long _this, boolean flag);
  public void generateNormals(boolean flag) {
    generateNormalsImpl(getNativeResourceHandle(), flag);
  }

  private static native boolean areNormalGeneratedImpl(final long _this);
  public boolean areNormalGenerated() {
    return areNormalGeneratedImpl(getNativeResourceHandle());
  }

  /**
   * Stores a flag in the native object; areAllShapesCatched reads the same flag back.
   */
  private static native void setCatchAllShapesFlagImpl(final long _this, boolean flag);
  public void setCatchAllShapesFlag(boolean flag) {
    setCatchAllShapesFlagImpl(getNativeResourceHandle(),flag);
  }

  private static native boolean areAllShapesCatchedImpl(final long _this);
  public boolean areAllShapesCatched() {
    return areAllShapesCatchedImpl(getNativeResourceHandle());
  }

  /**
   * Only stores a flag natively; isShapeHintAdded returns that flag.
   */
  private static native void addShapeHintsNodeImpl(final long _this, boolean flag);
  public void addShapeHintsNode(boolean flag) {
    addShapeHintsNodeImpl(getNativeResourceHandle(), flag);
  }

  private static native boolean isShapeHintAddedImpl(final long _this);
  public boolean isShapeHintAdded() {
    return isShapeHintAddedImpl(getNativeResourceHandle());
  }

  private static native long getSimplifiedSceneGraphImpl(final long _this);
  public com.calnedor.inventor.nodes.SoSeparator getSimplifiedSceneGraph() {
    // The returned handle is not wrapped with new here; ObjectManager supplies the Java
    // SoSeparator for it.
    return com.calnedor.internal.ObjectManager.getManagedObjectFor(
      com.calnedor.inventor.nodes.SoSeparator.class,
      getSimplifiedSceneGraphImpl(getNativeResourceHandle()));
  }

}
