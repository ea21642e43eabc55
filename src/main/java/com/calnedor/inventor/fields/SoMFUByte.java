/*
 * Wraps a native multi-valued byte field. Every read, write, search and comparison is forwarded to
 * a static native method, keyed by the field's native handle. Each mutator first calls the
 * matching on-set hook inherited from SoMField and only then the native setter, so new setters
 * should keep that order. Bulk writes take either a Java array or a direct ByteBuffer in native
 * byte order. Bulk reads return an array starting at a checked start index.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SoMFUByte extends SoMField {

	static native String getClassTypeId();
    static private native long ctorImpl();
    static private native int findImpl(long objectHandle, byte value, boolean findAll);
    static private native void disableDeleteValuesImpl(long objectHandle);
   
    static private native boolean equalsImpl(long objectHandle1, long objectHandle2);
    static private native void addFieldToContainerNative(long containerHandle, long fieldContainerHandle, String fieldName, int isPublic);
	
	static private native void setValuesBufferImpl(long handle, int start, Object buffer);
    static private native void setValueImpl(long objectHandle, byte value);
    static private native void set1ValueImpl(long objectHandle, int index, byte value);
    static private native void setValuesImpl(long objectHandle, int start, int length, byte[] values);

    static private native byte[] getValuesImpl(long objectHandle, int start);
    static private native byte getValueAtImpl(long objectHandle, int index);

	/**
	 * Wraps a native handle that already exists; the command tells the base class how the handle
	 * was obtained, and initializeFields runs only after the base constructor has stored it.
	 */
	protected SoMFUByte(Inventor.ConstructorCommand command, long aResourceHandle) {
		super(command, aResourceHandle);
		initializeFields();
	}
	
    /**
     * Creates a SoMFUByte field and add it to the fieldContainer object.
     */
    public SoMFUByte(SoFieldContainer fieldContainer, String fieldName, SoField.FieldTypes fieldType){
    	
    	// ctorImpl allocates the native field first so the delegated constructor has a handle to
    	// store; the field is then attached under fieldName, with a null container passed down as
    	// ZeroHandle.
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
		addFieldToContainerNative(getNativeResourceHandle(), (fieldContainer == null)?ZeroHandle:fieldContainer.getNativeResourceHandle(), fieldName, fieldType.getValue());
    }
	
    public byte getValueAt(int i) {
        return getValueAtImpl(getNativeResourceHandle(), i);
    }    
	
    public int find(byte value) {
    	return find(value, false);
    }
	
    /**
     * The search runs entirely on the native side; the all flag is passed through unchanged as
     * findAll.
     */
    public int find(byte value, boolean all) {
        return findImpl(getNativeResourceHandle(), value, all);
    }
    
	
    public void setValues(int start, byte[] values) {
    	
        // A null array becomes a count of 0, and it is this count, not values.length, that both
        // the hook and the native call receive.
        int count = (values != null)?values.length:0;        
        onSetValues(start, count);    
        setValuesImpl(getNativeResourceHandle(), start, count, values);
    }
	
    public void set1Value(int index, byte value) {
    	onSet1Value(index);
    	set1ValueImpl(getNativeResourceHandle(), index, value);
    }	
	
    public void setValue(byte value) {
    	onSetValue();
    	setValueImpl(getNativeResourceHandle(), value);
    }
	
    @Override
    public boolean equals(Object o) {
       
        if (o==this){
            return true;
        }

        if (o instanceof SoMFUByte) {
            return equalsImpl(getNativeResourceHandle(), ((SoMFUByte)o).getNativeResourceHandle());
        } else {
            return false;
        }
    }
	
    public void setValuesBuffer(ByteBuffer buffer) {
    	
    	// The start index comes from the inherited hook, which receives the buffer before the
    	// checks below.
    	int start = onSetValuesBuffer(buffer);    	

    	// The native side reads the buffer's memory directly, so a heap buffer is rejected; a
    	// buffer whose order differs from the platform order is rejected too rather than
    	// converted.
    	if(!buffer.isDirect()){
    		throw new IllegalArgumentException("Not a direct buffer.");
    	}

    	if (!buffer.order().equals(ByteOrder.nativeOrder())) {
    		throw new IllegalArgumentException("Buffer endian different from native endian.");
    	}    
    	
    	setValuesBufferImpl(getNativeResourceHandle(), start, buffer);
    }
	
    public byte[] getValues(int start) {
    	
    	// An empty field yields null before any range check, so even a negative start returns null
    	// here.
    	if(getNum() == 0){
    		return null;
    	}
    	
    	
    	// With 5 values, a start of 0 to 4 passes, while 5 or -1 throws with the current count in
    	// the message.
    	if (start < 0 || start >= getNum())
    		throw new IndexOutOfBoundsException("Index " + start + " is out of range 0 <= start < " + getNum());
    	
        return getValuesImpl(getNativeResourceHandle(), start);
    }
	
    public void disableDeleteValues() {    	
    	disableDeleteValuesImpl(getNativeResourceHandle());
    }
}
