/*
 * Links an SoAccumulatedElement that gathers SoUniformGridClipping nodes to its native
 * counterpart. Wrappers that take objects turn them into native handles, with null sent as
 * ZeroHandle, and call a static native method; returned handles are wrapped through ObjectManager.
 * The static set, get and getAll work on a state, while setElt, init, push and pop work on one
 * element. The protected no-argument constructor keeps a stack index and an element key for each
 * class in ElementManager, shared across instances.
 */
package com.calnedor.velmeto.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.nodes.SoUniformGridClipping;

import java.util.ArrayList;

/**
 * This element's value returns the current SoUniformGridClipping.
 */
public class SoUniformGridClippingElement extends SoAccumulatedElement {

	/**
	 * Initialize Volume classes.
	 */
	static {
		// Called ahead of nativeDerivedClassInit. Both finish at class load, before any native
		// method below can be invoked.
		JarInitializer.checkInit();
		nativeDerivedClassInit();
	}


	private static native void nativeDerivedClassInit();

	/**
	 * Internal constructor.
	 */
	protected SoUniformGridClippingElement(ConstructorCommand command, String methodName, Object... args) {
		super(command, methodName, args);
		initializeFields();
	}
	
	protected SoUniformGridClippingElement(ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}


	/**
	 * Native method to retrieve the class type id.
	 * @return The type id.
	 */
	static native String getClassTypeId();

	/**
	 * Constructor.
	 */
	protected SoUniformGridClippingElement() {
		// The native element is created first, so getNativeResourceHandle has a value for the
		// initCustomClass call below.
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
		Class<?> elementClass = (Class<?>)this.getClass();
		// Passes in the stack index and element key saved for this runtime class and gets back the
		// pair to keep: index 0 is the stack index and index 1 is the element key. The array must
		// hold at least two entries.
		int[] stackIndexAndElementIds =
			initCustomClass(getNativeResourceHandle(),
					this,
					NativeTypeMap.processCustomClass(elementClass),
					NativeTypeMap.getNativeTypeName(elementClass),
					ElementManager.getSavedClassStackIndex(elementClass),
					ElementManager.getSavedClassElementKey(elementClass));
		// Writing both values back lets a later instance of the same class hand them to
		// initCustomClass again.
		ElementManager.saveClassStackIndex(elementClass, stackIndexAndElementIds[0]);
		ElementManager.saveClassElementKey(elementClass, stackIndexAndElementIds[1]);
	}

	private static native long ctorImpl();

	private static native int[] initCustomClass(long nativeResourceHandle, Inventor instance, boolean isCustomClass,
			String nativeTypeName, int classStackIndex, int classElementKey);

	protected void setElt(SoNode node) {

		// A null node is passed as ZeroHandle instead of failing in Java.
		setEltImpl(
				getNativeResourceHandle(),
				node != null ? node.getNativeResourceHandle() : ZeroHandle);
	}

	private static native void setEltImpl(long nativeResourceHandle, long nodeHandle);

	protected void init(SoState state) {

		initImpl(
				getNativeResourceHandle(),
				state != null ? state.getNativeResourceHandle() : ZeroHandle);
	}

	private static native void initImpl(long nativeResourceHandle, long stateHandle);

	public void pop(SoState state, SoElement prevTopElement) {

		// The state and the previous top element may each be null and are then sent as ZeroHandle.
		popImpl(
				getNativeResourceHandle(),
				state != null ? state.getNativeResourceHandle() : ZeroHandle,
				prevTopElement != null ? prevTopElement.getNativeResourceHandle() : ZeroHandle);
	}

	private static native void popImpl(long nativeResourceHandle, long stateHandle, long prevTopElementHandle);

	public void push(SoState state) {

		pushImpl(
				getNativeResourceHandle(),
				state != null ? state.getNativeResourceHandle() : ZeroHandle);
	}

	private static native void pushImpl(long nativeResourceHandle, long stateHandle);

	@Deprecated(since="9.3.0.0")
	public static int getClassStackIndex() {

		return getClassStackIndexImpl();
	}

	private static native int getClassStackIndexImpl();

	/**
	 * Sets the current SoUniformGridClipping.
	 * @param state The current traversal state.
	 * @param node  A pointer to the SoUniformGridClipping node.
	 */
	public static void set(SoState state, SoNode node) {

		setImpl(
				state != null ? state.getNativeResourceHandle() : ZeroHandle,
				node != null ? node.getNativeResourceHandle() : ZeroHandle);
	}

	private static native void setImpl(long stateHandle, long nodeHandle);

	/**
	 * Returns the current SoUniformGridClipping.
	 * @param state The current traversal state.
	 * @return The current SoUniformGridClipping.
	 */
	public static SoUniformGridClipping get(SoState state) {

		long[] result = new long[1];
		// The native call writes the node handle into result[0]. If it writes nothing, the slot
		// keeps Java's default of 0.
		getImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, result);

		return ObjectManager.getManagedObjectFor(SoUniformGridClipping.class, result[0]);
	}

	private static native void getImpl(long stateHandle, long[] result);

	/**
	 * Return the all SoUniformGridClipping defined in the current traversal state.
	 * @param state The current traversal state.
	 * @return The all SoUniformGridClipping defined in the current traversal state.
	 */
	public static ArrayList<SoUniformGridClipping> getAll(SoState state) {

		long[] result = getAllImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle);

		// A missing or empty array yields null, not an empty list, so callers must check for null.
		if (result == null || result.length == 0)
			return null;

		ArrayList<SoUniformGridClipping> nodes = new ArrayList<SoUniformGridClipping>(result.length);

		for (long node : result) {
			// Handles are wrapped one by one, so the list keeps the order of the returned array.
			nodes.add(ObjectManager.getManagedObjectFor(SoUniformGridClipping.class, node));
		}

		return nodes;
	}

	private static native long[] getAllImpl(long stateHandle);

}
