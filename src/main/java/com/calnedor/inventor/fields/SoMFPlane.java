/*
 * Wraps a native multi-value plane field in Java calls: each method takes this object's native
 * resource handle and passes it, with plain indices or arrays, to a static native method. Planes
 * cross that boundary as the float array held by each SbPlane. Reads come back in one of three
 * forms: SbPlane objects, an array built by SbPlane.toArray over a native pointer, or float
 * buffers that view native memory. Each setter calls the matching SoMField on-set hook before the
 * native write.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbPlane;

public class SoMFPlane extends SoMField {

	native static String getClassTypeId();

    /**
     * Adopts an existing native handle; initializeFields runs only after the superclass
     * constructor has stored that handle.
     */
    protected SoMFPlane( Inventor.ConstructorCommand command, long handle )
    {
        super( command, handle );
        
        initializeFields();
    }

    /**
     * Creates the field and adds it to the given container.
     */
    public SoMFPlane( SoFieldContainer container, String fieldName, SoField.FieldTypes defaultFieldType ) {
        // ctorImpl creates the native field before the chained constructor runs, so the handle
        // exists when it is stored; the field is then registered with the container, and a null
        // container is sent as ZeroHandle.
        this( Inventor.ConstructorCommand.CreateInstance, ctorImpl() );
        addFieldToContainerNative( getNativeResourceHandle(), container == null ? ZeroHandle : container.getNativeResourceHandle(), fieldName, defaultFieldType.getValue() );
    }

    private native static long ctorImpl();
    private native static void addFieldToContainerNative(long nativePtr, long field, String fieldName, int defaultFieldHandle );

    /**
     * @category SoMField
     */
    public int find( SbPlane value ) {
    	// Lookup only: addIfNotFound is false, so a missing plane is not appended.
    	return find(value, false);
    }

    /**
     * @category JavaOnly
     */
    public java.nio.FloatBuffer startEditing( ) {

    	java.nio.FloatBuffer buffer = null;
    	long handle = getNativeResourceHandle();
    	java.nio.ByteBuffer nativeBuffer = (java.nio.ByteBuffer) startEditingImpl(handle);
    	
    	// A ByteBuffer starts in big-endian order unless it is set otherwise; switching to the
    	// platform order makes the float view read the bytes as native memory lays them out.
    	if ( nativeBuffer.order() != java.nio.ByteOrder.nativeOrder() )
    	{
    		nativeBuffer = nativeBuffer.order( java.nio.ByteOrder.nativeOrder() );
    	}
    	
    	// This float view is writable, unlike the read-only one from getDirectValues.
    	buffer = nativeBuffer.asFloatBuffer();
    	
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
    public SbPlane getValueAt( int i ) {
    
    	// The new plane's array is handed to the native getter for element i, and that plane is
    	// returned; no bounds check is done on the Java side.
    	SbPlane value = new SbPlane();    		
	
    	getValueAtImpl( getNativeResourceHandle(), i, value.array );
    	
    	return value;
    }
    private native static void getValueAtImpl( long handle, int i, float[] value );

    /**
     * @category JavaOnly
     */
    public java.nio.FloatBuffer getDirectValues( int start ) {
        java.nio.FloatBuffer buffer = null;
        java.nio.ByteBuffer directBuffer = null;
        
        // An empty field yields null rather than an empty buffer; otherwise start must lie in
        // 0..getNum()-1, so with 4 planes a start of 4 throws.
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
        
        // The byte order is fixed before asFloatBuffer, and the read-only float view keeps that
        // order.
        buffer = directBuffer.asFloatBuffer().asReadOnlyBuffer();
        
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
     * @category SoMField
     */
    public void setValue(final SbPlane value) {
        onSetValue();
        // A null plane reaches native code as a null array.
        setValueImpl(getNativeResourceHandle(), (value != null)? value.array : null);
    }
    private native static void setValueImpl(long handle, final float[] value);

	/**
     * @category SoMField
     */
    public void set1Value( int index, SbPlane value ) {
        onSet1Value( index );
        set1ValueImpl(getNativeResourceHandle(), index, (value != null)? value.array : null);
    }
    private native static void set1ValueImpl(long handle, int index,final float[] value);

	/**
     * @category SoMField
     */
    public void setValues( int start, SbPlane[] value ) {
    	
    	// A null array counts as zero values, so the hook and the native call both receive newNum
    	// 0.
    	int newNum = (value != null)? value.length : 0;
    	
        onSetValues(start, newNum);
        
        setValuesImpl(getNativeResourceHandle(), start, newNum, value );
    }
    private native static void setValuesImpl(long handle, int start, int newNum, Object[] value );

    /**
     * @category SoMField
     */
    public int find( SbPlane value, boolean addIfNotFound ) {
    	return findImpl(getNativeResourceHandle(), (value != null)? value.array : null, addIfNotFound);
    }
    private native static int findImpl(long handle, final float[] value, final boolean addIfNotFound);

    /**
     * @category SoMField
     */
    public SbPlane[] getValues( int start ) {
    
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
    	
    	// The element count is what remains after start: with 6 planes and start 2, four SbPlane
    	// objects are built from bufferPtr.
    	return SbPlane.toArray( bufferPtr, getNum() - start );
    }
    private native static long getValuesImpl( long handle, int start );

    /**
     * @category SoMField
     */
    @Override
    public boolean equals(Object obj) {
    	// The same instance is equal at once; another SoMFPlane, including a subclass, is compared
    	// natively through the pair of handles; anything else, null included, is unequal.
    	if (obj == this) {
    		return true;
    	}
    	
    	if (obj instanceof SoMFPlane) {
    		return equalsImpl(getNativeResourceHandle(), ((SoMFPlane) obj).getNativeResourceHandle());
    	}
    	
    	return false;
    }
    private native static boolean equalsImpl(long handle, long other);
}
