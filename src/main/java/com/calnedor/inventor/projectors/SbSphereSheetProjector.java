/*
 * Creates a native sphere-sheet projector. The constructors take an optional sphere and an
 * orientToEye flag that defaults to true. Each path ends in ctorImpl or ctorImpl1, whose handle is
 * tagged CreateInstance.
 */
package com.calnedor.inventor.projectors;

import com.calnedor.inventor.SbSphere;

public class SbSphereSheetProjector extends SbSphereProjector {
	public SbSphereSheetProjector()
	{
		this(true);
	}

	public SbSphereSheetProjector(SbSphere sphere)
	{
		this(sphere, true);
	}

	public SbSphereSheetProjector(boolean orientToEye)
	{
		this(ConstructorCommand.CreateInstance, ctorImpl(orientToEye));
	}

	public SbSphereSheetProjector(SbSphere sphere, boolean orientToEye)
	{
		// A null sphere is passed to ctorImpl1 as a null array.
		this(ConstructorCommand.CreateInstance, ctorImpl1(sphere != null ? sphere.array : null, orientToEye));
	}

	protected SbSphereSheetProjector(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}

	static private native long ctorImpl(boolean orientToEye);
	static private native long ctorImpl1(float[] sphere, boolean orientToEye);
}
