/*
 * Loads the MeshViz native libraries once, in the static initializer, and callers trigger that by
 * calling the empty checkInit.
 */
package com.calnedor.meshviz.internal;

import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.lock.SoLockManager;

import java.security.PrivilegedAction;

public class JniInitializer
{
	public static void checkInit()
	{
		// dummy static method to force this class static block ran
	}
	
	private static final void loadLibrairies()
	{
		java.security.AccessController.doPrivileged(new PrivilegedAction<Object>() {
			
			public Object run()
			{
				// On Windows, fei_meshViz loads ahead of the binding library, and the debug
				// variants are used when the preference is set (it defaults to false). Other
				// systems load only the binding library.
				if (System.getProperty("os.name").startsWith("Windows"))
				{
					if (SoPreferences.getBoolean("OIV_JAVA_LOAD_DEBUG_NATIVE_LIBRARIES", false))
					{
						SoLockManager.loadLibrary("fei_meshVizD");
						SoLockManager.loadLibrary("com.calnedor.meshvizD");
					}
					else
					{
						SoLockManager.loadLibrary("fei_meshViz");
						SoLockManager.loadLibrary("com.calnedor.meshviz");
					}
				}
				else
				{
					SoLockManager.loadLibrary("com.calnedor.meshviz");	
				}
				return null;
			}
		});
	}
	
	static
	{
		loadLibrairies();
	}
}
