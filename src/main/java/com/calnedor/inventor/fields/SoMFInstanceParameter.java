/*
 * Wraps a native multi-valued field of instance parameters. Each SoInstanceParameter is converted
 * to its native handle (ZeroHandle for null), and returned handles are mapped back to wrappers
 * through ObjectManager. Besides index-based access, parameters can be looked up or removed by
 * name, each in a single native call. setValue, set1Value and setValues first run the inherited
 * onSet... hooks, and disposal detaches all entries before disposing each one that reports itself
 * disposable.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoInstanceParameter;

public class SoMFInstanceParameter extends SoMField
{
   /**
    * Passes false for addIfNotFound.
    */
   public int find(SoInstanceParameter parameter)
   {
      return find(parameter, false);
   }

   /**
    * Gathers the wrappers before deleteValues(0, n) runs so they can still be disposed afterwards.
    * Null and non-disposable entries are left alone, and super.internalDispose runs even when n is
    * 0.
    */
   protected void internalDispose()
   {
      int n = getNum();
      if (n > 0)
      {
         SoInstanceParameter[] values = new SoInstanceParameter[n];
         for (int i = 0; i < n; i++)
         {
            values[i] = getValueAt(i);
         }
         deleteValues(0, n);
         for (int i = 0; i < n; i++)
         {
            if ((values[i] != null) && values[i].isDisposable())
            {
               values[i].dispose();
            }
         }
      }
      super.internalDispose();
   }

   protected SoMFInstanceParameter(ConstructorCommand cmd, long hnd)
   {
      super(cmd, hnd);
      initializeFields();
   }

   /**
    * Builds the native field with ctorImpl, then adds it to container under name, sending
    * ZeroHandle when container is null. type must be non-null because type.getValue() is called on
    * it.
    */
   public SoMFInstanceParameter(
      SoFieldContainer container,
      String name,
      FieldTypes type)
   {
      this(ConstructorCommand.CreateInstance, ctorImpl());
      addFieldToContainerNative(
         getNativeResourceHandle(),
         container == null ? ZeroHandle : container.getNativeResourceHandle(),
         name,
         type.getValue());
   }

   public void disableDeleteValues()
   {
      disableDeleteValuesImpl(getNativeResourceHandle());
   }

   /**
    * Returns true for the same object, otherwise the native comparison of both handles for another
    * SoMFInstanceParameter. Anything else, null included, is unequal.
    */
   public boolean equals(Object object)
   {
      if (object == this)
      {
         return true;
      }
      if (object instanceof SoMFInstanceParameter)
      {
         SoMFInstanceParameter other = (SoMFInstanceParameter)object;
         return equalsImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
      }
      return false;
   }

   /**
    * Looks the name up natively and maps the resulting handle to its SoInstanceParameter wrapper
    * through ObjectManager.
    */
   public SoInstanceParameter findParameterByName(String name)
   {
      return ObjectManager.getManagedObjectFor(
            SoInstanceParameter.class,
            findParameterByNameImpl(getNativeResourceHandle(), name));
   }

   /**
    * The boolean comes straight from the native removal.
    */
   public boolean removeParameterByName(String name)
   {
      return removeParameterByNameImpl(getNativeResourceHandle(), name);
   }

   public void set1Value(int i, SoInstanceParameter parameter)
   {
      onSet1Value(i);
      set1ValueImpl(
         getNativeResourceHandle(),
         i,
         (parameter != null) ? parameter.getNativeResourceHandle() : Inventor.ZeroHandle);
   }

   /**
    * Uses the same handle conversion as the other object fields. For example, {p, null} becomes
    * {handle of p, ZeroHandle} with n = 2, and a null array gives n = 0 with null handles.
    */
   public void setValues(int i, SoInstanceParameter[] values)
   {
      int n = (values != null) ? values.length : 0;
      onSetValues(i, n);
      long[] handles = null;
      if (values != null)
      {
         handles = new long[values.length];
         for (int j = 0; j < values.length; j++)
         {
            handles[j] = (values[j] != null) ? values[j].getNativeResourceHandle() : Inventor.ZeroHandle;
         }
      }
      setValuesImpl(getNativeResourceHandle(), i, n, handles);
   }

   /**
    * A null parameter is looked up as ZeroHandle.
    */
   public int find(SoInstanceParameter parameter, boolean addIfNotFound)
   {
      return findImpl(
         getNativeResourceHandle(),
         (parameter != null) ? parameter.getNativeResourceHandle() : Inventor.ZeroHandle,
         addIfNotFound);
   }

   public SoInstanceParameter getValueAt(int i)
   {
      return ObjectManager.getManagedObjectFor(
            SoInstanceParameter.class,
            getValueAtImpl(getNativeResourceHandle(), i));
   }

   /**
    * onSetValue runs before the native set, and null stores ZeroHandle.
    */
   public void setValue(SoInstanceParameter parameter)
   {
      onSetValue();
      setValueImpl(
         getNativeResourceHandle(),
         (parameter != null) ? parameter.getNativeResourceHandle() : Inventor.ZeroHandle);
   }

   static native String getClassTypeId();

   private static native long ctorImpl();
   private static native void addFieldToContainerNative(long nativeHandle, long container, String name, int type);
   private static native void disableDeleteValuesImpl(long nativeHandle);
   private static native boolean equalsImpl(long nativeHandle, long object);
   private static native long findParameterByNameImpl(long nativeHandle, String name);
   private static native boolean removeParameterByNameImpl(long nativeHandle, String name);
   private static native long getValueAtImpl(long nativeHandle, int i);
   private static native void set1ValueImpl(long nativeHandle, int i, long n);
   private static native void setValuesImpl(
      long nativeHandle,
      int i,
      int numValues,
      long[] values);
   private static native int findImpl(long nativeHandle, long object, boolean addIfNotFound);
   private static native void setValueImpl(long nativeHandle, long object);
}
