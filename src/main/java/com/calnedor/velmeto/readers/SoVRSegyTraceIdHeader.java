/*
 * Java wrapper for a native trace header object, built on Inventor's native-handle ownership. The
 * default constructor creates a native object, and createHandleForNativeResource gives only such
 * created instances the nested handle that deletes native memory; wrappers of existing handles get
 * the generic handle. Copying, whether through setValue, the copy constructor or toArray, always
 * fills wrappers this class created itself.
 */
package com.calnedor.velmeto.readers;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

/**
 * Header information for a trace.
 */
public class SoVRSegyTraceIdHeader extends Inventor {
  static {
    JarInitializer.checkInit(); 
  }

  /**
   * Handle type for headers created by this class; deleteNativeHandle frees the native object
   * through deleteNativeHandleImpl.
   */
  private static final class NativeResourceHandle extends DeletableNativeResourceHandle
  {
    static {
      JniInitializer.checkInit(); 
    }


    private native static void deleteNativeHandleImpl(long nativeHandle);

    public NativeResourceHandle(Inventor owner, long nativeHandle, ConstructorCommand ctorCommand) {
      super(owner, nativeHandle, ctorCommand);
    }

    @Override
    protected void deleteNativeHandle(long nativeHandle)
    {
      deleteNativeHandleImpl(nativeHandle);
    }
  }

  private native static void toArrayImpl(long firstElementHandle, long[] elements);

  /**
   * Convenience method for array conversion.
   * 
   * 
   * @param firstElement
   * @param numElements
   * @return
   */
  public static SoVRSegyTraceIdHeader[] toArray(long firstElement, long numElements) {
    // numElements is cast to int; all wrappers are created first so their handles can go to one
    // native call, e.g. numElements 3 builds three headers filled from the elements starting at
    // firstElement.
    SoVRSegyTraceIdHeader[] ret = new SoVRSegyTraceIdHeader[(int)numElements];
    long[] nativeHandles = new long[(int)numElements];
    for (int i = 0; i < numElements; i++) {
      ret[i] = new SoVRSegyTraceIdHeader();
      nativeHandles[i] = ret[i].getNativeResourceHandle();
    }
    toArrayImpl(firstElement, nativeHandles);
    return ret;
  }

  private native static void setValueImpl(long nativeHandle, long traceIdHeaderHandle);

  /**
   * Set value from a SoVRSegyTraceIdHeader
   * 
   * 
   * @param header
   */
  public void setValue(SoVRSegyTraceIdHeader header) {
    // A null header throws NullPointerException before the native copy.
    setValueImpl(getNativeResourceHandle(), header.getNativeResourceHandle());
  }

  private native static long ctorImpl();

  /**
   * Default constructor.
   */
  public SoVRSegyTraceIdHeader() {
    super(ConstructorCommand.CreateInstance, ctorImpl());
    initializeFields();
  }

  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long nativeHandle)
  {
    // Only CreateInstance instances own native memory; every other command wraps the handle
    // without the deleting handle type.
    if (ctorCommand != ConstructorCommand.CreateInstance) {
      return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, ctorCommand);
    }
    return new NativeResourceHandle(this, nativeHandle, ctorCommand);
  }

  protected SoVRSegyTraceIdHeader(ConstructorCommand ctorCommand, long nativeHandle) {
    super(ctorCommand, nativeHandle);
    initializeFields();
  }

  public SoVRSegyTraceIdHeader(SoVRSegyTraceIdHeader header) {
    // Creates a separate native object first, then copies the header's values into it, so the two
    // wrappers do not share a handle.
    this();
    setValue(header);
  }
}
