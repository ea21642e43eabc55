/*
 * Forwards scene-graph edit requests, namely insert, remove, modify and replace, along with
 * prepareToSend, to a native sender created around the SoOutput given to the constructor.
 * getOutput wraps whatever output handle the native side returns. Every node argument is sent as
 * its handle, null becoming Inventor.ZeroHandle, and indexes go through unchecked.
 */
package com.calnedor.inventor.misc;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoOutput;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.nodes.SoNode;

public class SoTranSender extends Inventor {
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

  protected SoTranSender(
      final Inventor.ConstructorCommand cmd, final long nativeHandle) {
    super(cmd, nativeHandle);
    initializeFields();
  }

  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(
      final ConstructorCommand cmd, final long nativeHandle) {
    // CreateInstance, used by the public constructor, gets the deleting nested handle; other
    // commands get the generic internal one.
    if (cmd != Inventor.ConstructorCommand.CreateInstance)
      return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
    return new NativeResourceHandle(this, nativeHandle, cmd);
  }

  public void prepareToSend() {
    SoTranSender.prepareToSendImpl(getNativeResourceHandle());
  }

  public SoOutput getOutput() {
    // The returned long is mapped through ObjectManager to an SoOutput wrapper.
    return ObjectManager.getManagedObjectFor(
            SoOutput.class,
            Long.valueOf(SoTranSender.getOutputImpl(getNativeResourceHandle())));
  }

  public void insert(final SoNode node) {
    // Single-node form: only the node handle goes across, with no parent or index.
    SoTranSender.insertImpl(
        getNativeResourceHandle(),
        node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
  }

  /**
   * Argument order is parent, node, index, matching insertImpl1; index is not range-checked here.
   */
  public void insert(SoNode parent, final SoNode node, final int index) {
    SoTranSender.insertImpl1(
        getNativeResourceHandle(),
        parent != null ? parent.getNativeResourceHandle() : Inventor.ZeroHandle,
        node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
        index);
  }

  /**
   * Identifies the child only by parent and index; no node handle is sent.
   */
  public void remove(SoNode parent, final int index) {
    SoTranSender.removeImpl(
        getNativeResourceHandle(),
        parent != null ? parent.getNativeResourceHandle() : Inventor.ZeroHandle,
        index);
  }

  public void modify(final SoNode node) {
    SoTranSender.modifyImpl(
        getNativeResourceHandle(),
        node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
  }

  public void replace(SoNode parent, final int index, final SoNode newNode) {
    // Note the order parent, index, newNode, which differs from insert where the node comes before
    // the index.
    SoTranSender.replaceImpl(
        getNativeResourceHandle(),
        parent != null ? parent.getNativeResourceHandle() : Inventor.ZeroHandle,
        index,
        newNode != null ? newNode.getNativeResourceHandle() : Inventor.ZeroHandle);
  }

  private static native void prepareToSendImpl(long lIntPtrMngh0);

  private static native void insertImpl1(
      long lIntPtrMngh0,
      long lIntPtrMngh1,
      long lIntPtrMngh2,
      final int i3);

  private static native void removeImpl(
      long lIntPtrMngh0, long lIntPtrMngh1, final int i2);

  private static native void modifyImpl(
      long lIntPtrMngh0, long lIntPtrMngh1);

  private static native void insertImpl(
      long lIntPtrMngh0, long lIntPtrMngh1);

  private static native void replaceImpl(
      long lIntPtrMngh0,
      long lIntPtrMngh1,
      final int i2,
      long lIntPtrMngh3);

  private static native long getOutputImpl(long lIntPtrMngh0);

  private static native long ctorImpl(long lIntPtrMngh0);

  public SoTranSender(SoOutput out) {
    // A null output is passed to ctorImpl as ZeroHandle rather than rejected.
    this(
        Inventor.ConstructorCommand.CreateInstance,
        ctorImpl(
            out != null ? out.getNativeResourceHandle() : Inventor.ZeroHandle));
  }
}
