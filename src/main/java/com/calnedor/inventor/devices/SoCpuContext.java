/*
 * Wraps a native CPU device context created for a given SoCpuDevice, or for a null device passed
 * as ZeroHandle when no argument is given; getCurrent wraps whatever handle the native
 * current-context call returns.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.ObjectManager;

public class SoCpuContext extends SoDeviceContext {
    private static native long getCurrentImpl();
    private static native long ctorImpl(long param0);

	protected SoCpuContext(ConstructorCommand nativeCreationInstruction,
			long handle) {
		super(nativeCreationInstruction, handle);
		initializeFields();
	}
	public SoCpuContext() {
		this((SoCpuDevice)null);
	}

    public static SoCpuContext getCurrent() {
        return ObjectManager.getManagedObjectFor(SoCpuContext.class,getCurrentImpl());
    }

	public SoCpuContext(SoCpuDevice param0) {
		this(ConstructorCommand.CreateInstance, ctorImpl((param0 != null ? param0.getNativeResourceHandle() : ZeroHandle)));
	}

}
