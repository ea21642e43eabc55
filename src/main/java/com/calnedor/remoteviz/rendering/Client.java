package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.SharedPointerResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.remoteviz.rendering.internal.JarInitializer;
import com.calnedor.remoteviz.rendering.internal.JniInitializer;

/**
 * This class represents a client of the RemoteServer. Clients connect to the server
 * so they can request rendered frames as well as other type of information necessary for their applications.
 */
public class Client extends Inventor {

	static {
		// Runs once when Client is first loaded, before any member of the class is used.
		JarInitializer.checkInit();
	}

	/**
	 * Wraps the native shared pointer behind a Client. The base class resolves the object pointer
	 * and releases it through the two overrides below.
	 */
	private static final class NativeResourceHandle extends SharedPointerResourceHandle {
		static {
			// This nested class has its own static initializer, so the native check runs before
			// any of its native methods can be called.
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
		// Called by the Inventor base during construction; every Client gets a shared-pointer
		// handle whatever the command.
		return new NativeResourceHandle(this, nativeHandle, command);
	}

	/**
	 * Protected: Client objects come from native handles through ObjectManager, as in
	 * Connection.getClient.
	 */
	protected Client(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	/**
	 * Returns the id of this Client.
	 *
	 */
	public String getId() {
		return getIdImpl(getNativeResourceHandle());
	}
    private native static String getIdImpl(long thisHandle);

	/**
	 * Returns the environment where this client's application is being served from.
	 *
	 */
	public String getEnvironment() {
		return getEnvironmentImpl(getNativeResourceHandle());
	}
    private native static String getEnvironmentImpl(long thisHandle);

	/**
	 * Returns the application's name for this client.
	 *
	 */
	public String getApplicationName() {
		return getApplicationNameImpl(getNativeResourceHandle());
	}
    private native static String getApplicationNameImpl(long thisHandle);

	/**
	 * Returns true if this client is connected to the server, false otherwise.
	 *
	 */
	public boolean isConnected() {
		return isConnectedImpl(getNativeResourceHandle());
	}
    private native static boolean isConnectedImpl(long thisHandle);

	/**
	 * @undocumented
	 */
	public void disconnect() {
		disconnectImpl(getNativeResourceHandle());
	}
    private native static void disconnectImpl(long thisHandle);

	/**
	 * @undocumented
	 */
	public int getNumConnections() {
		return getNumConnectionsImpl(getNativeResourceHandle());
	}
    private native static int getNumConnectionsImpl(long thisHandle);

	/**
	 * @undocumented
	 */
	public Connection getConnection(int index) {
		// Both the index and the id lookup return the managed wrapper that ObjectManager holds for
		// the native connection handle.
		return ObjectManager.getManagedObjectFor(Connection.class, getConnectionImpl1(getNativeResourceHandle(), index));
	}
    private native static long getConnectionImpl1(long thisHandle, int index);

	/**
	 * @undocumented
	 */
	public Connection getConnection(String id) {
		return ObjectManager.getManagedObjectFor(Connection.class, getConnectionImpl(getNativeResourceHandle(), id));
	}
    private native static long getConnectionImpl(long thisHandle, String id);

	/**
	 * Sends a message to this client.
	 *
	 * @param message Text message to send.
	 */
	public boolean sendMessage(String message) {
		// An empty exclusion list means no connection of this client is left out.
		java.util.ArrayList<Connection> emptyList = new java.util.ArrayList<Connection>();
		return sendMessage(message, emptyList);
	}

	/**
	 * Sends a binary  message to this client.
	 *
	 * @param buffer sequence of bytes to send.
	 */
	public boolean sendMessage(java.util.Collection<Byte> buffer) {
		// As with the text form, an empty exclusion list leaves no connection out.
		java.util.ArrayList<Connection> emptyList = new java.util.ArrayList<Connection>();
		return sendMessage(buffer, emptyList);
	}

	/**
	 * Sends a binary  message to this client.
	 *
	 * @param buffer sequence of bytes to send.
	 * @param excludedConnections list of Connection to exclude from the message
	 */
	public boolean sendMessage(java.util.Collection<Byte> buffer, java.util.Collection<Connection> excludedConnections) {
		// A null buffer is rejected with IllegalArgumentException before anything reaches native
		// code.
		if(buffer == null) {
			throw new IllegalArgumentException("buffer cannot be null");
		}
		// Boxed bytes are copied into a primitive array for the native call, and a null element
		// throws NullPointerException on unboxing. For example, a collection of 3 bytes becomes a
		// 3-element byte[] in iteration order.
		byte[] p0 = new byte[buffer.size()];
		{
			int idx = 0;
			for(Byte arg: buffer) {
				p0[idx] = arg;
				++idx;
			}
		}
		if(excludedConnections == null) {
			throw new IllegalArgumentException("excludedConnections cannot be null");
		}
		long[] p1 = new long[excludedConnections.size()];
		{
			int idx = 0;
			for(Connection arg: excludedConnections) {
				// A null entry in the exclusion list is not rejected; it is passed to native code
				// as Inventor.ZeroHandle.
				p1[idx] = (arg != null ? arg.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
				++idx;
			}
		}
		return sendMessageImpl1(getNativeResourceHandle(), p0, p1);
	}
    private native static boolean sendMessageImpl1(long thisHandle, byte[] buffer, long[] excludedConnections);

	/**
	 * Sends a  message to this client.
	 *
	 * @param message message to send
	 * @param excludedConnections list of Connection to exclude from the message
	 */
	public boolean sendMessage(String message, java.util.Collection<Connection> excludedConnections) {
		// Only the exclusion list is null-checked; message is passed to native code as given.
		if(excludedConnections == null) {
			throw new IllegalArgumentException("excludedConnections cannot be null");
		}
		long[] p1 = new long[excludedConnections.size()];
		{
			int idx = 0;
			for(Connection arg: excludedConnections) {
				p1[idx] = (arg != null ? arg.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
				++idx;
			}
		}
		return sendMessageImpl(getNativeResourceHandle(), message, p1);
	}
    private native static boolean sendMessageImpl(long thisHandle, String message, long[] excludedConnections);

	/**
	 * Returns true if the application and the server's environment support video streaming, false otherwise.
	 *
	 */
	public boolean isVideoStreamingSupported() {
		return isVideoStreamingSupportedImpl(getNativeResourceHandle());
	}
    private native static boolean isVideoStreamingSupportedImpl(long thisHandle);

	/**
	 * Returns true if the application and the server's environment support image streaming, false otherwise.
	 *
	 */
	public boolean isImageStreamingSupported() {
		return isImageStreamingSupportedImpl(getNativeResourceHandle());
	}
    private native static boolean isImageStreamingSupportedImpl(long thisHandle);

	/**
	 * This object gives access to the settings of this Client.
	 *
	 */
	public ClientSettings getSettings() {
		return ObjectManager.getManagedObjectFor(ClientSettings.class, getSettingsImpl(getNativeResourceHandle()));
	}
    private native static long getSettingsImpl(long thisHandle);

}
