/*
 * Wrapper over a native pick action that exposes its viewport region and culling flag, each
 * forwarded with this object's native handle to static native functions. No public constructor is
 * declared, so instances come only through the protected constructor, which passes an existing
 * handle to SoAction and runs initializeFields.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbViewportRegion;

public class SoPickAction extends SoAction {
	private static native void getViewportRegionImpl(final long cppObjectRef, final long returnValue);
	private static native boolean isCullingEnabledImpl(final long cppObjectRef);
	private static native void enableElementImpl(final String className, final int index);
	private static native void setViewportRegionImpl(final long cppObjectRef, final long region);
	private static native void enableCullingImpl(final long cppObjectRef, final boolean value);

	protected SoPickAction(ConstructorCommand command, long cppObjectRef) {
		super(command, cppObjectRef);
		initializeFields();
	}
	
	static native String getClassTypeId();

	public void setViewportRegion(final SbViewportRegion region) {
		// A null region is sent as ZeroHandle.
		setViewportRegionImpl(getNativeResourceHandle(), (region != null ? region.getNativeResourceHandle() : ZeroHandle));
	}

	public SbViewportRegion getViewportRegion() {
		// Returns a new SbViewportRegion on each call, filled by the native side through its
		// handle.
		SbViewportRegion returnValue = new SbViewportRegion();
		getViewportRegionImpl(getNativeResourceHandle(), returnValue.getNativeResourceHandle());	
		return returnValue;
	}

	public void enableCulling(final boolean flag) {
		enableCullingImpl(getNativeResourceHandle(), flag);
	}

	/**
	 * Throws IllegalArgumentException before any native call when the class has no native type
	 * name; stackIndex is passed through unchecked.
	 */
	public static void enableElement(final Class<? extends Inventor> elementClass, final int stackIndex) {
		String elementType = NativeTypeMap.getNativeTypeName(elementClass);
		if( elementType == null ){throw new IllegalArgumentException();}
		enableElementImpl(elementType, stackIndex);		
	}

	public boolean isCullingEnabled() {
		return isCullingEnabledImpl(getNativeResourceHandle());
	}

}
