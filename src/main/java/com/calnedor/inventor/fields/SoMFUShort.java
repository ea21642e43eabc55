/*
 * Wraps a native multi-valued unsigned 16-bit field, carrying each value in a Java short, with
 * every operation delegated to static native methods through the field's handle. Mutators run the
 * inherited SoMField hook before writing natively, and bulk data moves through a short array or a
 * direct native-order ByteBuffer. getValues returns null for an empty field and rejects a start
 * index outside 0 to getNum() - 1.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SoMFUShort extends SoMField {

	static native String getClassTypeId();    	
	
    static private native long ctorImpl();
    static private native int findImpl(long objectHandle, short value, boolean findAll);
    static private native void disableDeleteValuesImpl(long objectHandle);
   
    static private native boolean equalsImpl(long objectHandle1, long objectHandle2);
    static private native void addFieldToContainerNative(long containerHandle, long fieldContainerHandle, String fieldName, int isPublic);
	
	static private native void setValuesBufferImpl(long handle, int start, Object buffer);
    static private native void setValueImpl(long objectHandle, short value);
    static private native void set1ValueImpl(long objectHandle, int index, short value);
    static private native void setValuesImpl(long objectHandle, int start, int length, short[] values);

    static private native short[] getValuesImpl(long objectHandle, int start);
    static private native short getValueAtImpl(long objectHandle, int i);

	/**
	 * Used when the native handle already exists; the base class stores it according to the
	 * command, and initializeFields then runs against it.
	 */
	protected SoMFUShort(Inventor.ConstructorCommand command, long aResourceHandle) {
		super(command, aResourceHandle);
		initializeFields();
	}
	
	
    /**
     * Creates a SoMFUShort field and add it to the fieldContainer object.
     */    
    public SoMFUShort(SoFieldContainer fieldContainer, String fieldName, SoField.FieldTypes fieldType){
    	// ctorImpl supplies a fresh native field to the delegated constructor;
    	// addFieldToContainerNative then registers it under fieldName, with ZeroHandle standing
    	// for a null container.
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
		addFieldToContainerNative(getNativeResourceHandle(), (fieldContainer == null)?ZeroHandle:fieldContainer.getNativeResourceHandle(), fieldName, fieldType.getValue());
    }
	
    public short getValueAt(int i) {
        return getValueAtImpl(getNativeResourceHandle(), i);
    }    
	
    public int find(short value) {
    	return find(value, false);
    }
	
    /**
     * Both find overloads end here; the native side does the matching and returns the result.
     */
    public int find(short value, boolean all) {
        return findImpl(getNativeResourceHandle(), value, all);
    }
    
	
    public void setValues(int start, short[] values) {
    	
       	// With values null, count is 0 and the native setter receives the null array with that
       	// count.
       	int count = (values != null)?values.length:0;        	
    	onSetValues(start, count);
        setValuesImpl(getNativeResourceHandle(), start, count, values);
    }
	
    public void set1Value(int index, short value) {
    	onSet1Value(index);
    	set1ValueImpl(getNativeResourceHandle(), index, value);
    }	
	
    public void setValue(short value) {
    	onSetValue();
    	setValueImpl(getNativeResourceHandle(), value);
    }
	
    @Override
    public boolean equals(Object o) {
       
        if (o==this){
            return true;
        }

        if (o instanceof SoMFUShort) {
            return equalsImpl(getNativeResourceHandle(), ((SoMFUShort)o).getNativeResourceHandle());
        } else {
            return false;
        }
    }
	
    public void setValuesBuffer(ByteBuffer buffer) {
    	
    	// Start is taken from the hook, which sees the buffer before it is validated.
    	int start = onSetValuesBuffer(buffer);

    	if(!buffer.isDirect()){
    		throw new IllegalArgumentException("Not a direct buffer.");
    	}

    	// A non-direct buffer, or one whose order is not ByteOrder.nativeOrder(), throws before
    	// any native write.
    	if (!buffer.order().equals(ByteOrder.nativeOrder())) {
    		throw new IllegalArgumentException("Buffer endian different from native endian.");
    	}  
    	
    	setValuesBufferImpl(getNativeResourceHandle(), start, buffer);
    }
	
    public short[] getValues(int start) {
    	
    	// Empty field: null is returned and start is not checked.
    	if(getNum() == 0){
    		return null;
    	}
    	    	
    	// For 2 values, start must be 0 or 1; anything else throws with the count in the message.
    	if (start < 0 || start >= getNum())
    		throw new IndexOutOfBoundsException("Index " + start + " is out of range 0 <= start < " + getNum());

        return getValuesImpl(getNativeResourceHandle(), start);
    }
	
    public void disableDeleteValues() {    	
    	disableDeleteValuesImpl(getNativeResourceHandle());
    }    
}
