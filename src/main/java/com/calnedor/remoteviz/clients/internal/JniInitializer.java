/*
 * Loads the remote visualization client native libraries once, during class initialization, inside
 * a privileged block; checkInit exists only to trigger that initialization.
 */
package com.calnedor.remoteviz.clients.internal;

import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.lock.SoLockManager;

import java.security.AccessController;
import java.security.PrivilegedAction;

public class JniInitializer {
	
	static {
		loadLibrairies();
	}

	private static final void loadLibrairies() {
		// Runs the property read and loads with this class's own permissions, not those of less
		// privileged callers.
		AccessController.doPrivileged(new PrivilegedAction<Object>() {
			public Object run() {
				// Only Windows loads three libraries and chooses between debug and release names.
				if(System.getProperty("os.name").startsWith("Windows")) {
					// Defaults to false, so the release names are used unless the preference is
					// set.
					if(SoPreferences.getBoolean("OIV_JAVA_LOAD_DEBUG_NATIVE_LIBRARIES", false)) {
						SoLockManager.loadLibrary("fei_boost_random-mt-gd");
						SoLockManager.loadLibrary("fei_remoteViz_clientD");						
						SoLockManager.loadLibrary("com.calnedor.remoteviz.clientsD");
					}
					else {
						SoLockManager.loadLibrary("fei_boost_random-mt");
						SoLockManager.loadLibrary("fei_remoteViz_client");
						SoLockManager.loadLibrary("com.calnedor.remoteviz.clients");
					}
				}
				else {
					SoLockManager.loadLibrary("com.calnedor.remoteviz.clients");
				}
				return null;
			}
		});	
	}
	
	
	public static void checkInit() {
		// Calling this only forces the class to load, which runs the static initializer.
	}
	
}
