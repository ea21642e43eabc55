/*
 * Wraps a native multi-value time field. Time values cross the native boundary as the native
 * handles of SbTime objects, not as numbers, and a null SbTime becomes ZeroHandle. Every method
 * fetches this field's handle and calls a static native method, with writers first calling the
 * matching SoMField hook. Reads either fill a fresh SbTime through its handle or build an array
 * with SbTime.toArray over a native pointer.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbTime;

public class SoMFTime extends SoMField {

	native static String getClassTypeId();

    /**
     * Adopts an existing native handle and runs initializeFields after the superclass stores it.
     */
    protected SoMFTime( Inventor.ConstructorCommand command, long handle )
    {
        super( command, handle );
        
        initializeFields();
    }

    /**
     * Creates the field and adds it to the given container.
     */
    public SoMFTime( SoFieldContainer container, String fieldName, SoField.FieldTypes defaultFieldType ) {
        // ctorImpl creates the native field, which is then registered with the container; a null
        // container is sent as ZeroHandle.
        this( Inventor.ConstructorCommand.CreateInstance, ctorImpl() );
        addFieldToContainerNative( getNativeResourceHandle(), container == null ? ZeroHandle : container.getNativeResourceHandle(), fieldName, defaultFieldType.getValue() );
    }

    private native static long ctorImpl();
    private native static void addFieldToContainerNative(long nativePtr, long field, String fieldName, int defaultFieldHandle );

    /**
     * @category SoMField
     */
    public int find( SbTime value ) {
    	return find(value, false);
    }

    /**
     * @category SoMField
     */
    public void setValue(final SbTime value) {
        onSetValue();
        // The SbTime's own native handle is passed, or ZeroHandle when the value is null.
        setValueImpl(getNativeResourceHandle(), (value != null)? value.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    private native static void setValueImpl(long handle, final long value);

	/**
     * @category SoMField
     */
    public void set1Value( int index, SbTime value ) {
        onSet1Value( index );
        set1ValueImpl(getNativeResourceHandle(), index, (value != null)? value.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    private native static void set1ValueImpl(long handle, int index,final long value);

	/**
     * @category SoMField
     */
    public void setValues( int start, SbTime[] value ) {
    	
    	// A null array counts as zero elements.
    	int newNum = (value != null)? value.length : 0;
	
        onSetValues(start, newNum);
        
        long[] nativeDatas = null;
        
        // Each SbTime is replaced by its handle, and null elements become ZeroHandle: an input of
        // [t0, null, t2] becomes [h0, ZeroHandle, h2].
        if ( value != null )
    	{
    		nativeDatas = new long[value.length];
    		
    		for ( int i = 0; i < value.length; ++i )
    		{
    			if ( value[i] != null )
    			{
    				nativeDatas[i] = value[i].getNativeResourceHandle();
    			}
    			else
    			{
    				nativeDatas[i] = Inventor.ZeroHandle;
    			}
    		}
    	}
        
        // Passes the handle array, which stays null only when the input array was null.
        setValuesImpl(getNativeResourceHandle(), start, newNum, (value != null)? nativeDatas : null );
    }
    private native static void setValuesImpl(long handle, int start, int newNum, long[] value );

    /**
     * @category SoMField
     */
    public int find( SbTime value, boolean addIfNotFound ) {
    	// The search key is the value's native handle, or ZeroHandle for null.
    	return findImpl(getNativeResourceHandle(), (value != null)? value.getNativeResourceHandle() : Inventor.ZeroHandle, addIfNotFound);
    }
    private native static int findImpl(long handle, final long value, final boolean addIfNotFound);

    /**
     * @category SoMField
     */
    public SbTime[] getValues( int start ) {
    
    	if ( getNum() == 0 )
    	{
    		return null;
    	}
    	
    	if ( start < 0 || start >= getNum() )
    	{
    		throw new IndexOutOfBoundsException( "Index " + start + " is out of range 0 <= start < " + getNum() );
    	}
    	
    	long handle = getNativeResourceHandle();
    	long bufferPtr = getValuesImpl(handle, start );
    	
    	// Builds getNum() - start SbTime objects from the pointer, e.g. 7 values and start 3 give
    	// 4.
    	return SbTime.toArray( bufferPtr, getNum() - start );
    }
    private native static long getValuesImpl( long handle, int start );
    
    /**
     * @category JavaOnly
     */
    public void disableDeleteValues( ) {
    	disableDeleteValuesImpl( getNativeResourceHandle() );
    }    
    private native static void disableDeleteValuesImpl( long handle );

    /**
     * @category JavaOnly
     */
    public SbTime getValueAt( int i ) {
    	// The new SbTime's handle is the target the native getter writes element i into.
    	SbTime value = new SbTime();
    	getValueAtImpl(getNativeResourceHandle(), i, value.getNativeResourceHandle());
    	return value;
    }
    private native static void getValueAtImpl( long handle, int i, long value );
    
    /**
     * @category SoMField
     */
    @Override
    public boolean equals(Object obj) {
    	if (obj == this) {
    		return true;
    	}
    	
    	// Another SoMFTime is compared natively by handle pair; other types and null are unequal.
    	if (obj instanceof SoMFTime) {
    		return equalsImpl(getNativeResourceHandle(), ((SoMFTime) obj).getNativeResourceHandle());
    	}
    	
    	return false;
    }
    private native static boolean equalsImpl(long handle, long other);

}
