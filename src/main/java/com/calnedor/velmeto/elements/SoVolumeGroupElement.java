/*
 * Links an SoReplacedElement holding the current SoVolumeGroup to its native counterpart. Wrappers
 * that take objects turn them into handles, with null sent as ZeroHandle, call a static native
 * method, and wrap returned handles through ObjectManager. Besides set, get and getDefault, it has
 * copyMatchInfo and matches, which forward to copyMatchInfoImpl and matchesImpl, plus setElt and
 * init on one instance.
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
import com.calnedor.velmeto.nodes.SoVolumeGroup;

/**
 * This element's value returns the current SoVolumeGroup.
 */
public class SoVolumeGroupElement extends SoReplacedElement {

	/**
	 * Initialize Volume classes.
	 */
	static {
		// Called before nativeDerivedClassInit during class loading, and both finish before any
		// native method here is reached.
		JarInitializer.checkInit();
		nativeDerivedClassInit();
	}


	private static native void nativeDerivedClassInit();

	/**
	 * Internal constructor.
	 */
	protected SoVolumeGroupElement(ConstructorCommand command, String methodName, Object... args) {
		super(command, methodName, args);
		initializeFields();
	}
	
	protected SoVolumeGroupElement(ConstructorCommand command, long nativeResourceHandle) {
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
	protected SoVolumeGroupElement() {
		// The native element must exist before initCustomClass below, which takes its handle.
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
		Class<?> elementClass = (Class<?>)this.getClass();
		// Passes the stack index and element key saved for this class and gets back the values to
		// keep: index 0 is the stack index and index 1 is the element key. The array must hold at
		// least two entries.
		int[] stackIndexAndElementIds =
			initCustomClass(getNativeResourceHandle(),
					this,
					NativeTypeMap.processCustomClass(elementClass),
					NativeTypeMap.getNativeTypeName(elementClass),
					ElementManager.getSavedClassStackIndex(elementClass),
					ElementManager.getSavedClassElementKey(elementClass));
		// Saving both lets the next instance of this runtime class hand them back to
		// initCustomClass.
		ElementManager.saveClassStackIndex(elementClass, stackIndexAndElementIds[0]);
		ElementManager.saveClassElementKey(elementClass, stackIndexAndElementIds[1]);
	}

	private static native long ctorImpl();

	private static native int[] initCustomClass(long nativeResourceHandle, Inventor instance, boolean isCustomClass,
			String nativeTypeName, int classStackIndex, int classElementKey);

	protected void setElt(SoVolumeGroup group) {

		setEltImpl(
				getNativeResourceHandle(),
				group != null ? group.getNativeResourceHandle() : ZeroHandle);
	}

	private static native void setEltImpl(long nativeResourceHandle, long groupHandle);

	protected SoElement copyMatchInfo() {

		// The copy comes back as a new native handle and is returned as a generic SoElement
		// through ObjectManager.
		long result = copyMatchInfoImpl(getNativeResourceHandle());

		return ObjectManager.getManagedObjectFor(SoElement.class, result);
	}

	private static native long copyMatchInfoImpl(long nativeResourceHandle);

	protected boolean matches(SoElement element) {

		// A null element is compared as ZeroHandle, and the boolean comes straight from the native
		// side.
		return matchesImpl(
				getNativeResourceHandle(),
				element != null ? element.getNativeResourceHandle() : ZeroHandle);
	}

	private static native boolean matchesImpl(long nativeResourceHandle, long elementHandle);

	protected void init(SoState state) {

		initImpl(
				getNativeResourceHandle(),
				state != null ? state.getNativeResourceHandle() : ZeroHandle);
	}

	private static native void initImpl(long nativeResourceHandle, long stateHandle);

	@Deprecated(since="9.3.0.0")
	public static int getClassStackIndex() {

		return getClassStackIndexImpl();
	}

	private static native int getClassStackIndexImpl();

	/**
	 * Sets the current SoVolumeGroup
	 * @param state The current traversal state.
	 * @param node  The host View node.
	 * @param group The current SoVolumeGroup
	 */
	public static void set(SoState state, SoNode node, SoVolumeGroup group) {

		// Handles are passed in the order state, host node, group, and null ones become
		// ZeroHandle.
		setImpl(
				state != null ? state.getNativeResourceHandle() : ZeroHandle,
				node != null ? node.getNativeResourceHandle() : ZeroHandle,
				group != null ? group.getNativeResourceHandle() : ZeroHandle);
	}

	private static native void getImpl(long stateHandle, long[] result);

	/**
	 * Returns the default VolumeGroup mask.
	 * @return The default VolumeGroup mask.
	 */
	public static SoVolumeGroup getDefault() {

		long[] result = new long[1];
		// The native call fills result[0], and an unwritten slot stays at Java's default of 0.
		getDefaultImpl(result);

		return ObjectManager.getManagedObjectFor(SoVolumeGroup.class, result[0]);
	}

	private static native void getDefaultImpl(long[] result);

	/**
	 * Returns the current VolumeGroup mask.
	 * @param state The current state
	 * @return The current VolumeGroup mask.
	 */
	public static SoVolumeGroup get(SoState state) {

		long[] result = new long[1];
		// Reads the group from the given state with the same single-slot out array as getDefault.
		getImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, result);

		return ObjectManager.getManagedObjectFor(SoVolumeGroup.class, result[0]);
	}

	private static native void setImpl(long stateHandle, long nodeHandle, long groupHandle);

}
