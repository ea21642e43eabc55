/*
 * Java handle for a native color packer: node ids for the diffuse and transparency sources are set
 * together, checked one at a time with diffuseMatch and transpMatch, and the packed colors and
 * their size are read or resized through the same handle. Each public method forwards this
 * object's handle and its arguments straight to a static native call with no checks on the Java
 * side.
 */
package com.calnedor.inventor.misc;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

public class SoColorPacker extends Inventor {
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

  protected SoColorPacker(
      final Inventor.ConstructorCommand cmd, final long nativeHandle) {
    super(cmd, nativeHandle);
    initializeFields();
  }

  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(
      final ConstructorCommand cmd, final long nativeHandle) {
    // CreateInstance gets the nested handle that deletes the native packer; other commands get the
    // generic internal handle.
    if (cmd != Inventor.ConstructorCommand.CreateInstance)
      return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
    return new NativeResourceHandle(this, nativeHandle, cmd);
  }

  public boolean transpMatch(final long nodeId) {
    // The id is passed as a long straight to native code, with no Java-side comparison.
    return SoColorPacker.transpMatchImpl(getNativeResourceHandle(), nodeId);
  }

  public boolean diffuseMatch(final long nodeId) {
    return SoColorPacker.diffuseMatchImpl(getNativeResourceHandle(), nodeId);
  }

  /**
   * Diffuse id first, transparency id second; both go in one native call.
   */
  public void setNodeIds(final long diffuseNodeId, final long transpNodeId) {
    SoColorPacker.setNodeIdsImpl(getNativeResourceHandle(), diffuseNodeId, transpNodeId);
  }

  /**
   * Returns the int array from the native call; nothing is cached on the Java side.
   */
  public int[] getPackedColors() {
    return SoColorPacker.getPackedColorsImpl(getNativeResourceHandle());
  }

  private static native boolean transpMatchImpl(
      long lIntPtrMngh0, long lIntPtrMngh1);

  private static native boolean diffuseMatchImpl(
      long lIntPtrMngh0, long lIntPtrMngh1);

  private static native void setNodeIdsImpl(
      long lIntPtrMngh0, long lIntPtrMngh1, long lIntPtrMngh2);

  private static native int[] getPackedColorsImpl(long lIntPtrMngh0);

  private static native void reallocateImpl(
      long lIntPtrMngh0, final int i1);

  private static native int getSizeImpl(long lIntPtrMngh0);

  private static native long ctorImpl();

  public SoColorPacker() {
    this(
        Inventor.ConstructorCommand.CreateInstance,
        ctorImpl());
  }

  /**
   * size is passed through without a Java-side check; getSize reads the value back through its own
   * native call.
   */
  public void reallocate(final int size) {
    SoColorPacker.reallocateImpl(getNativeResourceHandle(), size);
  }

  public int getSize() {
    return SoColorPacker.getSizeImpl(getNativeResourceHandle());
  }
}
