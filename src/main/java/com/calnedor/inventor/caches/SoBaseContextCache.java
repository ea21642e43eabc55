package com.calnedor.inventor.caches;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;
import com.calnedor.inventor.devices.SoDeviceContextSharedGroup;

/**
 * <b><i>SoBaseContextCache</i></b> is the base class for all caching
 * classes that can store data for multiple graphics contexts.
 * Caches are reference counted.
 * @see SoCache
*/
public class SoBaseContextCache extends Inventor implements SafeDisposable {

	@SuppressWarnings("unused")
	private static native void setContextDependentImpl(long _this, boolean flag);
	@SuppressWarnings("unused")
	private static native void releaseImpl(long _this, long context);
	@SuppressWarnings("unused")
	private static native boolean isContextDependentImpl(long _this);

	protected SoBaseContextCache(Inventor.ConstructorCommand ccmd, long __handle) {
		super(ccmd, __handle);
		initializeFields();
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ccmd, long __handle) {
		// Caches are reference counted, so the native resource gets a ref-counted handle;
		// dispose() and isDisposable() depend on its count.
		return new RefCountedNativeResourceHandle(this,__handle,ccmd);
	}

	/**
	 * Indicate the cache is context-dependent.
	*/
	public void setContextDependent() {
		setContextDependent(true);
	}

	/**
	 * Disposes the cache if this is its only reference; throws otherwise.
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
	 * Asking an already disposed cache throws instead of returning false, so dispose() throws in
	 * that case as well.
	 */
	@Override public boolean isDisposable() {
		if (hasDispose()) {
			throw new IllegalStateException("Object already disposed.");
		}
		// A count of exactly one is the only disposable state; any other count makes dispose()
		// throw "still referenced".
		return getRefCount() == 1;
	}

	public void setContextDependent(boolean flag) {
		setContextDependentImpl(getNativeResourceHandle(),flag);
	}

	/**
	 * Releases this cache for the given context group.
	*/
	public void release(SoDeviceContextSharedGroup context) {
		// A null context group is passed to native code as ZeroHandle.
		releaseImpl(getNativeResourceHandle(),(context!=null) ? context.getNativeResourceHandle().longValue() : ZeroHandle);
	}

	public boolean isContextDependent() {
		return isContextDependentImpl(getNativeResourceHandle());
	}

}
