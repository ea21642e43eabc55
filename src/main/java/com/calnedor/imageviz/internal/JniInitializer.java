package com.calnedor.imageviz.internal;

import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.lock.SoLockManager;

import java.security.AccessController;
import java.security.PrivilegedAction;

/**
 * Loads the JNI library of this package once, when the class is initialized.
 */
public class JniInitializer {

    static {
        loadLibrairies();
    }

    private static final void loadLibrairies() {
        AccessController.doPrivileged(new PrivilegedAction<Object>() {
            public Object run() {
                // On Windows the debug preference picks the D-suffixed build.
                if (System.getProperty("os.name").startsWith("Windows")
                        && SoPreferences.getBoolean("OIV_JAVA_LOAD_DEBUG_NATIVE_LIBRARIES", false))
                    SoLockManager.loadLibrary("com.calnedor.imagevizD");
                else
                    SoLockManager.loadLibrary("com.calnedor.imageviz");
                return null;
            }
        });
    }

    /**
     * Calling this forces the class to load, which runs the static block.
     */
    public static void checkInit() {
    }
}
