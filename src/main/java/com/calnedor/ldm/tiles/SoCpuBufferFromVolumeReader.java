/*
 * Wraps a native CPU buffer object that is built from a data set and a tile ID. Operations forward
 * this object's handle to static native methods. The convenience map overloads default size to 0
 * and length to -1, then call the four-argument forms. Those call mapImpl for CPU targets and
 * mapImpl1 for GL targets. getMinMax turns the native out-parameters into a two-element array, or
 * null when the native call reports false.
 */
package com.calnedor.ldm.tiles;

import com.calnedor.inventor.devices.SoCpuBufferObject;
import com.calnedor.inventor.devices.SoGLBufferObject;
import com.calnedor.ldm.SoLDMTileID;
import com.calnedor.ldm.internal.JarInitializer;
import com.calnedor.ldm.nodes.SoDataSet;

    public class SoCpuBufferFromVolumeReader extends SoCpuBufferObject {
      static {
          JarInitializer.checkInit();
      }

      protected SoCpuBufferFromVolumeReader(ConstructorCommand command, long handleValue) {
        super(command,handleValue);
        initializeFields();
      }

      static native String getClassTypeId();      

      /**
       * Only the length is defaulted, to -1.
       */
      public void map(SoCpuBufferObject dataBuffer, AccessModes accessMode, long size) {
        map(dataBuffer, accessMode, size, -1L);
      }

      /**
       * For example, map(buf, mode) becomes map(buf, mode, 0L, -1L).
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
       * A null dataBuffer becomes ZeroHandle. A null accessMode throws NullPointerException from
       * getValue before the native call.
       */
      public void map(SoCpuBufferObject dataBuffer, AccessModes accessMode, long size, long length) {
        long h = getNativeResourceHandle();
        mapImpl(h, ((dataBuffer) != null) ? dataBuffer.getNativeResourceHandle() : ZeroHandle, accessMode.getValue(), size, length);
      }


          private static native long ctorImpl(long dataSet, long tileID);

      /**
       * Both argument handles are resolved before construction. A null data set or tile ID is sent
       * as ZeroHandle rather than rejected in Java.
       */
      public SoCpuBufferFromVolumeReader(SoDataSet dataSet, SoLDMTileID tileID) {
        this(ConstructorCommand.CreateInstance, ctorImpl(((dataSet != null) ? dataSet.getNativeResourceHandle() : ZeroHandle), ((tileID != null) ? tileID.getNativeResourceHandle() : ZeroHandle)));
      }


          private static native long getRealSizeImpl(long h);

      public long getRealSize() {
        long h = getNativeResourceHandle();
        return getRealSizeImpl(h);
      }

          private static native boolean getMinMaxImpl(long h, double[] vmin, double[] vmax);

      /**
       * The result holds {min, max} from the filled one-element arrays when the native call
       * returns true, and null otherwise.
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


      public void map(SoGLBufferObject dataBuffer, AccessModes accessMode, long size, long length) {
        long h = getNativeResourceHandle();
        mapImpl1(h, ((dataBuffer) != null) ? dataBuffer.getNativeResourceHandle() : ZeroHandle, accessMode.getValue(), size, length);
      }

      private static native void unmapImpl(long h, long dataBuffer);

      /**
       * A null dataBuffer is sent as ZeroHandle. The GL overload below uses unmapImpl1.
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
