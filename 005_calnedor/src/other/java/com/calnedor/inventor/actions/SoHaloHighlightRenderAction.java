/*
 * Wraps a native halo highlight render action. Each instance carries a native handle created by
 * ctorImpl or ctorImpl1, and every instance method forwards that handle to a static native method,
 * along with either a plain value or the backing array of an SbColor. Reading the colour allocates
 * a fresh SbColor whose array the native call fills, so each read returns a new object.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbViewportRegion;

public class SoHaloHighlightRenderAction extends SoHighlightRenderAction {
	private static native void getHaloColorImpl(long param0, float[] param1); 
	private static native float getHaloSmoothFactorImpl(long param0); 
	private static native void setHaloColorImpl(long param0, float[] param1); 
	private static native int getHaloWidthImpl(long param0); 
	private static native void setHaloAlwaysVisibleImpl(long param0, boolean param1); 
	private static native void setHaloWidthImpl(long param0, int param1); 
	private static native void setHaloSmoothFactorImpl(long param0, float param1); 
	private static native long ctorImpl();
	private static native boolean isHaloAlwaysVisibleImpl(long param0);
	private static native long ctorImpl1(long param0);
	private static native void enableElementImpl(java.lang.String param0, int param1);
	
	/**
	 * Both public constructors route through here with ConstructorCommand.CreateInstance and the
	 * handle the native constructor just returned, so the handle exists before the superclass
	 * chain runs.
	 */
	protected SoHaloHighlightRenderAction(ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
	}

	native
	/*default*/ static java.lang.String getClassTypeId();
	public SoHaloHighlightRenderAction(SbViewportRegion vpRegion) {
		// A null region is not rejected; it is sent to the native constructor as
		// Inventor.ZeroHandle.
		this(ConstructorCommand.CreateInstance, ctorImpl1(vpRegion != null ? vpRegion.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
	}
	public boolean isHaloAlwaysVisible() {
		return isHaloAlwaysVisibleImpl(getNativeResourceHandle());
	}

	public SoHaloHighlightRenderAction() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}
	/**
	 * This method is static and passes no instance handle. The Java class is first mapped to its
	 * native type name, and a class with no mapping raises IllegalArgumentException before any
	 * native call is made.
	 */
	public static void enableElement(Class<? extends Inventor> className, int slotId) {
		java.lang.String className_Native = NativeTypeMap.getNativeTypeName(className);
		if ( className_Native == null ) {
			throw new IllegalArgumentException();
		}
		enableElementImpl(className_Native, slotId);

	}
	public int getHaloWidth() {
		return getHaloWidthImpl(getNativeResourceHandle());
	}

	public float getHaloSmoothFactor() {
		return getHaloSmoothFactorImpl(getNativeResourceHandle());
	}

	public void setHaloAlwaysVisible(boolean alwaysVisible) {
		setHaloAlwaysVisibleImpl(getNativeResourceHandle(), alwaysVisible);
	}

	public void setHaloSmoothFactor(float smoothFactor) {
		setHaloSmoothFactorImpl(getNativeResourceHandle(), smoothFactor);

	}
	public void setHaloColor(SbColor haloColor) {
		// A null colour reaches the native setter as a null array rather than failing in Java.
		setHaloColorImpl(getNativeResourceHandle(), (haloColor != null) ? haloColor.array : null);

	}
	public void setHaloWidth(int width) {
		setHaloWidthImpl(getNativeResourceHandle(), width);

	}
	public SbColor getHaloColor() {
		// The empty SbColor serves as the output buffer: getHaloColorImpl writes the components
		// into its array, and that same object is returned.
		SbColor retVal = new SbColor();
		getHaloColorImpl(getNativeResourceHandle(), retVal.array);
		return retVal;

	}

}
