/*
 * Wraps a native element holding bevel settings: an enabled flag, a radius and whether it is
 * absolute, an angle, and an integer of tests together with per-test flags. Static setters write
 * through a traversal state and a node, while the instance getters read the native object behind
 * this element's own handle. getInstance is the bridge between the two, turning a state into the
 * Java wrapper of its element so the getters can be called. Null state or node arguments are sent
 * as Inventor.ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * @exclude
 */
public class SoBevelPropertyElement extends SoReplacedElement {
	private static native void nativeDerivedClassInit();
	static {nativeDerivedClassInit();}

	private static native void initImpl(long handle, long state);
	private static native void setAbsoluteRadiusImpl(long state, long node, float radius);
	private static native boolean isEnabledImpl(long handle);
	private static native void setTestsImpl(long state, long node, int t);
	private static native boolean isAbsoluteRadiusImpl(long handle);
	private static native long getInstanceImpl(long state);
	private static native float getRadiusImpl(long handle);
	private static native float getAngleImpl(long handle);
	private static native boolean isCoplanarTestEnabledImpl(long handle);
	private static native int[] initCustomClass(long handle, Inventor inventorObject,
		boolean processCustomClass, String inventorTypeName, int savedTypeIndex, int savedElementIndex);
	static native String getClassTypeId();
	private static native int getTestsToDoBeforeBevelImpl(long handle);
	private static native int getClassStackIndexImpl();
	private static native void setRadiusImpl(long state, long node, float radius);
	private static native boolean isDuplicateTestEnabledImpl(long handle);
	private static native void setAngleImpl(long state, long node, float angle);
	private static native boolean isOrderingTestEnabledImpl(long handle);
	private static native long ctorImpl();

	protected SoBevelPropertyElement(ConstructorCommand command, long resourceHandle) {
		super(command, resourceHandle);
		initializeFields();
	}

	protected SoBevelPropertyElement(ConstructorCommand command, String nativeTypeId, Object ... args) {
		super(command, nativeTypeId, args);
		initializeFields();
	}


	/**
	 * Creates a new native instance and saves the stack index and element key of the runtime class.
	 */
	protected SoBevelPropertyElement() {
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
		// Passes in the stack index and element key previously saved for the runtime class, then
		// stores the returned pair, where index 0 is the stack index and index 1 is the element
		// key.
		int[] classInfo = initCustomClass(getNativeResourceHandle(), this,
			NativeTypeMap.processCustomClass(getClass()), NativeTypeMap.getNativeTypeName(getClass()),
			ElementManager.getSavedClassStackIndex(getClass()), ElementManager.getSavedClassElementKey(getClass()));
		ElementManager.saveClassStackIndex(getClass(), classInfo[0]);
		ElementManager.saveClassElementKey(getClass(), classInfo[1]);
	}

	/**
	 * Initializes element instance. Subclasses overriding init() should always call super.init().
	 */
	@Override
	protected void init(com.calnedor.inventor.misc.SoState state) {
		// A null state becomes Inventor.ZeroHandle instead of throwing in Java.
		initImpl(getNativeResourceHandle(),
			state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
	}

	/**
	 * Instance getters read this element's own native object, so they are normally called on the
	 * result of getInstance rather than on a newly constructed element.
	 */
	public boolean isEnabled() {
		return isEnabledImpl(getNativeResourceHandle());
	}

	/**
	 * @deprecated SoType "stackIndex" feature deprecated in Open Inventor 9.3.0.
	 */
	@Deprecated(since="9.3.0.0")
	public static int getClassStackIndex() {
		return getClassStackIndexImpl();
	}

	public boolean isAbsoluteRadius() {
		return isAbsoluteRadiusImpl(getNativeResourceHandle());
	}

	public float getRadius() {
		return getRadiusImpl(getNativeResourceHandle());
	}

	public float getAngle() {
		return getAngleImpl(getNativeResourceHandle());
	}

	/**
	 * @exclude
	 */
	public int getTestsToDoBeforeBevel() {
		return getTestsToDoBeforeBevelImpl(getNativeResourceHandle());
	}

	public static SoBevelPropertyElement getInstance(com.calnedor.inventor.misc.SoState state) {
		// getInstanceImpl yields a raw native pointer, which ObjectManager.getManagedObjectFor
		// maps to the SoBevelPropertyElement wrapper for that pointer.
		return ObjectManager.getManagedObjectFor(SoBevelPropertyElement.class,
			Long.valueOf(getInstanceImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle)));
	}

	/**
	 * @exclude
	 */
	public boolean isCoplanarTestEnabled() {
		// Reads a single test flag from this element; setTests is the only shown method that
		// writes test settings, and it does so as a whole int.
		return isCoplanarTestEnabledImpl(getNativeResourceHandle());
	}

	public static void setAbsoluteRadius(com.calnedor.inventor.misc.SoState state, com.calnedor.inventor.nodes.SoNode node, float radius) {
		// Setters are static and take no element, so they change the bevel settings through the
		// state and node rather than through an instance obtained from getInstance.
		setAbsoluteRadiusImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
			node != null ? node.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, radius);
	}

	/**
	 * @exclude
	 */
	public boolean isDuplicateTestEnabled() {
		return isDuplicateTestEnabledImpl(getNativeResourceHandle());
	}

	public static void setRadius(com.calnedor.inventor.misc.SoState state, com.calnedor.inventor.nodes.SoNode node) {
		// Delegates with a fixed radius of 0.05f, so changing this default means changing the
		// literal here.
		setRadius(state, node, 0.05f);
	}

	public static void setRadius(com.calnedor.inventor.misc.SoState state, com.calnedor.inventor.nodes.SoNode node, float value) {
		// Both the state and the node may be null, and each is then sent as Inventor.ZeroHandle;
		// value is passed through without range checks.
		setRadiusImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
			node != null ? node.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, value);
	}

	/**
	 * @exclude
	 */
	public boolean isOrderingTestEnabled() {
		return isOrderingTestEnabledImpl(getNativeResourceHandle());
	}

	public static void setAngle(com.calnedor.inventor.misc.SoState state, com.calnedor.inventor.nodes.SoNode node, float angle) {
		// Uses the same handle conversion as setRadius, and the angle is forwarded unchanged.
		setAngleImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
			node != null ? node.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, angle);
	}

	/**
	 * @exclude
	 */
	public static void setTests(com.calnedor.inventor.misc.SoState state, com.calnedor.inventor.nodes.SoNode node, int t) {
		// t is forwarded as a raw int with no validation or enum mapping, and
		// getTestsToDoBeforeBevel returns the element's integer as an int in the same way.
		setTestsImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
			node != null ? node.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, t);
	}
}
