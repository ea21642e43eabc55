/*
 * Java wrapper for a native node with three fields: the no-argument constructor creates the native
 * object through ctorImpl, and the protected constructor binds color, thickness and sensitivity to
 * it by native field name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoOutlineEffect extends SoNode  {
	
	public final SoSFColor color;
	public final SoSFFloat thickness;
	public final SoSFFloat sensitivity;
	
	private static native long ctorImpl();
	protected SoOutlineEffect(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
		// The names passed to getFieldHandle must match the native node's field names exactly.
		color = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "color"));
		thickness = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "thickness"));
		sensitivity = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "sensitivity"));
	}
	
	static native String getClassTypeId();
	
	public SoOutlineEffect() { this(Inventor.ConstructorCommand.CreateInstance, ctorImpl()); }
}
