package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.SharedPointerResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.remoteviz.rendering.internal.JarInitializer;
import com.calnedor.remoteviz.rendering.internal.JniInitializer;

/**
 * This class holds settings of a connection of a client of the RemoteServer on the server side.
 *
 */
public class ConnectionSettings extends Inventor {

	static {
		JarInitializer.checkInit();
	}

	/**
	 * Shared-pointer handle; the object pointer is resolved and released through the native
	 * overrides below.
	 */
	private static final class NativeResourceHandle extends SharedPointerResourceHandle {
		static {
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
		return new NativeResourceHandle(this, nativeHandle, command);
	}

	/**
	 * Protected: instances are obtained from Connection.getSettings through ObjectManager.
	 */
	protected ConnectionSettings(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	/**
	 * Returns the current maximum number of frames per second for this connection.
	 *
	 */
	@Deprecated(since = "9.9.0.0")
	public int getMaxFPS() {
		return getMaxFPSImpl(getNativeResourceHandle());
	}
    private native static int getMaxFPSImpl(long thisHandle);

	/**
	 * @undocumented
	 * Sets a maximum number of frames per second for this connection.
	 *
	 * @param maxFPS Maximum amount of frame per second.
	 */
	@Deprecated(since = "9.9.0.0")
	public void setMaxFPS(int maxFPS) {
		setMaxFPSImpl(getNativeResourceHandle(), maxFPS);
	}
    private native static void setMaxFPSImpl(long thisHandle, int maxFPS);

	/**
	 * Returns the current time out when connections using this connection settings are considered inactive.
	 *
	 */
	public int getKeepAliveTimeOut() {
		return getKeepAliveTimeOutImpl(getNativeResourceHandle());
	}
    private native static int getKeepAliveTimeOutImpl(long thisHandle);

	/**
	 * Sets the time out when connections using this connection settings are considered inactive.
	 *
	 * @param timeout Timeout for connections using this connection settings.
	 */
	public void setKeepAliveTimeOut(int timeout) {
		// The timeout is passed to native code unchecked; no unit or range is enforced on this
		// side.
		setKeepAliveTimeOutImpl(getNativeResourceHandle(), timeout);
	}
    private native static void setKeepAliveTimeOutImpl(long thisHandle, int timeout);

	/**
	 * Returns the current frame encoders of this connection.
	 *
	 */
	public FrameEncoders getFrameEncoders() {
		// Looked up with getManagedObjectFor, whereas Connection.getLastEncodedFrame creates a new
		// managed object.
		return ObjectManager.getManagedObjectFor(FrameEncoders.class, getFrameEncodersImpl(getNativeResourceHandle()));
	}
    private native static long getFrameEncodersImpl(long thisHandle);

	/**
	 * Returns true if the given frame encoders are supported.
	 *
	 */
	public boolean isSupportedEncoders(FrameEncoders encoders) {
		// A null encoders argument is not rejected; it is sent as Inventor.ZeroHandle.
		return isSupportedEncodersImpl(getNativeResourceHandle(), (encoders != null ? encoders.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
	}
    private native static boolean isSupportedEncodersImpl(long thisHandle, long encoders);

	/**
	 * Sets the given frame encoding policy into this ConnectionSettings.
	 *
	 */
	public void setFrameEncodingPolicy(IFrameEncodingPolicy policy) {
		// A null policy is not rejected; it is passed to native code as Inventor.ZeroHandle.
		setFrameEncodingPolicyImpl(getNativeResourceHandle(), (policy != null ? policy.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
	}
    private native static void setFrameEncodingPolicyImpl(long thisHandle, long policy);

}
