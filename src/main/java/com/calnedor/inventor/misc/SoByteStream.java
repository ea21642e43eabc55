/*
 * Converts a node or path through a native byte stream and can turn a stream back into paths.
 * convert writes through the stream's handle, getData and getNumBytes read through the same
 * handle, and unconvert is static and takes the stream as an argument. Nodes, paths and streams
 * travel as handles, with null replaced by Inventor.ZeroHandle.
 */
package com.calnedor.inventor.misc;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.nodes.SoNode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Vector;

public class SoByteStream extends Inventor {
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

  protected SoByteStream(
      Inventor.ConstructorCommand cmd, final long nativeHandle) {
    super(cmd, nativeHandle);
    initializeFields();
  }

  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(
      ConstructorCommand cmd, final long nativeHandle) {
    if (cmd != Inventor.ConstructorCommand.CreateInstance)
      return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
    // CreateInstance, as used by the public constructor, gets the nested handle that deletes the
    // native stream; any other command gets the generic internal handle.
    return new NativeResourceHandle(this, nativeHandle, cmd);
  }

  public static Vector<SoPath> unconvert(SoByteStream stream) {
    // A null stream is sent as ZeroHandle; the native call returns an array of handles that
    // Inventor.toVector turns into a Vector of SoPath.
    return Inventor.toVector(
            SoPath.class,
            SoByteStream.unconvertImpl(
                stream != null ? stream.getNativeResourceHandle() : Inventor.ZeroHandle));
  }

  public void convert(SoPath nodes) {
    // Node names are included by default.
    convert(nodes, true);
  }

  public void convert(SoPath nodes, boolean includeNodeNames) {
    SoByteStream.convertImpl1(
        getNativeResourceHandle(),
        nodes != null
            ? nodes.getNativeResourceHandle()
            : Inventor.ZeroHandle,
        includeNodeNames);
  }

  public void convert(SoNode node) {
    // Same default as the path form: node names are included.
    convert(node, true);
  }

  public void convert(SoNode node, boolean includeNodeNames) {
    SoByteStream.convertImpl(
        getNativeResourceHandle(),
        node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
        includeNodeNames);
  }

  public ByteBuffer getData() {
    // The native result arrives as Object and is cast; a ByteBuffer starts out big-endian, so on a
    // little-endian machine the order is switched to native before returning.
    ByteBuffer data = (ByteBuffer) SoByteStream.getDataImpl(getNativeResourceHandle());
    if (data.order() != ByteOrder.nativeOrder()) {
      // Setting the order changes how multi-byte reads interpret the bytes, not the bytes
      // themselves, and the same buffer object is returned.
      data.order(ByteOrder.nativeOrder());
    }
    return data;
  }

  public long getNumBytes() {
    return SoByteStream.getNumBytesImpl(getNativeResourceHandle());
  }

  private static native void convertImpl1(
      long lIntPtrMngh0, long lIntPtrMngh1, boolean lboolean2);

  private static native long[] unconvertImpl(long lIntPtrMngh0);

  private static native void convertImpl(
      long lIntPtrMngh0, long lIntPtrMngh1, boolean lboolean2);

  private static native Object getDataImpl(long lIntPtrMngh0);

  private static native long getNumBytesImpl(long lIntPtrMngh0);

  private static native long ctorImpl();

  public SoByteStream() {
    this(
        Inventor.ConstructorCommand.CreateInstance,
        ctorImpl());
  }
}
