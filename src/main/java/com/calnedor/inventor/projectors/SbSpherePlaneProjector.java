/*
 * Creates a native sphere-plane projector, inheriting its tolerance and radial-factor controls
 * from the sphere-section projector. Every public constructor reduces to the tolerance/orientToEye
 * overload (calls ctorImpl) or the sphere/tolerance/orientToEye overload (calls ctorImpl1).
 * Omitted arguments default to a tolerance of 0.9 and orientToEye true.
 */
package com.calnedor.inventor.projectors;

import com.calnedor.inventor.SbSphere;

public class SbSpherePlaneProjector extends SbSphereSectionProjector {
	public SbSpherePlaneProjector()
	{
	    this(0.9f, true);
	}

	public SbSpherePlaneProjector(float tolerance)
	{
	    this(tolerance, true);
	}

	public SbSpherePlaneProjector(SbSphere sphere)
	{
	    this(sphere, 0.9f, true);
	}

	public SbSpherePlaneProjector(SbSphere sphere, float tolerance)
	{
	    this(sphere, tolerance, true);
	}

	public SbSpherePlaneProjector(SbSphere sphere, float tolerance, boolean orientToEye)
	{
		// The sphere's array, or null, is handed to ctorImpl1. The returned handle is tagged
		// CreateInstance so that its handle deletes the native object.
		this(ConstructorCommand.CreateInstance, ctorImpl1(sphere != null ? sphere.array : null, tolerance, orientToEye));
	}

	public SbSpherePlaneProjector(float tolerance, boolean orientToEye)
	{
		this(ConstructorCommand.CreateInstance, ctorImpl(tolerance, orientToEye));
	}


	protected SbSpherePlaneProjector(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}

	static private native long ctorImpl(float tolerance, boolean orientToEye);
	static private native long ctorImpl1(float[] sphere, float tolerance, boolean orientToEye);
}
