/*
 * A string multi-value field whose constructors create a native instance through ctorImpl and run
 * initializeFields. The public form also registers it on container under name and type. Everything
 * else is inherited from SoMFString.
 */
package com.calnedor.inventor.fields;

public class SoMFFilePathString extends SoMFString
{
   protected SoMFFilePathString(ConstructorCommand cmd, long hnd)
   {
      super(cmd, hnd);
      initializeFields();
   }

   public SoMFFilePathString(SoFieldContainer container, String name, FieldTypes type)
   {
      this(ConstructorCommand.CreateInstance, ctorImpl());
      addFieldToContainerNative(
         getNativeResourceHandle(),
         container == null ? ZeroHandle : container.getNativeResourceHandle(),
         name,
         type.getValue());
   }

   static native String getClassTypeId();

   private static native long ctorImpl();

   private static native void addFieldToContainerNative(long nativeHandle, long container, String name, int type);
}
