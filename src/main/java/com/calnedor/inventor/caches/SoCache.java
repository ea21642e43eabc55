package com.calnedor.inventor.caches;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;

/**
 * <b><i>SoCache</i></b> is the base class for all caches.
 * @see SoBaseContextCache
*/
public class SoCache extends SoBaseContextCache {

	@SuppressWarnings("unused")
	static native String getClassTypeId();
	@SuppressWarnings("unused")
	private static native long ctorImpl(long state);
	@SuppressWarnings("unused")
	private static native void addElementImpl(long _this, long element);
	@SuppressWarnings("unused")
	private static native void addCacheDependencyImpl(long _this, long state, long dependencyCache);
	@SuppressWarnings("unused")
	private static native boolean isValidImpl(long _this, long state);
	@SuppressWarnings("unused")
	private static native long getCachedInvalidElementImpl(long _this, long state);
	@SuppressWarnings("unused")
	private static native void invalidateImpl(long _this);
	@SuppressWarnings("unused")
	private static native long getInvalidElementImpl(long _this, long state);
	@SuppressWarnings("unused")
	private static native boolean isValidImpl1(long _this, long state, long e);

	protected SoCache(Inventor.ConstructorCommand ccmd, long __handle) {
		super(ccmd, __handle);
		initializeFields();
	}

	/**
	 * Creates a cache for the given state.
	*/
	public SoCache(SoState state) {
		// A null state is passed as ZeroHandle; the native constructor's handle is wrapped with
		// CreateInstance.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl((state!=null) ? state.getNativeResourceHandle().longValue() : ZeroHandle));
	}

	/**
	 * Adds an element to the list of elements this cache depends on.
	*/
	public void addElement(SoElement element) {
		// A null element is passed as ZeroHandle instead of throwing here.
		addElementImpl(getNativeResourceHandle(),(element!=null) ? element.getNativeResourceHandle().longValue() : ZeroHandle);
	}

	/**
	 * Adds a dependency on another cache.
	*/
	public void addCacheDependency(SoState state, SoCache childCache) {
		// State and child cache are mapped independently, so either may be null and becomes
		// ZeroHandle on its own.
		addCacheDependencyImpl(getNativeResourceHandle(),(state!=null) ? state.getNativeResourceHandle().longValue() : ZeroHandle,(childCache!=null) ? childCache.getNativeResourceHandle().longValue() : ZeroHandle);
	}

	/**
	 * Returns whether this cache is valid for the given state.
	*/
	public boolean isValid(SoState state) {
		return isValidImpl(getNativeResourceHandle(),(state!=null) ? state.getNativeResourceHandle().longValue() : ZeroHandle);
	}

	/**
	 * Returns the cached element that is invalid for the given state.
	*/
	public SoElement getCachedInvalidElement(SoState state) {
		// Native code returns an address, which ObjectManager resolves to an SoElement wrapper
		// instead of one being built here.
		return ObjectManager.getManagedObjectFor(SoElement.class,Long.valueOf(getCachedInvalidElementImpl(getNativeResourceHandle(),(state!=null) ? state.getNativeResourceHandle().longValue() : ZeroHandle)));
	}

	/**
	 * Invalidates the cache.
	*/
	public void invalidate() {
		invalidateImpl(getNativeResourceHandle());
	}

	/**
	 * Returns the element that makes this cache invalid for the given state.
	*/
	public SoElement getInvalidElement(SoState state) {
		// Same lookup as getCachedInvalidElement, but through the non-cached native query
		// getInvalidElementImpl.
		return ObjectManager.getManagedObjectFor(SoElement.class,Long.valueOf(getInvalidElementImpl(getNativeResourceHandle(),(state!=null) ? state.getNativeResourceHandle().longValue() : ZeroHandle)));
	}

	/**
	 * This overload checks validity against one element and maps to isValidImpl1; null state or
	 * element becomes ZeroHandle.
	 */
	public boolean isValid(SoState state, SoElement elt) {
		return isValidImpl1(getNativeResourceHandle(),(state!=null) ? state.getNativeResourceHandle().longValue() : ZeroHandle,(elt!=null) ? elt.getNativeResourceHandle().longValue() : ZeroHandle);
	}

}
