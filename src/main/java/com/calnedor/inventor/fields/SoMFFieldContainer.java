/*
 * Wraps a native multi-valued field whose entries are field containers, passing the field's native
 * handle to static native methods on each call. Java objects go in as their native handles, with
 * null sent as Inventor.ZeroHandle, and handles that come back are mapped to Java wrappers through
 * ObjectManager. The setValue, set1Value and setValues calls run an inherited onSet... hook first,
 * while the add, insert, remove and replace calls go straight to native code. On dispose, the
 * entries are detached from the field before each disposable entry is disposed.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoMFFieldContainer extends SoMField
{
   /**
    * Passes false for addIfNotFound.
    */
   public int find(SoFieldContainer target)
   {
      return find(target, false);
   }

   /**
    * Copies every entry's wrapper into an array before deleteValues(0, n) runs, so the second loop
    * still holds the objects once they are no longer in the field. With three entries, for
    * example, all three wrappers are read, the range 0..3 is deleted, and then each wrapper that
    * is non-null and disposable is disposed. When n is 0, both loops are skipped.
    */
   protected void internalDispose()
   {
      int n = getNum();
      if (n > 0)
      {
         SoFieldContainer[] values = new SoFieldContainer[n];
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
      // Superclass cleanup runs last, after the entries have been handled.
      super.internalDispose();
   }

   /**
    * initializeFields runs for every instance, because the public constructor also goes through
    * this one.
    */
   protected SoMFFieldContainer(ConstructorCommand cmd, long hnd)
   {
      super(cmd, hnd);
      initializeFields();
   }

   /**
    * Creates a new native field through ctorImpl and then registers it on container under name
    * with the numeric value of type. A null container is sent as ZeroHandle, and type must be
    * non-null because type.getValue() is called on it.
    */
   public SoMFFieldContainer(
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

   /**
    * Returns the Java wrapper that ObjectManager associates with the native handle stored at index
    * i.
    */
   public SoFieldContainer getValueAt(int i)
   {
      return ObjectManager.getManagedObjectFor(
            SoFieldContainer.class,
            getValueAtImpl(getNativeResourceHandle(), i));
   }

   /**
    * onSet1Value(i) runs before the native write, and a null object stores ZeroHandle at index i.
    */
   public void set1Value(int i, SoFieldContainer object)
   {
      onSet1Value(i);
      set1ValueImpl(
         getNativeResourceHandle(),
         i,
         (object != null) ? object.getNativeResourceHandle() : Inventor.ZeroHandle);
   }

   /**
    * Builds a parallel array of native handles, with null entries becoming ZeroHandle, and writes
    * it from index i. For example, {a, null} becomes n = 2 and {handle of a, ZeroHandle}. A null
    * array gives a count of 0 and a null handle array.
    */
   public void setValues(int i, SoFieldContainer[] values)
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
    * A null object is looked up as ZeroHandle.
    */
   public int find(SoFieldContainer object, boolean addIfNotFound)
   {
      return findImpl(
         getNativeResourceHandle(),
         (object != null) ? object.getNativeResourceHandle() : Inventor.ZeroHandle,
         addIfNotFound);
   }

   /**
    * Takes the object first and the index second, the same order as the native call.
    */
   public void insertFieldContainer(SoFieldContainer object, int i)
   {
      insertFieldContainerImpl(
         getNativeResourceHandle(),
         (object != null) ? object.getNativeResourceHandle() : Inventor.ZeroHandle,
         i);
   }

   /**
    * Goes straight to native code with no onSet hook.
    */
   public void disableDeleteValues()
   {
      disableDeleteValuesImpl(getNativeResourceHandle());
   }

   /**
    * The index overload maps to removeFieldContainerImpl, while the object overload below uses
    * removeFieldContainerImpl1.
    */
   public void removeFieldContainer(int i)
   {
      removeFieldContainerImpl(getNativeResourceHandle(), i);
   }

   public int getNumFieldContainers()
   {
      return getNumFieldContainersImpl(getNativeResourceHandle());
   }

   /**
    * Like getValueAt, this maps the returned handle through ObjectManager, but it reads through
    * getFieldContainerImpl.
    */
   public SoFieldContainer getFieldContainer(int i)
   {
      return ObjectManager.getManagedObjectFor(
            SoFieldContainer.class,
            getFieldContainerImpl(getNativeResourceHandle(), i));
   }

   public void addFieldContainer(SoFieldContainer object)
   {
      addFieldContainerImpl(
         getNativeResourceHandle(),
         (object != null) ? object.getNativeResourceHandle() : Inventor.ZeroHandle);
   }

   public void removeFieldContainer(SoFieldContainer object)
   {
      removeFieldContainerImpl1(
         getNativeResourceHandle(),
         (object != null) ? object.getNativeResourceHandle() : Inventor.ZeroHandle);
   }

   /**
    * onSetValue runs before the single value is set natively.
    */
   public void setValue(SoFieldContainer object)
   {
      onSetValue();
      setValueImpl(
         getNativeResourceHandle(),
         (object != null) ? object.getNativeResourceHandle() : Inventor.ZeroHandle);
   }

   /**
    * Each argument is converted on its own, so either may be null and is sent as ZeroHandle.
    */
   public void replaceFieldContainer(SoFieldContainer oldObject, SoFieldContainer newObject)
   {
      replaceFieldContainerImpl1(
         getNativeResourceHandle(),
         (oldObject != null) ? oldObject.getNativeResourceHandle() : Inventor.ZeroHandle,
         (newObject != null) ? newObject.getNativeResourceHandle() : Inventor.ZeroHandle);
   }

   /**
    * True for the same object, or when other is also an SoMFFieldContainer and the native
    * comparison of both handles returns true. Any other type, and null, gives false.
    */
   public boolean equals(Object object)
   {
      if (object == this)
      {
         return true;
      }
      if (object instanceof SoMFFieldContainer)
      {
         SoMFFieldContainer other = (SoMFFieldContainer)object;
         return equalsImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
      }
      return false;
   }

   /**
    * The index-based replace maps to replaceFieldContainerImpl, while the (old, new) overload uses
    * replaceFieldContainerImpl1.
    */
   public void replaceFieldContainer(int i, SoFieldContainer object)
   {
      replaceFieldContainerImpl(
         getNativeResourceHandle(),
         i,
         (object != null) ? object.getNativeResourceHandle() : Inventor.ZeroHandle);
   }

   public void removeAllFieldContainers()
   {
      removeAllFieldContainersImpl(getNativeResourceHandle());
   }

   public int findFieldContainer(SoFieldContainer object)
   {
      return findFieldContainerImpl(
         getNativeResourceHandle(),
         (object != null ? object.getNativeResourceHandle() : Inventor.ZeroHandle));
   }

   static native String getClassTypeId();

   private static native long ctorImpl();
   private static native void addFieldToContainerNative(long nativeHandle, long container, String name, int type);

   private static native void set1ValueImpl(long nativeHandle, int i, long object);
   private static native int findImpl(long nativeHandle, long object, boolean addIfNotFound);
   private static native void insertFieldContainerImpl(long nativeHandle, long object, int i);
   private static native void disableDeleteValuesImpl(long nativeHandle);
   private static native void removeFieldContainerImpl(long nativeHandle, int i);
   private static native int getNumFieldContainersImpl(long nativeHandle);
   private static native long getFieldContainerImpl(long nativeHandle, int i);
   private static native void addFieldContainerImpl(long nativeHandle, long object);
   private static native void removeFieldContainerImpl1(long nativeHandle, long object);
   private static native void setValueImpl(long nativeHandle, long object);
   private static native void replaceFieldContainerImpl1(long nativeHandle, long oldObject, long newObject);
   private static native boolean equalsImpl(long nativeHandle, long object);
   private static native void replaceFieldContainerImpl(long nativeHandle, int i, long object);
   private static native void removeAllFieldContainersImpl(long nativeHandle);
   private static native long getValueAtImpl(long nativeHandle, int i);
   private static native int findFieldContainerImpl(long nativeHandle, long object);
   private static native void setValuesImpl(
      long nativeHandle,
      int i,
      int numValues,
      long[] values);
}
