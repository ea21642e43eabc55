/*
 * Wraps a native group node and binds its single path field by name after the base constructor
 * runs.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFPath;

public class SoPathSwitch extends SoGroup  {
	
	
	public final SoSFPath path;
	
	private static native long ctorImpl();
	protected SoPathSwitch(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
		path = ObjectManager.getManagedObjectFor(SoSFPath.class, getFieldHandle(getNativeResourceHandle(), "path"));
	}
	
	static native String getClassTypeId();
	
	public SoPathSwitch() { this(Inventor.ConstructorCommand.CreateInstance, ctorImpl()); }
	
	private static native long ctorImpl1(int value);
	/**
	 * Offers a second way to create the node: n goes unchanged to the native ctorImpl1, and the
	 * resulting handle is bound the same way as with the no-argument constructor.
	 */
	public SoPathSwitch(int n) { this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1(n)); }
}
