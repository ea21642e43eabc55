/*
 * Creates a native cylinder-sheet projector. The constructors have no tolerance argument, and
 * orientToEye defaults to true. Each path ends in ctorImpl or ctorImpl1 and passes the handle on
 * as CreateInstance.
 */
package com.calnedor.inventor.projectors;

import com.calnedor.inventor.SbCylinder;

public class SbCylinderSheetProjector extends SbCylinderProjector {
	protected SbCylinderSheetProjector(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}

	public SbCylinderSheetProjector() {
		this(true);
	}

	public SbCylinderSheetProjector(SbCylinder cylinder) {
		this(cylinder, true);
	}

	public SbCylinderSheetProjector(boolean orientToEye) {
		this(ConstructorCommand.CreateInstance, ctorImpl(orientToEye));
	}

	public SbCylinderSheetProjector(SbCylinder cylinder, boolean orientToEye) {
		// A null cylinder becomes a null array for ctorImpl1.
		this(ConstructorCommand.CreateInstance, ctorImpl1(cylinder != null ? cylinder.array : null, orientToEye));
	}

	static private native long ctorImpl(boolean orientToEye);
	static private native long ctorImpl1(float[] cylinder, boolean orientToEye);
}
