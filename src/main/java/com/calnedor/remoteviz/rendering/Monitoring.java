/*
 * Wraps a native monitoring object by its handle, with only a protected constructor and no
 * accessors of its own. Instances are looked up through ObjectManager.getManagedObjectFor rather
 * than created with CreateInstance. Each instance gets the shared-pointer handle declared below,
 * whose native methods resolve the object address and release it.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.SharedPointerResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.remoteviz.rendering.internal.JarInitializer;
import com.calnedor.remoteviz.rendering.internal.JniInitializer;

/**
 * Monitoring object of the Visualization Service, obtained from ServiceSettings.getMonitoring.
 */
public class Monitoring extends Inventor {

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
		// Every constructor command yields the same shared-pointer handle type.
		return new NativeResourceHandle(this, nativeHandle, command);
	}

	protected Monitoring(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		// Runs only after super has received the native handle and command.
		initializeFields();
	}
}
