/*
 * A Java wrapper for a native scene-state element in which each call is forwarded to a static
 * native method. Instance methods pass this element's native handle, while the static ones pass
 * only the state handle. A null SoState or element argument is sent as Inventor.ZeroHandle instead
 * of failing on the Java side. Loading the class runs nativeDerivedClassInit, and the no-argument
 * constructor creates the native object before binding this Java class to its stack index and
 * element key.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoInteractionElement extends SoElement {

	protected SoInteractionElement(Inventor.ConstructorCommand command, String typeId, Object ... args) {
		super(command, typeId, args);
		initializeFields();
	}

	protected SoInteractionElement(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	static private native boolean isInteractingImpl(long this_handle);
	static private native void setEltImpl(long this_handle, long state_handle, boolean isInteracting);
	static private native int getElapsedFramesImpl(long this_handle);
	static private native long copyMatchInfoImpl(long this_handle);
	static private native boolean matchesImpl(long this_handle, long handle1);
	static private native void setImpl(long state_handle, boolean isInteracting);
	static private native int getClassStackIndexImpl();
	static private native int[] initCustomClass(long handle, Inventor instance, boolean useClassSavedData, String parentTypeId, int stackIndex, int dataElementsKey);
	static private native void nativeDerivedClassInit();
	static private native long ctorImpl();
	static private native double getElapsedSecondsImpl(long state_handle);

	static native String getClassTypeId();

	/**
	 * Constructor {@code SoInteractionElement}
	 * Creates the native instance and registers this class's
	 * stack index and element key with the element manager.
	 */
	protected SoInteractionElement() {
		// Chaining to the handle constructor first makes getNativeResourceHandle valid for
		// initCustomClass. The stack index and element key already saved for this class are passed
		// in. The two returned values, index 0 then index 1, are stored back so that later
		// instances of the same Java class receive them.
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
		Class elementClass = getClass();
		int [] savedData = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(elementClass),
				NativeTypeMap.getNativeTypeName(elementClass),
				ElementManager.getSavedClassStackIndex(elementClass),
				ElementManager.getSavedClassElementKey(elementClass));
		ElementManager.saveClassStackIndex(elementClass, savedData[0]);
		ElementManager.saveClassElementKey(elementClass, savedData[1]);
	}

	static {

		// Set up the native side of this class when it is loaded.
		nativeDerivedClassInit();
	}
	/**
	 * Holds the state most recently passed to setElt.
	 */
	private SoState state;


	protected void setElt(SoState state, boolean isInteracting) {
		// The state is recorded on the Java side before the native call, so it is updated even if
		// the native side ignores a zero state handle.
		this.state = state;
		setEltImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, isInteracting);
	}

	@Override
	protected boolean matches(SoElement elt1) {
		return matchesImpl(getNativeResourceHandle(), elt1 != null ? elt1.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	@Override
	protected SoElement copyMatchInfo() {
		// The native copy returns a raw handle, and ObjectManager maps it to a Java SoElement.
		return ObjectManager.getManagedObjectFor(SoElement.class
				, copyMatchInfoImpl(getNativeResourceHandle()));
	}

	static public double getElapsedSeconds(SoState state) {
		return getElapsedSecondsImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	static public boolean isInteracting(SoState state) {
		return isInteractingImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * Acts on this element type within the given state rather than on an instance, so no element
	 * handle is passed.
	 */
	static public void set(SoState state, boolean yes) {
		setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, yes);
	}

	@Deprecated(since = "9.3.0.0")
	static public int getClassStackIndex() {
		return getClassStackIndexImpl();
	}

	static public int getElapsedFrames(SoState state) {
		return getElapsedFramesImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

}
