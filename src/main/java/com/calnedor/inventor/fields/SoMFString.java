/*
 * Connects a native multi-value string field to Java. Strings pass to and from the native methods
 * as Java String objects, so no helper type or buffer conversion sits between them. Each setter
 * calls its SoMField hook, then forwards the native handle along with the index or values.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

/**
 * @category Multi-value Field Classes
 */
public class SoMFString extends SoMField {

    native static String getClassTypeId();

    /**
     * Adopts an existing native handle and then runs initializeFields.
     */
    protected SoMFString( Inventor.ConstructorCommand command, long handle )
    {
        super( command, handle );
        
        initializeFields();
    }

    /**
     * Creates the field and adds it to the given container.
     */
    public SoMFString( SoFieldContainer container, String fieldName, SoField.FieldTypes defaultFieldType ) {
        // The native field is made by ctorImpl before registration; a null container is sent as
        // ZeroHandle.
        this( Inventor.ConstructorCommand.CreateInstance, ctorImpl() );
        addFieldToContainerNative( getNativeResourceHandle(), container == null ? ZeroHandle : container.getNativeResourceHandle(), fieldName, defaultFieldType.getValue() );
    }

    private native static long ctorImpl();
    private native static void addFieldToContainerNative(long nativePtr, long field, String fieldName, int defaultFieldHandle );

    /**
     * @category SoMField
     */
    public int find( String value ) {
    	// Lookup with addIfNotFound false.
    	return find(value, false);
    }

    /**
     * @category SoMField
     */
    public void setValue(final String value) {
        onSetValue();
        // The String, null included, is handed to native code as is.
        setValueImpl(getNativeResourceHandle(), value);
    }
    private native static void setValueImpl(long handle, final String value);

	/**
     * @category SoMField
     */
    public void set1Value( int index, String value ) {
        onSet1Value( index );
        set1ValueImpl(getNativeResourceHandle(), index, value);
    }
    private native static void set1ValueImpl(long handle, int index,final String value);

	/**
     * @category SoMField
     */
    public void setValues( int start, String[] value ) {
    	
    	// A null array is treated as zero strings for both the hook and the native call.
    	int newNum = (value != null)? value.length : 0;
    	
        onSetValues(start, newNum);
        
        setValuesImpl(getNativeResourceHandle(), start, newNum, value );
    }
    private native static void setValuesImpl(long handle, int start, int newNum, String[] value );

    /**
     * @category SoMField
     */
    public int find( String value, boolean addIfNotFound ) {
    	return findImpl(getNativeResourceHandle(), value, addIfNotFound);
    }
    private native static int findImpl(long handle, final String value, final boolean addIfNotFound);

    /**
     * @category JavaOnly
     */
    public String getValueAt( int i ) {   	
    	// The index is not checked here; the native getter returns the String for element i.
    	return getValueAtImpl(getNativeResourceHandle(), i);
    }
    private native static String getValueAtImpl( long handle, int i );
    
    /**
     * @category JavaOnly
     */
    public void disableDeleteValues( ) {
    	disableDeleteValuesImpl( getNativeResourceHandle() );
    }    
    private native static void disableDeleteValuesImpl( long handle );
    
    /**
     * @category SoMField
     */
    @Override
    public boolean equals(Object obj) {
    	// The same instance is equal; another SoMFString is compared natively by handle; anything
    	// else is unequal.
    	if (obj == this) {
    		return true;
    	}
    	
    	if (obj instanceof SoMFString) {
    		return equalsImpl(getNativeResourceHandle(), ((SoMFString) obj).getNativeResourceHandle());
    	}
    	
    	return false;
    }
    private native static boolean equalsImpl(long handle, long other);

    /**
     * Forwards all four integers to native code unchanged, with no checks or adjustment.
     */
    public void deleteText(int start, int end, int newValue, int newSize)
	{
		deleteTextImpl(getNativeResourceHandle(), start, end, newValue, newSize);	
	}
	private native static void deleteTextImpl(long handle, int start, int end, int newValue, int newSize);
}
