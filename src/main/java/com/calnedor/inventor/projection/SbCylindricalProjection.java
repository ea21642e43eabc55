/*
 * Creates a cylindrical SbProjection subclass in native code, either with no arguments or from an
 * SoProjection node, and inherits every projection operation from SbProjection.
 */
package com.calnedor.inventor.projection;

import com.calnedor.inventor.nodes.SoProjection;

public class SbCylindricalProjection extends com.calnedor.inventor.projection.SbProjection {

	private static native long ctorImpl();
	private static native long ctorImpl1(long projectionHandle);
	protected SbCylindricalProjection(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		this.initializeFields();
	}
	/**
	 * A null node is sent to ctorImpl1 as ZeroHandle instead of throwing.
	 */
	public SbCylindricalProjection(SoProjection projectionHandle){
		this(ConstructorCommand.CreateInstance,ctorImpl1((projectionHandle!=null)?projectionHandle.getNativeResourceHandle():com.calnedor.inventor.Inventor.ZeroHandle));
	}
	public SbCylindricalProjection(){
		this(ConstructorCommand.CreateInstance,ctorImpl());
	}


}
