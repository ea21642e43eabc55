package com.calnedor.inventor.errors;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * A memory error.
 */
public class SoMemoryError extends SoError {
    private static native long ctorImpl ();

    public SoMemoryError () {
        this (Inventor.ConstructorCommand.CreateInstance, ctorImpl ());
    }

    /** Posts an error message.*/
    private static native void postImpl (String message);

    public static void post (String message) {
        postImpl (message);
    }

    /**
     * Callback when an error is posted. The callback is invoked each time the error is posted.
     */
    public static interface Handler {
        /** 
         * Invoked to attempt a memory cleanup.
         * @return whether the application has recovered enough memory.
         */
        public boolean invokeMemoryCleanup (long requestedMemorySize);

        /** Callback invoked on native memory error.*/
        public void invoke (SoMemoryError error);
    }

    /** Sets the callback handler.*/
    public static void setHandlerCallback (Handler handler) {
        // One handler serves both memory cleanup and error notification; null turns off both.
        m_handler = handler;

        if (!m_nativeCallbackInitialized) {
            initNativeCallback ();
            m_nativeCallbackInitialized = true;
        }
    }

    private static native void initNativeCallback ();

    // invoked from native code
    private static boolean invokeMemoryCleanup (long requestedMemorySize) {
        if (null != m_handler) {
            return m_handler.invokeMemoryCleanup (requestedMemorySize);
        }
        return false;
    }
    // invoked from native code
    // signature must match accordingly
    private static void invoke (long nativeResourceHandle) {
        // Wraps the native error only when there is a handler to receive it.
        if (null != m_handler) {
            SoMemoryError error = ObjectManager.getManagedObjectFor (SoMemoryError.class, nativeResourceHandle);
            m_handler.invoke (error);
        }
    }

    private static SoMemoryError.Handler m_handler = null;
    private static boolean m_nativeCallbackInitialized = false;

    protected SoMemoryError (ConstructorCommand command, long node) {
        super (command, node);
        initializeFields ();
    }
    static native String getClassTypeId ();
}
