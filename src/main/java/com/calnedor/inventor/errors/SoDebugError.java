package com.calnedor.inventor.errors;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Outputs debug information in a platform-dependent way.
 * This class is used for posting debugging output, developing programs and reporting bugs.
 */
public class SoDebugError extends SoError {

    /**
     * Severities of categories.
     * SERROR indicates a problem with the program. 
     * WARNING indicates a suspicious situation. 
     * INFO only displays output.
     * */
    public enum Severities implements IntegerValuedEnum {
        /**
         * Each constant's integer comes from native code when the enum initializes, so getValue
         * follows the native numbering, not the ordinal.
         */
        SERROR (getSERROR ()),
        WARNING (getWARNING ()),
        INFO (getINFO ());

        private Severities(int value)
        {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Maps a native severity integer back to its constant through the shared helper.
         */
        public static Severities valueOf (int value) {
            return IntegerValuedEnumHelper.fromIntValue (Severities.class, value);
        }

        /**
         * checkInit runs before the native getter, because these getters are called while the enum
         * class itself is still initializing.
         */
        private static int getSERROR () {
            JniInitializer.checkInit();
            return getSERRORNative ();
        }

        private static int getWARNING () {
            JniInitializer.checkInit();
            return getWARNINGNative ();
        }

        private static int getINFO () {
            JniInitializer.checkInit();
            return getINFONative ();
        }

        private static native int getSERRORNative ();
        private static native int getWARNINGNative ();
        private static native int getINFONative ();
        private final int value;
    }

    /** Callback when the error is posted. The callback is invoked each time the debug error is posted. */
    public static interface Handler {
        /** Callback handle.*/
        public void invoke (SoDebugError error);
    };

    /** Sets the callback handler.*/
    public static void setHandlerCallback (Handler handler) {
        // Registration with native code happens at most once for this class. Later calls only swap
        // the Java handler, and null stops delivery without unregistering.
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
        // Called from native code. With no handler set, the event is dropped and no wrapper is
        // made.
        if (null != m_handler) {
            SoDebugError error = ObjectManager.getManagedObjectFor (SoDebugError.class, nativeResourceHandle);
            m_handler.invoke (error);
        }
    }

    private static SoDebugError.Handler m_handler = null;
    private static boolean m_nativeCallbackInitialized = false;

    private static native int getSeverityImpl (long handle);

    /** Gets the severity of the error.*/
    public SoDebugError.Severities getSeverity () {
        // The native severity integer is turned back into the Severities constant.
        return IntegerValuedEnumHelper.fromIntValue (SoDebugError.Severities.class, getSeverityImpl (getNativeResourceHandle ()));
    }

    /** Posts a debug error.*/
    private static native void postImpl (String category, String message);

    /**
     * The category and message go straight to native code, which then calls invoke if a callback
     * is registered.
     */
    public static void post (String category, String message) {
        postImpl (category, message);
    }

    /** Posts an info message.*/
    private static native void postInfoImpl (String category, String message);

    public static void postInfo (String category, String message) {
        postInfoImpl (category, message);
    }

    /** Posts a warning message.*/
    private static native void postWarningImpl (String category, String message);

    public static void postWarning (String category, String message) {
        postWarningImpl (category, message);
    }

    private static native long ctorImpl ();

    public SoDebugError () {
        this (Inventor.ConstructorCommand.CreateInstance, ctorImpl ());
    }

    protected SoDebugError (Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super (command, nativeResourceHandle);
        initializeFields ();
    }

    static native String getClassTypeId ();
}
