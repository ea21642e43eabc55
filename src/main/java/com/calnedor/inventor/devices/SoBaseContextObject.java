/*
 * Wraps a native context object that belongs to an optional SoDeviceContextSharedGroup. The handle
 * class that manages the native pointer depends on the construction instruction. Objects built
 * here with CreateInstance get a handle whose delete hook calls native deletion, and all others
 * get the generic handle. release forwards straight to native code.
 */
package com.calnedor.inventor.devices;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

public class SoBaseContextObject extends Inventor {
	private final static class NativeResourceHandle extends DeletableNativeResourceHandle {
		static {
			// Runs the JNI initialization check when the nested class loads, before its native
			// delete can be reached.
			JniInitializer.checkInit();
		}
	    public NativeResourceHandle(Inventor owner, long handle, ConstructorCommand nativeCreationInstruction) {
	        super(owner, handle, nativeCreationInstruction);
	    }
	    private static native void deleteNativeHandleImpl(long handle);
	    @Override
	    protected void deleteNativeHandle(long handle) {
	        deleteNativeHandleImpl(handle);
	    }
	}
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(
			ConstructorCommand nativeCreationInstruction, long handle) {
    	// Only CreateInstance gets the deleting handle; any other instruction gets the generic
    	// handle from com.calnedor.internal.
    	if(nativeCreationInstruction != ConstructorCommand.CreateInstance) {
    		return new com.calnedor.internal.NativeResourceHandle(this, handle, nativeCreationInstruction);
    	} else {
    		return new NativeResourceHandle(this, handle, nativeCreationInstruction);
    	}
	}
	protected SoBaseContextObject(ConstructorCommand nativeCreationInstruction,
			long handle) {
		super(nativeCreationInstruction, handle);
		initializeFields();
	}
	private static native  long getContextSharedGroupImpl(long handle);
	private static native long ctorImpl(long param0);

	private static native  void releaseImpl(long handle);
	public SoDeviceContextSharedGroup getContextSharedGroup() {
		return ObjectManager.getManagedObjectFor(SoDeviceContextSharedGroup.class,getContextSharedGroupImpl(getNativeResourceHandle()));
	}

	public SoBaseContextObject(SoDeviceContextSharedGroup param0) {
		// A null group reaches native code as ZeroHandle.
		this(ConstructorCommand.CreateInstance, ctorImpl((param0 != null ? param0.getNativeResourceHandle() : ZeroHandle)));
	}

	public void release() {
		releaseImpl(getNativeResourceHandle());
	}

}
