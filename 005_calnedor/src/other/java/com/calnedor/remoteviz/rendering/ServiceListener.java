/*
 * Bridges service-level callbacks to native methods: render area creation, sharing and disposal,
 * client connection and license events, and passphrase requests. A static native constructor is
 * found by name through reflection; subclasses get its "Custom" variant and are then registered
 * through initCustomClass. Each public callback forwards this object's handle, plus each wrapper's
 * handle or ZeroHandle when the wrapper is null. Handles created under CreateInstance free their
 * native object through a nested type.
 */
package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.remoteviz.rendering.internal.JarInitializer;
import com.calnedor.remoteviz.rendering.internal.JniInitializer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Listener for service events such as client connections and RenderArea allocations.
 */
public class ServiceListener extends com.calnedor.inventor.Inventor {

	static {
		// Static setup makes four calls in a fixed order: the JNI check, the custom native
		// registration, the jar check, then the plain native registration, so each native
		// registration follows its own check.
		JniInitializer.checkInit();
		nativeDerivedClassInitCustom();
		JarInitializer.checkInit();
		nativeDerivedClassInit();
	}

	static private native void nativeDerivedClassInit();

	/**
	 * Chooses "ctorImplCustom" for a proper subclass, because isAssignableFrom is then false, and
	 * "ctorImpl" otherwise; it invokes the chosen method and returns its handle.
	 */
	protected long createNativeObject(String proxyCtorMethodName, Object ... args) {
		long retVal = 0;

		// subclasses are bound through the custom native constructor
		boolean hasInitializeHook = this.getClass().isAssignableFrom(ServiceListener.class) == false;
		if (hasInitializeHook) {
			proxyCtorMethodName = proxyCtorMethodName + "Custom";
		}

		try {
			// The search covers only methods declared on ServiceListener, and the first name match
			// is invoked statically with a null receiver.
			Method [] classMethods = ServiceListener.class.getDeclaredMethods();
			for (Method m : classMethods) {
				if (proxyCtorMethodName.equals(m.getName())) {
					retVal = (Long) m.invoke(null, args);
					break;
				}
			}
		}
		catch (IllegalArgumentException e) {
			// A printed failure leaves retVal at 0, which the check below turns into an
			// IllegalArgumentException.
			e.printStackTrace();
		}
		catch (SecurityException e) {
			e.printStackTrace();
		}
		catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		catch (InvocationTargetException e) {
			e.printStackTrace();
		}

		// This one exception covers a missing method, a failed invocation and a zero native return
		// alike.
		if (0 == retVal) {
			throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + proxyCtorMethodName);
		}

		// Only a subclass instance, and only one with a nonzero handle, is passed to the native
		// side here.
		if (hasInitializeHook) {
			initCustomClass(retVal, this);
		}

		return retVal;
	}

	/*
	 * === proxied impl === 
	 */
	static private native long ctorImpl(); 

	static private native long ctorImplCustom(); 

	static private native void initCustomClass(long thisClassInstance, Inventor thisJavaClassInstance);

	static private native boolean onPendingCreateRenderAreaImpl(long thisClassInstance, String clientIp, int [] requestedClientSize, long hardwareWrapper, long clientWrapper, long connectionParameters);

	static private native boolean onPendingShareRenderAreaImpl(long thisClassInstance, long renderAreaWrapper, long clientWrapper, long connectionParameters);

	static private native void onInstantiatedRenderAreaImpl(long thisClassInstance, long renderAreaWrapper);

	static private native void onDisposingRenderAreaImpl(long thisClassInstance, long renderAreaWrapper);

	static private native void onDisposedRenderAreaImpl(long thisClassInstance, String clientIp);

	static private native void onMissingLicenseImpl(long thisClassInstance, String clientIp, long connectionParameters);

	static private native void onInitializedClientImpl(long thisClassInstance, long clientWrapper, long networkPerformance);

	static private native void onConnectedClientImpl(long thisClassInstance, String clientIp, long networkPerformance);

	static private native void onDisconnectedClientImpl(long thisClassInstance, String clientIp);

	static private native String onRequestedPrivateKeyPassphraseImpl(long thisClassInstance);

	/*
	 * === end proxied impl === 
	 */

	/*
	 * === proxied impl === 
	 */
	public ServiceListener() {
		this(ConstructorCommand.CreateInstance, "ctorImpl");
	}

	/**
	 * Rejects a null size array, or one with fewer than two elements, before any native call. For
	 * example, {1024} throws, while {1024, 768} passes. The caller's array reference is then
	 * handed to the native method unchanged.
	 */
	public boolean onPendingCreateRenderArea(String clientIp, int [] size, RenderAreaHardware hardwareWrapper, Client clientWrapper, ConnectionParameters connectionParameters) {
		if (null == size) {
			throw new IllegalArgumentException("size must be a non null argument");
		}
		if (size.length < 2) {
			throw new IllegalArgumentException("incorrect size for size argument");
		}

		// The boolean result comes straight from the native side; clientIp is passed as is, and
		// null wrappers become ZeroHandle.
		return onPendingCreateRenderAreaImpl(
			this.getNativeResourceHandle(),
			clientIp,  
			size,   
			null != hardwareWrapper ? hardwareWrapper.getNativeResourceHandle() : ZeroHandle, 
			null != clientWrapper ? clientWrapper.getNativeResourceHandle() : ZeroHandle, 
			null != connectionParameters ? connectionParameters.getNativeResourceHandle() : ZeroHandle
		);
	}

	/**
	 * Unlike onPendingCreateRenderArea, this checks no argument; each null wrapper simply becomes
	 * ZeroHandle.
	 */
	public boolean onPendingShareRenderArea(RenderArea renderAreaWrapper, Client clientWrapper, ConnectionParameters connectionParameters) {
		return onPendingShareRenderAreaImpl(
			this.getNativeResourceHandle(),
			null != renderAreaWrapper ? renderAreaWrapper.getNativeResourceHandle() : ZeroHandle, 
			null != clientWrapper ? clientWrapper.getNativeResourceHandle() : ZeroHandle, 
			null != connectionParameters ? connectionParameters.getNativeResourceHandle() : ZeroHandle
		);
	}

	public void onInstantiatedRenderArea(RenderArea renderAreaWrapper) {
		onInstantiatedRenderAreaImpl(
			this.getNativeResourceHandle(),
			null != renderAreaWrapper ? renderAreaWrapper.getNativeResourceHandle() : ZeroHandle
		);
	}

	public void onDisposingRenderArea(RenderArea renderAreaWrapper) {
		onDisposingRenderAreaImpl(
			this.getNativeResourceHandle(),
			null != renderAreaWrapper ? renderAreaWrapper.getNativeResourceHandle() : ZeroHandle
		);
	}

	/**
	 * Only the client address reaches the native side, as no render area wrapper is passed at this
	 * point.
	 */
	public void onDisposedRenderArea(String clientIp) {
		onDisposedRenderAreaImpl(
			this.getNativeResourceHandle(),
			clientIp
		);
	}

	public void onMissingLicense(String clientIp, ConnectionParameters connectionParameters) {
		onMissingLicenseImpl(
			this.getNativeResourceHandle(),
			clientIp, 
			null != connectionParameters ? connectionParameters.getNativeResourceHandle() : ZeroHandle
		);
	}

	public void onInitializedClient(Client clientWrapper, NetworkPerformance networkPerformance) {
		onInitializedClientImpl(
			this.getNativeResourceHandle(),
			null != clientWrapper ? clientWrapper.getNativeResourceHandle() : ZeroHandle, 
			null != networkPerformance ? networkPerformance.getNativeResourceHandle() : ZeroHandle
		);
	}

	public void onConnectedClient(String clientIp, NetworkPerformance networkPerformance) {
		onConnectedClientImpl(
			this.getNativeResourceHandle(),
			clientIp, 
			null != networkPerformance ? networkPerformance.getNativeResourceHandle() : ZeroHandle
		);
	}

	public void onDisconnectedClient(String clientIp) {
		onDisconnectedClientImpl(
			this.getNativeResourceHandle(),
			clientIp
		);
	}

	/**
	 * Returns whatever String the native call produces; no default is supplied on the Java side.
	 */
	public String onRequestedPrivateKeyPassphrase() {
		return onRequestedPrivateKeyPassphraseImpl(
			this.getNativeResourceHandle()
		);
	}

	/*
	 * === end proxied impl === 
	 */

	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

		// JNI init
		static {
			JniInitializer.checkInit();
		}

		/**
		 * Private, so only deleteNativeHandle below calls it to free the native object.
		 */
		static private native void deleteNativeHandleImpl(long nativeHandle);

		public NativeResourceHandle(Inventor inventor, long nativeHandle, ConstructorCommand ctorCommand) {
			super(inventor, nativeHandle, ctorCommand);
		}

		@Override
		protected void deleteNativeHandle(long nativeHandle) {
			deleteNativeHandleImpl(nativeHandle);
		}
	}
	static private native void nativeDerivedClassInitCustom();


	/**
	 * CreateInstance gets the nested deleting handle; any other command gets the generic internal
	 * NativeResourceHandle.
	 */
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long nativeHandle) {
		if (ctorCommand != ConstructorCommand.CreateInstance) {
			return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, ctorCommand);
		}
		return new NativeResourceHandle(this, nativeHandle, ctorCommand);
	}

	/**
	 * initializeFields runs after the superclass constructor, which receives the proxy constructor
	 * name and its arguments.
	 */
	protected ServiceListener(ConstructorCommand ctorCommand, String proxyCtorMethodName, Object ... args) {
		super(ctorCommand, proxyCtorMethodName, args);
		initializeFields();
	}

	/**
	 * Default native constructor. Used by derived types internally.
	 * @param ctorCommand Special command value. Not intended to be used generally by calling code.
	 * @param nativeHandle Native resource handle.
	 */
	protected ServiceListener(ConstructorCommand ctorCommand, long nativeHandle) {
		// Wraps a native handle that already exists; field initialization still follows the
		// superclass constructor.
		super(ctorCommand, nativeHandle);
		initializeFields();
	}
}
