/*
 * Binds a native receiver to the SoGroup given at construction and feeds it SoInput through
 * interpret, which returns the native result as a boolean. The group and the input are passed as
 * handles, with null replaced by Inventor.ZeroHandle.
 */
package com.calnedor.inventor.misc;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoInput;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.nodes.SoGroup;

public class SoTranReceiver extends Inventor {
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

  protected SoTranReceiver(
      final Inventor.ConstructorCommand cmd, final long nativeHandle) {
    super(cmd, nativeHandle);
    initializeFields();
  }

  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(
      final ConstructorCommand cmd, final long nativeHandle) {
    // CreateInstance, as used by the public constructor, gets the deleting nested handle; other
    // commands get the generic internal one.
    if (cmd != Inventor.ConstructorCommand.CreateInstance)
      return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
    return new NativeResourceHandle(this, nativeHandle, cmd);
  }

  public boolean interpret(SoInput input) {
    // A null input is sent as ZeroHandle rather than rejected in Java.
    return SoTranReceiver.interpretImpl(
        getNativeResourceHandle(),
        input != null ? input.getNativeResourceHandle() : Inventor.ZeroHandle);
  }

  private static native boolean interpretImpl(
      long lIntPtrMngh0, long lIntPtrMngh1);

  private static native long ctorImpl(long lIntPtrMngh0);

  public SoTranReceiver(SoGroup group) {
    // ctorImpl is evaluated as an argument, so the native receiver exists before this(...) stores
    // its handle; a null group is passed as ZeroHandle.
    this(
        Inventor.ConstructorCommand.CreateInstance,
        ctorImpl(
            group != null
                ? group.getNativeResourceHandle()
                : Inventor.ZeroHandle));
  }
}
