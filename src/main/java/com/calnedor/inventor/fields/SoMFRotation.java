/*
 * Java face of a native multi-value rotation field: each public method fetches the native handle,
 * calls the matching SoMField hook when it writes, and forwards to a static native method.
 * Rotations can be written as SbRotation objects, as four packed floats per element, as four
 * separate floats, as an axis vector plus angle, or as double-precision SbRotationd values. Each
 * of these forms goes to its own native entry point (the Impl1 to Impl4 variants). Reads return an
 * SbRotation filled for one index, an array built by SbRotation.toArray, or float buffers over
 * native memory.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbRotationd;
import com.calnedor.inventor.SbVec3f;

public class SoMFRotation extends SoMField {
    native static String getClassTypeId();

    /**
     * Adopts an existing native handle and runs initializeFields only after the superclass
     * constructor has stored it.
     */
    protected SoMFRotation( Inventor.ConstructorCommand command, long handle )
    {
        super( command, handle );
        
        initializeFields();
    }

    /**
     * Creates the field and adds it to the given container.
     */
    public SoMFRotation( SoFieldContainer container, String fieldName, SoField.FieldTypes defaultFieldType ) {
        // Creates the native field first through ctorImpl, then registers it with the container
        // under fieldName; a null container goes down as ZeroHandle.
        this( Inventor.ConstructorCommand.CreateInstance, ctorImpl() );
        addFieldToContainerNative( getNativeResourceHandle(), container == null ? ZeroHandle : container.getNativeResourceHandle(), fieldName, defaultFieldType.getValue() );
    }


    private native static long ctorImpl();
    private native static void addFieldToContainerNative(long nativePtr, long field, String fieldName, int defaultFieldHandle );

    /**
     * @category SoMField
     */
    public int find( SbRotation value ) {
    	// Lookup without insertion: addIfNotFound is false.
    	return find(value, false);
    }

    /**
     * @category JavaOnly
     */
    public java.nio.FloatBuffer startEditing( ) {

    	java.nio.FloatBuffer buffer = null;
    	long handle = getNativeResourceHandle();
    	java.nio.ByteBuffer nativeBuffer = (java.nio.ByteBuffer) startEditingImpl(handle);
    	
    	// A ByteBuffer starts in big-endian order unless it is set otherwise, so it is switched to
    	// platform order before the float view is taken; the resulting FloatBuffer is writable.
    	if ( nativeBuffer.order() != java.nio.ByteOrder.nativeOrder() )
    	{
    		nativeBuffer = nativeBuffer.order( java.nio.ByteOrder.nativeOrder() );
    	}
    	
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
    public SbRotation getValueAt( int i ) {
    
    	// The new rotation's float array is the target the native getter fills for index i; no
    	// range check is made here.
    	SbRotation value = new SbRotation();    		
	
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
        
        // Returns null for an empty field; for a non-empty one, start must satisfy 0 <= start <
        // getNum(), e.g. 3 rotations accept starts 0 to 2.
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
        
        // asReadOnlyBuffer on a ByteBuffer resets the order to big-endian, so native order is set
        // again after it and before asFloatBuffer; leaving that out would swap every float's bytes
        // on a little-endian platform.
        buffer = directBuffer.asReadOnlyBuffer().order( java.nio.ByteOrder.nativeOrder() ).asFloatBuffer();
        
        return buffer;
    	
    }		
    private static native java.lang.Object getDirectValuesImpl( long handle, int start );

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
    public void setValue(final SbRotation value) {
        onSetValue();
        // A null rotation is sent as a null array.
        setValueImpl(getNativeResourceHandle(), (value != null)? value.array : null);
    }
    private native static void setValueImpl(long handle, final float[] value);

	/**
     * @category SoMField
     */
    public void set1Value( int index, SbRotation value ) {
        onSet1Value( index );
        set1ValueImpl(getNativeResourceHandle(), index, (value != null)? value.array : null);
    }
    private native static void set1ValueImpl(long handle, int index,final float[] value);

	/**
     * @category SoMField
     */
    public void setValues( int start, SbRotation[] value ) {
    	
    	// A null array counts as zero rotations for both the hook and the native call.
    	int newNum = (value != null)? value.length : 0;
    	
        onSetValues(start, newNum);
        
        setValuesImpl(getNativeResourceHandle(), start, newNum, value );
    }
    private native static void setValuesImpl(long handle, int start, int newNum, Object[] value );

    /**
     * @category SoMField
     */
    public int find( SbRotation value, boolean addIfNotFound ) {
    	return findImpl(getNativeResourceHandle(), (value != null)? value.array : null, addIfNotFound);
    }
    private native static int findImpl(long handle, final float[] value, final boolean addIfNotFound);

    /**
     * @category SoMField
     */
    public SbRotation[] getValues( int start ) {
    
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
    	
    	// Builds getNum() - start objects from the native pointer: 5 rotations and start 1 yield
    	// 4.
    	return SbRotation.toArray( bufferPtr, getNum() - start );
    }
    private native static long getValuesImpl( long handle, int start );

    /**
     * @category SoMField
     */
    @Override
    public boolean equals(Object obj) {
    	// Identity is equal at once; another SoMFRotation is compared natively by handle; any
    	// other object, or null, is unequal.
    	if (obj == this) {
    		return true;
    	}
    	
    	if (obj instanceof SoMFRotation) {
    		return equalsImpl(getNativeResourceHandle(), ((SoMFRotation) obj).getNativeResourceHandle());
    	}
    	
    	return false;
    }
    private native static boolean equalsImpl(long handle, long other);

    /**
     * @category JavaOnly
     */
    @Deprecated(since = "9.3.1")
    public void setValues(int start, int num, float[] value) {
        // Each rotation takes four floats. The length must be divisible by 4 and hold at least
        // 4*num entries: with num 2, lengths 8 and 12 pass, 6 fails the first check and 4 fails
        // the second.
        onSetValues(start, num);
        
        if ((value.length % 4) != 0) {
        	throw new IllegalArgumentException("Size must be a multiple of 4");
        }
        
        if((4*num) > value.length) {
        	throw new IllegalArgumentException("num is greater than num of elements provided by array");
        }

        setValuesImpl1(getNativeResourceHandle(), start, num, value);
    }
    private native static void setValuesImpl1(long handle, int start, int num, float[] value);

	/**
     * @category SoMField
     */
    public void setValue( float x, float y, float z, float angle ) {
    	
        onSetValue();
    	
    	// The four floats go to native code unchanged; the native side decides how they form the
    	// rotation.
    	setValueImpl1(getNativeResourceHandle(), x, y, z, angle);
    }
    private native static void setValueImpl1(long handle, float x, float y, float z, float angle);

    /**
     * @category SoMField
     */
    public void set1Value( int index, float x, float y, float z, float angle ) {
    	
        onSet1Value(index);
    	
    	set1ValueImpl1(getNativeResourceHandle(), index, x, y, z, angle);
    	
    }
    private native static void set1ValueImpl1(long handle, int index, float x, float y, float z, float angle);

    /**
     * @category JavaOnly
     */
    public void setValues(int start, float[] value) {
        // The count is derived as length / 4, so 12 floats give 3 rotations; a null array gives 0,
        // and null is passed on.
        onSetValues(start, value != null ? value.length / 4 : 0);

        if (value != null && (value.length % 4) != 0) {
        	throw new IllegalArgumentException("Size must be a multiple of 4");
        }

        // This shares the packed-float native entry with the deprecated overload, but the count
        // always comes from the array length.
        setValuesImpl1(getNativeResourceHandle(), start, (value != null ? value.length / 4 : 0), value);
    }

	/**
     * @category JavaOnly
     */
    public void set1Value( int index, float[] value ) {
        onSet1Value(index);

        // Exactly four floats are accepted for a single element.
        if(value.length != 4) {
            throw new IllegalArgumentException("Expected size is 4");
        }

        set1ValueImpl2(getNativeResourceHandle(), index, value);
    }
    private native static void set1ValueImpl2(long handle, int index, float[] value);

    /**
     * @category JavaOnly
     */
    public void set1Value( int index, SbVec3f rotAxis, float rotation ) {
        onSet1Value(index);

        // A null axis is sent as a null array together with the angle.
        set1ValueImpl3(getNativeResourceHandle(), index, (rotAxis != null)? rotAxis.array : null, rotation);
    }
    private native static void set1ValueImpl3(long handle, int index, float[] rotAxis, float rotation);
    
    /**
     * @category JavaOnly
     */
    public void setValue(float[] value) {
        onSetValue();

        // The array must hold exactly four floats, the same rule as the packed single-element
        // setter.
        if(value.length != 4)
        {
            throw new IllegalArgumentException("Expected size is 4");
        }

        setValueImpl2(getNativeResourceHandle(), value);}
    private native static void setValueImpl2(long handle, final float[] value);

	/**
     * @category JavaOnly
     */
    public void setValue( SbVec3f rotAxis, float rotation ) {
        onSetValue();

        // Axis and angle overload: a null axis reaches native code as a null array.
        setValueImpl3(getNativeResourceHandle(), (rotAxis != null)? rotAxis.array : null, rotation);
    }
    private native static void setValueImpl3(long handle, float[] rotAxis, float rotation);

	/**
	 * @category SoMField
	 */
	public void setValues( int start, SbRotationd[] value ) {
        // Double-precision values use their own native entry; a null array counts as 0 elements.
        onSetValues(start, value != null ? value.length : 0);
        setValuesImpl2(getNativeResourceHandle(), start, (value != null ? value.length : 0), value);
    }
    private native static void setValuesImpl2(long handle, int start, int newNum, Object[] value );

	/**
	 * @category SoMField
	 */
	@Deprecated(since = "9.3.1")
	public void setValues( int start, int num, SbRotationd[] value ) {
        // num comes from the caller and is passed on without being compared with value.length.
        onSetValues(start, num);
        setValuesImpl2(getNativeResourceHandle(), start, num, value);
    }

    /**
     * @category SoMField
     */
    public void setValue(final SbRotationd value) {
        onSetValue();
        // SbRotationd carries a double array, so this goes through the double-typed native setter.
        setValueImpl4(getNativeResourceHandle(), ((value != null)? value.array : null));
    }
    private native static void setValueImpl4(long handle, final double[] value);

    /**
     * @category SoMField
     */
    public void set1Value( int index, SbRotationd value ) {
        onSet1Value(index);
        // A null rotation is sent as a null double array.
        set1ValueImpl4(getNativeResourceHandle(), index, (value != null)? value.array : null);
    }
    private native static void set1ValueImpl4(long handle, int index,final double[] value);
}
