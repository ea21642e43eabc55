package com.calnedor.inventor.details;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Wrapper for the Open Inventor class SoDetail.
 * <p>The Open Inventor class is abstract.
 */
public abstract class SoDetail extends Inventor {
	/**
	 * This handle is used only for CreateInstance objects. Its delete step frees the native object
	 * through deleteNativeHandleImpl.
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		static { JniInitializer.checkInit(); }
		private static native void deleteNativeHandleImpl(long nativeHandle);
		public NativeResourceHandle(Inventor inventor, long nativeHandle, ConstructorCommand ctorCommand) {
			super(inventor, nativeHandle, ctorCommand);
		}
		@Override
		protected void deleteNativeHandle(long nativeHandle) {
			NativeResourceHandle.deleteNativeHandleImpl(nativeHandle);
		}
	}
	/**
	 * Get native class ID
	 */
	static native String getClassTypeId();
	
	/**
	 * Check and initialize custom class methods
	 */
	static { nativeDerivedClassInit(); }
	private static native void nativeDerivedClassInit();
	private static native void initCustomClass(long nativeHandle, Inventor instance);

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long param) {
		// Only CreateInstance gets the deleting handle. Every other command, including the
		// CreateFromInstance used by the public constructors, gets the generic handle.
		return ctorCommand == ConstructorCommand.CreateInstance ? new NativeResourceHandle(this, param, ctorCommand) : new com.calnedor.internal.NativeResourceHandle(this, param, ctorCommand);
	}
	
	protected SoDetail(ConstructorCommand command, String initMethod, Object... ctorArgs) {
		super(command, initMethod, ctorArgs);
		initializeFields();
	}

	protected SoDetail(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	/**
	 * Implementation of SoDetail constructor. This method is 
	 * native JNI method to create a new native object and returns a pointer
	 * to it. Called internally to create a new instance.
	 */
	private static native long ctorImpl();
	protected SoDetail() {
		// ctorImpl runs as an argument to this(...), so the native object exists before any
		// constructor body.
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
		// This call always runs, whatever the runtime class, and binds the new native object to
		// this instance.
		initCustomClass(getNativeResourceHandle(), this);
	}

	/**
	 * JNI implementation of the copy method. 
	 */
	private static native long copyImpl(long nativeHandle);
	/**
	 * Copies the SoDetail. 
	 * @return the copy, wrapped as SoDetail
	 */
	public SoDetail copy() {
		return ObjectManager.getManagedObjectFor(SoDetail.class, copyImpl(getNativeResourceHandle()));
	}
}
