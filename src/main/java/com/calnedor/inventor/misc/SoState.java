/*
 * Wraps a native traversal state: push and pop call their native counterparts, elements are
 * fetched by Java class and index or by a raw stack index, and the action and a send-to-GL flag
 * are read or set. Lookups by class turn the class into a native type name through NativeTypeMap,
 * then wrap the returned handle as an SoElement with ObjectManager. The only constructor is
 * protected and takes an existing native handle.
 */
package com.calnedor.inventor.misc;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.internal.JniInitializer;

public class SoState extends Inventor {
  private static final class NativeResourceHandle
      extends DeletableNativeResourceHandle {
    static {
      JniInitializer.checkInit();
    }

    public NativeResourceHandle(
        Inventor referent, long nativeResourceHandle, ConstructorCommand cmd) {
      super(referent, nativeResourceHandle, cmd);
    }

    @Override
    protected void deleteNativeHandle(final long IntPtrMngh) {
      NativeResourceHandle.deleteNativeHandleImpl(IntPtrMngh);
    }

    private static native void deleteNativeHandleImpl(final long nativeHandle);
  }

  protected SoState(final Inventor.ConstructorCommand cmd, final long nativeHandle) {
    super(cmd, nativeHandle);
    initializeFields();
  }

  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(
      final ConstructorCommand cmd, final long nativeHandle) {
    // Only CreateInstance gets the deleting handle; any other command gets the generic internal
    // one.
    if (cmd != Inventor.ConstructorCommand.CreateInstance)
      return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
    return new NativeResourceHandle(this, nativeHandle, cmd);
  }

  public SoAction getAction() {
    // The action handle from native code is wrapped as SoAction through ObjectManager.
    return ObjectManager.getManagedObjectFor(
            SoAction.class,
            Long.valueOf(SoState.getActionImpl(getNativeResourceHandle())));
  }

  public SoElement getElement(final Class<? extends Inventor> type, final int index) {
    // A class with no native name mapping yields null and an IllegalArgumentException with no
    // message, before any native call.
    String nativeTypeName = NativeTypeMap.getNativeTypeName(type);
    if (nativeTypeName == null) throw new IllegalArgumentException();
    // The native call returns an element handle as a long, which ObjectManager maps to an
    // SoElement.
    return ObjectManager.getManagedObjectFor(
            SoElement.class,
            Long.valueOf(
                SoState.getElementImpl(
                    getNativeResourceHandle(), nativeTypeName, index)));
  }

  public void pop() {
    SoState.popImpl(getNativeResourceHandle());
  }

  /**
   * Same lookup and null check as getElement, but the handle comes from getConstElementImpl
   * instead.
   */
  public SoElement getConstElement(final Class<? extends Inventor> type, final int index) {
    String nativeTypeName = NativeTypeMap.getNativeTypeName(type);
    if (nativeTypeName == null) throw new IllegalArgumentException();
    return ObjectManager.getManagedObjectFor(
            SoElement.class,
            Long.valueOf(
                SoState.getConstElementImpl(
                    getNativeResourceHandle(), nativeTypeName, index)));
  }

  public void push() {
    SoState.pushImpl(getNativeResourceHandle());
  }

  @Deprecated(since = "9.0.0.0")
  public SoElement getElement(final int stackIndex) {
    return ObjectManager.getManagedObjectFor(
            SoElement.class,
            Long.valueOf(
                SoState.getElementImpl1(
                    getNativeResourceHandle(), stackIndex)));
  }

  public boolean isSendToGLEnabled() {
    return SoState.isSendToGLEnabledImpl(getNativeResourceHandle());
  }

  @Deprecated(since = "9.0.0.0")
  public SoElement getConstElement(final int stackIndex) {
    // Like the other deprecated overload, no type lookup: stackIndex goes directly to
    // getConstElementImpl1.
    return ObjectManager.getManagedObjectFor(
            SoElement.class,
            Long.valueOf(
                SoState.getConstElementImpl1(
                    getNativeResourceHandle(), stackIndex)));
  }

  /**
   * Paired with isSendToGLEnabled, which reads the flag through its own native call.
   */
  public void enableSendToGL(final boolean enabled) {
    SoState.enableSendToGLImpl(getNativeResourceHandle(), enabled);
  }

  private static native long getElementImpl(
      long lIntPtrMngh0, String lString1, final int i2);

  private static native long getConstElementImpl(
      long lIntPtrMngh0, String lString1, final int i2);

  private static native void pushImpl(long lIntPtrMngh0);

  private static native void popImpl(long lIntPtrMngh0);

  private static native long getElementImpl1(long lIntPtrMngh0, final int i1);

  private static native long getConstElementImpl1(
      long lIntPtrMngh0, final int i1);

  private static native void enableSendToGLImpl(
      long lIntPtrMngh0, boolean lboolean1);

  private static native boolean isSendToGLEnabledImpl(
      long lIntPtrMngh0);

  private static native long getActionImpl(long lIntPtrMngh0);
}
