/*
 * Ties a native callback object's lifetime to this Java object through a reference-counted handle.
 * The protected constructor wraps the handle subclasses pass in, adds one reference, and hands the
 * handle and this object to native code. getNativeResourceHandle and dispose lock the same
 * instance and share the m_hasDispose flag. Once dispose has queued the handle for release, any
 * later handle request throws SoInternalError.
 */
package com.calnedor.inventor.misc.callbacks;

/**
 * Baseclass for all native callbacks
 */
public class NCallback extends com.calnedor.inventor.misc.Callback {

	private CallbackNativeResourceHandle nativeResourceHandle;
	private boolean m_hasDispose;

	private static final class CallbackNativeResourceHandle extends com.calnedor.internal.GenericAbstractNativeResourceHandle<com.calnedor.inventor.misc.callbacks.NCallback> {

		@Override
		public void DangerousRelease() {
			super.DangerousRelease();
			// The native object is deleted only when the inherited release has brought the counter
			// to zero, so earlier releases leave it alive.
			if (this.refCounter == 0) {
				deleteNativeHandleImpl(this.getHandle());
			}
		}

		private static native void deleteNativeHandleImpl(long handle);

		static {
			com.calnedor.inventor.internal.JniInitializer.checkInit();
		}

		public CallbackNativeResourceHandle(com.calnedor.inventor.misc.callbacks.NCallback parent, long nativeResourceHandle) {
			super(parent, nativeResourceHandle);
		}

	}

	protected NCallback(long nativeResourceHandle) {
		// Order matters: the wrapper exists and holds a reference before initCustomClass passes
		// the handle and this object to native code.
		this.nativeResourceHandle = new CallbackNativeResourceHandle(this, nativeResourceHandle);
		this.nativeResourceHandle.DangerousAddRef();
		this.m_hasDispose = false;
		initCustomClass(nativeResourceHandle, this);
	}

	private static native void initCustomClass(long handle, Object parent);

	public synchronized Long getNativeResourceHandle() {
		if (this.nativeResourceHandle == null) {
			throw new IllegalStateException("Object does not hold any native resource.");
		}
		// A handle taken after dispose would point at an object already queued for deletion, so
		// the request is refused.
		if (this.m_hasDispose) {
			throw new com.calnedor.inventor.errors.SoInternalError("Trying to use a native handle beeing closed.");
		}
		return this.nativeResourceHandle.getHandle();
	}

	public synchronized void dispose() {
		if (this.nativeResourceHandle == null) {
			throw new IllegalStateException("Object does not hold any native resource.");
		}
		if ((this.m_hasDispose) || (this.nativeResourceHandle.isInvalid())) {
			throw new IllegalStateException("Object already disposed.");
		}
		// The constructor's own DangerousAddRef accounts for one reference, so a count above 1
		// means another holder still uses the object.
		if (this.nativeResourceHandle.DangerousRefCounter() > 1L) {
			throw new IllegalStateException("Object still referenced.");
		}
		if (this.nativeResourceHandle.isEnqueued() == true) {
			throw new com.calnedor.inventor.errors.SoInternalError("Object already registered to be disposed.");
		}
	    // enqueue is kept out of the assert expression so the handle is still queued when
	    // assertions are disabled.
	    final boolean check = this.nativeResourceHandle.enqueue(); assert (check == true);

		this.m_hasDispose = true;
		com.calnedor.internal.ProcessReferenceQueueBounded.run();
	}

}

//eof NCallback.java
