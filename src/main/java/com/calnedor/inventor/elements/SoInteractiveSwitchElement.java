/*
 * A Java wrapper for a native element derived from SoInt32Element that holds an int value per
 * SoState. Its static get, set and getDefault forward to native methods with the state handle,
 * using Inventor.ZeroHandle in place of a null state or node. The static block runs
 * nativeDerivedClassInit when the class loads. The no-argument constructor creates the native
 * object and then registers this class's stack index and element key with ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoInteractiveSwitchElement extends SoInt32Element {

	protected SoInteractiveSwitchElement(Inventor.ConstructorCommand command, String typeId, Object ... args) {
		super(command, typeId, args);
		initializeFields();
	}

	protected SoInteractiveSwitchElement(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	static private native void setImpl1(long state_handle, long node_handle, int visibleNum);
	static private native void initImpl(long this_handle, long state_handle);
	static private native void setImpl(long state_handle, int visibleNum);
	static private native int getDefaultImpl();
	static private native int getClassStackIndexImpl();
	static private native int[] initCustomClass(long handle, Inventor instance, boolean useClassSavedData, String parentTypeId, int stackIndex, int dataElementsKey);
	static private native void nativeDerivedClassInit();
	static private native long ctorImpl();
	static private native int getImpl(long state_handle);

	static native String getClassTypeId();

	/**
	 * Constructor {@code SoInteractiveSwitchElement}
	 * Creates the native instance and registers this class's
	 * stack index and element key with the element manager.
	 */
	protected SoInteractiveSwitchElement() {
		// Creating the native object first gives initCustomClass a valid handle. The returned
		// array supplies the stack index at index 0 and the element key at index 1, which are
		// saved for this Java class.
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

	@Override
	protected void init(SoState state) {
		// Runs native initialization of this element against the state, sending ZeroHandle when
		// the state is null.
		initImpl(getNativeResourceHandle(), state!= null ? state.getNativeResourceHandle() : Inventor.ZeroHandle  );
	}

	@Deprecated(since = "9.3.0.0")	
	public static int getClassStackIndex() {
		return getClassStackIndexImpl();
	}

	/**
	 * This overload sends only the state handle and visibleNum, with no node.
	 */
	public static void set(SoState state, int visibleNum) {
		setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, visibleNum);
	}

	/**
	 * This overload also sends the node's handle, with ZeroHandle for a null node, and forwards
	 * whichKid unchanged.
	 */
	public static void  set(SoState state,  SoNode myNode, int whichKid) {
		setImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, myNode != null ? myNode.getNativeResourceHandle() : Inventor.ZeroHandle, whichKid);
	}

	/**
	 * Reads the int stored for this element type in the given state.
	 */
	public static int get(SoState state) {
		return getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * Returns the default value from the native side. No state is involved.
	 */
	public static int getDefault() {
		return getDefaultImpl();
	}

}
