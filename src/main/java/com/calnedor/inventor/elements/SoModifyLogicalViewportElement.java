/*
 * Wraps a native element that holds a logical viewport as a four-float vector. The static get and
 * set pass through a state handle. getDefault needs no state at all. Reads allocate a new SbVec4f,
 * let native code fill its array, and return it. Construction creates the native object first,
 * then records the per-class stack index and element key that native registration hands back.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoModifyLogicalViewportElement extends SoElement {

	static {
		// Native class setup runs once, at class load, before any instance exists.
		nativeDerivedClassInit();
	}

	private static native void getImpl(long state, float[] logicalViewport);

	/**
	 * Takes no handle, so the default does not depend on any state.
	 */
	private static native void getDefaultImpl(float[] logicalViewport);

	private static native boolean matchesImpl(long handle, long element);

	private static native void setImpl(long state, float[] logicalViewport);

	private static native void initImpl(long handle, long state);

	private static native int getClassStackIndexImpl();

	private static native int[] initCustomClass(long nativeResourceHandle, Inventor inventor, boolean processed,
			String nativeTypeName, int savedClassStackIndex, int savedClassElementKey);

	private static native void nativeDerivedClassInit();

	private static native long ctorImpl();

	private static native long copyMatchInfoImpl(long handle);

	protected SoModifyLogicalViewportElement(ConstructorCommand cmd, String msg, Object... args) {
		super(cmd, msg, args);
		initializeFields();
	}

	protected SoModifyLogicalViewportElement(final ConstructorCommand ctorTag, long nativeResourceHandle) {
		super(ctorTag, nativeResourceHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	/**
	 * A null state is turned into Inventor.ZeroHandle, leaving native code to handle that case.
	 */
	@Override
	protected void init(final com.calnedor.inventor.misc.SoState state) {
		SoModifyLogicalViewportElement.initImpl(getNativeResourceHandle(),
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle);
	}

	/**
	 * Wraps the handle that native code returns in a managed SoElement instead of exposing a raw
	 * pointer.
	 */
	@Override
	protected SoElement copyMatchInfo() {
		return ObjectManager.getManagedObjectFor(SoElement.class,
				SoModifyLogicalViewportElement.copyMatchInfoImpl(getNativeResourceHandle()));
	}

	@Override
	protected boolean matches(final SoElement element) {
		return SoModifyLogicalViewportElement.matchesImpl(getNativeResourceHandle(),
				element != null ? element.getNativeResourceHandle()
						: Inventor.ZeroHandle);
	}

	/**
	 * The handle from ctorImpl must exist before initCustomClass is called. Values 0 and 1 of the
	 * result are stored as the stack index and element key for the runtime class.
	 */
	protected SoModifyLogicalViewportElement() {
		this(ConstructorCommand.CreateFromInstance,
				SoModifyLogicalViewportElement.ctorImpl());
		Class<?> klass = getClass();
		int[] values = SoModifyLogicalViewportElement.initCustomClass(getNativeResourceHandle(), this,
				NativeTypeMap.processCustomClass(klass), NativeTypeMap.getNativeTypeName(klass),
				ElementManager.getSavedClassStackIndex(klass), ElementManager.getSavedClassElementKey(klass));
		ElementManager.saveClassStackIndex(klass, values[0]);
		ElementManager.saveClassElementKey(klass, values[1]);
	}

	/**
	 * Each call returns a new vector, so callers may change it without affecting the element.
	 */
	public static com.calnedor.inventor.SbVec4f get(
			final com.calnedor.inventor.misc.SoState state) {
		com.calnedor.inventor.SbVec4f out_logicalViewport = new com.calnedor.inventor.SbVec4f();
		SoModifyLogicalViewportElement.getImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				out_logicalViewport.array);
		return out_logicalViewport;
	}

	/**
	 * A null viewport is passed on as a null array.
	 */
	public static void set(
			final com.calnedor.inventor.misc.SoState state,
			final com.calnedor.inventor.SbVec4f logicalViewport) {
		SoModifyLogicalViewportElement.setImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				logicalViewport != null ? logicalViewport.array : null);
	}

	@Deprecated(since = "9.3.0.0")
	public static int getClassStackIndex() {
		return SoModifyLogicalViewportElement.getClassStackIndexImpl();
	}

	/**
	 * Uses the same out-parameter pattern as get, but with no state handle.
	 */
	public static com.calnedor.inventor.SbVec4f getDefault() {
		com.calnedor.inventor.SbVec4f out_logicalViewport = new com.calnedor.inventor.SbVec4f();
		SoModifyLogicalViewportElement.getDefaultImpl(out_logicalViewport.array);
		return out_logicalViewport;
	}
}
