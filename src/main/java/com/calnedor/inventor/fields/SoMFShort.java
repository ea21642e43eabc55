/*
 * Binds a native multi-value 16-bit integer field to Java: each method fetches the native handle,
 * runs the SoMField hook when it writes, and calls a static native method. Values cross as Java
 * shorts or short arrays. For bulk access, startEditing gives a writable ShortBuffer over native
 * memory and getDirectValues a read-only one; both are set to platform byte order. setValuesBuffer
 * goes the other way and takes a caller-owned direct ByteBuffer, which must already be in native
 * order.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

/**
 * @category Multi-value Field Classes
 */
public class SoMFShort extends SoMField {
    native static String getClassTypeId();

    /**
     * Adopts an existing native handle; initializeFields runs after the superclass has stored it.
     */
    protected SoMFShort( Inventor.ConstructorCommand command, long handle )
    {
        super( command, handle );
        
        initializeFields();
    }

    /**
     * Creates the field and adds it to the given container.
     */
    public SoMFShort( SoFieldContainer container, String fieldName, SoField.FieldTypes defaultFieldType ) {
        // ctorImpl makes the native field, and the handle is then registered with the container; a
        // null container is sent as ZeroHandle.
        this( Inventor.ConstructorCommand.CreateInstance, ctorImpl() );
        addFieldToContainerNative( getNativeResourceHandle(), container == null ? ZeroHandle : container.getNativeResourceHandle(), fieldName, defaultFieldType.getValue() );
    }

    private native static long ctorImpl();
    private native static void addFieldToContainerNative(long nativePtr, long field, String fieldName, int defaultFieldHandle );

    /**
     * @category SoMField
     */
    public int find( short value ) {
    	// Searches without appending.
    	return find(value, false);
    }

    /**
     * @category JavaOnly
     */
    public java.nio.ShortBuffer startEditing( ) {

    	java.nio.ShortBuffer buffer = null;
    	long handle = getNativeResourceHandle();
    	java.nio.ByteBuffer nativeBuffer = (java.nio.ByteBuffer) startEditingImpl(handle);
    	
    	// A ByteBuffer is big-endian unless set otherwise, so it is switched to platform order
    	// before the short view is taken.
    	if ( nativeBuffer.order() != java.nio.ByteOrder.nativeOrder() )
    	{
    		nativeBuffer = nativeBuffer.order( java.nio.ByteOrder.nativeOrder() );
    	}
    	
    	// The short view is writable; it is not made read-only as in getDirectValues.
    	buffer = nativeBuffer.asShortBuffer();
    	
        return buffer;
    }	
    private native static Object startEditingImpl( long handle );

    /**
     * @category JavaOnly
     */
    public void finishEditing( ) {
    	finishEditingImpl( getNativeResourceHandle() );
    }
    private native static void finishEditingImpl( long handle );
 
    /**
     * @category JavaOnly
     */
    public short getValueAt( int i ) {
    	// Reads one element straight from native code; the index is not checked on the Java side.
    	return getValueAtImpl(getNativeResourceHandle(), i);
    }
    private native static short getValueAtImpl( long handle, int i );

    /**
     * @category JavaOnly
     */
    public java.nio.ShortBuffer getDirectValues( int start ) {
        java.nio.ShortBuffer buffer = null;
        java.nio.ByteBuffer directBuffer = null;
        
        // An empty field returns null; otherwise start must be within 0..getNum()-1, so with 10
        // values a start of 10 or -1 throws.
        if ( getNum() == 0 )
        {
            return null;
        }
        
        if ( start < 0 || start >= getNum() )
        {
            throw new IndexOutOfBoundsException( "Index " + start + " is out of range 0 <= start < " + getNum() );
        }
        
        long handle = getNativeResourceHandle();
        directBuffer = (java.nio.ByteBuffer) getDirectValuesImpl(handle, start );
        
        if ( directBuffer.order() != java.nio.ByteOrder.nativeOrder() )
        {
        	directBuffer = directBuffer.order( java.nio.ByteOrder.nativeOrder() );
        }
        
        // asReadOnlyBuffer resets a ByteBuffer to big-endian, so native order is set again before
        // asShortBuffer; without it each short would have its two bytes swapped on little-endian
        // hardware.
        buffer = directBuffer.asReadOnlyBuffer().order( java.nio.ByteOrder.nativeOrder() ).asShortBuffer();
        
        return buffer;
    	
    }	
    private native static Object getDirectValuesImpl( long handle, int start );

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
    public void setValuesBuffer(final java.nio.ByteBuffer buffer) {
    	// The element count comes from the hook, which runs before the buffer checks. Only a
    	// direct buffer in platform order is accepted: a heap buffer, or a big-endian buffer on a
    	// little-endian machine, is rejected.
    	int num = onSetValuesBuffer(buffer);
    	if (!buffer.isDirect()) {
    		throw new IllegalArgumentException("Not a direct buffer.");
    	}
    	if (!buffer.order().equals(java.nio.ByteOrder.nativeOrder())) {
    		throw new IllegalArgumentException("Buffer endian different from native endian.");
    	}
    	setValuesBufferImpl(getNativeResourceHandle(), num, buffer);
    }
    private native static void setValuesBufferImpl(long handle, int num, final Object buffer);

	/**
     * @category SoMField
     */
    public void setValue(final short value) {
        onSetValue();
        // The short is passed to native code by value.
        setValueImpl(getNativeResourceHandle(), value);
    }
    private native static void setValueImpl(long handle, final short value);

	/**
     * @category SoMField
     */
    public void set1Value( int index, short value ) {
        onSet1Value( index );
        set1ValueImpl(getNativeResourceHandle(), index, value);
    }
    private native static void set1ValueImpl(long handle, int index,final short value);

	/**
     * @category SoMField
     */
    public void setValues( int start, short[] value ) {
    	
    	// A null array means zero values for both the hook and the native setter.
    	int newNum = (value != null)? value.length : 0;
    	
        onSetValues(start, newNum);
        
        setValuesImpl(getNativeResourceHandle(), start, newNum, value );
    }
    private native static void setValuesImpl(long handle, int start, int newNum, short[] value );

    /**
     * @category SoMField
     */
    public int find( short value, boolean addIfNotFound ) {
    	// The short is passed by value; with addIfNotFound true the native call may append it.
    	return findImpl(getNativeResourceHandle(), value, addIfNotFound);
    }
    private native static int findImpl(long handle, final short value, final boolean addIfNotFound);

    /**
     * @category SoMField
     */
    public short[] getValues( int start ) {
    
    	// Returns null for an empty field, and an exception for a start outside 0..getNum()-1.
    	if ( getNum() == 0 )
    	{
    		return null;
    	}
    	
    	if ( start < 0 || start >= getNum() )
    	{
    		throw new IndexOutOfBoundsException( "Index " + start + " is out of range 0 <= start < " + getNum() );
    	}
    	
    	long handle = getNativeResourceHandle();
    	// The native side returns the short array directly, with no pointer conversion step.
    	return getValuesImpl(handle, start );
    }
    private native static short[] getValuesImpl( long handle, int start );
    
    /**
     * @category SoMField
     */
    @Override
    public boolean equals(Object obj) {
    	if (obj == this) {
    		return true;
    	}
    	
    	// Another SoMFShort is compared natively by handle; other types and null are unequal.
    	if (obj instanceof SoMFShort) {
    		return equalsImpl(getNativeResourceHandle(), ((SoMFShort) obj).getNativeResourceHandle());
    	}
    	
    	return false;
    }
    private native static boolean equalsImpl(long handle, long other);
}
