/*
 * Gives Java access to a native cylinder projector's front/orientation settings, its cylinder, and
 * its rotation queries. Each public method fetches this object's native handle and hands it to a
 * static native method, together with the float arrays of any value arguments; a null argument
 * becomes a null array. Methods that return a value allocate a new wrapper and let the native call
 * fill its array. There is no public constructor, so instances come from subclasses through the
 * protected handle constructor.
 */
package com.calnedor.inventor.projectors;

import com.calnedor.inventor.SbCylinder;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec3f;

public class SbCylinderProjector extends SbProjector {
	public void setFront(boolean onFront) {
		setFrontImpl(getNativeResourceHandle(), onFront);
	}

	public void setOrientToEye(boolean orientToEye) {
		setOrientToEyeImpl(getNativeResourceHandle(), orientToEye);
	}

	/**
	 * The new SbRotation's array is the output buffer that projectAndGetRotationImpl writes into,
	 * so each call returns a distinct object.
	 */
	public SbRotation projectAndGetRotation(SbVec2f screenPoint) {
		SbRotation rotation = new SbRotation();
		projectAndGetRotationImpl(getNativeResourceHandle(), screenPoint != null ? screenPoint.array : null, rotation != null ? rotation.array : null);
		return rotation;
	}

	/**
	 * Unlike projectAndGetRotation, this takes two 3D points rather than a screen point, and
	 * passes both arrays to native code along with the rotation's output array.
	 */
	public SbRotation getRotation(SbVec3f startPoint, SbVec3f endPoint) {
		SbRotation rotation = new SbRotation();
		getRotationImpl(getNativeResourceHandle(), startPoint != null ? startPoint.array : null, endPoint != null ? endPoint.array : null, rotation.array);
		return rotation;
	}

	public void setCylinder(SbCylinder cylinder) {
		setCylinderImpl(getNativeResourceHandle(), cylinder != null ? cylinder.array : null);
	}

	public boolean isFront() {
		return isFrontImpl(getNativeResourceHandle());
	}

	public boolean isOrientToEye() {
		return isOrientToEyeImpl(getNativeResourceHandle());
	}

	public boolean isPointInFront(SbVec3f worldSpacePoint) {
		return isPointInFrontImpl(getNativeResourceHandle(), worldSpacePoint != null ? worldSpacePoint.array : null);
	}

	/**
	 * Returns a fresh SbCylinder on each call, filled through its array by getCylinderImpl.
	 */
	public SbCylinder getCylinder() {
		SbCylinder cylinder = new SbCylinder();
		getCylinderImpl(getNativeResourceHandle(), cylinder.array);
		return cylinder;
	}

	/**
	 * Used by subclasses that already hold a native handle; the command decides which handle type
	 * SbProjector creates for it.
	 */
	protected SbCylinderProjector(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}

	/**
	 * The native methods are static and receive the handle explicitly instead of reading it from
	 * the Java object.
	 */
	static private native void setFrontImpl(long handle, boolean onFront);
	static private native void setOrientToEyeImpl(long handle, boolean orientToEye);
	static private native void projectAndGetRotationImpl(long handle, float[] screenPoint, float[] rotation);
	static private native void getRotationImpl(long handle, float[] startPoint, float[] endPoint, float[] rotation);
	static private native void setCylinderImpl(long handle, float[] cylinder);
	static private native boolean isFrontImpl(long handle);
	static private native boolean isOrientToEyeImpl(long handle);
	static private native boolean isPointInFrontImpl(long handle, float[] worldSpacePoint);
	static private native void getCylinderImpl(long handle, float[] cylinder);
}
