package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;

/**
 * SoFloatElement subclass that stores a crease angle.
 */
public class SoCreaseAngleElement extends com.calnedor.inventor.elements.SoFloatElement {

	private static native void setImpl1(long nativeResourceHandle, long pNode, float fVal);

	private static native void initImpl(long nativeResourceHandle, long state);

	private static native void setImpl(long pState, float fVal);

	private static native float getDefaultImpl();

	private static native int getClassStackIndexImpl();

	private static native int[] initCustomClass(long ptr, Inventor inventor, boolean canBeSuperclassOfInventorType,
			String nativeInventorTypeName, int instanceOfInventorTypeId, int elementKey);

	/**
	 * Initialize any native method required for super class
	 */
	private static native void nativeDerivedClassInit();

	static {
		// Runs once when the class is loaded, so the native side is prepared before any
		// constructor or static method here is called.
		nativeDerivedClassInit();
	}

	protected SoCreaseAngleElement(ConstructorCommand command, String nativeCommand, Object... parameters) {
		super(command, nativeCommand, parameters);
		initializeFields();
	}

	protected SoCreaseAngleElement(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	private static native float getImpl(long pState);

	private static native long ctorImpl();

	/**
	 * Constructor.
	 */
	protected SoCreaseAngleElement() {
		// The native object is created first because initCustomClass below needs its handle.
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
		Class<?> clazz = getClass();
		// getClass() is the runtime class, so each subclass registers on its own and passes in the
		// stack index and element key saved by an earlier instance of that class.
		int[] opsIndex = initCustomClass(getNativeResourceHandle(), this,
				NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz),
				ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
		// opsIndex[0] is kept as the stack index and opsIndex[1] as the element key, per class, so
		// the next instance of the same class passes them back in.
		ElementManager.saveClassStackIndex(clazz, opsIndex[0]);
		ElementManager.saveClassElementKey(clazz, opsIndex[1]);
	}

	/**
	 * Init routine, called before any instance is pushed on the stack.
	 */
	@Override
	protected void init(com.calnedor.inventor.misc.SoState state) {
		initImpl(getNativeResourceHandle(), state == null ? ZeroHandle : state.getNativeResourceHandle());
	}

	/**
	 * Returns the stack index for this element; used for quick access to the element in the current state
	 */
	@Deprecated(since = "9.3.0.0")
	public static int getClassStackIndex() {
		return getClassStackIndexImpl();
	}

	/**
	 * Sets the value of this element in the specified state.
	 */
	public static void set(com.calnedor.inventor.misc.SoState state, float fVal) {
		// A null state is not rejected here; it reaches the native call as ZeroHandle.
		setImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(), fVal);
	}

	/**
	 * Sets the value of this element in the specified state, for the given node.
	 */
	public static void set(com.calnedor.inventor.misc.SoState state, com.calnedor.inventor.nodes.SoNode pNode,
			float fVal) {
		setImpl1(state == null ? ZeroHandle : state.getNativeResourceHandle(), pNode == null ? ZeroHandle : pNode.getNativeResourceHandle(), fVal);
	}

	/**
	 * Returns value of this element at the top of the specified state.
	 */
	public static float get(com.calnedor.inventor.misc.SoState state) {
		return getImpl(state == null ? ZeroHandle : state.getNativeResourceHandle());
	}

	/**
	 * Returns the default value of this element.
	 */
	public static float getDefault() {
		return getDefaultImpl();
	}
}
