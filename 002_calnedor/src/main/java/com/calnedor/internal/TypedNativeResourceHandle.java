package com.calnedor.internal;

import com.calnedor.inventor.Inventor;

/**
 * Adds no state; the constructor only forwards to the registering base constructor.
 */
public abstract class TypedNativeResourceHandle extends
		AbstractNativeResourceHandle {
	protected TypedNativeResourceHandle(Inventor referent, long nativeHandle) {
		super(referent, nativeHandle);
	}

	public Class<Inventor> getJavaClass() {
		return null;
	}
}
