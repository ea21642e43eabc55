/*
 * Keeps, beside the handle, a native object handle that each subclass derives from it, computed
 * once at construction and cached.
 */
package com.calnedor.internal;

import com.calnedor.inventor.Inventor;

public abstract class SharedPointerResourceHandle extends DeletableNativeResourceHandle {
	
	private long m_nativeObjectHandle;
	
	protected SharedPointerResourceHandle(Inventor inventor, long handle, Inventor.ConstructorCommand constructorCommand) {
		super(inventor, handle, constructorCommand);
		// This abstract call runs before subclass fields are initialized, so implementations must
		// use only the handle argument.
		m_nativeObjectHandle = getNativeObjectHandle(handle);
	}

	protected abstract long getNativeObjectHandle(long handle);

	public long getNativeObjectHandle() {
		return m_nativeObjectHandle;
	}
	
}
