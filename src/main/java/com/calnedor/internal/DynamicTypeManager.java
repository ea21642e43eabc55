package com.calnedor.internal;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.errors.SoInternalError;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;

/**
 * This class provides static methods for managing the dynamic creation of the
 * Java Map Type entries.
 */
class DynamicTypeManager {

	private DynamicTypeManager() {
	}

	private static final String PACKAGE_SEPARATOR = ".";
	private static final String PACKAGE_SEPARATOR_REPLACEMENT = "__";
	private static final String INNER_CLASS_SEPARATOR = "$";
	private static final String INNER_CLASS_SEPARATOR_REPLACEMENT = "___";

	/**
	 * It computes a java type entry name compliant with the Java Map Type
	 * management from a java legacy class name.
	 * 
	 * @param name
	 *            : the java legacy class name.
	 * 
	 * @return the corresponding java type entry name.
	 */
	static String getCompliantTypeName(String name) {
		// For example, "a.b.C$D" becomes "a__b__C___D".
		String compliantName = name.replace(PACKAGE_SEPARATOR, PACKAGE_SEPARATOR_REPLACEMENT);
		compliantName = compliantName.replace(INNER_CLASS_SEPARATOR, INNER_CLASS_SEPARATOR_REPLACEMENT);
		return compliantName;
	}

	/**
	 * It computes a java class name from a java type entry name.
	 * 
	 * @param name
	 *            : a java type entry name
	 * 
	 * @return the corresponding java class name.
	 */
	static String getClassName(String name) {
		// "___" must be restored before "__", or "C___D" would become "C._D". The mapping reverses
		// cleanly only for names with no underscore beside a separator.
		String className = name.replace(INNER_CLASS_SEPARATOR_REPLACEMENT, INNER_CLASS_SEPARATOR);
		className = className.replace(PACKAGE_SEPARATOR_REPLACEMENT, PACKAGE_SEPARATOR);
		return className;
	}

	/**
	 * Test if a class exists in the Java classpath.
	 * 
	 * @param name
	 *            : the name of the java class
	 * @return true if the class was found, otherwise false.
	 */
	private static boolean findClass(String name) {
		try {
			// Loads without running static initializers, so probing each candidate package does
			// not initialize classes.
			Class.forName(name, false, DynamicTypeManager.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			return false;
		}
		return true;
	}

	/**
	 * This function check if the type corresponding to the requested name is a
	 * legal type in the Inventor toolkit or in the user toolkits specified by
	 * the OIV_USER_LIBS preference.
	 * <p>
	 * The goal is to handle the case of the new types introduced by the user
	 * that derive from Inventor.
	 * 
	 * @param typeName
	 *            the requested type name.
	 * @return the type name corresponding to the java type or null if not
	 *         found.
	 */
	private static String handleUnknownType(String typeName) {
		if (Inventor.VERBOSE_LEVEL > 0)
			System.out.println(
					"DEBUG JAVA, DynamicTypeManager.handleUnknownType: search for a managed type corresponding to name = "
							+ typeName);
		// The empty prefix tries the name as given first. The others add toolkit packages, some
		// also with a class name prefix.
		String nameSpace[] = { "", "com.calnedor.velmeto.nodes.", "com.calnedor.velmeto.nodes.So",
				"com.calnedor.ldm.nodes.",	"com.calnedor.ldm.nodes.So", "com.calnedor.meshviz.nodes.", 
				"com.calnedor.meshviz.nodes.Po", "com.calnedor.scaleviz.nodes.",
				"com.calnedor.scaleviz.nodes.So", "com.calnedor.meshvizxlm.mapping.nodes.", 
				"com.calnedor.meshvizxlm.mapping.nodes.Mo"};

		// Search if the actual Java Class is already present either in the base
		// Inventor toolkit or in the optional toolkits (such as the
		// VelmeTo toolkit.
		boolean found = false;
		int idx = 0;
		String className = getClassName(typeName);
		// idx is incremented after the match, so the matching prefix is nameSpace[idx - 1].
		while (!found && idx < nameSpace.length) {
			found = findClass(nameSpace[idx] + className);
			idx++;
		}

		Class<?> clazz = null;
		// If it is found, return the corresponding Java type.
		if (found) {
			try {
				clazz = Class.forName(nameSpace[idx - 1] + className);
			} catch (ClassNotFoundException e) {
				assert (false);
				e.printStackTrace();
			}
		}
		// Otherwise look for a library path in OIV_USER_LIBS, create a class
		// loader for it and look if the class can be found in the loader.
		else {
			try {
				String userLibs = SoPreferences.getValue("OIV_USER_LIBS"); //$NON-NLS-1$
				if (userLibs == null)
					throw new ClassNotFoundException(className + " class could not be found."); //$NON-NLS-1$
				// Entries are separated by ";". Paths that do not exist are reported and skipped,
				// and the loader is built from the rest.
				String[] userLibsSplit = userLibs.split(";"); //$NON-NLS-1$
				ArrayList<URL> userLibsToURL = new ArrayList<URL>(userLibsSplit.length);
				for (int i = 0; i < userLibsSplit.length; i++) {
					File file = new File(userLibsSplit[i]);
					if (file.exists()) {
						try {
							userLibsToURL.add(file.toURI().toURL());
						} catch (MalformedURLException e) {
							e.printStackTrace();
						}
					} else {
						System.err.println(
								"The file or directory \"" + userLibsSplit[i] + "\" specified by OIV_USER_LIBS doesn't exist!"); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
				URLClassLoader classLoader = new URLClassLoader(userLibsToURL.toArray(new URL[userLibsToURL.size()]));
				try {
					clazz = Class.forName(className, true, classLoader);
				} catch (ClassNotFoundException e) {
					try {
						classLoader.close();
					} catch (IOException ioException) {
						ioException.printStackTrace();
					}
					throw e;
				}
			} catch (ClassNotFoundException classNotFoundException) {
				classNotFoundException.printStackTrace();
			}
		}
		// Only Inventor subclasses are accepted. An instance is created before the native type
		// name is looked up, and null is returned if creation fails.
		if (clazz != null && Inventor.class.isAssignableFrom(clazz)) {
			Class<? extends Inventor> inventorClazz = clazz.asSubclass(Inventor.class);
			Inventor inventor = ObjectManager.newInstance(inventorClazz);
			if (inventor != null) {
				return NativeTypeMap.getNativeTypeName(inventorClazz);
			}
		}
		return null;
	}

	/**
	 * Utility function used to create a new instance of a java type from a Java
	 * legacy class name.
	 * 
	 * @param typeName
	 *            : Java type entry corresponding to the java legacy class name.
	 * @return the native handle of the new native resource.
	 */
	private static long newInstance(String typeName) {
		Inventor inventor = ObjectManager.newInstance(NativeTypeMap.getJavaClass(typeName));
		// A failed creation yields Inventor.ZeroHandle instead of an exception.
		if (inventor == null)
			return Inventor.ZeroHandle;
		return inventor.getNativeResourceHandle();
	}

	private static <T> T newInstance(final Class<T> classInfo) {
		T result = AccessController.doPrivileged(new PrivilegedAction<T>() {
			@Override
			public T run() {
				T obj = null;
				try {
					Class<?> enclClass = classInfo.getEnclosingClass();
					try {
						// An inner (non-static) class needs an instance of its enclosing class,
						// built recursively the same way, and a constructor taking that instance.
						if (enclClass == null || Modifier.isStatic(classInfo.getModifiers()))
							obj = classInfo.getDeclaredConstructor().newInstance();
						else {
							Object enclosing = DynamicTypeManager.newInstance(enclClass);
							Constructor<T> ctor = classInfo.getDeclaredConstructor(enclClass);
							ctor.setAccessible(true);
							obj = ctor.newInstance(enclosing);
						}
					} catch (IllegalAccessException e) {
						// Falls back to the declared no-argument constructor made accessible. This
						// path passes no enclosing instance.
						Constructor<T> ctor = classInfo.getDeclaredConstructor();
						ctor.setAccessible(true);
						obj = ctor.newInstance();
					}
				} catch (IllegalAccessException e) {
					e.printStackTrace();
					throw new SoInternalError("ObjectManager.createInstance: " + classInfo
							+ " class does not define a default constructor.");
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
					throw new SoInternalError("ObjectManager.createInstance: " + classInfo
							+ " class does not define a default constructor.");
				} catch (InstantiationException e) {
					e.printStackTrace();
					throw new SoInternalError("ObjectManager.createInstance: " + classInfo
							+ " class does not define a default constructor.");
				} catch (IllegalArgumentException e) {
					// Argument and constructor failures are only printed, and null is returned.
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
				return obj;
			}
		});

		return result;
	}

}
