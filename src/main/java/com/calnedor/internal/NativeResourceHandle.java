package com.calnedor.internal;

import com.calnedor.inventor.Inventor;

/**
 * Non-owning handle: releasing it drops the mapping but never deletes the native object.
 */
public final class NativeResourceHandle extends AbstractNativeResourceHandle {
	public NativeResourceHandle(Inventor referent, long nativeHandle, Inventor.ConstructorCommand command) {
		super(referent, nativeHandle, command);
	}

	/** Callers use this form for a wrapper that did not create its native object. */
	public NativeResourceHandle(Inventor referent, long nativeHandle) {
		this(referent, nativeHandle, Inventor.ConstructorCommand.CreateFromInstance);
	}

	@Override
	boolean deleteNativeResourceWhenReleased() {
		return false;
	}
}
