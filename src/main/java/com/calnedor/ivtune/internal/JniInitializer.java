/*
 * Loads the native libraries behind the IvTune Java bindings from the static initializer, which
 * runs once when the class is first initialized. Callers reach it through checkInit, whose empty
 * body only forces that initialization, so later calls load nothing again. The library list
 * depends on the operating system name and, on Windows only, on a preference that selects debug
 * builds.
 */
package com.calnedor.ivtune.internal;

import com.calnedor.inventor.SoPreferences;

/**
 * Private class used to load the native libraries needed by the IvTune bindings.
 */
public class JniInitializer
{
    static {
        // Runs once per class loader, at the first use of the class such as a checkInit call.
        loadLibrairies();
    }

    private final static void loadLibrairies() {
        // Return value is not used but doPrivileged allows the code to
        // access a restricted resource under a security manager without
        // checking if the caller has permission to access the resource.
        @SuppressWarnings("unused")
        Object ignored = java.security.AccessController.doPrivileged(
            new java.security.PrivilegedAction<Object>() {
                // In each branch the bindings library named com.calnedor.ivtune (or its D variant)
                // is loaded last, after the other libraries listed with it.
                public Object run() {
                    String osNameTag = System.getProperty("os.name");
                    // Read on every platform but consulted only in the Windows branch; it defaults
                    // to false, so the release libraries load unless the preference is set.
                    boolean useDebugJNIForDebugBuld =
                        SoPreferences.getBoolean("OIV_JAVA_LOAD_DEBUG_NATIVE_LIBRARIES", false);
                    // Only the bindings library is loaded here; for example, an os.name of Mac OS
                    // X matches this test before the Windows test is reached.
                    if(osNameTag.startsWith("Mac")) {
                        com.calnedor.inventor.lock.SoLockManager.loadLibrary("com.calnedor.ivtune");
                    }
                    else if (osNameTag.startsWith("Windows")) {
                        // The debug names differ from the release names only by a trailing d or D,
                        // and both lists keep the same order, so a change to one list should be
                        // mirrored in the other.
                        if (useDebugJNIForDebugBuld) {
                            com.calnedor.inventor.lock.SoLockManager.loadLibrary("fei_hardCopyD");
                            com.calnedor.inventor.lock.SoLockManager.loadLibrary("Qt6Cored");
                            com.calnedor.inventor.lock.SoLockManager.loadLibrary("Qt6Guid");
                            com.calnedor.inventor.lock.SoLockManager.loadLibrary("Qt6Widgetsd");
                            com.calnedor.inventor.lock.SoLockManager.loadLibrary("Qt6PrintSupportd");
                            com.calnedor.inventor.lock.SoLockManager.loadLibrary("Qt6OpenGLd");
                            com.calnedor.inventor.lock.SoLockManager.loadLibrary("Qt6OpenGLWidgetsd");
                            com.calnedor.inventor.lock.SoLockManager.loadLibrary("fei_inventor_ui_qtD");
                            com.calnedor.inventor.lock.SoLockManager.loadLibrary("com.calnedor.ivtuneD");
                        } else {
                            com.calnedor.inventor.lock.SoLockManager.loadLibrary("fei_hardCopy");
                            com.calnedor.inventor.lock.SoLockManager.loadLibrary("Qt6Core");
                            com.calnedor.inventor.lock.SoLockManager.loadLibrary("Qt6Gui");
                            com.calnedor.inventor.lock.SoLockManager.loadLibrary("Qt6Widgets");
                            com.calnedor.inventor.lock.SoLockManager.loadLibrary("Qt6PrintSupport");
                            com.calnedor.inventor.lock.SoLockManager.loadLibrary("Qt6OpenGL");
                            com.calnedor.inventor.lock.SoLockManager.loadLibrary("Qt6OpenGLWidgets");
                            com.calnedor.inventor.lock.SoLockManager.loadLibrary("fei_inventor_ui_qt");
                            com.calnedor.inventor.lock.SoLockManager.loadLibrary("com.calnedor.ivtune");
                        }
                    }
                    else {
                        // Any os.name other than Mac or Windows, such as Linux, lands here; this
                        // list differs from the Windows one and adds viewer component and IvTune
                        // libraries before the bindings library.
                        com.calnedor.inventor.lock.SoLockManager.loadLibrary("fei_hardCopy");
                        com.calnedor.inventor.lock.SoLockManager.loadLibrary("Qt6PrintSupport");
                        com.calnedor.inventor.lock.SoLockManager.loadLibrary("fei_inventor_ui_xt");
                        com.calnedor.inventor.lock.SoLockManager.loadLibrary("fei_inventor_ViewerComponents");
                        com.calnedor.inventor.lock.SoLockManager.loadLibrary("Qt6OpenGL");
                        com.calnedor.inventor.lock.SoLockManager.loadLibrary("Qt6OpenGLWidgets");
						com.calnedor.inventor.lock.SoLockManager.loadLibrary("Qt6QuickWidgets");
						com.calnedor.inventor.lock.SoLockManager.loadLibrary("fei_inventor_QtViewerComponents");
						com.calnedor.inventor.lock.SoLockManager.loadLibrary("Qt6Xml");
                        com.calnedor.inventor.lock.SoLockManager.loadLibrary("fei_inventor_ui_qt");
                        com.calnedor.inventor.lock.SoLockManager.loadLibrary("Qt6Help");
						com.calnedor.inventor.lock.SoLockManager.loadLibrary("fei_ivTune_extender");
						com.calnedor.inventor.lock.SoLockManager.loadLibrary("fei_ivTune");
						com.calnedor.inventor.lock.SoLockManager.loadLibrary("com.calnedor.ivtune");
                    }
                    // The caller discards the result of doPrivileged, so returning null is enough.
                    return null;
                }
            }
        );
    }

    /**
     * Triggers the static initializer that loads the native libraries.
     */
    public static void checkInit() {}
}
