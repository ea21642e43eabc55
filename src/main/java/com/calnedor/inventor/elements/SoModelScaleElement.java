/*
 * Model-matrix element that adds scale-factor queries and supplies its own native match,
 * construction and registration routines. Its private static natives share names with those in
 * SoModelMatrixElement, but static methods are not overridden, so each class calls its own. Scale
 * factors come back in freshly allocated vectors that native code fills, taken either from this
 * element's handle or from a state handle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;

public class SoModelScaleElement extends SoModelMatrixElement {

	static {
		// Runs after the superclass's static block, since Java initializes SoModelMatrixElement
		// first.
		nativeDerivedClassInit();
	}

	private static native void getScaleFactorImpl(long state, float[] scaleFactor);

	/**
	 * The suffix 1 tells this overload apart from the state-based one: it takes the element's own
	 * handle, not a state handle.
	 */
	private static native void getScaleFactorImpl1(long handle, float[] scaleFactor);

	private static native boolean matchesImpl(long handle, long element);

	private static native int getClassStackIndexImpl();

	private static native int[] initCustomClass(long nativeResourceHandle, Inventor inventor, boolean processed,
			String nativeTypeName, int savedClassStackIndex, int savedClassElementKey);

	private static native void nativeDerivedClassInit();

	private static native long ctorImpl();

	protected SoModelScaleElement(ConstructorCommand cmd, String msg, Object... args) {
		super(cmd, msg, args);
		initializeFields();
	}

	protected SoModelScaleElement(final ConstructorCommand ctorTag, long nativeResourceHandle) {
		super(ctorTag, nativeResourceHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	/**
	 * Calls this class's matchesImpl. The inherited copyMatchInfo still uses the parent's native
	 * routine.
	 */
	@Override
	protected boolean matches(final SoElement element) {
		return SoModelScaleElement.matchesImpl(getNativeResourceHandle(),
				element != null ? element.getNativeResourceHandle()
						: Inventor.ZeroHandle);
	}

	/**
	 * Creates the native object with this class's ctorImpl, then saves the stack index and element
	 * key returned for the runtime class, as the parent constructor does.
	 */
	protected SoModelScaleElement() {
		this(ConstructorCommand.CreateFromInstance,
				SoModelScaleElement.ctorImpl());
		Class<?> klass = getClass();
		int[] values = SoModelScaleElement.initCustomClass(getNativeResourceHandle(), this,
				NativeTypeMap.processCustomClass(klass), NativeTypeMap.getNativeTypeName(klass),
				ElementManager.getSavedClassStackIndex(klass), ElementManager.getSavedClassElementKey(klass));
		ElementManager.saveClassStackIndex(klass, values[0]);
		ElementManager.saveClassElementKey(klass, values[1]);
	}

	/**
	 * Reads from this element's native object and returns a new vector each call.
	 */
	public com.calnedor.inventor.SbVec3f getScaleFactor() {
		com.calnedor.inventor.SbVec3f out_scaleFactor = new com.calnedor.inventor.SbVec3f();
		SoModelScaleElement.getScaleFactorImpl1(getNativeResourceHandle(),
				out_scaleFactor.array);
		return out_scaleFactor;
	}

	/**
	 * Works through a state handle, and a null state is sent as Inventor.ZeroHandle.
	 */
	public static com.calnedor.inventor.SbVec3f getScaleFactor(final com.calnedor.inventor.misc.SoState state) {
		com.calnedor.inventor.SbVec3f out_scaleFactor = new com.calnedor.inventor.SbVec3f();
		SoModelScaleElement.getScaleFactorImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				out_scaleFactor.array);
		return out_scaleFactor;
	}

	@Deprecated(since = "9.3.0.0")
	public static int getClassStackIndex() {
		return SoModelScaleElement.getClassStackIndexImpl();
	}
}
