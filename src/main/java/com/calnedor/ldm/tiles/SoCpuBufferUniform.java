/*
 * Wraps a native CPU buffer object that holds a value together with an SbDataType. setValue and
 * the two-argument constructor pass the value and the type handle down, while getValue, getType
 * and getMinMax read data back from the native side. The real size can be set and read through
 * native calls. The short map overloads default size to 0 and length to -1, and the full forms
 * call mapImpl or mapImpl1 depending on whether the target is a CPU or GL buffer.
 */
package com.calnedor.ldm.tiles;

import com.calnedor.inventor.SbDataType;
import com.calnedor.inventor.devices.SoCpuBufferObject;
import com.calnedor.inventor.devices.SoGLBufferObject;
import com.calnedor.ldm.internal.JarInitializer;

    public class SoCpuBufferUniform extends SoCpuBufferObject {
      static {
          JarInitializer.checkInit();
      }

      protected SoCpuBufferUniform(ConstructorCommand command, long handleValue) {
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
          private static native double getValueImpl(long h);

      /**
       * The value always comes back as a double; getType reports the data type separately.
       */
      public double getValue() {
        long h = getNativeResourceHandle();
        return getValueImpl(h);
      }



      private static native void mapImpl(long h, long dataBuffer, int accessMode, long size1, long size2);

      /**
       * A null dataBuffer becomes ZeroHandle. A null accessMode throws NullPointerException before
       * the native call.
       */
      public void map(SoCpuBufferObject dataBuffer, AccessModes accessMode, long size, long length) {
        long h = getNativeResourceHandle();
        mapImpl(h, ((dataBuffer) != null) ? dataBuffer.getNativeResourceHandle() : ZeroHandle, accessMode.getValue(), size, length);
      }

      private static native void mapImpl1(long h, long dataBuffer, int accessMode, long size1, long size2);

      public void map(SoGLBufferObject dataBuffer, AccessModes accessMode, long size, long length) {
        long h = getNativeResourceHandle();
        mapImpl1(h, ((dataBuffer) != null) ? dataBuffer.getNativeResourceHandle() : ZeroHandle, accessMode.getValue(), size, length);
      }


          private static native boolean getMinMaxImpl(long h, double[] vmin, double[] vmax);

      /**
       * The result is {min, max} taken from the one-element arrays when the native call returns
       * true, and null otherwise.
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


          private static native void getTypeImpl(long h, long type);

      /**
       * A new SbDataType is created in Java, its handle is passed to getTypeImpl, and that same
       * object is returned, so each call yields a distinct SbDataType.
       */
      public SbDataType getType() {
        long h = getNativeResourceHandle();
        SbDataType type = new SbDataType();
        getTypeImpl(h, type.getNativeResourceHandle());
        return type;
      }


          private static native long ctorImpl();

      public SoCpuBufferUniform() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
      }


          private static native void setRealSizeImpl(long h, long realSize);

      /**
       * realSize is passed to the native side unchanged, and getRealSize reads the native value
       * back.
       */
      public void setRealSize(long realSize) {
        long h = getNativeResourceHandle();
        setRealSizeImpl(h, realSize);
      }

          private static native long getRealSizeImpl(long h);

      public long getRealSize() {
        long h = getNativeResourceHandle();
        return getRealSizeImpl(h);
      }


          private static native void setValueImpl(long h, double value, long type);

      /**
       * A null type is sent as ZeroHandle rather than rejected in Java.
       */
      public void setValue(double value, SbDataType type) {
        long h = getNativeResourceHandle();
        setValueImpl(h, value, ((type) != null) ? type.getNativeResourceHandle() : ZeroHandle);
      }


          private static native long ctorImpl1(double value, long type);

      /**
       * For example, new SoCpuBufferUniform(3.5, type) sends 3.5 and the handle of type to
       * ctorImpl1, then hands the returned handle to the protected constructor. A null type is
       * sent as ZeroHandle.
       */
      public SoCpuBufferUniform(double value, SbDataType type) {
        this(ConstructorCommand.CreateInstance, ctorImpl1(value, ((type != null) ? type.getNativeResourceHandle() : ZeroHandle)));
      }
  
    }
