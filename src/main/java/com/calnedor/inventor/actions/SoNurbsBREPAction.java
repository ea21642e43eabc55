/*
 * Wraps a native action with only construction and element enabling: the no-argument constructor
 * creates the native object through ctorImpl and passes its handle to the protected constructor,
 * which hands it to SoAction and runs initializeFields.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;

public class SoNurbsBREPAction extends SoAction {
	private static native long ctorImpl();
	private static native void enableElementImpl(final String className, final int index);

	protected SoNurbsBREPAction(ConstructorCommand command, long cppObjectRef) {
		super(command, cppObjectRef);
		initializeFields();
	}
	
	static native String getClassTypeId();

	/**
	 * Throws IllegalArgumentException when NativeTypeMap has no native name for the class.
	 */
	public static void enableElement(final Class<? extends Inventor> elementClass, final int stackIndex) {
		String elementType = NativeTypeMap.getNativeTypeName(elementClass);
		if( elementType == null ){throw new IllegalArgumentException();}
		enableElementImpl(elementType, stackIndex);		
	}
	public SoNurbsBREPAction() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}
}
