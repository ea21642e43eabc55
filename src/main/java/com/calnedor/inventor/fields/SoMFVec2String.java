/*
 * Wraps a native multi-valued field whose entries are pairs of strings. Each entry is written as
 * two separate String arguments, either one index at a time or as a single value. Equality and
 * value deletion are forwarded to static native methods through the field's handle. Subclasses
 * reuse these methods while creating their own native field type.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

@SuppressWarnings("restriction")
public class SoMFVec2String extends SoMField {

	static native String getClassTypeId();    	
	
    static private native long ctorImpl();
   
    static private native boolean equalsImpl(long objectHandle1, long objectHandle2);
    static private native void addFieldToContainerNative(long containerHandle, long fieldContainerHandle, String fieldName, int isPublic);
	
    static private native void set1ValueImpl1(long objectHandle, int index, String value1, String value2);
    static private native void setValueImpl(long objectHandle, String value1, String value2);
    static private native void disableDeleteValuesImpl(long objectHandle);


	/**
	 * Wraps an existing native handle; subclasses reach the base class through this constructor.
	 */
	protected SoMFVec2String(Inventor.ConstructorCommand command, long aResourceHandle) {
		super(command, aResourceHandle);
		initializeFields();
	}
	
    /**
     * Creates a SoMFVec2String field and add it to the fieldContainer object.
     */    
    public SoMFVec2String(SoFieldContainer fieldContainer, String fieldName, SoField.FieldTypes fieldType){
    	// ctorImpl creates the native field that the delegated constructor stores; it is then
    	// registered under fieldName, with a null container passed as ZeroHandle.
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
		addFieldToContainerNative(getNativeResourceHandle(), (fieldContainer == null)?ZeroHandle:fieldContainer.getNativeResourceHandle(), fieldName, fieldType.getValue());
    }
    
    /**
     * Both strings of the pair at index are passed to the native side together; unlike the numeric
     * fields, no inherited on-set hook is called first.
     */
    public void set1Value(int index, String value1, String value2) {
    	set1ValueImpl1(getNativeResourceHandle(), index, value1, value2);
    }	
	
    public void setValue(String value1, String value2) {
    	setValueImpl(getNativeResourceHandle(), value1, value2);
    }
	
    @Override
    public boolean equals(Object o) {
       
        if (o==this){
            return true;
        }

        // instanceof also matches SoMFVec2FilePathString, so the two kinds can compare equal if
        // the native comparison says so.
        if (o instanceof SoMFVec2String) {
            return equalsImpl(getNativeResourceHandle(), ((SoMFVec2String)o).getNativeResourceHandle());
        } else {
            return false;
        }
    }	
	
    public void disableDeleteValues() {    	
    	disableDeleteValuesImpl(getNativeResourceHandle());
    }
}
