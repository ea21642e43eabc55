/*
 * Wraps a native material node: the public constructor gets a handle from ctorImpl, and the
 * protected constructor binds five public fields to it by native name. These are one color with
 * alpha, one color without alpha, and three floats.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFColorRGBA;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoPhysicalMaterial extends SoNode  {
	
	
	public final SoSFColorRGBA baseColor;
	public final SoSFColor emissiveColor;
	public final SoSFFloat specular;
	public final SoSFFloat roughness;
	public final SoSFFloat metallic;
	
	private static native long ctorImpl();
	protected SoPhysicalMaterial(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
		// baseColor uses SoSFColorRGBA while emissiveColor uses SoSFColor, so only the base color
		// carries four components.
		baseColor = ObjectManager.getManagedObjectFor(SoSFColorRGBA.class, getFieldHandle(getNativeResourceHandle(), "baseColor"));
		emissiveColor = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "emissiveColor"));
		specular = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "specular"));
		roughness = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "roughness"));
		metallic = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "metallic"));
	}
	
	static native String getClassTypeId();
	
	public SoPhysicalMaterial() { this(Inventor.ConstructorCommand.CreateInstance, ctorImpl()); }
}
