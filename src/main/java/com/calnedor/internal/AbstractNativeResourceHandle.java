/*
 * Tracks a native resource handle's state as a two-flag bitmask on top of the generic
 * reference-counting handle. The constructor records whether the wrapper came from CreateInstance.
 * DangerousRelease marks the handle closed once refCounter drops to zero, and DangerousAddRef then
 * refuses further references. Equality compares the native handle values.
 */
package com.calnedor.internal;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.errors.SoInternalError;

public abstract class AbstractNativeResourceHandle extends GenericAbstractNativeResourceHandle<Inventor> {

	/***
	 * Describes the state (as a bitmask) of an Inventor object: - CLOSED :
	 * Indicates that the native resource is not referenced anymore.
	 * 
	 * - NEW_INSTANCE : Indicates that the wrapper was constructed with the
	 * CreateInstance constructor command.
	 */
	private enum NativeHandleStateBitMask implements IntegerValuedEnum {
		CLOSED(1), NEW_INSTANCE(2);

		private int value;

		private NativeHandleStateBitMask(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		public static int set(int nativeHandelValue, NativeHandleStateBitMask v, boolean b) {
			// Sets the flag when b is true and clears it otherwise, for example set(2, CLOSED,
			// true) gives 3 and set(3, CLOSED, false) gives 2.
			return b ? (nativeHandelValue | v.getValue()) : (nativeHandelValue & ~v.getValue());
		}

		public static boolean get(int nativeHandelValue, NativeHandleStateBitMask v) {
			return (nativeHandelValue & v.getValue()) == v.getValue();
		}

	}

	private int handleState;

	protected AbstractNativeResourceHandle(Inventor referent, long handle, Inventor.ConstructorCommand constructorCommand) {
		super(referent, handle);
		// Starting from 0 leaves CLOSED cleared, so the state is 2 for CreateInstance and 0
		// otherwise.
		handleState = NativeHandleStateBitMask.set(0, NativeHandleStateBitMask.NEW_INSTANCE,
				constructorCommand == Inventor.ConstructorCommand.CreateInstance);
	}

	abstract boolean deleteNativeResourceWhenReleased();

	public boolean isClosed() {
		return NativeHandleStateBitMask.get(handleState, NativeHandleStateBitMask.CLOSED);
	}

	private void closeHandle(boolean b) {
		handleState = NativeHandleStateBitMask.set(handleState, NativeHandleStateBitMask.CLOSED, b);
	}

	public boolean isNewInstance() {
		return NativeHandleStateBitMask.get(handleState, NativeHandleStateBitMask.NEW_INSTANCE);
	}

	@Override
	public void DangerousAddRef() {
		// A closed handle has had its count reach zero, so adding a reference could point at a
		// resource already released.
		if (isClosed())
			throw new SoInternalError("trying to resurrect a potentially released native resource.");
		super.DangerousAddRef();
	}

	@Override
	public void DangerousRelease() {
		super.DangerousRelease();
		closeHandle(refCounter == 0); // The handle is only closed if the native
										// handle is not referenced anymore
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		if (o == this)
			return true;
		if (o instanceof AbstractNativeResourceHandle)
			return ((AbstractNativeResourceHandle) o).getHandle().equals(this.getHandle());
		return false;
	}
}
