package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * @sowrapper
 */
public class SoMFBool extends SoMField
{
	protected SoMFBool(Inventor.ConstructorCommand cmd, long thisHandle)
	{
		super(cmd, thisHandle);
		initializeFields();
	}

    static native String getClassTypeId();

    private static native int findImpl(long thisHandle, boolean value, boolean addIfNotFound);

    private static native void disableDeleteValuesImpl(long thisHandle);    

    private static native void addFieldToContainerNative(long thisHandle, long containerHandle, String fieldName, int fieldType);    

    private static native void setValuesBufferImpl(long thisHandle, int numValues, Object aValueBuffer);

    private static native long ctorImpl();    

    private static native boolean equalsImpl(long thisHandle, long objectHandle);    

    private static native void setValueImpl(long thisHandle, boolean value);

    private static native void set1ValueImpl(long thisHandle, int index, boolean value);

    private static native boolean getValueAtImpl(long thisHandle, int index);

    private static native boolean[] getValuesImpl(long thisHandle, int start);

    private static native void setValuesImpl(long thisHandle, int start, int numValues, boolean[] valueArray);

  /**
   * Searches for \a value in the field. If \a addIfNotFound is TRUE, the
   * value will always be in the field after the call has returned.
   *
   * Returns index of \a value in the field, or -1 if \a value is not (or
   * couldn't be) in the field.
   *
   */ 

    public int find(boolean value, boolean addIfNotFound)
    {
        return findImpl(getNativeResourceHandle(), value, addIfNotFound);
    }

    /**
     * Searches for \a value in the field without adding it if not found.
     */	
    public int find(boolean value)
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
    public SoMFBool(SoFieldContainer parentContainer, String fieldName, SoField.FieldTypes fieldType)
	{		
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
        addFieldToContainerNative(getNativeResourceHandle(), parentContainer == null ? ZeroHandle : parentContainer.getNativeResourceHandle(), fieldName, fieldType.getValue());
	}    
    
    public void setValuesBuffer(final ByteBuffer values) {
        // The count passed to the native side comes from onSetValuesBuffer. It runs before the
        // checks below, so it has already run when a heap or wrong-order buffer is rejected.
        final int numToSet = onSetValuesBuffer(values);

        // Native code can only address the memory of a direct buffer. A heap buffer, such as one
        // from ByteBuffer.wrap, is rejected.
        if (!values.isDirect())
            throw new IllegalArgumentException("Not a direct buffer.");
        // Switch the buffer with order(ByteOrder.nativeOrder()) first. For example, a default
        // big-endian buffer is rejected on a little-endian machine.
        if (!values.order().equals(ByteOrder.nativeOrder()))
            throw new IllegalArgumentException("Buffer endian different from native endian.");
        
        setValuesBufferImpl(getNativeResourceHandle(), numToSet, values);
    }
    
    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;

        if (obj instanceof SoMFBool)
        {
        	SoMFBool objectToCompare = (SoMFBool) obj;
        	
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
    public void setValue(boolean value)
    {
        onSetValue();
        setValueImpl(getNativeResourceHandle(), value);
    }

   /**
    * Sets the value at the given index.
    */
    public void set1Value(int index, boolean value)
    {
        onSet1Value(index);
        set1ValueImpl(getNativeResourceHandle(), index, value);
    }    

    /**
     * Returns the field values from start to the end of the field.
     * @param start first index, must be in [0, getNum() - 1]
     * @return The values in the field. If there are no values, null is returned.
     */	
    public boolean[] getValues(int start)
	{
        // An empty field returns null for any start, even a negative one, because this test comes
        // before the range check.
        if (getNum() == 0)
        {
            return null;            
        }
        else if ((start < 0) || (start >= getNum()))
        {
            throw new IndexOutOfBoundsException("Index " + start + " is out of range 0 <= start < " + getNum());
        }         
        else
        {
            return getValuesImpl(getNativeResourceHandle(), start);
        }
	}
    
    /**
     * Returns the field value at the given index.
     * @param index index to retrieve value of.
     * @return the value at the given index.
     */ 
    public boolean getValueAt(int index) {
        // Unlike getValues, this makes no range check; the index goes straight to the native call.
        return getValueAtImpl(getNativeResourceHandle(), index);
    }
    
    /**
     * Sets the field values starting at start.
     */
    public void setValues(int start, boolean[] values)
    {
        // A null array counts as zero values. Both onSetValues and the native call get 0, and the
        // null array is passed on.
        int len = (values != null) ? values.length : 0;
        onSetValues(start, len);
        setValuesImpl(getNativeResourceHandle(), start, len, values);
    }
}
