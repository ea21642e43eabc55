package com.calnedor.internal;

import com.calnedor.inventor.Inventor;

/**
 * Non-owning handle: releasing it drops the mapping but never deletes the native object.
 */
public final class NativeResourceHandle extends AbstractNativeResourceHandle {
	public NativeResourceHandle(Inventor referent, long nativeHandle) {
		super(referent, nativeHandle);
	}

	@Override
	boolean deleteNativeResourceWhenReleased() {
		return false;
	}
}
