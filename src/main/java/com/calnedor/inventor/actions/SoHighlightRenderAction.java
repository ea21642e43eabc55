/*
 * Wrapper over a native highlight render action, built on the GL render action wrapper, whose
 * visibility getter and setter forward this object's native handle to static native functions. No
 * public constructor is declared, so instances come only through the protected constructor, which
 * passes an existing handle to the superclass and then runs initializeFields.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;

public class SoHighlightRenderAction extends SoGLRenderAction {
	private static native boolean isVisibleImpl(final long cppObjectRef);
	private static native void setVisibleImpl(final long cppObjectRef, final boolean value);
	private static native void enableElementImpl(final String className, final int index);

	protected SoHighlightRenderAction(ConstructorCommand command, long cppObjectRef) {
		super(command, cppObjectRef);
		initializeFields();
	}
	
	static native String getClassTypeId();

	public boolean isVisible() {
		return isVisibleImpl(getNativeResourceHandle());
	}

	/**
	 * Uses this class's own enableElementImpl and throws IllegalArgumentException when
	 * NativeTypeMap has no name for the class.
	 */
	public static void enableElement(final Class<? extends Inventor> elementClass, final int stackIndex) {
		String elementType = NativeTypeMap.getNativeTypeName(elementClass);
		if( elementType == null ){throw new IllegalArgumentException();}
		enableElementImpl(elementType, stackIndex);		
	}
	
	public void setVisible(final boolean value) {
		setVisibleImpl(getNativeResourceHandle(), value);
	}
}
