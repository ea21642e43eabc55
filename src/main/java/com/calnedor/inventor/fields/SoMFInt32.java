/*
 * Wraps a native multi-valued 32-bit integer field; every method forwards the field's native
 * handle to a static native method. Data crosses either as int arrays or as direct ByteBuffers
 * exposed as IntBuffers in native byte order. getValues and getDirectValues return null on an
 * empty field and throw IndexOutOfBoundsException for an index outside 0..getNum()-1.
 */
package com.calnedor.inventor.fields;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class SoMFInt32 extends SoMField
{
   /**
    * Passes false for addIfNotFound.
    */
   public int find(int target)
   {
      return find(target, false);
   }

   protected SoMFInt32(ConstructorCommand cmd, long hnd)
   {
      super(cmd, hnd);
      initializeFields();
   }

   /**
    * Allocates the native field and runs initializeFields through the protected constructor. It
    * then attaches the field to container (ZeroHandle if null) with name and the int value of
    * type.
    */
   public SoMFInt32(SoFieldContainer container, String name, FieldTypes type)
   {
      this(ConstructorCommand.CreateInstance, ctorImpl());
      addFieldToContainerNative(
         getNativeResourceHandle(),
         container == null ? ZeroHandle : container.getNativeResourceHandle(),
         name,
         type.getValue());
   }

   public int getValueAt(int i)
   {
      return getValueAtImpl(getNativeResourceHandle(), i);
   }

   public void finishEditing()
   {
      finishEditingImpl(getNativeResourceHandle());
   }

   /**
    * Sets the native buffer to platform byte order so the ints read correctly. The IntBuffer is
    * writable and, unlike getDirectValues, skips the empty and range checks.
    */
   public IntBuffer startEditing()
   {
      ByteBuffer buf =
         (ByteBuffer) startEditingImpl(getNativeResourceHandle());
      if (buf.order() != ByteOrder.nativeOrder())
      {
         buf = buf.order(ByteOrder.nativeOrder());
      }

      return buf.asIntBuffer();
   }

   public IntBuffer getDirectValues(int index)
   {
      // With no values, null comes back for any index, so the range check is reached only when
      // getNum() is positive.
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

      // asReadOnlyBuffer on a ByteBuffer gives a big-endian buffer, so the order is set again
      // before asIntBuffer. Without that second order call, every int would be byte-swapped on
      // little-endian machines.
      return buf.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asIntBuffer();
   }

   /**
    * The count n comes from onSetValuesBuffer first. A heap buffer, or one not in native order,
    * raises IllegalArgumentException before the native call.
    */
   public void setValuesBuffer(ByteBuffer values) {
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
    * Returns true for the same object, otherwise the native comparison for another SoMFInt32.
    * Other types and null are unequal.
    */
   public boolean equals(Object object)
   {
      if (object == this)
      {
         return true;
      }
      if (object instanceof SoMFInt32)
      {
         SoMFInt32 other = (SoMFInt32)object;
         return equalsImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
      }
      return false;
   }

   public void setValue(int value)
   {
      onSetValue();
      setValueImpl(getNativeResourceHandle(), value);
   }

   public void set1Value(int i, int value)
   {
      onSet1Value(i);
      set1ValueImpl(getNativeResourceHandle(), i, value);
   }

   /**
    * A null array becomes n = 0 and is passed to native code as null.
    */
   public void setValues(int i, int[] values)
   {
      int n = (values != null) ? values.length : 0;
      onSetValues(i, n);
      setValuesImpl(getNativeResourceHandle(), i, n, values);
   }

   public int find(int target, boolean addIfNotFound)
   {
      return findImpl(getNativeResourceHandle(), target, addIfNotFound);
   }

   /**
    * Copies values out natively from index; an empty field gives null, not an empty array.
    */
   public int[] getValues(int index)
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

   private static native int getValueAtImpl(long nativeHandle, int i);
   private static native Object startEditingImpl(long nativeHandle);
   private static native void finishEditingImpl(long nativeHandle);
   private static native Object getDirectValuesImpl(long nativeHandle, int index);
   private static native void setValuesBufferImpl(long nativeHandle, int n, Object values);
   private static native boolean equalsImpl(long nativeHandle, long object);
   private static native int findImpl(long nativeHandle, int target, boolean addIfNotFound);
   private static native void setValueImpl(long nativeHandle, int value);
   private static native void set1ValueImpl(long nativeHandle, int i, int value);
   private static native void setValuesImpl(long nativeHandle, int i, int numValues, int[] values);
   private static native int[] getValuesImpl(long nativeHandle, int index);
   private static native void disableDeleteValuesImpl(long nativeHandle);
}
