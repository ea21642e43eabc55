/*
 * Loads the native rendering libraries when the class is initialized and picks their names by
 * operating system. On Windows a preference chooses debug or release builds of three libraries, on
 * Mac nothing is loaded, and on other systems only the rendering library loads. Callers call
 * checkInit to make sure this has run.
 */
package com.calnedor.remoteviz.rendering.internal;

import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.lock.SoLockManager;

import java.security.AccessController;
import java.security.PrivilegedAction;

public class JniInitializer {

	static {
		// This runs once, when the JVM initializes the class.
		loadLibrairies();
	}


	private static final void loadLibrairies() {
		// Loading runs inside doPrivileged so it uses this class's permissions rather than those
		// of the caller.
		AccessController.doPrivileged(new PrivilegedAction<Object>() {
			public Object run() {
				String osName = System.getProperty("os.name");
				
				if (osName.startsWith("Windows")) {
				    // The preference defaults to false, so the release libraries load unless it is
				    // set.
				    if ( SoPreferences.getBoolean("OIV_JAVA_LOAD_DEBUG_NATIVE_LIBRARIES", false) ) {
				        SoLockManager.loadLibrary("fei_boost_random-mt-gd");
				        SoLockManager.loadLibrary("fei_remoteViz_servicesD");
						SoLockManager.loadLibrary("com.calnedor.remoteviz.renderingD");
				    }
				    else {
                        SoLockManager.loadLibrary("fei_boost_random-mt");
                        SoLockManager.loadLibrary("fei_remoteViz_services");
						SoLockManager.loadLibrary("com.calnedor.remoteviz.rendering");
				    }
				} else
				// Nothing is loaded on Mac
				if (osName.startsWith("Mac")) {
                } 
				else {
					// Other systems load only the rendering library.
					SoLockManager.loadLibrary("com.calnedor.remoteviz.rendering");
				}

				return null;
			}
		});
	}

	/**
	 * Calling this forces the class to load, which runs the static
	 * initializer that loads the native libraries.
	 */
	public static void checkInit() {
	}
}
