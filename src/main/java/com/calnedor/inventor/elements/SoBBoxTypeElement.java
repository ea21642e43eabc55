/*
 * Exposes a native state element whose value is a bounding-box kind stored as an integer, with the
 * Types enum mapping Java constants to native integers and back. The static set, get and
 * getDefault methods pass the state's native handle, or Inventor.ZeroHandle when the state is
 * null, to native code. Integers coming back from native code are turned into constants through
 * Types.valueOf. The protected no-argument constructor registers a Java subclass with the native
 * type system.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoBBoxTypeElement extends SoInt32Element {
	private static native void nativeDerivedClassInit();
	static {nativeDerivedClassInit();}

public enum Types implements IntegerValuedEnum {
	/**
	 * Each constant's integer is read from native code while the enum initializes, so the values
	 * are not compile-time constants and should not be hard-coded elsewhere.
	 */
	BBOX_AABB(getBBOXAABB()),
	BBOX_OOB(getBBOXOOB()),
	;

	private int value;

	private static native int getBBOXAABBNative();
	private static int getBBOXAABB() {
		// Initializing this nested enum does not initialize the enclosing class, so the enclosing
		// class's static block may not have run yet; checkInit is therefore called before the
		// first native call.
		com.calnedor.inventor.internal.JniInitializer.checkInit();
		return getBBOXAABBNative();
	}
	private static native int getBBOXOOBNative();
	private static int getBBOXOOB() {
		com.calnedor.inventor.internal.JniInitializer.checkInit();
		return getBBOXOOBNative();
	}

	Types(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return this.value;
	}

	/**
	 * Reverse lookup used by get and getDefault to turn a native integer back into a constant;
	 * what happens for an integer that no constant holds is decided by IntegerValuedEnumHelper.
	 */
	public static Types valueOf(int arg) {
		return IntegerValuedEnumHelper.fromIntValue(Types.class, arg);
	}
}

	private static native void setImpl1(long handle, long node, int t);
	private static native void initImpl(long handle, long state);
	private static native void setImpl(long handle, int t);
	private static native int getDefaultImpl();
	private static native int getClassStackIndexImpl();
	private static native int[] initCustomClass(long handle, Inventor inventorObject,
		boolean processCustomClass, String inventorTypeName, int savedTypeIndex, int savedElementIndex);
	static native String getClassTypeId();
	private static native long ctorImpl();
	private static native int getImpl(long handle);

	protected SoBBoxTypeElement(ConstructorCommand command, long resourceHandle) {
		super(command, resourceHandle);
		initializeFields();
	}

	protected SoBBoxTypeElement(ConstructorCommand command, String nativeTypeId, Object ... args) {
		super(command, nativeTypeId, args);
		initializeFields();
	}


	/**
	 * Creates a new native instance and saves the stack index and element key of the runtime class.
	 */
	protected SoBBoxTypeElement() {
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
		// The values previously saved for this runtime class are passed in, and the saved entries
		// are then overwritten with the returned pair: classInfo[0] is the stack index and
		// classInfo[1] is the element key.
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
		initImpl(getNativeResourceHandle(),
			state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
	}

	/**
	 * @deprecated SoType "stackIndex" feature deprecated in Open Inventor 9.3.0.
	 */
	@Deprecated(since="9.3.0.0")
	public static int getClassStackIndex() {
		return getClassStackIndexImpl();
	}

	public static void set(com.calnedor.inventor.misc.SoState state, Types q) {
		// q must not be null, because q.getValue() is called without a check; a null state is not
		// rejected here but is sent as Inventor.ZeroHandle.
		setImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, q.getValue());
	}

	public static void set(com.calnedor.inventor.misc.SoState state, com.calnedor.inventor.nodes.SoNode n, Types q) {
		// Works like the two-argument set but also passes the node's handle, or ZeroHandle for a
		// null node, to the native setter.
		setImpl1(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
			n != null ? n.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, q.getValue());
	}

	public static Types get(com.calnedor.inventor.misc.SoState state) {
		return Types.valueOf(getImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle));
	}

	public static Types getDefault() {
		return Types.valueOf(getDefaultImpl());
	}
}
