/*
 * Wraps a native halo highlight render action, a subtype of the highlight render action, over JNI.
 * Each setter and getter forwards to one static native method with this object's handle, so the
 * halo color, smooth factor, width and always-visible flag are all held by the native object. Both
 * public constructors create that native object first, one of them for a given viewport region.
 */
package com.calnedor.inventor.actions;

public class SoHaloHighlightRenderAction extends com.calnedor.inventor.actions.SoHighlightRenderAction {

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

  private static native long ctorImpl();
  public SoHaloHighlightRenderAction() {
    super(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,
      ctorImpl());
    initializeFields();
  }

  private static native long ctorImpl1(long region);
  /**
   * A null region is sent as ZeroHandle instead of throwing in Java.
   */
  public SoHaloHighlightRenderAction(
    com.calnedor.inventor.SbViewportRegion region) {
    super(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,
      ctorImpl1(region != null ? region.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle));
    initializeFields();
  }

  /**
   * Adopts an existing native handle rather than creating one.
   */
  protected SoHaloHighlightRenderAction(
      com.calnedor.inventor.Inventor.ConstructorCommand command,
      long nativeHandle) {
    super(command,nativeHandle);
    initializeFields();
  }

  static native String getClassTypeId();

  private static native void setHaloColorImpl(final long _this, float[] color);
  public void setHaloColor(com.calnedor.inventor.SbColor color) {
    // The color's backing float array is handed to native code; a null color is passed through as
    // null.
    setHaloColorImpl(getNativeResourceHandle(), color != null ? color.array : null);
  }

  private static native void getHaloColorImpl(final long _this, float[] c);
  public com.calnedor.inventor.SbColor getHaloColor() {
    // A fresh SbColor is allocated and native code fills its array, so each call returns a new
    // object.
    com.calnedor.inventor.SbColor color = new com.calnedor.inventor.SbColor();
    getHaloColorImpl(getNativeResourceHandle(),color.array);
    return color;
  }

  private static native void setHaloSmoothFactorImpl(final long _this, float factor);
  /**
   * No range check is done in Java; the factor goes straight to native code.
   */
  public void setHaloSmoothFactor(float factor) {
    setHaloSmoothFactorImpl(getNativeResourceHandle(),factor);
  }

  private static native float getHaloSmoothFactorImpl(final long _this);
  public float getHaloSmoothFactor() {
    return getHaloSmoothFactorImpl(getNativeResourceHandle());
  }

  private static native void setHaloWidthImpl(final long _this, int width);
  /**
   * The width is passed unchecked, so zero or negative values reach native code as they are.
   */
  public void setHaloWidth(int width) {
    setHaloWidthImpl(getNativeResourceHandle(),width);
  }

  private static native int getHaloWidthImpl(final long _this);
  public int getHaloWidth() {
    return getHaloWidthImpl(getNativeResourceHandle());
  }

  private static native void setHaloAlwaysVisibleImpl(final long _this, boolean visible);
  public void setHaloAlwaysVisible(boolean visible) {
    setHaloAlwaysVisibleImpl(getNativeResourceHandle(),visible);
  }

  private static native boolean isHaloAlwaysVisibleImpl(final long _this);
  public boolean isHaloAlwaysVisible() {
    return isHaloAlwaysVisibleImpl(getNativeResourceHandle());
  }

}
