/*
 * Deletes the native resource through the subclass's deleteNativeHandle when its last reference is
 * released.
 */
package com.calnedor.internal;

import com.calnedor.inventor.Inventor;

public abstract class DeletableNativeResourceHandle extends AbstractNativeResourceHandle {

	protected DeletableNativeResourceHandle(Inventor referent, long handle, Inventor.ConstructorCommand command) {
		super(referent, handle, command);
	}

	@Override
	public void DangerousRelease() {
		super.DangerousRelease();
		// Checked after the base release, so deletion happens only once refCounter has reached
		// zero.
		if (isClosed())
			deleteNativeHandle(getHandle());
	}

	@Override
	boolean deleteNativeResourceWhenReleased() {
		return true;
	};

	protected abstract void deleteNativeHandle(long handle);

}
