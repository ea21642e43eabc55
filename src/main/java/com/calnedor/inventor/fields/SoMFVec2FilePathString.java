/*
 * Declares a multi-valued field of string pairs that inherits every setter, equals and
 * disableDeleteValues from SoMFVec2String, but creates and registers its own native field type
 * through its own private native methods.
 */
package com.calnedor.inventor.fields;

import com.calnedor.inventor.Inventor;

@SuppressWarnings("restriction")
public class SoMFVec2FilePathString extends SoMFVec2String {

	static native String getClassTypeId();    	
	
    static private native long ctorImpl();
    static private native void addFieldToContainerNative(long containerHandle, long fieldContainerHandle, String fieldName, int isPublic);
	
	
	protected SoMFVec2FilePathString(Inventor.ConstructorCommand command, long aResourceHandle) {
		super(command, aResourceHandle);
		initializeFields();
	}
	
	
    /**
     * Creates a SoMFVec2FilePathString field and add it to the fieldContainer object.
     */    
    public SoMFVec2FilePathString(SoFieldContainer fieldContainer, String fieldName, SoField.FieldTypes fieldType){
    	// This class's own ctorImpl and addFieldToContainerNative are used here, so the native
    	// field created is this type and not the parent's.
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
		addFieldToContainerNative(getNativeResourceHandle(), (fieldContainer == null)?ZeroHandle:fieldContainer.getNativeResourceHandle(), fieldName, fieldType.getValue());
    }	
}
