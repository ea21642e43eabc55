package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoBufferObject;

/**
 * @sowrapper
 */
public class SoMFBufferObject extends SoMField
{
	protected SoMFBufferObject(Inventor.ConstructorCommand cmd, long thisHandle)
	{
		super(cmd, thisHandle);
		initializeFields();
	}

    static native String getClassTypeId();

    private static native long getValueAtImpl(long thisHandle, int index);

    private static native int findImpl(long thisHandle, long pointerHandle, boolean addIfNotFound);

    private static native void disableDeleteValuesImpl(long thisHandle);    

    private static native void addFieldToContainerNative(long thisHandle, long containerHandle, String fieldName, int fieldType);    

    private static native long ctorImpl();    

    private static native boolean equalsImpl(long thisHandle, long objectHandle);    

    private static native void setValueImpl(long thisHandle, long handle);

    private static native void set1ValueImpl(long thisHandle, int index, long handle);

    private static native void setValuesImpl(long thisHandle, int start, int num, long[] handles);

  /**
   * Searches for \a value in the field. If \a addIfNotFound is TRUE, the
   * value will always be in the field after the call has returned.
   *
   * Returns index of \a value in the field, or -1 if \a value is not (or
   * couldn't be) in the field.
   *
   */ 

    public int find(SoBufferObject value, boolean addIfNotFound)
    {
        // A null value is searched for as Inventor.ZeroHandle, the same handle that setValue
        // stores for null.
        return findImpl(getNativeResourceHandle(), value != null ? value.getNativeResourceHandle() : Inventor.ZeroHandle, addIfNotFound);
    }

    /**
     * Searches for \a value in the field without adding it if not found.
     */	
    public int find(SoBufferObject value)
    {
	    return find(value, false);
    }

  /**
   * Disables the code that automatically deletes a value if it's replaced
   * in the field or the field is deleted.
   */
    public void disableDeleteValues()
    {
        disableDeleteValuesImpl(getNativeResourceHandle());        
    }

    /**
     * Creates a new field of this type and adds it to the container.
     */	
    public SoMFBufferObject(SoFieldContainer parentContainer, String fieldName, SoField.FieldTypes fieldType)
	{		
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), parentContainer == null ? ZeroHandle : parentContainer.getNativeResourceHandle(), fieldName, fieldType.getValue());
	}
    
    //
    // Java references to the most recently set values, held by the field.
    //
    private SoBufferObject m_newValue_setValue;
    /**
     * Only the latest object from each of setValue and set1Value is held. setValues and earlier
     * set1Value calls keep no Java reference here.
     */
    private SoBufferObject m_newValue_set1Value;

    protected void internalDispose()
    {
    	// The values are read into Java wrappers before deleteValues, because getValueAt can no
    	// longer reach them after deletion. Only then are the disposable ones disposed, and the
    	// base class is disposed last.
    	int numValues = getNum();
    	
    	if (numValues > 0)
    	{
        	SoBufferObject[] cachedValues = new SoBufferObject[numValues];
        	
        	for (int valueIndex = 0; valueIndex < numValues; valueIndex++)
        		cachedValues[valueIndex] = getValueAt(valueIndex);
    		
    		deleteValues(0, numValues);
    		
    		for (int valueIndex = 0; valueIndex < numValues; valueIndex++)
        	{
        		// Null entries are skipped, and wrappers whose isDisposable() is false are left
        		// undisposed.
        		if ((cachedValues[valueIndex] != null) && cachedValues[valueIndex].isDisposable())
					cachedValues[valueIndex].dispose();
        	}
    	}    	
    	    	
    	super.internalDispose();    
    }
    
    /**
     * Returns the field value at the given index.
     * @param index index to retrieve value of.
     * @return the value at the given index.
     */ 
    public SoBufferObject getValueAt(int index) {
        // The native handle is mapped back to its Java wrapper through ObjectManager. No range
        // check is made on index.
        return ObjectManager.getManagedObjectFor(SoBufferObject.class, getValueAtImpl(getNativeResourceHandle(), index));
    }
    
    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;

        if (obj instanceof SoMFBufferObject)
        {
        	SoMFBufferObject objectToCompare = (SoMFBufferObject) obj;
        	
            return equalsImpl(getNativeResourceHandle(), objectToCompare.getNativeResourceHandle());        	
        }
        else
        {
              return false;
        }
    }
    
   /**
    * Sets first value in field, or replaces it if there is already a value in the field.
    */  
    public void setValue(SoBufferObject value)
    {
        onSetValue();
        // This is stored before the native call, so the Java wrapper stays referenced by this
        // field while the native field holds its handle.
        m_newValue_setValue = value;
        
        setValueImpl(getNativeResourceHandle(), value != null ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

   /**
    * Sets the value at the given index.
    */
    public void set1Value(int index, SoBufferObject value)
    {
        onSet1Value(index);
        m_newValue_set1Value = value;
        
        set1ValueImpl(getNativeResourceHandle(), index, value != null ? value.getNativeResourceHandle() : Inventor.ZeroHandle);
    }    

    /**
     * Sets the field values starting at start.
     */
    public void setValues(int start, SoBufferObject[] values)
    {
        int len = (values != null) ? values.length : 0;
        onSetValues(start, len);
        // For a null array, handles stays null and len is 0.
        long[] handles = null;
        
        if (values != null)
		{
        	handles = new long[values.length];
        	
        	for (int i = 0; i < values.length; i++)
        	{
        		SoBufferObject value = values[i];        		        		
        		// Null entries become Inventor.ZeroHandle, so the native side still receives len
        		// handles. For example, {a, null} gives {a's handle, ZeroHandle}.
        		handles[i] = value != null ? value.getNativeResourceHandle() : Inventor.ZeroHandle;        	
        	}
		}
        
        setValuesImpl(getNativeResourceHandle(), start, len, handles);
    }
}
