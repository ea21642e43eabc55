/*
 * Wraps a native camera-manipulation object so Java code can move, aim and frame a camera through
 * a single handle. Each public method passes this object's native handle and its flattened
 * arguments to a private static native method. Vectors, rotations and boxes travel as their float
 * arrays. Cameras, paths, nodes and viewport regions travel as long handles, with null sent as a
 * null array or as the shared zero handle. Results are either Java values whose arrays the native
 * call fills, or managed wrappers that ObjectManager finds for a returned handle.
 */
package com.calnedor.inventor.viewercomponents;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.RefCountedNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SafeDisposable;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.nodes.SoCamera;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Instances come from the public constructor, which creates a native object, or from the protected
 * constructor, which wraps a handle that already exists.
 */
public class SoCameraInteractor extends com.calnedor.inventor.Inventor implements SafeDisposable {
	/**
	 * Uses a reference-counted handle for every construction command, so the native lifetime
	 * follows a count rather than direct deletion.
	 */
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
		return new RefCountedNativeResourceHandle(this, handle, command);
	}

	/**
	 * Shared by the public constructor and by wrapper lookups; initializeFields runs only after
	 * the superclass has stored the handle.
	 */
	protected SoCameraInteractor(ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}

	/**
	 * Throws instead of returning false once disposed, so a disposed object cannot be probed
	 * safely. Returns true only when the count is exactly one, meaning this wrapper is the sole
	 * holder; a count of 2 gives false.
	 */
	@Override
	public boolean isDisposable() {
        if(this.hasDispose())
            throw new IllegalStateException("Object already disposed.");

		return this.getRefCount() == 1;
	}

	/**
	 * Never returns false: it either disposes and returns true or throws. A second call fails
	 * inside isDisposable with "Object already disposed." rather than "Object still referenced.".
	 */
	@Override
	public boolean dispose() {
		if (isDisposable()) {
			internalDispose();
			return true;
		}
		throw new IllegalStateException("Object still referenced.");
	}

	/**
	 * A null camera is sent as ZeroHandle, and the handle the native constructor returns is
	 * wrapped under CreateInstance.
	 */
	public SoCameraInteractor(SoCamera pCamera) {
		this(ConstructorCommand.CreateInstance, ctorImpl(
            pCamera != null ? pCamera.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle)
        );
	}

	private static native long ctorImpl(long nPCameraHandle);

	/**
	 * Forwards straight to native code; popCamera is its counterpart.
	 */
	public void pushCamera() {
		pushCameraImpl(getNativeResourceHandle());
	}

	private static native void pushCameraImpl(long nThis);

	/**
	 * Returns the native boolean unchanged, with no Java-side check.
	 */
	public boolean popCamera() {
		return popCameraImpl(getNativeResourceHandle());
	}

	private static native boolean popCameraImpl(long nThis);

	/**
	 * The native call yields a raw handle, which ObjectManager turns into a managed SoCamera
	 * wrapper instead of a new object built here.
	 */
	public SoCamera getCamera() {
		return ObjectManager.getManagedObjectFor(
			SoCamera.class,
			Long.valueOf(getCameraImpl(getNativeResourceHandle()))
		);
	}

	private static native long getCameraImpl(long nThis);

	/**
	 * A null camera is passed as ZeroHandle, so any null handling happens in native code.
	 */
	public void synchronize(SoCamera pOther) {
		synchronizeImpl(getNativeResourceHandle(), 
            pOther != null ? pOther.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle
        );
	}

	private static native void synchronizeImpl(long nThis, long nPOtherHandle);

	/**
	 * Unlike the public constructor, this factory takes its wrapper from ObjectManager for the
	 * returned handle rather than building one with CreateInstance.
	 */
	public static SoCameraInteractor getNewInstance(SoCamera pCamera) {
		return ObjectManager.getManagedObjectFor(
			SoCameraInteractor.class,
			Long.valueOf(getNewInstanceImpl(
                pCamera != null ?  pCamera.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle
            ))
		);
	}

	private static native long getNewInstanceImpl(long nPCameraHandle);

	/**
	 * Scalar deltas go to native code unchanged. No range or sign check is made on the Java side,
	 * and the same is true of dolly, pivot, roll, rotate and tilt.
	 */
	public void zoom(float nDelta) {
		zoomImpl(getNativeResourceHandle(), nDelta);
	}

	private static native void zoomImpl(long nThis, float nDelta);

	public void dolly(float nDistance) {
		dollyImpl(getNativeResourceHandle(), nDistance);
	}

	private static native void dollyImpl(long nThis, float nDistance);

	/**
	 * The vector's backing array is passed, so native code reads its current components; a null
	 * vector arrives as a null array.
	 */
	public void dollyWithZoomCenter(SbVec2f pDeltas, float nDistance, SbViewportRegion pVpRegion) {
		dollyWithZoomCenterImpl(getNativeResourceHandle(),
				pDeltas != null ? pDeltas.array : null,
				nDistance,
            pVpRegion != null ? pVpRegion.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle
        );
	}

	private static native void dollyWithZoomCenterImpl(long nThis, float[] pDeltas, float nDistance, long nPVpRegionHandle);

	public void pan(SbVec2f pDeltas, SbViewportRegion pVpRegion) {
		panImpl(getNativeResourceHandle(),
				pDeltas != null ? pDeltas.array : null,
            pVpRegion != null ? pVpRegion.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle
        );
	}

	private static native void panImpl(long nThis, float[] pDeltas, long nPVpRegionHandle);

	public void pivot(float nDelta) {
		pivotImpl(getNativeResourceHandle(), nDelta);
	}

	private static native void pivotImpl(long nThis, float nDelta);

	public void roll(float nDelta) {
		rollImpl(getNativeResourceHandle(), nDelta);
	}

	private static native void rollImpl(long nThis, float nDelta);

	/**
	 * Planar deltas go to orbitImpl1, and the rotation overload below uses orbitImpl. Keep each
	 * overload paired with its own native method when editing.
	 */
	public void orbit(SbVec2f pDeltas) {
		orbitImpl1(getNativeResourceHandle(), pDeltas != null ? pDeltas.array : null);
	}

	private static native void orbitImpl1(long nThis, float[] pDeltas);

	/**
	 * The rotation is passed as its float array; a null rotation becomes a null array.
	 */
	public void orbit(SbRotation pOrientation) {
		orbitImpl(getNativeResourceHandle(), pOrientation != null ? pOrientation.array : null);
	}

	private static native void orbitImpl(long nThis, float[] pOrientation);

	/**
	 * The three-component overload maps to translateImpl, and the screen-delta overload maps to
	 * translateImpl1.
	 */
	public void translate(SbVec3f pDeltas) {
		translateImpl(getNativeResourceHandle(), pDeltas != null ? pDeltas.array : null);
	}

	private static native void translateImpl(long nThis, float[] pDeltas);

	/**
	 * The 2D deltas need a viewport region; a null region is sent as ZeroHandle.
	 */
	public void translate(SbVec2f pDeltas, SbViewportRegion pVpRegion) {
		translateImpl1(getNativeResourceHandle(),
				pDeltas != null ? pDeltas.array : null,
            pVpRegion != null ? pVpRegion.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle
        );
	}

	private static native void translateImpl1(long nThis, float[] pDeltas, long nPVpRegionHandle);

	/**
	 * Float-angle rotation maps to rotateImpl1, and the SbRotation overload maps to rotateImpl,
	 * the reverse of the suffix order used by orbit.
	 */
	public void rotate(float nDelta) {
		rotateImpl1(getNativeResourceHandle(), nDelta);
	}

	private static native void rotateImpl1(long nThis, float nDelta);

	public void rotate(SbRotation pOrientation) {
		rotateImpl(getNativeResourceHandle(), pOrientation != null ? pOrientation.array : null);
	}

	private static native void rotateImpl(long nThis, float[] pOrientation);

	public void tilt(float nDelta) {
		tiltImpl(getNativeResourceHandle(), nDelta);
	}

	private static native void tiltImpl(long nThis, float nDelta);

	/**
	 * Both corner vectors and the region go to native code; either corner may arrive as a null
	 * array.
	 */
	public void zoomInWindow(SbVec2f pStart, SbVec2f pEnd, SbViewportRegion pVpRegion) {
		zoomInWindowImpl(getNativeResourceHandle(),
				pStart != null ? pStart.array : null,
				pEnd != null ? pEnd.array : null,
            pVpRegion != null ? pVpRegion.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle
        );
	}

	private static native void zoomInWindowImpl(long nThis, float[] pStart, float[] pEnd, long nPVpRegionHandle);

	public void dollyInWindow(SbVec2f pStart, SbVec2f pEnd, SbViewportRegion pVpRegion) {
		dollyInWindowImpl(getNativeResourceHandle(),
				pStart != null ? pStart.array : null,
				pEnd != null ? pEnd.array : null,
            pVpRegion != null ? pVpRegion.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle
        );
	}

	private static native void dollyInWindowImpl(long nThis, float[] pStart, float[] pEnd, long nPVpRegionHandle);

	/**
	 * The viewport region is passed here, while activateOrbiting takes only the position.
	 */
	public void activatePanning(SbVec2f pNdcPos, SbViewportRegion pVpRegion) {
		activatePanningImpl(getNativeResourceHandle(),
          pNdcPos != null ? pNdcPos.array : null,
            pVpRegion != null ? pVpRegion.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle
        );
	}

	private static native void activatePanningImpl(long nThis, float[] pNdcPos, long nPVpRegionHandle);

	public void activateOrbiting(SbVec2f pNdcPos) {
		activateOrbitingImpl(getNativeResourceHandle(), pNdcPos != null ? pNdcPos.array : null);
	}

	private static native void activateOrbitingImpl(long nThis, float[] pNdcPos);

	/**
	 * Native code writes the result into the array of a freshly allocated SbRotation, so each call
	 * returns a new object. getViewportCenter, getFocalPoint, getDirectionVector and the
	 * projection methods use the same output parameter.
	 */
	public SbRotation lookAt(SbVec3f pFrom, SbVec3f pAt, SbVec3f pUp) {
		SbRotation rtn = new SbRotation();
		lookAtImpl(getNativeResourceHandle(),
          pFrom != null ? pFrom.array : null,
				pAt != null ? pAt.array : null,
				pUp != null ? pUp.array : null,
				rtn.array);
		return rtn;
	}

	private static native void lookAtImpl(long nThis, float[] pFrom, float[] pAt, float[] pUp, float[] pRtn);

	public void pointAt(SbVec3f pAt) {
		pointAtImpl(getNativeResourceHandle(), pAt != null ? pAt.array : null);
	}

	private static native void pointAtImpl(long nThis, float[] pAt);

	public void setPosition(SbVec3f pNewPos) {
		setPositionImpl(getNativeResourceHandle(), pNewPos != null ? pNewPos.array : null);
	}

	private static native void setPositionImpl(long nThis, float[] pNewPos);

	/**
	 * Unlike the single-vector overload, this one positions the camera from a screen position, a
	 * distance and a viewport region.
	 */
	public void setPosition(SbVec2f pNdcPos, float nDistance, SbViewportRegion pVpRegion) {
		setPositionImpl1(getNativeResourceHandle(),
				pNdcPos != null ? pNdcPos.array : null,
				nDistance,
            pVpRegion != null ? pVpRegion.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle
        );
	}

	private static native void setPositionImpl1(long nThis, float[] pNdcPos, float nDistance, long nPVpRegionHandle);

	public void setOrientation(SbRotation pOrientation) {
		setOrientationImpl(getNativeResourceHandle(), pOrientation != null ? pOrientation.array : null);
	}

	private static native void setOrientationImpl(long nThis, float[] pOrientation);

	/**
	 * Deprecated, but still works through the same output-array pattern, filling a new SbVec3f.
	 */
	@Deprecated(since = "9.5.0.0")
    public SbVec3f getViewportCenter() {
		SbVec3f rtn = new SbVec3f();
		getViewportCenterImpl(getNativeResourceHandle(), rtn.array);
		return rtn;
	}

	private static native void getViewportCenterImpl(long nThis, float[] pRtn);

	public SbVec3f getFocalPoint() {
		SbVec3f rtn = new SbVec3f();
		getFocalPointImpl(getNativeResourceHandle(), rtn.array);
		return rtn;
	}

	private static native void getFocalPointImpl(long nThis, float[] pRtn);

	public void setRotationCenter(SbVec3f pPt) {
		setRotationCenterImpl(getNativeResourceHandle(), pPt != null ? pPt.array : null);
	}

	private static native void setRotationCenterImpl(long nThis, float[] pPt);

	public void setRotationAxis(SbVec3f pAxis) {
		setRotationAxisImpl(getNativeResourceHandle(), pAxis != null ? pAxis.array : null);
	}

	private static native void setRotationAxisImpl(long nThis, float[] pAxis);

	/**
	 * Both percentages go to native code without any Java-side range check.
	 */
	public void changeViewVolume(float nTopPercent, float nBottomPercent) {
		changeViewVolumeImpl(getNativeResourceHandle(), nTopPercent, nBottomPercent);
	}

	private static native void changeViewVolumeImpl(long nThis, float nTopPercent, float nBottomPercent);

	/**
	 * viewAll is overloaded on SoPath and SoNode, so a call with a literal null first argument is
	 * ambiguous and will not compile without a cast.
	 */
	public void viewAll(SoPath pPath, SbViewportRegion pVpRegion) {
		viewAllImpl(getNativeResourceHandle(),
            pPath != null ? pPath.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle,
            pVpRegion != null ? pVpRegion.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle
        );
	}

	private static native void viewAllImpl(long nThis, long nPPathHandle, long nPVpRegionHandle);

	/**
	 * The node overload maps to viewAllImpl1, and the path overload maps to viewAllImpl.
	 */
	public void viewAll(SoNode pNode, SbViewportRegion pVpRegion) {
		viewAllImpl1(getNativeResourceHandle(),
            pNode != null ? pNode.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle,
            pVpRegion != null ? pVpRegion.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle
        );
	}

	private static native void viewAllImpl1(long nThis, long nPNodeHandle, long nPVpRegionHandle);

	public void viewX(boolean nNegative) {
		viewXImpl(getNativeResourceHandle(), nNegative);
	}

	/**
	 * The no-argument form is viewX(false); viewY() and viewZ() follow the same rule.
	 */
	public void viewX() {
		viewX(false);
	}

	private static native void viewXImpl(long nThis, boolean nNegative);

	public void viewY(boolean nNegative) {
		viewYImpl(getNativeResourceHandle(), nNegative);
	}

	public void viewY() {
		viewY(false);
	}

	private static native void viewYImpl(long nThis, boolean nNegative);

	public void viewZ(boolean nNegative) {
		viewZImpl(getNativeResourceHandle(), nNegative);
	}

	public void viewZ() {
		viewZ(false);
	}

	private static native void viewZImpl(long nThis, boolean nNegative);

	/**
	 * Axis and up vectors are passed as arrays, either of which may be null.
	 */
	public void viewAxis(SbVec3f pAxis, SbVec3f pUp) {
		viewAxisImpl(getNativeResourceHandle(),
          pAxis != null ? pAxis.array : null,
				pUp != null ? pUp.array : null);
	}

	private static native void viewAxisImpl(long nThis, float[] pAxis, float[] pUp);

	/**
	 * viewIn has the same SoNode and SoPath overload ambiguity for null as viewAll, and here
	 * ZeroHandle is used through inheritance without a qualifier.
	 */
	public void viewIn(SoNode pNode, SbViewportRegion pVpRegion) {
		viewInImpl2(getNativeResourceHandle(),
            pNode != null ? pNode.getNativeResourceHandle() : ZeroHandle,
            pVpRegion != null ? pVpRegion.getNativeResourceHandle() : ZeroHandle
        );
	}

	private static native void viewInImpl2(long nThis, long nPNodeHandle, long nPVpRegionHandle);

	/**
	 * The box is passed as its float array, and no viewport region is needed.
	 */
	public void viewIn(SbBox3f pBox) {
		viewInImpl(getNativeResourceHandle(), pBox != null ? pBox.array : null);
	}

	private static native void viewInImpl(long nThis, float[] pBox);

	public void viewIn(SoPath pPath, SbViewportRegion pVpRegion) {
		viewInImpl1(getNativeResourceHandle(),
            pPath != null ? pPath.getNativeResourceHandle() : ZeroHandle,
            pVpRegion != null ? pVpRegion.getNativeResourceHandle() : ZeroHandle
        );
	}

	private static native void viewInImpl1(long nThis, long nPPathHandle, long nPVpRegionHandle);

	/**
	 * The result array goes last, after the inputs, and is filled by native code into a new
	 * SbVec2f.
	 */
	public SbVec2f projectToScreen(SbVec3f pPos, SbViewportRegion pVpRegion) {
		SbVec2f rtn = new SbVec2f();
		projectToScreenImpl(getNativeResourceHandle(),
				pPos != null ? pPos.array : null,
            pVpRegion != null ? pVpRegion.getNativeResourceHandle() : ZeroHandle,
				rtn.array);
		return rtn;
	}

	private static native void projectToScreenImpl(long nThis, float[] pPos, long nPVpRegionHandle, float[] pRtn);

	/**
	 * The altitude is passed as a plain float between the position and the region; the result
	 * fills a new SbVec3f.
	 */
	public SbVec3f projectToPlane(SbVec2f pNdcPos, float nPlaneAltitude, SbViewportRegion pVpRegion) {
		SbVec3f rtn = new SbVec3f();
		projectToPlaneImpl(getNativeResourceHandle(),
          pNdcPos != null ? pNdcPos.array : null,
				nPlaneAltitude,
            pVpRegion != null ? pVpRegion.getNativeResourceHandle() : com.calnedor.inventor.Inventor.ZeroHandle,
				rtn.array);
		return rtn;
	}

	private static native void projectToPlaneImpl(long nThis, float[] pNdcPos, float nPlaneAltitude, long nPVpRegionHandle, float[] pRtn);

	public SbVec3f getDirectionVector() {
		SbVec3f rtn = new SbVec3f();
		getDirectionVectorImpl(getNativeResourceHandle(), rtn.array);
		return rtn;
	}

	private static native void getDirectionVectorImpl(long nThis, float[] pRtn);

	/**
	 * A null node or region is sent as ZeroHandle, like the other handle arguments in this class.
	 */
	public void adjustClippingPlanes(SoNode pNode, SbViewportRegion pVpRegion) {
		adjustClippingPlanesImpl(getNativeResourceHandle(),
            pNode != null ? pNode.getNativeResourceHandle() : ZeroHandle,
            pVpRegion != null ? pVpRegion.getNativeResourceHandle() : ZeroHandle);
	}

	private static native void adjustClippingPlanesImpl(long nThis, long nPNodeHandle, long nPVpRegionHandle);

}
