/*
 * Wraps a native CPU buffer object through its long handle. Operations read this object's native
 * handle and forward it, with the handles of any argument objects, to a static native method. Null
 * argument objects are sent as ZeroHandle instead of being rejected in Java. The shorter map
 * overloads fill in size 0 and length -1 and delegate to the four-argument forms, which call
 * mapImpl for a CPU target and mapImpl1 for a GL target. A compressor passed to the deprecated
 * constructor or setter is also held in a Java field.
 */
package com.calnedor.ldm.tiles;

import com.calnedor.inventor.devices.SoCpuBufferObject;
import com.calnedor.inventor.devices.SoGLBufferObject;
import com.calnedor.ldm.compressors.SoDataCompressor;
import com.calnedor.ldm.internal.JarInitializer;

    public class SoCpuBufferBitSet extends SoCpuBufferObject {
      static {
          JarInitializer.checkInit();
      }

      protected SoCpuBufferBitSet(ConstructorCommand command, long handleValue) {
        super(command,handleValue);
        initializeFields();
      }

      static native String getClassTypeId();      

      /**
       * Only the length is defaulted here, to -1, which is passed unchanged to the native call.
       */
      public void map(SoCpuBufferObject dataBuffer, AccessModes accessMode, long size) {
        map(dataBuffer, accessMode, size, -1L);
      }

      /**
       * Both size and length are defaulted, so map(buf, mode) becomes map(buf, mode, 0L, -1L).
       */
      public void map(SoCpuBufferObject dataBuffer, AccessModes accessMode) {
        map(dataBuffer, accessMode, 0L, -1L);
      }

      public void map(SoGLBufferObject dataBuffer, AccessModes accessMode) {
        map(dataBuffer, accessMode, 0L, -1L);
      }

      public void map(SoGLBufferObject dataBuffer, AccessModes accessMode, long size) {
        map(dataBuffer, accessMode, size, -1L);
      }

      private static native void mapImpl(long h, long dataBuffer, int accessMode, long size1, long size2);

      /**
       * A null dataBuffer becomes ZeroHandle. accessMode is sent as its int value, so a null
       * accessMode throws NullPointerException before the native call is made.
       */
      public void map(SoCpuBufferObject dataBuffer, AccessModes accessMode, long size, long length) {
        long h = getNativeResourceHandle();
        mapImpl(h, ((dataBuffer) != null) ? dataBuffer.getNativeResourceHandle() : ZeroHandle, accessMode.getValue(), size, length);
      }


          private static native long ctorImpl();

      /**
       * The native object is created first, and its handle then goes to the protected constructor
       * with CreateInstance.
       */
      public SoCpuBufferBitSet() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
      }



          private static native long ctorImpl1(long h);

      /**
       * A null dataBuffer is sent to ctorImpl1 as ZeroHandle.
       */
      public SoCpuBufferBitSet(SoCpuBufferObject dataBuffer) {
        this(ConstructorCommand.CreateInstance, ctorImpl1(((dataBuffer != null) ? dataBuffer.getNativeResourceHandle() : ZeroHandle)));
      }



          private static native long getRealSizeImpl(long h);

      public long getRealSize() {
        long h = getNativeResourceHandle();
        return getRealSizeImpl(h);
      }

          private static native void setMinMaxImpl(long h, double min, double max);

      public void setMinMax(double min, double max) {
        long h = getNativeResourceHandle();
        setMinMaxImpl(h, min, max);
      }




          private static native long ctorImpl2(long h);

      /**
      * @deprecated
      */
      @Deprecated
      public SoCpuBufferBitSet(SoDataCompressor compressor) {
        // The compressor is also kept in the field, as setCompressor does.
        this(ConstructorCommand.CreateInstance, ctorImpl2(((compressor != null) ? compressor.getNativeResourceHandle() : ZeroHandle)));
        this.compressor = compressor;
      }
      /**
       * Keeps a Java reference to the compressor for as long as this buffer is reachable. It is
       * null unless a compressor was given.
       */
      private SoDataCompressor compressor;
      private static native void setCompressorImpl(long h, long compressor);


      /**
      * @deprecated
      */
      @Deprecated
      public void setCompressor(SoDataCompressor compressor) {
        long h = getNativeResourceHandle();
        // The field is set before the native call, so it already holds the new compressor if that
        // call throws.
        this.compressor = compressor;
        setCompressorImpl(h, ((compressor != null) ? compressor.getNativeResourceHandle() : ZeroHandle));
      }


          private static native boolean getMinMaxImpl(long h, double[] vmin, double[] vmax);

      /**
       * The native call fills the two one-element arrays. When it returns true, the result is
       * {min, max}; for example, vmin {2.0} and vmax {9.5} give {2.0, 9.5}. Otherwise the result
       * is null, so callers must check for it.
       */
      public double[] getMinMax()
      {
        long h = getNativeResourceHandle();

        double vmin[] = new double[1], vmax[] = new double[1];
        if (getMinMaxImpl(h, vmin, vmax))
        {
            return new double[]{ vmin[0], vmax[0] };
        }
        return null;
      }



      private static native void mapImpl1(long h, long dataBuffer, int accessMode, long size, long length);


      /**
       * This GL-target form handles its arguments like the CPU form but forwards to mapImpl1.
       */
      public void map(SoGLBufferObject dataBuffer, AccessModes accessMode, long size, long length) {
        long h = getNativeResourceHandle();
        mapImpl1(h, ((dataBuffer) != null) ? dataBuffer.getNativeResourceHandle() : ZeroHandle, accessMode.getValue(), size, length);
      }

      private static native void unmapImpl(long h, long dataBuffer);

      /**
       * A null dataBuffer is sent as ZeroHandle. The GL overload below goes to unmapImpl1 instead.
       */
      public void unmap(SoCpuBufferObject dataBuffer) {
        long h = getNativeResourceHandle();
        unmapImpl(h, ((dataBuffer) != null) ? dataBuffer.getNativeResourceHandle() : ZeroHandle);
      }

      private static native void unmapImpl1(long h, long dataBuffer);

      public void unmap(SoGLBufferObject dataBuffer) {
        long h = getNativeResourceHandle();
        unmapImpl1(h, ((dataBuffer) != null) ? dataBuffer.getNativeResourceHandle() : ZeroHandle);
      }
  
    }
