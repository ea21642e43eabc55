package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.SharedPointerResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.remoteviz.rendering.internal.JarInitializer;
import com.calnedor.remoteviz.rendering.internal.JniInitializer;

/**
 * This class represents a connection to a client of the RemoteServer.
 *
 */
public class Connection extends Inventor {

	static {
		JarInitializer.checkInit();
	}

	/**
	 * Shared-pointer handle: releasing this wrapper goes through deleteNativeHandleImpl on the
	 * resolved object pointer.
	 */
	private static final class NativeResourceHandle extends SharedPointerResourceHandle {
		static {
			// Runs the native check before any native method of the handle class can be called.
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
	 * Protected: connections are reached through Client.getConnection via ObjectManager.
	 */
	protected Connection(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	/**
	 * Closes this connection.
	 *
	 */
	public void close() {
		closeImpl(getNativeResourceHandle());
	}
    private native static void closeImpl(long thisHandle);

	/**
	 * Returns the current settings associated to this connection.
	 *
	 */
	public ConnectionSettings getSettings() {
		// Settings, parameters, render area and client are all looked up with getManagedObjectFor
		// rather than created with CreateInstance.
		return ObjectManager.getManagedObjectFor(ConnectionSettings.class, getSettingsImpl(getNativeResourceHandle()));
	}
    private native static long getSettingsImpl(long thisHandle);

	/**
	 * Returns information about this connection.
	 *
	 */
	public ConnectionParameters getParameters() {
		return ObjectManager.getManagedObjectFor(ConnectionParameters.class, getParametersImpl(getNativeResourceHandle()));
	}
    private native static long getParametersImpl(long thisHandle);

	/**
	 * Returns the RenderArea to which this connection is attached to.
	 *
	 */
	public RenderArea getRenderArea() {
		return ObjectManager.getManagedObjectFor(RenderArea.class, getRenderAreaImpl(getNativeResourceHandle()));
	}
    private native static long getRenderAreaImpl(long thisHandle);

	/**
	 * Returns true if this connection is open, false if it has been closed.
	 *
	 */
	public boolean isOpen() {
		return isOpenImpl(getNativeResourceHandle());
	}
    private native static boolean isOpenImpl(long thisHandle);

	/**
	 * Returns the client with which this connection is established.
	 *
	 */
	public Client getClient() {
		return ObjectManager.getManagedObjectFor(Client.class, getClientImpl(getNativeResourceHandle()));
	}
    private native static long getClientImpl(long thisHandle);

	/**
	 * Returns the id of this connection.
	 *
	 */
	public String getId() {
		return getIdImpl(getNativeResourceHandle());
	}
    private native static String getIdImpl(long thisHandle);

	/**
	 * Returns the width, in pixels, of the container window that this connection is currently in use for.
	 *
	 */
	public int getContainerWidth() {
		return getContainerWidthImpl(getNativeResourceHandle());
	}
    private native static int getContainerWidthImpl(long thisHandle);

	/**
	 * Returns the height, in pixels, of the container window that this connection is currently in use for.
	 *
	 */
	public int getContainerHeight() {
		return getContainerHeightImpl(getNativeResourceHandle());
	}
    private native static int getContainerHeightImpl(long thisHandle);

	/**
	 * Returns the requested width, in pixels, for the frame.
	 *
	 */
	public int getRequestedWidth() {
		return getRequestedWidthImpl(getNativeResourceHandle());
	}
    private native static int getRequestedWidthImpl(long thisHandle);

	/**
	 * Returns the requested height, in pixels, for the frame.
	 *
	 */
	public int getRequestedHeight() {
		return getRequestedHeightImpl(getNativeResourceHandle());
	}
    private native static int getRequestedHeightImpl(long thisHandle);

	/**
	 * Sends a message using this connection. Returns true if the message could be transmitted,
	 * false otherwise.
	 *
	 * @param message message to send
	 */
	public boolean sendMessage(String message) {
		// message is not null-checked here; it is passed to native code as given.
		return sendMessageImpl(getNativeResourceHandle(), message);
	}
    private native static boolean sendMessageImpl(long thisHandle, String message);

	/**
	 * Sends a binary message using this connection.
	 *
	 * @param buffer sequence of bytes to send.
	 */
	public boolean sendMessage(java.util.Collection<Byte> buffer) {
		if(buffer == null) {
			throw new IllegalArgumentException("buffer cannot be null");
		}
		// Bytes are unboxed into a primitive array sized from buffer.size(), and a null element
		// throws NullPointerException during the copy. For example, a collection of 4 bytes
		// becomes a 4-element byte[] in iteration order.
		byte[] p0 = new byte[buffer.size()];
		{
			int idx = 0;
			for(Byte arg: buffer) {
				p0[idx] = arg;
				++idx;
			}
		}
		return sendMessageImpl1(getNativeResourceHandle(), p0);
	}
    private native static boolean sendMessageImpl1(long thisHandle, byte[] buffer);

	/**
	 * Returns the last encoded frame sent over this connection.
	 *
	 */
	public EncodedFrame getLastEncodedFrame() {
		// Unlike the other getters, this builds a new EncodedFrame with CreateInstance. The
		// returned frame therefore gets the deletable handle that frees its native object.
		return ObjectManager.createManagedObject(EncodedFrame.class, getLastEncodedFrameImpl(getNativeResourceHandle()), ConstructorCommand.CreateInstance);
	}
    private native static long getLastEncodedFrameImpl(long thisHandle);

}
