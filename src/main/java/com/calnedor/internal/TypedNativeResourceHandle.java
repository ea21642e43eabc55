/*
 * Abstract handle base that forwards a referent, native handle and constructor command unchanged
 * to AbstractNativeResourceHandle for subclasses to build on.
 */
package com.calnedor.internal;

import com.calnedor.inventor.Inventor;

public abstract class TypedNativeResourceHandle extends
		AbstractNativeResourceHandle {
	protected TypedNativeResourceHandle(Inventor referent, long nativeHandle, Inventor.ConstructorCommand command) {
		super(referent, nativeHandle, command);
	}

	public Class<Inventor> getJavaClass() {
		return null;
	}
}
