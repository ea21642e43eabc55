package com.calnedor.inventor.fields;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoInput;
import com.calnedor.inventor.misc.SoBase;

import java.lang.reflect.Method;

public class SoFieldContainer extends SoBase
{
	/*
	 * Native methods.
	 */
	static native String getClassTypeId();
	private static native void initCustomClass(long objectHandle, Inventor managedObject, boolean b, String nativeTypeName);
    /**
     * Runs once, when this class is loaded and before any container exists.
     */
    private static native void nativeDerivedClassInit();
    
    static
    {
    	// Native one-time-only initialization
    	nativeDerivedClassInit();
    }


    protected SoFieldContainer(ConstructorCommand cmd, String fileName, Object ... args)
    {
    	super(cmd, fileName, args);
    	initializeFields();
    }
    
	/**
	 * Wraps a handle that already exists. No custom-class registration is done here.
	 */
	protected SoFieldContainer(ConstructorCommand cmd, long handle)
	{
		super(cmd, handle);
		initializeFields();
	}

	private static native long ctorImpl();
    protected SoFieldContainer()
    {
    	this(ConstructorCommand.CreateInstance, ctorImpl());
		// The runtime class is used, so a Java subclass registers its own type name with native
		// code. This can only happen after this(...) has produced the native handle.
		Class cls = getClass();
		initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), 
					NativeTypeMap.getNativeTypeName(cls));
    }
    
    private static native long ctorImpl1(long fieldContainer);
	protected SoFieldContainer(SoFieldContainer fieldContainer)
	{
		// A null source is sent to the native copy constructor as ZeroHandle. Registration then
		// follows exactly as in the no-argument constructor.
		this(ConstructorCommand.CreateInstance, ctorImpl1(fieldContainer != null ? fieldContainer.getNativeResourceHandle() : ZeroHandle));
		Class cls = getClass();
		initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), 
					NativeTypeMap.getNativeTypeName(cls));
	}
	
	/**
	 * Copies the fields of another instance of this object.
	 * 
	 * @param fieldContainer an existing field container
	 */
	public void copyFieldValues(SoFieldContainer fieldContainer)
	{
		// Connections are not copied by default.
		copyFieldValues(fieldContainer, false);
	}
	
	private static native void copyFieldValuesImpl(long fieldContainer, long newContainer, boolean copyConnections);
	public void copyFieldValues(SoFieldContainer newContainer, boolean copyConnections)
	{
		// A null container becomes ZeroHandle, and copyConnections is passed through unchanged.
		copyFieldValuesImpl(getNativeResourceHandle(),
				newContainer != null ? newContainer.getNativeResourceHandle() : ZeroHandle,
						copyConnections);
	}
	
	private static native boolean readInstanceImpl(long fieldContainer, long input, short flags);
	@Override
	protected boolean readInstance(SoInput input, short flags)
	{
		// A null input becomes ZeroHandle, and the flags are passed through unchanged.
		return readInstanceImpl(getNativeResourceHandle(),
				input != null ? input.getNativeResourceHandle() : ZeroHandle, flags);
	}
	
	/**
	 * Looks up a field by name in the given container.
	 * 
	 * @param fieldName
	 * @return the native handle of the field
	 */
	protected static native long getFieldHandle(long containerHandle, String fieldName);

	private static native boolean getFieldNameImpl(long fieldContainer, long field, String[] result);
	
	/**
	 * 
	 * @return the field name or null
	 */
	public String getFieldName(SoField field)
	{
		String[] result = new String[1];
		
		// result[0] is used only when native code returns true. Otherwise the name is null, and
		// that includes a null field.
		return getFieldNameImpl(getNativeResourceHandle(),
				field != null ? field.getNativeResourceHandle() : ZeroHandle,
				result) ? result[0] : null;		
	}
	
	private static native boolean hasDefaultValuesImpl(long fieldContainer);
	public boolean hasDefaultValues()
	{
		return hasDefaultValuesImpl(getNativeResourceHandle());
	}
	
	private static native boolean fieldsAreEqualImpl(long fieldContainer1, long fieldContainer2);
	public boolean fieldsAreEqual(SoFieldContainer newContainer)
	{
		return fieldsAreEqualImpl(getNativeResourceHandle(),
				newContainer != null ? newContainer.getNativeResourceHandle().longValue() : ZeroHandle);
	}
	
    private static native void setToDefaultsImpl(long fieldContainer);
	public void setToDefaults()
	{
		setToDefaultsImpl(getNativeResourceHandle());
	}
	
	private native long[] getFieldsNativ(long fieldContainer);
	public SoField[] getAllFields()
	{
		// Each native handle is wrapped in order. An empty native array gives an empty result.
		long[] fields = getFieldsNativ(getNativeResourceHandle());
		SoField[] result = new SoField[fields.length];
		for ( int i = 0; i < fields.length; i++ )
		{
			result[i] = ObjectManager.getManagedObjectFor(SoField.class, fields[i]);
		}
		
		return result;
	}
	
	/**
	 * Returns the string notation of all of the fields in a node. 
	 * This can be used to see the values as they would be written to a file
	 * 
	 * @return a string
	 */
	private static native void getImpl(long fieldContainer, String[] text);
	public String get()
	{
		String[] text = new String[1];
		getImpl(getNativeResourceHandle(), text);
		return text[0];
	}
	
	/**
	 * Sets the fields from the given string.
	 * 
	 * @param text the field values as a string
	 */
	public boolean set(String text)
	{
		return setImpl(getNativeResourceHandle(), text);
	}
	private static native boolean setImpl(long fieldContainer, String text);
	
	/**
	 * Returns the field with the given name.
	 * 
	 * @param name of field
	 * @return the field, which can be null if it doesn't exist
	 */
	private static native long getFieldImpl(long fieldContainer, String name);
	public SoField getField(String name)
	{
		// The native lookup result is mapped to its Java wrapper by ObjectManager.
		return ObjectManager.getManagedObjectFor(SoField.class,
				getFieldImpl(getNativeResourceHandle(), name));
	}

	/**
	 * Enables or disables change notification for this object.
	 */
	private static native boolean enableNotifyImpl(long fieldContainer, boolean enable);
	/**
	 * Returns what the native call returns.
	 */
	public boolean enableNotify(boolean enable)
	{
		return enableNotifyImpl(getNativeResourceHandle(), enable);
	}
	
	/**
	 * @return TRUE if notification is enabled for the object.
	 */
	private static native boolean isNotifyEnabledImpl(long fieldContainer);
	public boolean isNotifyEnabled()
	{
		return isNotifyEnabledImpl(getNativeResourceHandle());
	}

	private static native long getEventOutImpl(long fieldContainer, String name);
	public SoField getEventOut(String name)
	{
		return ObjectManager.getManagedObjectFor(SoField.class,
				getEventOutImpl(getNativeResourceHandle(), name));
	}
	
	private static native long getEventInImpl(long fieldContainer, String name);
	public SoField getEventIn(String name)
	{
		return ObjectManager.getManagedObjectFor(SoField.class,
				getEventInImpl(getNativeResourceHandle(), name));
	}
	

	/*
	 * Pre-morten clean-up native resource.  Overridden to dispose the contained fields.
	 */
	@Override
	protected void preMortenClean()
	{
		// The contained fields are disposed while this container's native resource still exists,
		// because the field list is read through it.
		SoField[] fields = getAllFields();
		Method m;
		try
		{
			// internalDispose is looked up once, outside the loop. Any exception stops the
			// remaining disposals and is only printed, never rethrown.
			m = Inventor.class.getDeclaredMethod("internalDispose");
			for ( int i = 0; i < fields.length; i++ )
			{
				ObjectManager.helperFor(Inventor.class).invokeMethod(m, fields[i], null);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
