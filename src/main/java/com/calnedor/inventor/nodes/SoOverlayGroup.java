/*
 * Wraps a native group node that adds no fields of its own; construction only creates the native
 * object and runs initializeFields.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.inventor.Inventor;

public class SoOverlayGroup extends SoGroup  {
	
	
	private static native long ctorImpl();
	protected SoOverlayGroup(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
	}
	
	static native String getClassTypeId();
	
	public SoOverlayGroup() { this(Inventor.ConstructorCommand.CreateInstance, ctorImpl()); }
}
