package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.remoteviz.rendering.internal.JarInitializer;
import com.calnedor.remoteviz.rendering.internal.JniInitializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * ServiceListener tracks service events.
 * 
 * <p>
 * A ServiceListener object can be bound to a LocalService object (typically at construction time), and to the Client
 * objects to notify their events.
 * 
 * <p>
 * Interface ServiceListener is intended to be subclassed by the user: just override the methods of interest which are
 * automatically called when associated events occur.
 * 
 * @see LocalService
 * @see Client#registerListener
 */
public class ServiceListener extends Inventor {
	static {
		JniInitializer.checkInit();
		nativeDerivedClassInitCustom();

		JarInitializer.checkInit();
		nativeDerivedClassInit();
	}

	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		@Override
		protected void deleteNativeHandle(long handle) {
			deleteNativeHandleImpl(handle);
		}

		public NativeResourceHandle(Inventor owner, long handle) {
			super(owner, handle);
		}

		private static native void deleteNativeHandleImpl(long handle);

		static {
			JniInitializer.checkInit();
		}
	}

	private static native void nativeDerivedClassInitCustom();

	private static native void onInitializedClientImpl(long javaCallback, long client, long networkPerf);

	private static native void onDisposedRenderAreaImpl(long javaCallback, String renderAreaId);

	private static native void onDisconnectedClientImpl(long javaCallback, String clientId);

	private static native void onConnectedClientImpl(long javaCallback, String clientId, long clientInfo);

	private static native void onMissingLicenseImpl(long javaCallback, String applicationId, long clientInfo);

	private static native boolean onPendingShareRenderAreaImpl(long javaCallback, long eventArea, long client,
			long clientInfo);

	private static native boolean onPendingCreateRenderAreaImpl(long javaCallback, String applicationId,
			int[] eventInfo, long ApplicationInfo, long client, long clientInfo);

	private static native String onRequestedPrivateKeyPassphraseImpl(long javaCallback);

	/**
	 * Called to create a new render area (specific application that will be shared with the client).
	 * <p>
	 * If the application is not able to provide a new one (unknown application ID, no license remaining, etc.), it has
	 * to return false (which will make the rvizService to disconnect the client).
	 * 
	 * @see Client
	 * @see ConnectionParameters
	 */
	public boolean onPendingCreateRenderArea(String applicationId, int[] eventInfo, RenderAreaHardware ApplicationInfo,
			Client client, ConnectionParameters clientInfo) {
		if (null == eventInfo)
			throw new IllegalArgumentException("size must be a non null argument");
		if (eventInfo.length < 2)
			throw new IllegalArgumentException("incorrect size for size argument");

		return onPendingCreateRenderAreaImpl(getNativeResourceHandle(), applicationId, eventInfo,
				ApplicationInfo == null ? ZeroHandle : ApplicationInfo.getNativeResourceHandle(), client == null ? ZeroHandle
						: client.getNativeResourceHandle(), clientInfo == null ? ZeroHandle : clientInfo
						.getNativeResourceHandle());
	}

	/**
	 * Called when the bidirectional communication channel is ready to use.
	 * 
	 * @param client
	 *            the client
	 * @param perf
	 *            performance information
	 * 
	 * @see Client
	 * @see NetworkPerformance
	 */
	public void onInitializedClient(Client client, NetworkPerformance perf) {
		onInitializedClientImpl(getNativeResourceHandle(), client == null ? ZeroHandle : client.getNativeResourceHandle(), perf == null ? ZeroHandle
				: perf.getNativeResourceHandle());
	}

	private static native long ctorImpl();

	private static native long ctorImplCustom();

	/**
	 * Called when any user or application object (to be cleaned up) is no longer in use. You may override this call to
	 * perform your own cleanup process.
	 * 
	 * @param ApplicationInfo
	 *            application ID passed at the creation of the render area
	 */
	public void onDisposedRenderArea(String ApplicationInfo) {
		onDisposedRenderAreaImpl(getNativeResourceHandle(), ApplicationInfo);
	}

	/**
	 * Called when the requested application could not start because the related license is missing (or already used).
	 * 
	 * @param applicationInfo
	 *            requested application ID
	 * 
	 * @param clientInfo
	 *            client's connection parameters
	 * 
	 * @see RenderArea
	 */
	public void onMissingLicense(String applicationInfo, ConnectionParameters clientInfo) {
		onMissingLicenseImpl(getNativeResourceHandle(), applicationInfo, clientInfo == null ? ZeroHandle : clientInfo
				.getNativeResourceHandle());
	}

	/**
	 * Called when the bidirectional communication channel is no longer operating.
	 * 
	 * @param clientInfo
	 *            the client identifier
	 * 
	 * @see Client
	 */
	public void onDisconnectedClient(String clientInfo) {
		onDisconnectedClientImpl(getNativeResourceHandle(), clientInfo);
	}

	/**
	 * Called when a new client connects to the service.
	 * 
	 * @param applicationInfo
	 *            the client identifier
	 * 
	 * @param clientInfo
	 *            network performance information
	 * 
	 * @see Client
	 */
	public void onConnectedClient(String applicationInfo, NetworkPerformance clientInfo) {
		onConnectedClientImpl(getNativeResourceHandle(), applicationInfo, clientInfo == null ? ZeroHandle
				: clientInfo.getNativeResourceHandle());
	}

	/**
	 * Called when a client asks to share an existing render area.
	 * 
	 * @return true to accept sharing the render area with the client
	 * 
	 * @see RenderArea
	 * @see Client
	 * @see ConnectionParameters
	 */
	public boolean onPendingShareRenderArea(RenderArea renderArea, Client client, ConnectionParameters clientInfo) {
		return onPendingShareRenderAreaImpl(getNativeResourceHandle(), renderArea == null ? ZeroHandle : renderArea
				.getNativeResourceHandle(), client == null ? ZeroHandle : client.getNativeResourceHandle(),
				clientInfo == null ? ZeroHandle : clientInfo.getNativeResourceHandle());
	}

	protected long createNativeObject(String overridenMethodName, Object... args) {
		boolean isCustomDerivedClass = !getClass().isAssignableFrom(ServiceListener.class);
		if (isCustomDerivedClass)
			overridenMethodName += "Custom";

		try {
			long handle = 0;

			for (Method m : ServiceListener.class.getDeclaredMethods()) {
				if (overridenMethodName.equals(m.getName())) {
					handle = (Long) m.invoke(null, args);
					break;
				}
			}

			if (handle != 0) {
				if (isCustomDerivedClass)
					initCustomClass(handle, this);

				return handle;
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		throw new IllegalArgumentException("Cannot create native object! Specified method not found: "
				+ overridenMethodName);
	}

	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeHandle) {
		if (command == ConstructorCommand.CreateInstance)
			return new NativeResourceHandle(this, nativeHandle);
		
		return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle);		
	}

	private static native void initCustomClass(long nativeHandle, Inventor self);

	/**
	 * Class constructor. ServiceListener objects are commonly bound to LocalService singleton objects.
	 */
	protected ServiceListener(ConstructorCommand command, String overridenMethodName, Object... args) {
		super(command, overridenMethodName, args);
		initializeFields();
	}

	/**
	 * Called when a new render area has been instantiated.
	 * 
	 * @param renderArea
	 *            the instantiated render area
	 * 
	 * @see RenderArea
	 */
	public void onInstantiatedRenderArea(RenderArea renderArea) {
		onInstantiatedRenderAreaImpl(getNativeResourceHandle(), renderArea == null ? ZeroHandle : renderArea.getNativeResourceHandle());
	}

	private static native void onInstantiatedRenderAreaImpl(long javaCallback, long eventHandle);

	private static native void nativeDerivedClassInit();

	/**
	 * Called by a Client if the other side asks for a private key passphrase.
	 * <p>
	 * Some SSL configurations require a private key passphrase to be provided while establishing a connection with the
	 * remote host. Refer to
	 * {@link com.calnedor.remoteviz.rendering.internal.AbstractLocalService#enableSecureConnection
	 * AbstractLocalService.enableSecureConnection()} for more information about certificate and SSL connection.
	 * <p>
	 * It can be redefined, e.g. by a user interface to provide the private key passphrase.
	 * 
	 * @return The private key passphrase.
	 */
	public String onRequestedPrivateKeyPassphrase() {
		return onRequestedPrivateKeyPassphraseImpl(getNativeResourceHandle());
	}

	protected ServiceListener(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	/**
	 * Constructor
	 */
	public ServiceListener() {
		this(ConstructorCommand.CreateInstance, "ctorImpl");
	}
}
