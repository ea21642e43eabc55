/*
 * Java wrapper over a native event-handling action. Each instance method passes this object's
 * native handle to a static native function, turning wrapper arguments into their native handles
 * (null becomes ZeroHandle). Returned handles are mapped back to wrappers through ObjectManager.
 * The public constructor creates the native object with ctorImpl and hands its handle to the
 * protected constructor, which passes it to SoAction and then runs initializeFields. The event and
 * picked point are written both to the native side and to Java fields, but their getters read only
 * the native side.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.SoPickedPoint;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.nodes.SoNode;

import java.util.Vector;

public class SoHandleEventAction extends SoAction {
	/**
	 * Set only by setEvent and never read here; holding the reference keeps the passed wrapper
	 * reachable for as long as this action is.
	 */
	private SoEvent event;
	/**
	 * Set only by setPickedPoint and never read here, like event.
	 */
	private SoPickedPoint pickedPoint;
	
	private static native void enableElementImpl(final String className, final int index);
	private static native void setHandledImpl(final long cppObjectRef);
	private static native boolean isHandledImpl(final long cppObjectRef);
	private static native void setGrabberImpl(final long cppObjectRef, final long value);
	private static native long[] getPickedPointListImpl(final long cppObjectRef);
	private static native void releaseGrabberImpl(final long cppObjectRef);
	private static native long getPickRootImpl(final long cppObjectRef);
	private static native float getPickRadiusImpl(final long cppObjectRef);
	private static native void setPickRootImpl(final long cppObjectRef, final long value);
	private static native void enableRadiusForTrianglesImpl(final long cppObjectRef, final boolean value);
	private static native long getGrabberImpl(final long cppObjectRef);
	private static native long getPickedPointImpl(final long cppObjectRef);
	private static native void setPickRadiusImpl(final long cppObjectRef, final float radius);
	private static native long ctorImpl(final long region);
	private static native void setViewportRegionImpl(final long cppObjectRef, final long region);
	private static native void getViewportRegionImpl(final long cppObjectRef, final long returnValue);
	private static native void setPickedPointImpl(final long cppObjectRef, final long pickedPoint);
	private static native long getEventImpl(final long cppObjectRef);
	private static native void setEventImpl(final long cppObjectRef, final long event);
	
	protected SoHandleEventAction(ConstructorCommand command, long cppObjectRef) {
		super(command, cppObjectRef);
		initializeFields();
	}
	
	static native String getClassTypeId();
	
	/**
	 * Clears the picked point by delegating with null, so the Java field becomes null and
	 * ZeroHandle is sent to the native side.
	 */
	public void setPickedPoint() {
		setPickedPoint((SoPickedPoint)null);
	}

	public void setPickRoot(final SoNode root) {
		// A null root is sent as ZeroHandle.
		setPickRootImpl(getNativeResourceHandle(), (root != null ? root.getNativeResourceHandle() : ZeroHandle));
	}
	
	public SoEvent getEvent() {		
		// Reads the event from the native side rather than from the event field, and asks
		// ObjectManager for the wrapper matching the returned handle.
		return ObjectManager.getManagedObjectFor(SoEvent.class, getEventImpl(getNativeResourceHandle()));
	}
	
	public void setPickedPoint(final SoPickedPoint pickedPoint) {
		this.pickedPoint = pickedPoint;
		setPickedPointImpl(getNativeResourceHandle(), (pickedPoint != null ? pickedPoint.getNativeResourceHandle() : ZeroHandle));
	}
	
	public void setEvent(final SoEvent event) {
		this.event = event;
		setEventImpl(getNativeResourceHandle(), (event != null ? event.getNativeResourceHandle() : ZeroHandle));
	}

	public float getPickRadius() {
		return getPickRadiusImpl(getNativeResourceHandle());
	}

	public SbViewportRegion getViewportRegion() {
		// Each call makes a fresh region object whose native handle the native side fills, so
		// callers never share the returned instance.
		SbViewportRegion returnValue = new SbViewportRegion();
		getViewportRegionImpl(getNativeResourceHandle(), returnValue.getNativeResourceHandle());	
		return returnValue;
	}

	public void setViewportRegion(final SbViewportRegion region) {
		setViewportRegionImpl(getNativeResourceHandle(), (region != null ? region.getNativeResourceHandle() : ZeroHandle));
	}

	public SoHandleEventAction(final SbViewportRegion region) {
		// ctorImpl runs before the protected constructor, because its result is an argument of
		// this(...), so the native object exists before initializeFields; a null region is sent as
		// ZeroHandle.
		this(ConstructorCommand.CreateInstance, ctorImpl((region != null ? region.getNativeResourceHandle() : ZeroHandle)));
	}

	public void setPickRadius(final float pickRadius) {
		setPickRadiusImpl(getNativeResourceHandle(), pickRadius);
	}

	public void setHandled() {
		setHandledImpl(getNativeResourceHandle());
	}

	public SoPickedPoint getPickedPoint() {
		// Like getEvent, this queries the native side instead of the pickedPoint field.
		return ObjectManager.getManagedObjectFor(SoPickedPoint.class, getPickedPointImpl(getNativeResourceHandle()));
	}

	public SoNode getGrabber() {
		return ObjectManager.getManagedObjectFor(SoNode.class, getGrabberImpl(getNativeResourceHandle()));
	}

	public Vector<SoPickedPoint> getPickedPointList() {
		SoPickedPoint[] returnValue = null;
		// The native call returns an array of handles, and toVector builds the Vector of
		// SoPickedPoint wrappers from it.
		return toVector(SoPickedPoint.class, getPickedPointListImpl(getNativeResourceHandle()));
	}

	public void releaseGrabber() {
		releaseGrabberImpl(getNativeResourceHandle());
	}

	public void setGrabber(final SoNode grabber) {
		// A null grabber is sent as ZeroHandle.
		setGrabberImpl(getNativeResourceHandle(), (grabber != null ? grabber.getNativeResourceHandle() : ZeroHandle));
	}

	public void enableRadiusForTriangles(final boolean flag) {
		enableRadiusForTrianglesImpl(getNativeResourceHandle(), flag);
	}

	public boolean isHandled() {
		return isHandledImpl(getNativeResourceHandle());
	}

	/**
	 * Static: looks up the native type name for the Java class and throws IllegalArgumentException
	 * with no message when none is found, before any native call; stackIndex is passed through
	 * unchecked.
	 */
	public static void enableElement(final Class<? extends Inventor> elementClass, final int stackIndex) {
		String elementType = NativeTypeMap.getNativeTypeName(elementClass);
		if( elementType == null ){throw new IllegalArgumentException();}
		enableElementImpl(elementType, stackIndex);		
	}
	
	public SoNode getPickRoot() {
		return ObjectManager.getManagedObjectFor(SoNode.class, getPickRootImpl(getNativeResourceHandle()));
	}
}
