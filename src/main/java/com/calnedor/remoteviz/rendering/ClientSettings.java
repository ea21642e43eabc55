/*
 * ClientSettings wraps a native settings object for one server-side client and exposes its
 * bandwidth. Each accessor passes this object's native handle to a static native method. Instances
 * come through the protected constructor. The handle made in createHandleForNativeResource turns a
 * shared pointer into the object's native pointer and releases it through native code.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.SharedPointerResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.remoteviz.rendering.internal.JarInitializer;
import com.calnedor.remoteviz.rendering.internal.JniInitializer;

/**
 * This class holds settings of a client of the RemoteServer on the server side.
 *
 */
public class ClientSettings extends Inventor {

	static {
		JarInitializer.checkInit();
	}

	private static final class NativeResourceHandle extends SharedPointerResourceHandle {
		static {
			// Runs the JNI check when the handle class loads, before any of its native methods can
			// be called.
			JniInitializer.checkInit();
		}

		public NativeResourceHandle(Inventor owner, long nativeObjectHandle, ConstructorCommand ctorCmd) {
			super(owner, nativeObjectHandle, ctorCmd);
		}

		@Override
		protected long getNativeObjectHandle(long sharedPtrHandle) {
			// Resolves the shared pointer handle to the pointer of the object it refers to.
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
		// Each instance gets the shared-pointer handle, whatever the command.
		return new NativeResourceHandle(this, nativeHandle, command);
	}

	protected ClientSettings(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	/**
	 * Returns the current bandwidth associated to this ClientSettings.
	 *
	 */
	public int getBandwidth() {
		return getBandwidthImpl(getNativeResourceHandle());
	}
    private native static int getBandwidthImpl(long thisHandle);

	/**
	 * Sets the bandwidth for this ClientSettings.
	 *
	 * @param bandwidth Specified bandwidth for this ClientSettings.
	 */
	public void setBandwidth(int bandwidth) {
		// The value goes straight to native code, with no range check on the Java side.
		setBandwidthImpl(getNativeResourceHandle(), bandwidth);
	}
    private native static void setBandwidthImpl(long thisHandle, int bandwidth);

}
