/*
 * Adds tolerance get/set and a tolerance test on top of the cylinder projector, and creates the
 * native cylinder-section object. Its public constructors reduce to two overloads that call
 * ctorImpl (no cylinder) or ctorImpl1 (with the cylinder's array). The resulting handle is tagged
 * CreateInstance so that its handle deletes the native object. Omitted arguments default to a
 * tolerance of 0.9 and orientToEye true.
 */
package com.calnedor.inventor.projectors;

import com.calnedor.inventor.SbCylinder;
import com.calnedor.inventor.SbVec3f;

public class SbCylinderSectionProjector extends SbCylinderProjector {
	public void setTolerance(float t) {
		setToleranceImpl(getNativeResourceHandle(), t);
	}

	/**
	 * A null point is sent to native code as a null array.
	 */
	public boolean isWithinTolerance(SbVec3f worldSpacePoint) {
		return isWithinToleranceImpl(getNativeResourceHandle(), worldSpacePoint != null ? worldSpacePoint.array : null);
	}

	public float getTolerance() {
		return getToleranceImpl(getNativeResourceHandle());
	}

	protected SbCylinderSectionProjector(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}

	public SbCylinderSectionProjector(float tolerance) {
		this(tolerance, true);
	}

	public SbCylinderSectionProjector(SbCylinder cylinder)
	{
	    this(cylinder, 0.9f, true);
	}

	/**
	 * With no arguments the defaults are a tolerance of 0.9 and orientToEye true, the same as
	 * SbCylinderPlaneProjector.
	 */
	public SbCylinderSectionProjector()
	{
	    this(0.9f, true);
	}

	public SbCylinderSectionProjector(SbCylinder cylinder, float tolerance)
	{
	    this(cylinder, tolerance, true);
	}

	public SbCylinderSectionProjector(float tolerance, boolean orientToEye)
	{
	    this(ConstructorCommand.CreateInstance, ctorImpl(tolerance, orientToEye));
	}

	/**
	 * Passes the cylinder's float array, or null if no cylinder is given, to ctorImpl1, which
	 * returns the new native handle.
	 */
	public SbCylinderSectionProjector(SbCylinder cylinder, float tolerance, boolean orientToEye)
	{
	    this(ConstructorCommand.CreateInstance, ctorImpl1(cylinder != null ? cylinder.array : null, tolerance, orientToEye));
	}


	static private native void setToleranceImpl(long handle, float tolerance);
	static private native boolean isWithinToleranceImpl(long handle, float[] worldSpacePoint);
	static private native float getToleranceImpl(long handle);
	static private native long ctorImpl(float tolerance, boolean orientToEye);
	static private native long ctorImpl1(float[] cylinder, float tolerance, boolean orientToEye);

}
