package com.calnedor.inventor.errors;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoInput;

/**
 * A read error.
 */
public class SoReadError extends SoError {
    private static native long ctorImpl ();

    public SoReadError () {
        this (Inventor.ConstructorCommand.CreateInstance, ctorImpl ());
    }

    /** Posts an error message.*/
    private static native void postImpl (long si, String message);

    public static void post (SoInput si, String message) {
        // A null SoInput is sent as ZeroHandle, so native code receives no input object; otherwise
        // the handle is unboxed with longValue.
        postImpl (si != null ? si.getNativeResourceHandle ().longValue () : Inventor.ZeroHandle, message);
    }

    /**
     * Callback when an error is posted. The callback is invoked each time the error is posted.
     */
    public static interface Handler {
        /** Callback invoked while reading */
        public void invoke (SoReadError error);
    }

    /** Sets the callback handler.*/
    public static void setHandlerCallback (Handler handler) {
        // Separate from SoError's handler; native registration happens at most once.
        m_handler = handler;

        if (!m_nativeCallbackInitialized) {
            initNativeCallback ();
            m_nativeCallbackInitialized = true;
        }
    }

    private static native void initNativeCallback ();

    // invoked from native code
    // signature must match accordingly
    private static void invoke (long nativeResourceHandle) {
        // Called from native code during a read; without a handler the error is dropped.
        if (null != m_handler) {
            SoReadError error = ObjectManager.getManagedObjectFor (SoReadError.class, nativeResourceHandle);
            m_handler.invoke (error);
        }
    }

    private static SoReadError.Handler m_handler = null;
    private static boolean m_nativeCallbackInitialized = false;

    protected SoReadError (ConstructorCommand command, long node) {
        super (command, node);
        initializeFields ();
    }
    static native String getClassTypeId ();
}
