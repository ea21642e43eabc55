package com.calnedor.inventor.nodekits;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Catalogs represent the internal structure of a nodekit.
 * A nodekit has a name, a class, and a catalog.
 */
public class SoNodekitCatalog extends Inventor {
  /**
   * This handle deletes the native catalog when released. The static block loads the native
   * library before deleteNativeHandleImpl can be reached.
   */
  private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
    static {
      JniInitializer.checkInit();
    }

    private static native void deleteNativeHandleImpl(long resourceHandle);

    public NativeResourceHandle(final Inventor owner, final long nativeHandle, final ConstructorCommand ctorCmd) {
      super(owner, nativeHandle, ctorCmd);
    }

    @Override
    protected void deleteNativeHandle(final long nativeHandleToDelete) {
      deleteNativeHandleImpl(nativeHandleToDelete);
    }
  }

  @Override
  protected AbstractNativeResourceHandle createHandleForNativeResource(final ConstructorCommand ctorCmd, final long nativeHandle) {
    // Only a catalog this wrapper created itself gets the deleting handle. Any other command gets
    // the generic handle, so releasing such a wrapper never calls deleteNativeHandleImpl.
    if (ctorCmd != ConstructorCommand.CreateInstance) {
      return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, ctorCmd);
    }
    return new NativeResourceHandle(this, nativeHandle, ctorCmd);
  }

  protected SoNodekitCatalog(ConstructorCommand ctorCmd, long cNativeResourceHandle) {
    super(ctorCmd, cNativeResourceHandle);
    initializeFields();
 }

	private static native java.lang.String getTypeImpl1(long nativeResourceHandle_, java.lang.String partName);
	/**
	 * Returns the class name of the part. Equivalent to the C++ getType.
	 * @param partName Name of the part whose type should be returned.
	 */
	public Class<? extends com.calnedor.inventor.Inventor> getClass(java.lang.String partName) {
		// This overloads Object.getClass() by taking an argument; the no-argument getClass() still
		// returns the runtime Java class. Methods ending in Impl1 take a part name, and those
		// ending in Impl take a part index.
		final String className = getTypeImpl1(this.getNativeResourceHandle(), partName);
		// Native type names are converted to Java classes through NativeTypeMap, the same as in
		// every other class-returning method here.
		return NativeTypeMap.getJavaClass(className);
	}

	private static native boolean isPublicImpl1(long nativeResourceHandle_, java.lang.String partName);
	/**
	 * Returns TRUE if the given part is publicly accessible, FALSE
	 * otherwise. The syntax is the same as for getPartNumber().
	 * @param partName Name of the part.
	 */
	public boolean isPublic(java.lang.String partName) {
		return isPublicImpl1(this.getNativeResourceHandle(), partName);
	}

	private static native java.lang.String getRightSiblingNameImpl1(long nativeResourceHandle_, java.lang.String partName);
	/**
	 * Returns the name of the part immediately to the right of the
	 * part, in the tree. The syntax is the same as for getPartNumber().
	 * @param partName Name of the part.
	 */
	public java.lang.String getRightSiblingName(java.lang.String partName) {
		return getRightSiblingNameImpl1(this.getNativeResourceHandle(), partName);
	}

	private static native java.lang.String getTypeImpl(long nativeResourceHandle_, int nthPart);
	/**
	 * Returns the class name of the part. Equivalent to the C++ getType.
	 * @param nthPart Part number ( usually index in catalog array)
	 */
	public Class<? extends com.calnedor.inventor.Inventor> getClass(int nthPart) {
		// Index-based form of getClass(String); the index is not checked in Java.
		String className = getTypeImpl(this.getNativeResourceHandle(), nthPart);
		return NativeTypeMap.getJavaClass(className);
	}

	private static native java.lang.String getNameImpl(long nativeResourceHandle_, int nthPart);
	/**
	 * Returns the name of the part associated with nthPart index.
	 * @param nthPart Part number ( usually index in catalog array)
	 */
	public java.lang.String getName(int nthPart) {
		return getNameImpl(this.getNativeResourceHandle(), nthPart);
	}

	private static native int getPartNumberImpl(long nativeResourceHandle_, java.lang.String partName);
	/**
	 * Returns the catalog part index of the given part name.
	 * @param partName Name of the part.
	 */
	public int getPartNumber(java.lang.String partName) {
		// Converts a name to an index, so the index-based methods can be used with the result.
		return getPartNumberImpl(this.getNativeResourceHandle(), partName);
	}

	private static native int getNumEntriesImpl(long nativeResourceHandle_);
	/** Returns the total number of parts in the catalog. */
	public int getNumEntries() {
		// Valid part indices are read from native code; no bounds are enforced in Java.
		return getNumEntriesImpl(this.getNativeResourceHandle());
	}

	private static native java.lang.String getDefaultTypeImpl(long nativeResourceHandle_, int nthPart);
	/**
	 * Returns the default class of the part.
	 * @param nthPart Part number ( usually index in catalog array)
	 */
	public Class<? extends com.calnedor.inventor.Inventor> getDefaultClass(int nthPart) {
		String className = getDefaultTypeImpl(this.getNativeResourceHandle(), nthPart);
		return NativeTypeMap.getJavaClass(className);
	}

	private static native java.lang.String getListContainerTypeImpl1(long nativeResourceHandle_, java.lang.String partName);
	/**
	 * Returns the type of container that a list part can hold. The
	 * syntax is the same as for getPartNumber();
	 * This is equivalent to C++ getListContainerType
	 * @param partName Name of the part.
	 */
	public Class<? extends com.calnedor.inventor.Inventor> getListContainerClass(java.lang.String partName) {
		// Only meaningful for list parts. The name is converted to a class the same way as in
		// getClass.
		String className = getListContainerTypeImpl1(this.getNativeResourceHandle(), partName);
		return NativeTypeMap.getJavaClass(className);
	}

	private static native boolean isNullByDefaultImpl1(long nativeResourceHandle_, java.lang.String partName);
	/**
	 * Returns TRUE if the given part is NULL by default, FALSE
	 * otherwise. The syntax is the same as for getPartNumber().
	 * @param partName Name of the part.
	 */
	public boolean isNullByDefault(java.lang.String partName) {
		return isNullByDefaultImpl1(this.getNativeResourceHandle(), partName);
	}

	private static native int getRightSiblingPartNumberImpl1(long nativeResourceHandle_, java.lang.String partName);
	/**
	 * Returns the index of the part in the catalog that is immediately
	 * to the right of the part <partName>. The syntax is the same as for getPartNumber()
	 * @param partName Name of the part.
	 */
	public int getRightSiblingPartNumber(java.lang.String partName) {
		return getRightSiblingPartNumberImpl1(this.getNativeResourceHandle(), partName);
	}

	private static native java.lang.String getParentNameImpl(long nativeResourceHandle_, int nthPart);
	/**
	 * Returns the name of the parent of the nth part.
	 * @param nthPart Part number ( usually index in catalog array)
	 */
	public java.lang.String getParentName(int nthPart) {
		return getParentNameImpl(this.getNativeResourceHandle(), nthPart);
	}

	private static native java.lang.String getParentNameImpl1(long nativeResourceHandle_, java.lang.String partName);
	/**
	 * Returns the name of the parent of the part <partName>. The namespace is
	 * the whole catalog.
	 * If the part is at the top level (i.e., it has no parent),
	 * the string "this" is returned. The syntax is the same as for getPartNumber();
	 * @param partName
	 */
	public java.lang.String getParentName(java.lang.String partName) {
		// For a top-level part the result is the literal "this", not null.
		return getParentNameImpl1(this.getNativeResourceHandle(), partName);
	}

	private static native int getParentPartNumberImpl1(long nativeResourceHandle_, java.lang.String partName);
	/**
	 * Returns the index of the parent of the part <partName>.
	 * The syntax is the same as for getPartNumber();
	 * @param partName
	 */
	public int getParentPartNumber(java.lang.String partName) {
		return getParentPartNumberImpl1(this.getNativeResourceHandle(), partName);
	}

	private static native int getParentPartNumberImpl(long nativeResourceHandle_, int nthPart);
	/**
	 * Returns the index of the parent of the nth part.
	 * @param nthPart Part number ( usually index in catalog array)
	 */
	public int getParentPartNumber(int nthPart) {
		return getParentPartNumberImpl(this.getNativeResourceHandle(), nthPart);
	}

	private static native java.lang.String getRightSiblingNameImpl(long nativeResourceHandle_, int nthPart);
	/**
	 * Returns the name of the part immediately to the right of the nth part index, in the tree.
	 * @param i Part number ( usually index in catalog array)
	 */
	public java.lang.String getRightSiblingName(int i) {
		return getRightSiblingNameImpl(this.getNativeResourceHandle(), i);
	}

	private static native java.lang.String getDefaultTypeImpl1(long nativeResourceHandle_, java.lang.String partName);
	/**
	 * Returns the default class of the part.
	 * @param partName Name of the part.
	 */
	public Class<? extends com.calnedor.inventor.Inventor> getDefaultClass(java.lang.String partName) {
		String className = getDefaultTypeImpl1(this.getNativeResourceHandle(), partName);
		return NativeTypeMap.getJavaClass(className);
	}

	private static native int getRightSiblingPartNumberImpl(long nativeResourceHandle_, int nthPart);
	/**
	 * Returns the index of the part in the catalog that is immediately
	 * to the right of the nth part.
	 * @param nthPart Part number ( usually index in catalog array)
	 */
	public int getRightSiblingPartNumber(int nthPart) {
		// Returns an index, whereas getRightSiblingName returns a name for the same position.
		return getRightSiblingPartNumberImpl(this.getNativeResourceHandle(), nthPart);
	}

	private static native boolean isListImpl1(long nativeResourceHandle_, java.lang.String partName);
	/**
	 * Returns TRUE if the given part is a list part, FALSE
	 * otherwise. The syntax is the same as for getPartNumber.
	 * @param partName Name of the part.
	 */
	public boolean isList(java.lang.String partName) {
		return isListImpl1(this.getNativeResourceHandle(), partName);
	}

	private static native boolean isLeafImpl1(long nativeResourceHandle_, java.lang.String partName);
	/**
	 * Returns true if the given part is a leaf part. The syntax is the
	 * same as for getPartNumber();
	 * @param partName Name of the part.
	 */
	public boolean isLeaf(java.lang.String partName) {
		return isLeafImpl1(this.getNativeResourceHandle(), partName);
	}

	private static native boolean isListImpl(long nativeResourceHandle_, int i);
	/**
	 * Returns TRUE if the given part is a list part, FALSE
	 * otherwise.
	 * @param i Part number ( usually index in catalog array)
	 */
	public boolean isList(int i) {
		return isListImpl(this.getNativeResourceHandle(), i);
	}

	private static native boolean isNullByDefaultImpl(long nativeResourceHandle_, int nthPart);
	/**
	 * Returns TRUE if the given part is NULL by default, FALSE
	 * otherwise.
	 * @param nthPart Part number ( usually index in catalog array)
	 */
	public boolean isNullByDefault(int nthPart) {
		return isNullByDefaultImpl(this.getNativeResourceHandle(), nthPart);
	}

	private static native boolean isPublicImpl(long nativeResourceHandle_, int nthPart);
	/**
	 * Returns TRUE if the given part is publicly accessible, FALSE
	 * otherwise.
	 * @param nthPart Part number ( usually index in catalog array)
	 */
	public boolean isPublic(int nthPart) {
		return isPublicImpl(this.getNativeResourceHandle(), nthPart);
	}

	private static native boolean isLeafImpl(long nativeResourceHandle_, int nthPart);
	/**
	 * Returns true if the given part is a leaf part.
	 * @param nthPart Part number ( usually index in catalog array)
	 */
	public boolean isLeaf(int nthPart) {
		return isLeafImpl(this.getNativeResourceHandle(), nthPart);
	}

	private static native java.lang.String getListContainerTypeImpl(long nativeResourceHandle_, int nthPart);
	/**
	 * Returns the type of container that a list part can hold.
	 * This is equivalent to C++'s getListContainerType
	 * @param nthPart Part number ( usually index in catalog array)
	 */
	public Class<? extends com.calnedor.inventor.Inventor> getListContainerClass(int nthPart) {
		// Index-based form of getListContainerClass(String).
		String className = getListContainerTypeImpl(this.getNativeResourceHandle(), nthPart);
		return NativeTypeMap.getJavaClass(className);
	}

}
