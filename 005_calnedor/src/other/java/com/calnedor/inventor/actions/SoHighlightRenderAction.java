/*
 * Adds a visibility flag to the GL render action by passing the instance's native handle to
 * isVisibleImpl and setVisibleImpl. The static enableElement registers an element for a class
 * through that class's native type name, without using any instance.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;

public class SoHighlightRenderAction extends SoGLRenderAction {
	private static native void enableElementImpl(java.lang.String param0, int param1);
	private static native void setVisibleImpl(long param0, boolean param1); 
	private static native boolean isVisibleImpl(long param0);
	
	protected SoHighlightRenderAction(ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
	}

	native
	/*default*/ static java.lang.String getClassTypeId();
	public boolean isVisible() {
		return isVisibleImpl(getNativeResourceHandle());
	}

	/**
	 * A class without a native type name raises IllegalArgumentException, and the native call is
	 * skipped.
	 */
	public static void enableElement(Class<? extends Inventor> className, int slotId) {
		java.lang.String className_Native = NativeTypeMap.getNativeTypeName(className);
		if ( className_Native == null ) {
			throw new IllegalArgumentException();
		}
		enableElementImpl(className_Native, slotId);

	}
	public void setVisible(boolean flag) {
		setVisibleImpl(getNativeResourceHandle(), flag);

	}

}
