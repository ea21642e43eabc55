package com.calnedor.inventor.caches;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;
import com.calnedor.inventor.misc.SoState;

/**
 * <b><i>SoNodeDependencies</i></b> tracks the dependencies of a cache and
 * its validity for a given state.
 * @see SoBaseContextCache
 * @see SoCache
*/
public class SoNodeDependencies extends Inventor implements SafeDisposable {

	@SuppressWarnings("unused")
	private static native boolean isValidImpl(long _this, long state);
	@SuppressWarnings("unused")
	private static native void updateCacheImpl(long _this, long state);
	@SuppressWarnings("unused")
	private static native long ctorImpl();
	@SuppressWarnings("unused")
	private static native void addDependencyImpl(long _this, String typeName, int fieldNum);
	@SuppressWarnings("unused")
	private static native void invalidateImpl(long _this);

	protected SoNodeDependencies(Inventor.ConstructorCommand ccmd, long __handle) {
		super(ccmd, __handle);
		initializeFields();
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ccmd, long __handle) {
		// Reference counted like the caches; dispose() and isDisposable() rely on this handle's
		// count.
		return new RefCountedNativeResourceHandle(this,__handle,ccmd);
	}

	/**
	 * Disposes this object if this is its only reference; throws otherwise.
	*/
	@Override public boolean dispose() {
		if(isDisposable()) {
			internalDispose();
			return true;
		} else {
			throw new IllegalStateException("Object still referenced.");
		}
	}

	/**
	 * An already disposed object throws here rather than reporting false, so dispose() throws too.
	 */
	@Override public boolean isDisposable() {
		if (hasDispose()) {
			throw new IllegalStateException("Object already disposed.");
		}
		// Only a count of exactly one allows disposal; any other count makes dispose() throw.
		return getRefCount() == 1;
	}

	public SoNodeDependencies() {
		// Unlike the caches, creation needs no state.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}

	/**
	 * Check if this object is valid.
	*/
	public boolean isValid(SoState state) {
		return isValidImpl(getNativeResourceHandle(),(state!=null) ? state.getNativeResourceHandle().longValue() : ZeroHandle);
	}

	/**
	 * Updates the cache for the given state.
	*/
	public void updateCache(SoState state) {
		updateCacheImpl(getNativeResourceHandle(),(state!=null) ? state.getNativeResourceHandle().longValue() : ZeroHandle);
	}

	/**
	 * Adds a dependency on the given type and field number.
	 *  Throws if the type has no native counterpart.
	*/
	public void addDependency(Class<? extends Inventor> nodeType, int fieldId) {
		// The Java class is mapped to its native type name before anything reaches native code.
		String typeName = NativeTypeMap.getNativeTypeName(nodeType);
		// A class with no native name is rejected here, so native code never gets a null type
		// name.
		if (typeName==null) {
			throw new IllegalArgumentException();
		}
		// fieldId goes to native code unchanged as the field number.
		addDependencyImpl(getNativeResourceHandle(),typeName,fieldId);
	}

	/**
	 * Invalidates this object.
	*/
	public void invalidate() {
		invalidateImpl(getNativeResourceHandle());
	}

}
