/*
 * Links an SoReplacedElement holding the current SoVolumeClippingGroup to its native counterpart.
 * Wrappers that take objects turn them into native handles, with null sent as ZeroHandle, and call
 * a static native method; returned handles are wrapped through ObjectManager. The static set, get
 * and getDefault work on a state or with no state, while setElt, init, push and pop work on one
 * element instance.
 */
package com.calnedor.velmeto.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.nodes.SoVolumeClippingGroup;

/**
 * This element's value returns the current SoVolumeClippingGroup.
 */
public class SoVolumeClippingGroupElement extends SoReplacedElement {

	/**
	 * Initialize Volume classes.
	 */
	static {
		// Runs before nativeDerivedClassInit at class load, so both finish before any native
		// method of this class can be called.
		JarInitializer.checkInit();
		nativeDerivedClassInit();
	}


	private static native void nativeDerivedClassInit();

	/**
	 * Internal constructor.
	 */
	protected SoVolumeClippingGroupElement(ConstructorCommand command, String methodName, Object... args) {
		super(command, methodName, args);
		initializeFields();
	}
	
	protected SoVolumeClippingGroupElement(ConstructorCommand command, long nativeResourceHandle) {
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
	protected SoVolumeClippingGroupElement() {
		// Creating the native element first gives getNativeResourceHandle a value for
		// initCustomClass.
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
		Class<?> elementClass = (Class<?>)this.getClass();
		// Reads the stack index and element key saved for this runtime class and passes them with
		// the custom-class flag and the native type name. It gets back the pair to keep: index 0
		// is the stack index and index 1 is the element key, so the array needs at least two
		// entries.
		int[] stackIndexAndElementIds =
			initCustomClass(getNativeResourceHandle(),
					this,
					NativeTypeMap.processCustomClass(elementClass),
					NativeTypeMap.getNativeTypeName(elementClass),
					ElementManager.getSavedClassStackIndex(elementClass),
					ElementManager.getSavedClassElementKey(elementClass));
		// Storing both values lets later instances of the same class pass them into
		// initCustomClass again.
		ElementManager.saveClassStackIndex(elementClass, stackIndexAndElementIds[0]);
		ElementManager.saveClassElementKey(elementClass, stackIndexAndElementIds[1]);
	}

	private static native long ctorImpl();

	private static native int[] initCustomClass(long nativeResourceHandle, Inventor instance, boolean isCustomClass,
			String nativeTypeName, int classStackIndex, int classElementKey);

	protected void setElt(SoVolumeClippingGroup group) {

		setEltImpl(
				getNativeResourceHandle(),
				group != null ? group.getNativeResourceHandle() : ZeroHandle);
	}

	private static native void setEltImpl(long nativeResourceHandle, long groupHandle);

	protected void init(SoState state) {

		initImpl(
				getNativeResourceHandle(),
				state != null ? state.getNativeResourceHandle() : ZeroHandle);
	}

	private static native void initImpl(long nativeResourceHandle, long stateHandle);

	public void pop(SoState state, SoElement prevTopElement) {

		// The state and the previous top element may each be null and are then passed as
		// ZeroHandle.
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
	 * Sets the current SoVolumeClippingGroup
	 * @param state The current traversal state.
	 * @param node  The host View node.
	 * @param group The current SoVolumeClippingGroup
	 */
	public static void set(SoState state, SoNode node, SoVolumeClippingGroup group) {

		// Takes three handles in this order: state, host node, group. Any null one is sent as
		// ZeroHandle.
		setImpl(
				state != null ? state.getNativeResourceHandle() : ZeroHandle,
				node != null ? node.getNativeResourceHandle() : ZeroHandle,
				group != null ? group.getNativeResourceHandle() : ZeroHandle);
	}

	private static native void setImpl(long stateHandle, long nodeHandle, long groupHandle);

	/**
	 * Returns the default VolumeClippingGroup mask.
	 * @return The default VolumeClippingGroup mask.
	 */
	public static SoVolumeClippingGroup getDefault() {

		long[] result = new long[1];
		// Needs no state. The native side fills result[0], which stays 0 if left unwritten.
		getDefaultImpl(result);

		return ObjectManager.getManagedObjectFor(SoVolumeClippingGroup.class, result[0]);
	}

	private static native void getDefaultImpl(long[] result);

	/**
	 * Returns the current VolumeClippingGroup mask.
	 * @param state The current state
	 * @return The current VolumeClippingGroup mask.
	 */
	public static SoVolumeClippingGroup get(SoState state) {

		long[] result = new long[1];
		// Uses the same single-slot out array as getDefault but reads from the given state.
		getImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, result);

		return ObjectManager.getManagedObjectFor(SoVolumeClippingGroup.class, result[0]);
	}

	private static native void getImpl(long stateHandle, long[] result);

}
