/*
 * Wraps a native error object for Java and routes errors reported from native code to one
 * application-supplied Handler. createHandleForNativeResource decides whether the wrapper deletes
 * the native object. setHandlerCallback registers the native hook once. The native side then calls
 * the private invoke, which wraps the handle and hands it to the current handler.
 */
package com.calnedor.inventor.errors;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Generic error class.
<p>
 * Applications may derive their own error classes.
 */
public class SoError extends Inventor {

    /**
     * Handle type whose release runs the native delete; it is used only for objects this class
     * created itself.
     */
    final private static class NativeResourceHandle extends DeletableNativeResourceHandle {
        static {
            JniInitializer.checkInit();
        }

        private static native void deleteNativeHandleImpl (long handle);

        @Override
        protected void deleteNativeHandle (long handle) {
            deleteNativeHandleImpl (handle);
        }

        public NativeResourceHandle (Inventor inventorObject, long nativeHandle, ConstructorCommand command) {
            super (inventorObject, nativeHandle, command);
        }
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource (ConstructorCommand command, long nativeHandle) {
        // Only CreateInstance, as used by the public constructor, gets the deleting handle; any
        // other command gets the generic handle, so the native object is left alone when the
        // wrapper goes away.
        return (command != ConstructorCommand.CreateInstance) ? new com.calnedor.internal.NativeResourceHandle (this, nativeHandle, command)
            : new NativeResourceHandle (this, nativeHandle, command);
    }

    /**
     * Callback on SoError constructor. The callback is invoked each time the error is constructed.
     */
    public static interface Handler {
        /** Callback handle.*/
        public void invoke (SoError error);
    }

    /** Sets the callback handler.*/
    public static void setHandlerCallback (Handler handler) {
        m_handler = handler;

        // The flag keeps initNativeCallback to one call per class, and later calls only swap the
        // handler. Passing null leaves the hook registered, and invoke then ignores posted errors.
        if (!m_nativeCallbackInitialized) {
            initNativeCallback ();
            m_nativeCallbackInitialized = true;
        }
    }

    private static native void initNativeCallback ();

    // invoked from native code
    // signature must match accordingly
    private static void invoke (long nativeResourceHandle) {
        // With no handler set, a posted error is dropped here without a wrapper being built.
        if (null != m_handler) {
            SoError error = ObjectManager.getManagedObjectFor (SoError.class, nativeResourceHandle);
            m_handler.invoke (error);
        }
    }

    private static SoError.Handler m_handler = null;
    private static boolean m_nativeCallbackInitialized = false;

    private static native long ctorImpl ();

    public SoError () {
        this (Inventor.ConstructorCommand.CreateInstance, ctorImpl ());
    }

    protected SoError (Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super (command, nativeResourceHandle);
        initializeFields ();
    }

    private static native String getDebugStringImpl (long handle);

    /** Returns the debug error message.*/
    public String getDebugString () {
        return getDebugStringImpl (getNativeResourceHandle ());
    }

    /** Posts an error message.*/
    private static native void postImpl (String message);

    public static void post (String message) {
        postImpl (message);
    }

    static native String getClassTypeId ();
}
