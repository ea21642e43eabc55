/*
 * Float-valued state element for depth offset, where every method hands its work to a native
 * counterpart after turning Java wrappers into native handles and any null argument into
 * ZeroHandle. The static set and get methods write and read the value in a given state, a
 * three-float set fills the whole element in one call, and setMaxOffset and getMaxOffset handle a
 * separate maximum. The instance overrides init, push and pop pass this element's own handle with
 * the state. The no-argument constructor registers the runtime class with the native side and
 * caches the per-class stack index and element key in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;

/**
 * Depth offset factor element
 */
public class SoDepthOffsetElement extends com.calnedor.inventor.elements.SoFloatElement {

	private static native float getImpl(long nativeResourceHandle);

	private static native void initImpl(long nativeResourceHandle, long state);

	private static native void setImpl2(long pState, float depthOffset, float offsetFactor, float offsetUnit);

	private static native void pushImpl(long nativeResourceHandle, long state);

	private static native void setImpl1(long pState, long nativeResourceHandle, float fVal);

	private static native void popImpl(long nativeResourceHandle, long pState, long elemWhichWeHaveToReachAgain);

	private static native long ctorImpl();

	/**
	 * Initialize any native method required for super class
	 */
	private static native void nativeDerivedClassInit();

	static {
		// Runs once when the class loads, so the native hooks are in place before any constructor
		// or static call.
		nativeDerivedClassInit();
	}

	protected SoDepthOffsetElement(ConstructorCommand command, String nativeCommand, Object... parameters) {
		super(command, nativeCommand, parameters);
		// Both wrapping constructors call initializeFields after super, so an element made from an
		// existing handle sets up its fields the same way as a new one.
		initializeFields();
	}

	protected SoDepthOffsetElement(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	private static native int getClassStackIndexImpl();

	private static native float getMaxOffsetImpl(long pState);

	private static native void setImpl(long pState, float fVal);

	private static native void setMaxOffsetImpl(long pState, float maxoffset);

	private static native int[] initCustomClass(long ptr, Inventor inventor, boolean canBeSuperclassOfInventorType,
			String nativeInventorTypeName, int instanceOfInventorTypeId, int elementKey);

	/**
	 * Initialization of element
	 */
	@Override
	protected void init(com.calnedor.inventor.misc.SoState state) {
		initImpl(getNativeResourceHandle(), state == null ? ZeroHandle : state.getNativeResourceHandle());
	}

	/**
	 * Constructor.
	 */
	protected SoDepthOffsetElement() {
		// The chained constructor must run first: ctorImpl creates the native object whose handle
		// the next lines pass to initCustomClass.
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
		Class<?> clazz = getClass();
		// The stack index and element key saved earlier for this runtime class are passed in, so
		// subclasses are keyed by their own class rather than this one.
		int[] opsIndex = initCustomClass(getNativeResourceHandle(), this,
				NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz),
				ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
		// Slot 0 of the returned array is saved as the stack index and slot 1 as the element key;
		// later instances of the same class read these back above.
		ElementManager.saveClassStackIndex(clazz, opsIndex[0]);
		ElementManager.saveClassElementKey(clazz, opsIndex[1]);
	}

	/**
	 * Returns the stack index for this element; used for quick access to the element in the current state
	 */
	@Deprecated(since = "9.3.0.0")
	public static int getClassStackIndex() {
		return getClassStackIndexImpl();
	}

	/**
	 * Set method.
	 */
	public static void set(com.calnedor.inventor.misc.SoState state, float fVal) {
		setImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(), fVal);
	}

	/**
	 * Set method, for the given node.
	 */
	public static void set(com.calnedor.inventor.misc.SoState pState, com.calnedor.inventor.nodes.SoNode pNode,
			float fVal) {
		// Takes the node as well as the state, and passes a null node as ZeroHandle.
		setImpl1(pState == null ? ZeroHandle : pState.getNativeResourceHandle(), pNode == null ? ZeroHandle : pNode.getNativeResourceHandle(), fVal);
	}

	/**
	 * pop method
	 */
	@Override
	public void pop(com.calnedor.inventor.misc.SoState pState, com.calnedor.inventor.elements.SoElement elemWhichWeHaveToReachAgain) {
		// The element to reach again is sent as its native handle, or ZeroHandle when it is null.
		popImpl(getNativeResourceHandle(), pState == null ? ZeroHandle : pState.getNativeResourceHandle(), elemWhichWeHaveToReachAgain == null ? ZeroHandle :
		elemWhichWeHaveToReachAgain.getNativeResourceHandle());
	}

	/**
	 * Set method to set the complete element in one call.
	 */
	public static void set(com.calnedor.inventor.misc.SoState pState, float depthOffset, float offsetFactor, float offsetUnit) {
		// Sends all three floats in a single native call instead of separate sets.
		setImpl2(pState == null ? ZeroHandle : pState.getNativeResourceHandle(), depthOffset, offsetFactor, offsetUnit);
	}

	/**
	 * push method
	 */
	@Override
	public void push(com.calnedor.inventor.misc.SoState pState) {
		pushImpl(getNativeResourceHandle(), pState == null ? ZeroHandle : pState.getNativeResourceHandle());
	}

	/**
	 * Return value at the top of state.
	 */
	public static float get(com.calnedor.inventor.misc.SoState pState) {
		// The state's handle, not this element's, goes to getImpl, because get is static.
		return getImpl(pState == null ? ZeroHandle : pState.getNativeResourceHandle());
	}

	/**
	 * sets the maximum offset value.
	 */
	public static void setMaxOffset(com.calnedor.inventor.misc.SoState pState, float maxoffset) {
		// The maximum is stored through its own native call, apart from the value that set and get
		// use.
		setMaxOffsetImpl(pState == null ? ZeroHandle : pState.getNativeResourceHandle(), maxoffset);
	}

	/**
	 * gets the maximum offset value.
	 */
	public static float getMaxOffset(com.calnedor.inventor.misc.SoState pState) {
		return getMaxOffsetImpl(pState == null ? ZeroHandle : pState.getNativeResourceHandle());
	}
}
