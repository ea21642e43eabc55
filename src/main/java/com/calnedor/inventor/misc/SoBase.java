/*
 * Java side of a reference-counted native base object: it names, touches, reads and sets
 * synchronization on the native instance by passing its handle to static native methods. Disposal
 * is gated on the reference count: isDisposable answers, and dispose acts on that answer or
 * throws. The protected no-argument constructor creates a native instance and then registers this
 * Java object with it.
 */
package com.calnedor.inventor.misc;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;
import com.calnedor.inventor.SoInput;

public class SoBase extends Inventor implements SafeDisposable {
  protected SoBase(
      final ConstructorCommand cmd,
      long nativeResourceHandle) {
    super(cmd, nativeResourceHandle);

    // Let us do all the assignments here after we are done with all of the
    // initializing of private members.
    initializeFields();
  }

  /**
   * Always throws RuntimeException, so the handle cannot be replaced through this class.
   */
  protected void setNativeResourceHandle(long hnd) {
    // We can't actually set the handle within this custom class.
    throw new RuntimeException("Operation not implemented.");
  }

  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(
      ConstructorCommand cmd, long dontCare) {
    // Every command, CreateInstance or not, gets a RefCountedNativeResourceHandle; dontCare is the
    // native handle it wraps.
    return new RefCountedNativeResourceHandle(this, dontCare, cmd);
  }

  protected SoBase(
      final ConstructorCommand cmd, String nativeType, Object... dontCare) {
    super(cmd, nativeType, dontCare);

    // Let us do all the assignments here after we are done with all of the
    // initializing of private members.
    initializeFields();
  }

  @Override
  public boolean isDisposable() {
    // Throws if already disposed; otherwise true only when the count is exactly 1, so a count of 2
    // gives false.
    if (hasDispose()) throw new IllegalStateException("Object already disposed.");
    return getRefCount() == 1;
  }

  @Override
  public boolean dispose() {
    // dispose never returns false: either it disposes and returns true, or it throws, here or
    // inside isDisposable.
    if (isDisposable()) {
      internalDispose();
      return true;
    }
    throw new IllegalStateException("Object still referenced.");
  }

  public void touch() {
    SoBase.touchImpl(getNativeResourceHandle());
  }

  public String getName() {
    return SoBase.getNameImpl(getNativeResourceHandle());
  }

  public void setName(String name) {
    SoBase.setNameImpl(getNativeResourceHandle(), name);
  }

  static native String getClassTypeId();

  public boolean isSynchronizable() {
    return SoBase.isSynchronizableImpl(getNativeResourceHandle());
  }

  public void setSynchronizable(boolean nval) {
    SoBase.setSynchronizableImpl(getNativeResourceHandle(), nval);
  }

  protected static int getCurrentWriteCounter() {
    return SoBase.getCurrentWriteCounterImpl();
  }

  protected String getFileFormatName() {
    return SoBase.getFileFormatNameImpl(getNativeResourceHandle());
  }

  /**
   * A null SoInput is sent as Inventor.ZeroHandle; fields is passed through unchanged.
   */
  protected boolean readInstance(SoInput in, short fields) {
    return SoBase.readInstanceImpl(
        getNativeResourceHandle(),
        in != null ? in.getNativeResourceHandle() : Inventor.ZeroHandle,
        fields);
  }

  protected boolean hasMultipleWriteRefs() {
    return SoBase.hasMultipleWriteRefsImpl(getNativeResourceHandle());
  }

  static {
    // Runs native class setup once when SoBase is loaded, before any instance is built.
    nativeDerivedClassInit();
  }

  private static native void nativeDerivedClassInit();

  private static native String getNameImpl(long lIntPtrMngh0);

  private static native void touchImpl(long lIntPtrMngh0);

  private static native int getCurrentWriteCounterImpl();

  private static native boolean hasMultipleWriteRefsImpl(long lIntPtrMngh0);

  private static native boolean readInstanceImpl(
      long lIntPtrMngh0, long lIntPtrMngh1, short fShort2);

  private static native boolean isSynchronizableImpl(long lIntPtrMngh0);

  private static native void setSynchronizableImpl(
      long lIntPtrMngh0, boolean lboolean1);

  private static native void initCustomClass(
      long lIntPtrMngh0, Inventor lInventor1);

  private static native String getFileFormatNameImpl(long lIntPtrMngh0);

  private static native void setNameImpl(long lIntPtrMngh0, String lString1);

  private static native long ctorImpl();

  protected SoBase() {
    this(
        ConstructorCommand.CreateInstance,
        ctorImpl());
    // Must follow this(...) because only then has ctorImpl run and its handle been stored; the
    // handle and this Java object are passed together.
    initCustomClass(getNativeResourceHandle(), this);
  }
}
