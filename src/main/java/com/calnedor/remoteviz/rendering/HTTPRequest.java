/*
 * Wraps a native HTTP request object by its handle. The class has no public constructor and no
 * accessors of its own, so every instance comes through the protected constructor. Each instance
 * gets the shared-pointer handle declared below, which reads the object address from the shared
 * pointer and releases it through native methods.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.SharedPointerResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.remoteviz.rendering.internal.JarInitializer;
import com.calnedor.remoteviz.rendering.internal.JniInitializer;

/**
 * HTTP request that the service passes to ServiceListener.onHTTPRequest.
 */
public class HTTPRequest extends Inventor {

	static {
		JarInitializer.checkInit();
	}

	/**
	 * Shared-pointer handle, as for the other remote rendering objects.
	 */
	private static final class NativeResourceHandle extends SharedPointerResourceHandle {
		static {
			// Runs the JNI check before the handle's native methods can first be called.
			JniInitializer.checkInit();
		}

		public NativeResourceHandle(Inventor owner, long nativeObjectHandle, ConstructorCommand ctorCmd) {
			super(owner, nativeObjectHandle, ctorCmd);
		}

		@Override
		protected long getNativeObjectHandle(long sharedPtrHandle) {
			// The stored long is the shared pointer, so the object address is read out of it in
			// native code.
			return getNativeObjectHandleImpl(sharedPtrHandle);
		}
		private native static long getNativeObjectHandleImpl(long sharedPtrHandle);

		@Override
		protected void deleteNativeHandle(long nativeObjectHandle) {
			deleteNativeHandleImpl(nativeObjectHandle);
		}
		private native static void deleteNativeHandleImpl(long nativeObjectHandle);
	}

	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(Inventor.ConstructorCommand command, long nativeHandle) {
		// Unlike EncodedFrame, the handle type here does not depend on the constructor command.
		return new NativeResourceHandle(this, nativeHandle, command);
	}

	protected HTTPRequest(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		// Runs only after super has received the native handle and command.
		initializeFields();
	}
}
