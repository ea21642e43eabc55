/*
 * Builds a native cylinder-plane projector and wraps it in Java. Every public constructor funnels
 * into one of the two native-calling overloads, which create the native object through ctorImpl or
 * ctorImpl1. The resulting handle is passed to the protected constructor tagged CreateInstance,
 * which SbProjector maps to a handle that deletes the native object. Omitted arguments default to
 * a tolerance of 0.9 and orientToEye true.
 */
package com.calnedor.inventor.projectors;

import com.calnedor.inventor.SbCylinder;

public class SbCylinderPlaneProjector extends SbCylinderSectionProjector {
	protected SbCylinderPlaneProjector(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}

	public SbCylinderPlaneProjector()
	{
	    this(0.9f, true);
	}

	public SbCylinderPlaneProjector(float tolerance)
	{
	    this(tolerance, true);
	}

	public SbCylinderPlaneProjector(SbCylinder cylinder)
	{
	    this(cylinder, 0.9f, true);
	}

	public SbCylinderPlaneProjector(SbCylinder cylinder, float tolerance)
	{
	    this(cylinder, tolerance, true);
	}

	public SbCylinderPlaneProjector(SbCylinder cylinder, float tolerance, boolean orientToEye)
	{
		// A null cylinder reaches ctorImpl1 as a null array. Otherwise the cylinder's float array
		// is passed as is.
		this(ConstructorCommand.CreateInstance, ctorImpl1(cylinder != null ? cylinder.array : null, tolerance, orientToEye));
	}

	public SbCylinderPlaneProjector(float tolerance, boolean orientToEye)
	{
		this(ConstructorCommand.CreateInstance, ctorImpl(tolerance, orientToEye));
	}

	static private native long ctorImpl(float tolerance, boolean orientToEye);
	static private native long ctorImpl1(float[] cylinder, float tolerance, boolean orientToEye);

}
