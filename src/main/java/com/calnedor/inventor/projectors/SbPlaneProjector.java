/*
 * Wraps a native plane projector, which maps screen points onto a 3D plane. The plane and the
 * orientToEye flag can be given at construction or set later. A drag origin is set through either
 * setStartPosition overload, and getVector then queries the native object. Getters allocate a new
 * wrapper and let the native call fill its array. Unlike the sphere and cylinder projectors,
 * omitted orientToEye defaults to false here.
 */
package com.calnedor.inventor.projectors;

import com.calnedor.inventor.SbPlane;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec3f;

public class SbPlaneProjector extends SbProjector {
	public void setPlane(SbPlane plane){
		setPlaneImpl(getNativeResourceHandle(), plane != null ? plane.array : null);
	}

	/**
	 * Takes a 2D screen point through setStartPositionImpl. The SbVec3f overload uses
	 * setStartPositionImpl1 with a 3D point.
	 */
	public void setStartPosition(SbVec2f screenPoint){
		setStartPositionImpl(getNativeResourceHandle(), screenPoint != null ? screenPoint.array : null);
	}

	public void setStartPosition(SbVec3f startPoint){
		setStartPositionImpl1(getNativeResourceHandle(), startPoint != null ? startPoint.array : null);
	}

	public void setOrientToEye(boolean orientToEye){
		setOrientToEyeImpl(getNativeResourceHandle(), orientToEye);
	}

	/**
	 * The returned SbPlane is a new object on each call, written by getPlaneImpl.
	 */
	public SbPlane getPlane(){
		SbPlane plane = new SbPlane();
		getPlaneImpl(getNativeResourceHandle(), plane != null ? plane.array : null);
		return plane;
	}

	public boolean isOrientToEye() {
		return isOrientToEyeImpl(getNativeResourceHandle());
	}

	/**
	 * One point goes to getVectorImpl1; two points go to getVectorImpl. Either way the new
	 * vector's array receives the result.
	 */
	public SbVec3f getVector(SbVec2f point1) {
		SbVec3f vector = new SbVec3f();
		getVectorImpl1(getNativeResourceHandle(), point1 != null ? point1.array : null, vector.array);
		return vector;
	}

	public SbVec3f getVector(SbVec2f point1, SbVec2f point2) {
		SbVec3f vector = new SbVec3f();
		getVectorImpl(getNativeResourceHandle(), point1 != null ? point1.array : null, point2 != null ? point2.array : null, vector.array);
		return vector;
	}

	/**
	 * The defaults are no plane and orientToEye false.
	 */
	public SbPlaneProjector()
	{
		this(false);
	}

	public SbPlaneProjector(boolean orientToEye)
	{
		this(ConstructorCommand.CreateInstance, ctorImpl(orientToEye));
	}

	public SbPlaneProjector(SbPlane plane)
	{
		this(plane, false);
	}

	public SbPlaneProjector(SbPlane plane, boolean orientToEye)
	{
		// A null plane reaches ctorImpl1 as a null array; the returned handle is wrapped as
		// CreateInstance.
		this(ConstructorCommand.CreateInstance, ctorImpl1(plane != null ? plane.array : null, orientToEye));
	}

	protected SbPlaneProjector(ConstructorCommand ctorCommand, long nativeHandle) {
		super(ctorCommand, nativeHandle);
		initializeFields();
	}

	static native private void setPlaneImpl(long handle, float[] plane);
	static private native void setStartPositionImpl1(long handle, float[] startPoint);
	static private native void setStartPositionImpl(long handle, float[] screenPoint);
	static private native void setOrientToEyeImpl(long handle, boolean orientToEye);
	static private native void getPlaneImpl(long handle, float[] plane);
	static private native boolean isOrientToEyeImpl(long handle);
	static private native long ctorImpl(boolean orientToEye);
	static private native long ctorImpl1(float[] plane, boolean orientToEye);
	
	private native static void getVectorImpl1(long handle,
			float[] vectorInFloat1,
			float[] vectorOutFloat2
	);

	private native static void getVectorImpl(long handle,
			float[] point1,
			float[] point2,
			float[] vectorInOut);

}
