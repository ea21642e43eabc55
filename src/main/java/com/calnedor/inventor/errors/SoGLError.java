package com.calnedor.inventor.errors;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * An OpenGL error.
 */
public class SoGLError extends SoError {
    private static native long ctorImpl ();

    public SoGLError () {
        this (Inventor.ConstructorCommand.CreateInstance, ctorImpl ());
    }

    /** Posts an error message.*/
    private static native void postImpl (int glErrorCode, String source, String message);

    /**
     * The GL error code, source and message are passed to native code unchanged.
     */
    public static void post (int glErrorCode, String source, String message) {
        postImpl (glErrorCode, source, message);
    }

    /**
     * Callback when an error is posted. The callback is invoked each time the error is posted.
     */
    public static interface Handler {
        /** Callback handle.*/
        public void invoke (SoGLError error);
    }

    /** Sets the callback handler.*/
    public static void setHandlerCallback (Handler handler) {
        // This class has its own handler, separate from SoError's; native registration happens
        // only on the first call.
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
        // Called from native code; with no handler no wrapper is made.
        if (null != m_handler) {
            SoGLError error = ObjectManager.getManagedObjectFor (SoGLError.class, nativeResourceHandle);
            m_handler.invoke (error);
        }
    }

    private static SoGLError.Handler m_handler = null;
    private static boolean m_nativeCallbackInitialized = false;

    protected SoGLError (ConstructorCommand command, long node) {
        super (command, node);
        initializeFields ();
    }

    static native String getClassTypeId ();
}
