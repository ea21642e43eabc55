package com.calnedor.inventor.fields;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.engines.SoEngineOutput;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Wrapper over a native field. Every operation forwards this object's native handle, and a null
 * argument is sent as ZeroHandle.
 */
public abstract class SoField extends Inventor
{
	/*
	 * Native methods
	 */
	static native String getClassTypeId();
	private static native long getValueSizeImpl(long field);

	/*
	 * Native resource handle
	 */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle
	{
		/**
		 * Makes sure the native library is initialized before deleteNativeHandleImpl can be
		 * called.
		 */
		static
		{
			JniInitializer.checkInit();
		}
		
		private static native void deleteNativeHandleImpl(long handle);
		@Override
		protected void deleteNativeHandle(long handle)
		{
			deleteNativeHandleImpl(handle);
		}

		public NativeResourceHandle(Inventor owner, long handle, ConstructorCommand cmd)
		{
			super(owner, handle, cmd);
		}		
	}
	
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand cmd, long handle)
	{
		// Only CreateInstance gets the nested handle, whose deleteNativeHandle calls the native
		// delete. Every other command gets the generic com.calnedor.internal handle.
		return cmd != ConstructorCommand.CreateInstance ? 
				new com.calnedor.internal.NativeResourceHandle(this, handle, cmd) :
					new NativeResourceHandle(this, handle, cmd);
	}	

	/**
	 * Enumerates the different types of fields. These are used when passed to
	 * methods that need to differentiate between the categories of fields.
	 */
	public enum FieldTypes implements IntegerValuedEnum
	{
		/**
		 * These numbers are sent to native code as they stand, for example by the SoMFBitMask
		 * constructor. Renumbering them changes which field category native code sees.
		 */
		EVENT_IN(1),
		EVENT_OUT(2),
		FIELD__EVENTIN(3),
		INTERNAL_FIELD(4),
		EXPOSED_FIELD(5);
		
		private int value;
		FieldTypes(int value)
		{
			this.value = value;
		}
		
		@Override
		public int getValue()
		{
			return this.value;
		}
		
		public static FieldTypes valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(FieldTypes.class, value);
		}
	}

	protected SoField(ConstructorCommand cmd, long handle)
	{
		super(cmd, handle);
		
		initializeFields();
	}
	
	/**
	 * Connects this field from the given engine output, so that it gets its
	 * values from that output.
	 * 
	 * @param src the engine output to connect from.
	 * @return true if succeeded.
	 */
	public boolean connectFrom(SoEngineOutput src)
	{
		// A null source is sent to native code as ZeroHandle, and the native result is returned as
		// is.
		return connectFromImpl(getNativeResourceHandle(), 
				src != null ? src.getNativeResourceHandle() : ZeroHandle);
	}
	private static native boolean connectFromImpl(long field, long src);
	
	/**
	 * Connects this field from the given field, so that it gets its
	 * values from that field.
	 * 
	 * @param src the field to connect from.
	 * @return true if succeeded.
	 */
	public boolean connectFrom(SoField src)
	{
		// Same as the engine-output overload, but the source is a field.
		return connectFromImpl1(getNativeResourceHandle(), 
				src != null ? src.getNativeResourceHandle() : ZeroHandle);
	}
	private static native boolean connectFromImpl1(long field, long src);
	
	/**
	 * Appends another connection to this field. The input argument defines 
	 * the new engine output we will connect from.
	 * 
	 * @param src the engine output to connect from.
	 * @return true if the connection was established.
	 */
	public boolean appendConnection(SoEngineOutput src)
	{
		// A null source becomes ZeroHandle. The return value reports whether native code made the
		// connection.
		return appendConnectionImpl(getNativeResourceHandle(),
				src != null ? src.getNativeResourceHandle() : ZeroHandle);
	}
	private static native boolean appendConnectionImpl(long field, long src);
	
	/**
	 * This method functions exactly as appendConnection() except that the argument is a field.
	 * A connection will be appended to this field so that it gets input from the given source field.
	 * 
	 * @param src the field to append a connection from.
	 * @return true if the connection was established.
	 */
	public boolean appendConnection(SoField src)
	{
		return appendConnectionImpl1(getNativeResourceHandle(),
				src != null ? src.getNativeResourceHandle() : ZeroHandle);
	}
	private static native boolean appendConnectionImpl1(long field, long src);
	
	/**
	 * Disconnects the field from the given engine output.
	 * 
	 * @param src the engine output to disconnect from.
	 */
	public void disconnect(SoEngineOutput src)
	{
		// A null source becomes ZeroHandle before the native disconnect is called.
		disconnectImpl(getNativeResourceHandle(), 
				src != null ? src.getNativeResourceHandle() : ZeroHandle);
	}
	private static native void disconnectImpl(long field, long src);
	
	/**
	 * Disconnects the field from the given field.
	 * 
	 * @param src the field to disconnect from.
	 */
	public void disconnect(SoField src)
	{
		disconnectImpl1(getNativeResourceHandle(), 
				src != null ? src.getNativeResourceHandle() : ZeroHandle);
	}
	private static native void disconnectImpl1(long field, long src);
	
	/**
	 * Disconnects the field from connections to fields or engines.
	 */
	public void disconnect()
	{
		// With no argument, all connections to fields and engines are dropped.
		disconnectImpl2(getNativeResourceHandle());
	}
	private static native void disconnectImpl2(long field);
	
	/**
	 * Inspects whether the field is connected to another field or engine. 
	 * 
	 * @return true if the field is connected, false otherwise.
	 */
	public boolean isConnected()
	{
		return isConnectedImpl(getNativeResourceHandle());
	}
	private static native boolean isConnectedImpl(long field);

	/**
	 * Inspects whether the field is connected from another field. 
	 * Returns true if it is, and false otherwise.
	 * 
	 * @return true if the field is connected from another field.
	 */
	public boolean isConnectedFromField()
	{
		return isConnectedFromFieldImpl(getNativeResourceHandle());
	}
	private static native boolean isConnectedFromFieldImpl(long field);
	
	/**
	 * Inspects whether the field is connected from an engine. 
	 * Returns true if it is, and false otherwise
	 * 
	 * @return true if the field is connected from an engine.
	 */
	public boolean isConnectedFromEngine()
	{
		return isConnectedFromEngineImpl(getNativeResourceHandle());
	}
	private static native boolean isConnectedFromEngineImpl(long field);
	
	/**
	 * Inspects whether the field is connected from a VRML interpolator. 
	 * Returns true if it is, and false otherwise.
	 * 
	 * @return true if the field is connected from a VRML interpolator. 
	 */
	public boolean isConnectedFromVRMLInterp()
	{
		return isConnectedFromVRMLInterpImpl(getNativeResourceHandle());
	}
	private static native boolean isConnectedFromVRMLInterpImpl(long field);

	
	/**
	 * @return the field this field is connected from, or null if there is none.
	 */
	public SoField getConnectedField()
	{
		// This one-element array is an out parameter for the native handle. When native code
		// returns false, ret[0] is ignored and null is returned.
		long[] ret = new long[1];
		return getConnectedFieldImpl(getNativeResourceHandle(), ret) ?
				ObjectManager.getManagedObjectFor(SoField.class, ret[0]) : null;
	}
	private static native boolean getConnectedFieldImpl(long field, long[] ret);

	
	/**
	 * Inspects whether the field is set to the default value. 
	 *  
	 * @return true if the field is set to the default value.
	 */
	public boolean isDefault()
	{
		return isDefaultImpl(getNativeResourceHandle());
	}
	private static native boolean isDefaultImpl(long field);
	
	/**
	 * Inspects whether the field is being ignored.
	 * Returns true if it is being ignored, and false otherwise.
	 * 
	 * @return true if the field is ignored. 
	 */
	public boolean isIgnored()
	{
		return isIgnoredImpl(getNativeResourceHandle());
	}
	private static native boolean isIgnoredImpl(long field);
	
	/**
	 * Turns on or off the ignore flag for this field. 
	 * 
	 * @param ignored ignore flag 
	 */	
	public void setIgnored(boolean ignored)
	{
		setIgnoredImpl(getNativeResourceHandle(), ignored);
	}
	private static native void setIgnoredImpl(long field, boolean ignored);
	
	/**
	 * set the field value from a string.
	 * 
	 * @param s the value to set, as a string.
	 * @return true if succeeded.
	 */
	public boolean set(String s)
	{
		// The string is parsed natively, and false reports a failed set.
		return setImpl(getNativeResourceHandle(), s);
	}
	private static native boolean setImpl(long field, String s);
	
	/**
	 * Touches the field, triggering notification as if its value had changed.
	 */
	public void touch()
	{
		touchImpl(getNativeResourceHandle());
	}
	private static native void touchImpl(long field);
	
	/**
	 * @return the number of connections of this field. 
	 */
	public int getNumConnections()
	{
		return getNumConnectionsImpl(getNativeResourceHandle());
	}
	private static native int getNumConnectionsImpl(long field);
	
	/**
	 * @return true if the connection of this field is enabled, and false if not.
	 */
	public boolean isConnectionEnabled()
	{
		return isConnectionEnabledImpl(getNativeResourceHandle());
	}
	private static native boolean isConnectionEnabledImpl(long field);
	
	/**
	 * @return the actual value of the field as a string.
	 */
	public String get()
	{
		// Out parameter. If native code writes nothing, null is returned.
		String[] result = new String[1];
		getImpl(getNativeResourceHandle(), result);
		return result[0];
	}
	private static native void getImpl(long field, String[] result);
	
	/**
	 * Enables or disables the connection of this field. 
	 * 
	 * @param flag the enable flag.
	 */
	public void enableConnection(boolean flag)
	{
		enableConnectionImpl(getNativeResourceHandle(), flag);
	}
	private static native void enableConnectionImpl(long field, boolean flag);

	/**
	 * @return the engine output this field is connected from, or null if there is none.
	 */
	public SoEngineOutput getConnectedEngine()
	{
		long[] ret = new long[1];
		// Same out-parameter pattern as getConnectedField: false from native code gives null.
		return getConnectedEngineImpl(getNativeResourceHandle(), ret) ?
				ObjectManager.getManagedObjectFor(SoEngineOutput.class, ret[0]) : null;
	}
	private static native boolean getConnectedEngineImpl(long field, long[] ret);
	
	/**
	 * @return true if the given object is this field or a field equal to it, false otherwise.
	 * 
	 * @param o an object to check.
	 */
	@Override
	public boolean equals(Object o)
	{
		// Identity is checked first, so native code is not called for the same object. Any other
		// SoField is compared natively, and any non-field gives false.
		if (o == this)
		{
			return true;
		}
		if (o instanceof SoField field)
		{
			return equalsImpl(getNativeResourceHandle(), field.getNativeResourceHandle());
		}
		return false;
	}
	private static native boolean equalsImpl(long field1, long field2);
	
	/**
	 * @return the container this field belongs to, or null if no container
	 */
	public SoFieldContainer getContainer()
	{
		// The native container handle is mapped to its managed Java wrapper.
		return ObjectManager.getManagedObjectFor(SoFieldContainer.class,
				getContainerImpl(getNativeResourceHandle()));
	}
	private static native long getContainerImpl(long field);

	/**
	 * Calculates the size of the data in the field's value 
	 * including any data pointed to from the value. 
	 *  
	 * @return size of value.
	 */
	public long getValueSize()
	{
		return getValueSizeImpl(getNativeResourceHandle());
	}

}
