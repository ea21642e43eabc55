package com.calnedor.remoteviz.rendering;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.SharedPointerResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.remoteviz.rendering.internal.JarInitializer;
import com.calnedor.remoteviz.rendering.internal.JniInitializer;

/**
 * This class holds parameters of a connection of a client with a RemoteServer on the server side.
 *
 */
public class ConnectionParameters extends Inventor {

	static {
		JarInitializer.checkInit();
	}

	/**
	 * Shared-pointer handle like the other wrappers; deleteNativeHandleImpl releases the resolved
	 * object.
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
	 * Protected: instances are obtained from Connection.getParameters through ObjectManager.
	 */
	protected ConnectionParameters(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	/**
	 * Returns the number of parameters that have been set for this connection.
	 *
	 */
	public int getNumParameters() {
		return getNumParametersImpl(getNativeResourceHandle());
	}
    private native static int getNumParametersImpl(long thisHandle);

	/**
	 * Returns the value for the given key.
	 *
	 */
	public String getValue(String key) {
		// getIndex and getKey translate between keys and the integer index that getValue(int)
		// accepts.
		return getValueImpl1(getNativeResourceHandle(), key);
	}
    private native static String getValueImpl1(long thisHandle, String key);

	/**
	 * Returns the value for the given key index.
	 *
	 */
	public String getValue(int i) {
		// No range check is made here; the index is passed to native code as given.
		return getValueImpl(getNativeResourceHandle(), i);
	}
    private native static String getValueImpl(long thisHandle, int i);

	/**
	 * Returns the index of the parameter corresponding to the given key.
	 *
	 */
	public int getIndex(String key) {
		return getIndexImpl(getNativeResourceHandle(), key);
	}
    private native static int getIndexImpl(long thisHandle, String key);

	/**
	 * Returns the key for the parameter at the given index.
	 *
	 */
	public String getKey(int i) {
		return getKeyImpl(getNativeResourceHandle(), i);
	}
    private native static String getKeyImpl(long thisHandle, int i);

}
