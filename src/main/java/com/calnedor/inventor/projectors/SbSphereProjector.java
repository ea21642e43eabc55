/*
 * Gives Java access to a native sphere projector's sphere, its front and orientToEye flags, and
 * its rotation queries. Each method passes this object's native handle, plus the float arrays of
 * its arguments, to a static native method; null arguments become null arrays. Getters return new
 * wrapper objects whose arrays the native call fills. No public constructor exists, so the sheet
 * and section subclasses create the native objects.
 */
package com.calnedor.inventor.projectors;

import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbSphere;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec3f;

public class SbSphereProjector extends SbProjector {
	public void setSphere(SbSphere sphere){
		setSphereImpl(getNativeResourceHandle(), sphere != null ? sphere.array : null);
	}

	public void setFront(boolean onFront){
		setFrontImpl(getNativeResourceHandle(), onFront);
	}

	public void setOrientToEye(boolean orientToEye){
		setOrientToEyeImpl(getNativeResourceHandle(), orientToEye);
	}

	/**
	 * getSphereImpl writes into a freshly allocated SbSphere, so each call returns a distinct
	 * object.
	 */
	public SbSphere getSphere(){
		SbSphere sphere = new SbSphere();
		getSphereImpl(getNativeResourceHandle(), sphere.array);
		return sphere;
	}

	public boolean isFront() {
		return isFrontImpl(getNativeResourceHandle());
	}

	public boolean isOrientToEye()
	{
		return isOrientToEyeImpl(getNativeResourceHandle());
	}

	public boolean isPointInFront(SbVec3f worldSpacePoint)
	{
		return isPointInFrontImpl(getNativeResourceHandle(), worldSpacePoint != null ? worldSpacePoint.array : null);
	}

	/**
	 * Projects a screen point and returns the resulting rotation. The new SbRotation's array
	 * serves as the native output buffer.
	 */
	public SbRotation projectAndGetRotation(SbVec2f screenPoint)
	{
		SbRotation r = new SbRotation();
		projectAndGetRotationImpl(getNativeResourceHandle(),
				screenPoint != null ? screenPoint.array : null,
				r != null ? r.array : null);
		return r;
	}

	/**
	 * Takes two world-space points rather than a screen point, and returns the rotation that
	 * getRotationImpl writes.
	 */
	public SbRotation getRotation(SbVec3f startWorldPoint, SbVec3f endWorldPoint)
	{
		SbRotation r = new SbRotation();
		getRotationImpl(getNativeResourceHandle(),
				startWorldPoint != null ? startWorldPoint.array : null,
				endWorldPoint != null ? endWorldPoint.array : null,
				r != null ? r.array : null);
		return r;
	}



	/**
	 * Used by subclasses that already hold a native handle.
	 */
	protected SbSphereProjector(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}

	static private native void setSphereImpl(long handle, float[] sphere);
	static private native void setFrontImpl(long handle, boolean onFront);
	static private native void setOrientToEyeImpl(long handle, boolean orientToEye);
	static private native void getSphereImpl(long handle, float[] sphere);
	static private native boolean isFrontImpl(long handle);
	static private native boolean isOrientToEyeImpl(long handle);
	static private native boolean isPointInFrontImpl(long handle, float[] worldSpacePoint);
	static private native void projectAndGetRotationImpl(long handle, float[] point, float[] rotation);
	static private native void getRotationImpl(long handle, float[] startWorldPoint, float[] endWorldPoint, float[] rotation);
}
