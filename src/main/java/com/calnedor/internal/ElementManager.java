package com.calnedor.internal;

import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.errors.SoInternalError;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Hashtable;

/**
 * This class provides static methods for managing SoElement.<br>
 */
public class ElementManager {
	/**
	 * Both tables are keyed by element class and hold at most one value per class. Hashtable keeps
	 * single calls synchronized.
	 */
	private static Hashtable<Class<?>, Integer> s_classStackIndex = new Hashtable<Class<?>, Integer>();
	private static Hashtable<Class<?>, Integer> s_classElementKey = new Hashtable<Class<?>, Integer>();

	/**
	 * Utility function to get the saved class stack index associated with an
	 * SoElement.
	 * 
	 * @param elementClass
	 *            : The SoElement class
	 * @return the saved stack index, or -1 if none was saved.
	 */
	public static int getSavedClassStackIndex(Class<?> elementClass) {
		Integer index = s_classStackIndex.get(elementClass);
		if (index == null)
			return -1;
		else
			return index;
	}

	/**
	 * Utility function used at startup to backup a class stack index associated
	 * with an SoElement.
	 * 
	 * @param elementClass
	 *            : The SoElement class
	 * @param index
	 *            : the associated stack index.
	 */
	public static void saveClassStackIndex(Class<?> elementClass, int index) {
		// Saving the same value again is allowed. A different value for an already saved class is
		// rejected.
		Integer d = s_classStackIndex.get(elementClass);
		if (d != null && d.intValue() != index)
			throw new IllegalArgumentException("ClassStackIndex map already contains a different value for this key.");
		else
			s_classStackIndex.put(elementClass, index);
	}

	/**
	 * Utility function to get the saved key associated with an SoElement.
	 * 
	 * @param elementClass
	 *            : a SoElement class
	 * @return the saved key, or -1 if none was saved.
	 */
	public static int getSavedClassElementKey(Class<?> elementClass) {
		Integer index = s_classElementKey.get(elementClass);
		if (index == null)
			return -1;
		else
			return index;
	}

	/**
	 * Utility function to backup in the java key associated with an SoElement.
	 * 
	 * @param elementClass
	 *            : a SoElement class
	 * @param key
	 *            : the associated key in the static stack
	 */
	public static void saveClassElementKey(Class<?> elementClass, int key) {
		// Same rule as saveClassStackIndex: an equal key may be saved again, and a different key
		// throws.
		Integer d = s_classElementKey.get(elementClass);
		if (d != null && d.intValue() != key)
			throw new IllegalArgumentException("ClassElementKey map already contains a different value for this key.");
		else
			s_classElementKey.put(elementClass, key);
	}

	/**
	 * Retrieves the stack index of an SoElement class. If the index is not yet
	 * known, a temporary element is instantiated so that its index gets saved.
	 * 
	 * @param elementClass
	 *            : class to retrieve the SoElement stack index.
	 * @return the stack index.
	 */
	@SuppressWarnings("removal")
	public static <E extends SoElement> int getClassStackIndex(final Class<E> elementClass) {
		// The index is found by instantiating the class, which an abstract class cannot be.
		if (Modifier.isAbstract(elementClass.getModifiers()))
			throw new IllegalArgumentException("Element class is abstract");

		Integer index = s_classStackIndex.get(elementClass);
		if (index == null) {
			index = AccessController.doPrivileged(new PrivilegedAction<Integer>() {
				@Override
				public Integer run() {
					try {
						Constructor<E> ctor = elementClass.getDeclaredConstructor();
						ctor.setAccessible(true);
						// The element constructor is expected to save the index. It is read back
						// after construction, then the temporary native element is deleted.
						E element = ctor.newInstance();
						Integer res = s_classStackIndex.get(elementClass);
						ElementManager.deleteNativeElement(element);
						return res;
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
						throw new SoInternalError("ElementManager.getClassStackIndex: " + elementClass
								+ " class does not define a default constructor.");
					} catch (InstantiationException e) {
						e.printStackTrace();
						throw new SoInternalError("ElementManager.getClassStackIndex: " + elementClass
								+ " class does not define a default constructor.");
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
					// Reached after reflection failures that are printed above. No valid index can
					// be returned, so an error is thrown.
					throw new SoInternalError("ElementManager.getClassStackIndex: " + elementClass
							+ " class could not be instantiated to retrieve its stack index.");
				}
			});
		}

		return index;
	}

	/**
	 * Helper function to properly release element
	 * 
	 * @param element
	 */
	private static <E extends SoElement> void deleteNativeElement(E element) {
		deleteNativeHandleImpl(element.getNativeResourceHandle());
	}

	/**
	 * Native call used to release the native element.
	 */
	private static native void deleteNativeHandleImpl(long handle);
}
