/*
 * Wraps a native object reached through a long handle, with disposal gated on a reference count.
 * The protected constructor hands the command and handle to the superclass.
 * createHandleForNativeResource wraps the value in a RefCountedNativeResourceHandle. Disposal is
 * allowed only while that count is exactly one.
 */
package com.calnedor.ldm.tiles;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;
import com.calnedor.ldm.internal.JarInitializer;

    public class SoBufferAsyncNotifierInterface extends Inventor implements SafeDisposable {
      static {
          JarInitializer.checkInit();
      }

      protected AbstractNativeResourceHandle createHandleForNativeResource(
        ConstructorCommand command, long handleValue) {
        return new RefCountedNativeResourceHandle(this, handleValue, command);
      }
      protected SoBufferAsyncNotifierInterface(ConstructorCommand command, long handleValue) {
        super(command, handleValue);
        initializeFields();
      }
      /**
       * Throws once the object is disposed instead of returning false. A count of 1 returns true;
       * a count of 2 or more returns false.
       */
      public boolean isDisposable() {
        if (hasDispose()) {
          throw new IllegalStateException("Object already disposed.");
        } else {
          return getRefCount() == 1;
        }
      }
      /**
       * Never returns false. An already disposed object throws from isDisposable, and any count
       * other than 1 throws here, so internalDispose runs only at count 1.
       */
      public boolean dispose() {
        if (isDisposable()) {
          internalDispose();
          return true;
        } else {
          throw new IllegalStateException("Object still referenced.");
        }
      }

      private static native boolean refetchNotifyImpl(long h);

      /**
       * The handle is read on each call and passed to the native method, whose result is returned
       * unchanged.
       */
      public boolean refetchNotify() {  
        long h = getNativeResourceHandle();
        return refetchNotifyImpl(h);
      }
  
    }
