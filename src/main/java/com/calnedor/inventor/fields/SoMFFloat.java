/*
 * Wraps a native multi-valued float field, sending each read and write through the field's native
 * handle. Values move one at a time, as float arrays copied across the native boundary, or as
 * direct ByteBuffers viewed as FloatBuffers in native byte order. getValues and getDirectValues
 * return null on an empty field and reject an index outside 0..getNum()-1.
 */
package com.calnedor.inventor.fields;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class SoMFFloat extends SoMField
{
   /**
    * Passes false for addIfNotFound.
    */
   public int find(float target)
   {
      return find(target, false);
   }

   protected SoMFFloat(ConstructorCommand cmd, long hnd)
   {
      super(cmd, hnd);
      initializeFields();
   }

   /**
    * Creates the native field, runs initializeFields through the protected constructor, then
    * attaches it to container under name and type.getValue(). A null container is sent as
    * ZeroHandle.
    */
   public SoMFFloat(SoFieldContainer container, String name, FieldTypes type)
   {
      this(ConstructorCommand.CreateInstance, ctorImpl());
      addFieldToContainerNative(
         getNativeResourceHandle(),
         container == null ? ZeroHandle : container.getNativeResourceHandle(),
         name,
         type.getValue());
   }

   public float getValueAt(int i)
   {
      return getValueAtImpl(getNativeResourceHandle(), i);
   }

   public void finishEditing()
   {
      finishEditingImpl(getNativeResourceHandle());
   }

   /**
    * The buffer from native code is set to native order, since a ByteBuffer is big-endian by
    * default. The resulting FloatBuffer is writable and, unlike getDirectValues, has no empty or
    * range check.
    */
   public FloatBuffer startEditing()
   {
      ByteBuffer buf =
         (ByteBuffer) startEditingImpl(getNativeResourceHandle());
      if (buf.order() != ByteOrder.nativeOrder())
      {
         buf = buf.order(ByteOrder.nativeOrder());
      }

      return buf.asFloatBuffer();
   }

   public FloatBuffer getDirectValues(int index)
   {
      // The empty check comes before the index check, so any index, even a negative one, returns
      // null when getNum() is 0.
      if (getNum() == 0) return null;
      if (index < 0 || index >= getNum())
      {
         throw new IndexOutOfBoundsException("Index " + index + " is out of range 0 <= start < " + getNum());
      }
      ByteBuffer buf =
         (ByteBuffer)
            getDirectValuesImpl(getNativeResourceHandle(), index);
      if (buf.order() != ByteOrder.nativeOrder())
      {
         buf = buf.order(ByteOrder.nativeOrder());
      }

      // asFloatBuffer takes the native order just set, and the read-only view keeps that order.
      return buf.asFloatBuffer().asReadOnlyBuffer();
   }

   /**
    * n comes from onSetValuesBuffer before the checks. The buffer must be direct and in native
    * byte order; otherwise IllegalArgumentException is thrown and setValuesBufferImpl is not
    * reached.
    */
   public void setValuesBuffer(ByteBuffer values)
   {
      int n = onSetValuesBuffer(values);
      if (!values.isDirect())
      {
         throw new IllegalArgumentException("Not a direct buffer.");
      }
      if (!values.order().equals(ByteOrder.nativeOrder()))
      {
         throw new IllegalArgumentException("Buffer endian different from native endian.");
      }
      setValuesBufferImpl(getNativeResourceHandle(), n, values);
   }

   /**
    * Returns true for the same object, otherwise the native comparison when both are SoMFFloat.
    * Any other type, or null, gives false.
    */
   public boolean equals(Object object)
   {
      if (object == this)
      {
         return true;
      }
      if (object instanceof SoMFFloat)
      {
         SoMFFloat other = (SoMFFloat)object;
         return equalsImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
      }
      return false;
   }

   public void setValue(float value)
   {
      onSetValue();
      setValueImpl(getNativeResourceHandle(), value);
   }

   public void set1Value(int i, float value)
   {
      onSet1Value(i);
      set1ValueImpl(getNativeResourceHandle(), i, value);
   }

   /**
    * A null array becomes a count of 0 and is passed to native code as null.
    */
   public void setValues(int i, float[] values)
   {
      int n = (values != null) ? values.length : 0;
      onSetValues(i, n);
      setValuesImpl(getNativeResourceHandle(), i, n, values);
   }

   public int find(float target, boolean addIfNotFound)
   {
      return findImpl(getNativeResourceHandle(), target, addIfNotFound);
   }

   /**
    * Returns a float array built natively from index; an empty field gives null rather than an
    * empty array.
    */
   public float[] getValues(int index)
   {
      if (getNum() == 0) return null;
      if (index < 0 || index >= getNum())
      {
         throw new IndexOutOfBoundsException("Index " + index + " is out of range 0 <= start < " + getNum());
      }
      return getValuesImpl(getNativeResourceHandle(), index);
   }

   public void disableDeleteValues()
   {
      disableDeleteValuesImpl(getNativeResourceHandle());
   }

   static native String getClassTypeId();

   private static native long ctorImpl();
   private static native void addFieldToContainerNative(long nativeHandle, long container, String name, int type);

   private static native float getValueAtImpl(long nativeHandle, int i);
   private static native Object startEditingImpl(long nativeHandle);
   private static native void finishEditingImpl(long nativeHandle);
   private static native Object getDirectValuesImpl(long nativeHandle, int index);
   private static native void setValuesBufferImpl(long nativeHandle, int n, Object values);
   private static native boolean equalsImpl(long nativeHandle, long object);
   private static native int findImpl(long nativeHandle, float target, boolean addIfNotFound);
   private static native void setValueImpl(long nativeHandle, float value);
   private static native void set1ValueImpl(long nativeHandle, int i, float value);
   private static native void setValuesImpl(long nativeHandle, int i, int numValues, float[] values);
   private static native float[] getValuesImpl(long nativeHandle, int index);
   private static native void disableDeleteValuesImpl(long nativeHandle);
}
