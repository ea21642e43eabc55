/*
 * Wrapper over a native line highlight render action that exposes line width, line pattern, point
 * size and color, each forwarded with this object's native handle to static native functions. Two
 * public constructors create the native object, with or without a viewport region, and hand the
 * handle to the protected constructor, which passes it up the chain and runs initializeFields.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbViewportRegion;

public class SoLineHighlightRenderAction extends SoHighlightRenderAction {
	private static native float getLineWidthImpl(final long cppObjectRef);
	private static native void getColorImpl(final long cppObjectRef, final float[] returnValue);
	private static native float getPointSizeImpl(final long cppObjectRef);
	private static native void setLinePatternImpl(final long cppObjectRef, final short pattern);
	private static native void setPointSizeImpl(final long cppObjectRef, final float size);
	private static native short getLinePatternImpl(final long cppObjectRef);
	private static native void setLineWidthImpl(final long cppObjectRef, final float width);
	private static native long ctorImpl();
	/**
	 * Backs the region-taking constructor, while ctorImpl backs the no-argument one.
	 */
	private static native long ctorImpl1(final long viewportRegion);
	private static native void enableElementImpl(final String className, final int index);
	private static native void setColorImpl(final long cppObjectRef, final float[] value);

	protected SoLineHighlightRenderAction(ConstructorCommand command, long cppObjectRef) {
		super(command, cppObjectRef);
		initializeFields();
	}

	static native String getClassTypeId();
	
	public SoLineHighlightRenderAction(final SbViewportRegion viewportRegion) {
		// The native object is created before the protected constructor runs; a null region is
		// sent as ZeroHandle.
		this(ConstructorCommand.CreateInstance, ctorImpl1((viewportRegion != null ? viewportRegion.getNativeResourceHandle() : ZeroHandle)));
	}

	public SoLineHighlightRenderAction(){		
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}
	
	public void setLineWidth(final float width) {
		setLineWidthImpl(getNativeResourceHandle(), width);
	}

	public void setPointSize(final float size) {
		setPointSizeImpl(getNativeResourceHandle(), size);
	}

	public short getLinePattern() {
		return getLinePatternImpl(getNativeResourceHandle());
	}

	public float getPointSize() {
		return getPointSizeImpl(getNativeResourceHandle());
	}

	public void setLinePattern(final short pattern) {
		setLinePatternImpl(getNativeResourceHandle(), pattern);
	}

	public SbColor getColor() {
		// The color travels through the SbColor's array field: the native side writes into the
		// array of a new SbColor, so each call returns a separate object.
		SbColor returnValue = new SbColor();
		getColorImpl(getNativeResourceHandle(), returnValue.array);
		return returnValue;
	}

	public float getLineWidth() {
		return getLineWidthImpl(getNativeResourceHandle());
	}

	public void setColor(final SbColor highlightColor) {
		// Unlike the handle-based setters elsewhere, a null color passes a null array rather than
		// ZeroHandle.
		setColorImpl(getNativeResourceHandle(), (highlightColor != null ? highlightColor.array : null));
	}

	/**
	 * Same lookup as the other actions, using this class's enableElementImpl; throws
	 * IllegalArgumentException when the class has no native type name.
	 */
	public static void enableElement(final Class<? extends Inventor> elementClass, final int stackIndex) {
		String elementType = NativeTypeMap.getNativeTypeName(elementClass);
		if( elementType == null ){throw new IllegalArgumentException();}
		enableElementImpl(elementType, stackIndex);		
	}
}
