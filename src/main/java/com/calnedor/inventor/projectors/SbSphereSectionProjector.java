/*
 * Adds tolerance and radial-factor controls to the sphere projector and creates the native
 * sphere-section object. Each getter and setter forwards to a static native method with this
 * object's handle. The public constructors reduce to two overloads that call ctorImpl or ctorImpl1
 * and wrap the returned handle as CreateInstance. Omitted arguments default to a tolerance of 0.9
 * and orientToEye true.
 */
package com.calnedor.inventor.projectors;

import com.calnedor.inventor.SbSphere;
import com.calnedor.inventor.SbVec3f;

public class SbSphereSectionProjector extends SbSphereProjector {
	public void setTolerance(float tol)
	{
		setToleranceImpl(getNativeResourceHandle(), tol);
	}

	public float getTolerance()
	{
		return getToleranceImpl(getNativeResourceHandle());
	}

	/**
	 * A null point is passed to native code as a null array.
	 */
	public boolean isWithinTolerance(SbVec3f worldSpacePoint)
	{
		return isWithinToleranceImpl(getNativeResourceHandle(), worldSpacePoint != null ? worldSpacePoint.array : null);
	}

	public float getRadialFactor()
	{
		return getRadialFactorImpl(getNativeResourceHandle());
	}

	/**
	 * The no-argument form delegates to setRadialFactor with 0.0, so the two forms share one
	 * native path.
	 */
	public void setRadialFactor()
	{
		setRadialFactor(0.0f);
	}

	public void setRadialFactor(float radfactor)
	{
		setRadialFactorImpl(getNativeResourceHandle(), radfactor);
	}



	/**
	 * Uses the defaults: a tolerance of 0.9, orientToEye true, and no sphere.
	 */
	public SbSphereSectionProjector()
	{
	    this(0.9f, true);
	}

	public SbSphereSectionProjector(float tolerance)
	{
	    this(tolerance, true);
	}

	public  SbSphereSectionProjector(SbSphere sphere)
	{
	    this(sphere, 0.9f, true);
	}

	public  SbSphereSectionProjector(SbSphere sphere, float tolerance)
	{
	    this(sphere, tolerance, true);
	}

	public  SbSphereSectionProjector(float tolerance, boolean orientToEye)
	{
	    this(ConstructorCommand.CreateInstance, ctorImpl(tolerance, orientToEye));
	}

	public  SbSphereSectionProjector(SbSphere sphere, float tolerance, boolean orientToEye)
	{
	    // Passes the sphere's float array, or null, to ctorImpl1, which returns the new native
	    // handle.
	    this(ConstructorCommand.CreateInstance, ctorImpl1(sphere != null ? sphere.array : null, tolerance, orientToEye));
	}

	protected SbSphereSectionProjector(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}

	/**
	 * Each subclass declares its own private native constructors, so these match only this class's
	 * native object.
	 */
	static private native long ctorImpl(float tolerance, boolean orientToEye);
	static private native long ctorImpl1(float[] sphere, float tolerance, boolean orientToEye);

	static private native void setToleranceImpl(long handle, float tol);
	static private native float getToleranceImpl(long handle);
	static private native boolean isWithinToleranceImpl(long handle, float[] worldSpacePoint);

	static private native void setRadialFactorImpl(long handle, float radfac);
	static private native float getRadialFactorImpl(long handle);

}
