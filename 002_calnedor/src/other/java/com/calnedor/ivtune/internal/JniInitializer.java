/*
 * Loads the native libraries for this package once, from the static initializer, which runs the
 * first time any class calls checkInit. On Windows it loads a fixed sequence of 21 libraries
 * ending with com.calnedor.ivtune. When the OIV_JAVA_LOAD_DEBUG_NATIVE_LIBRARIES preference is
 * true, it loads the debug builds, each named like its release build plus a trailing D or d. On
 * other systems it loads only the com.calnedor.ivtune library. All loading goes through
 * SoLockManager.loadLibrary inside a privileged block.
 */
package com.calnedor.ivtune.internal;

import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.lock.SoLockManager;

import java.security.AccessController;
import java.security.PrivilegedAction;

/**
 * This class is responsible for loading the java JNI libraries.
 */
public class JniInitializer {

    private static final void loadLibrairies() {
        // doPrivileged runs the loading with this class's own permissions rather than those of
        // whichever code first triggered initialization.
        AccessController.doPrivileged(new PrivilegedAction<Object>() {
            public Object run() {
                // The check compares only the start of os.name, so any Windows variant takes this
                // branch.
                if (System.getProperty("os.name").startsWith("Windows")) {
                    // The preference defaults to false when it is not set, so the release names
                    // are used.
                    final boolean debug = SoPreferences.getBoolean("OIV_JAVA_LOAD_DEBUG_NATIVE_LIBRARIES", false);

                    if (debug) {

                        // The debug branch lists the same libraries in the same order as the
                        // release branch. When editing, change both lists together so they stay
                        // paired.
                        SoLockManager.loadLibrary("fei_hardCopyD");

                        SoLockManager.loadLibrary("fei_inventor_ViewerComponentsD");

                        SoLockManager.loadLibrary("Qt5Cored");
                    
						SoLockManager.loadLibrary("Qt5Guid");
                    
						SoLockManager.loadLibrary("Qt5Widgetsd");
                    
						SoLockManager.loadLibrary("fei_inventor_QtViewerComponentsD");
                    
						SoLockManager.loadLibrary("Qt5XMLd");

                        SoLockManager.loadLibrary("fei_ivTune_extenderD");

                        SoLockManager.loadLibrary("Qt5PrintSupportd");

                        SoLockManager.loadLibrary("Qt5SQLd");

                        SoLockManager.loadLibrary("Qt5Networkd");

                        SoLockManager.loadLibrary("Qt5QMLd");

                        SoLockManager.loadLibrary("Qt5Helpd");

                        SoLockManager.loadLibrary("Qt5Quickd");

                        SoLockManager.loadLibrary("Qt5QuickWidgetsd");
    
						SoLockManager.loadLibrary("Qt5OpenGLd");

						SoLockManager.loadLibrary("fei_inventor_ui_qtD");

                        SoLockManager.loadLibrary("fei_common_themed");

                        SoLockManager.loadLibrary("fei_common_componentsd");

                        SoLockManager.loadLibrary("fei_ivTuneD");

                        // The package's own JNI library is loaded last, after every other library
                        // in this branch.
                        SoLockManager.loadLibrary("com.calnedor.ivtuneD");

                    } else {

                        SoLockManager.loadLibrary("fei_hardCopy");

                        SoLockManager.loadLibrary("fei_inventor_ViewerComponents");

                        SoLockManager.loadLibrary("Qt5Core");

                        SoLockManager.loadLibrary("Qt5Gui");

                        SoLockManager.loadLibrary("Qt5Widgets");
                    
						SoLockManager.loadLibrary("fei_inventor_QtViewerComponents");
                    
						SoLockManager.loadLibrary("Qt5XML");

                        SoLockManager.loadLibrary("fei_ivTune_extender");

                        SoLockManager.loadLibrary("Qt5PrintSupport");

                        SoLockManager.loadLibrary("Qt5SQL");

                        SoLockManager.loadLibrary("Qt5Network");

                        SoLockManager.loadLibrary("Qt5QML");

                        SoLockManager.loadLibrary("Qt5Help");

                        SoLockManager.loadLibrary("Qt5Quick");

                        SoLockManager.loadLibrary("Qt5QuickWidgets");

                        SoLockManager.loadLibrary("Qt5OpenGL");

                        SoLockManager.loadLibrary("fei_inventor_ui_qt");

                        SoLockManager.loadLibrary("fei_common_theme");

                        SoLockManager.loadLibrary("fei_common_components");

                        SoLockManager.loadLibrary("fei_ivTune");

                        SoLockManager.loadLibrary("com.calnedor.ivtune");
                    }
                } else {
                    // Only the package's own JNI library is loaded explicitly here; no other
                    // library is named on non-Windows systems.
                    SoLockManager.loadLibrary("com.calnedor.ivtune");
                }

                // PrivilegedAction must return a value, and doPrivileged's result is ignored, so
                // null is enough.
                return null;
            }
        });
    }

    /**
     * Checks that this class has been initialized
     */
    public static void checkInit() { }

    static {
        // Class initialization happens at most once per class loader, so the libraries are loaded
        // only once, however often checkInit is called.
        loadLibrairies();
    }
}
