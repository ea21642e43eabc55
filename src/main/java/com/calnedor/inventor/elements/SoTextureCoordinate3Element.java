/*
 * Wraps a native element that holds texture coordinates for texture units, given either as SbVec3f
 * or SbVec4f arrays. Static methods act on a SoState: set3 and set4 hand over coordinates with
 * their count, setDefault restores the native default, and getType reads whether coordinates are
 * EXPLICIT or FUNCTION. getInstance returns the element for a state as a managed Java object.
 * Instance methods then query that element's own handle: type, count, dimensionality,
 * force-sending flag, individual coordinates, or a coordinate evaluated for a point. Every method
 * that takes a unit has an overload that uses unit 0.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

@SuppressWarnings("all")
public class SoTextureCoordinate3Element extends SoReplacedTextureElement {
	protected SoTextureCoordinate3Element(Inventor.ConstructorCommand cmd, String className, Object... args) {
		super(cmd, className, args);
		initializeFields();
	}

	protected SoTextureCoordinate3Element(Inventor.ConstructorCommand cmd, long jniHandle) {
		super(cmd, jniHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	private static native void nativeDerivedClassInit();

	static {
		nativeDerivedClassInit();
	}

	/**
	 * Constant values are read from native code during enum initialization, after
	 * JniInitializer.checkInit; both getType forms map native integers back to CoordTypes by
	 * value.
	 */
	public enum CoordTypes implements IntegerValuedEnum {
		EXPLICIT(getEXPLICIT()),
		FUNCTION(getFUNCTION());

		private int value;

		CoordTypes(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		public static CoordTypes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(CoordTypes.class, value);
		}

		private static native int getEXPLICITNative();
		private static int getEXPLICIT() {
			JniInitializer.checkInit();
			return getEXPLICITNative();
		}
		private static native int getFUNCTIONNative();
		private static int getFUNCTION() {
			JniInitializer.checkInit();
			return getFUNCTIONNative();
		}

	}

	private static native void set3Impl(long stateAddr, long nodeAddr, int numCoords, Object[] coords, boolean connections);
	/**
	 * numCoords is the array length, 0 for a null array, so the count always matches coords; three
	 * SbVec3f give numCoords 3.
	 */
	public static void set3(SoState state, SoNode node, SbVec3f[] coords, boolean connections) {
		set3Impl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, coords != null ? coords.length : 0, coords, connections);
	}

	private static native void set4Impl(long stateAddr, long nodeAddr, int numCoords, Object[] coords, boolean connections);
	public static void set4(SoState state, SoNode node, SbVec4f[] coords, boolean connections) {
		// The Object[] cast only selects the parameter type; an SbVec4f[] widens to Object[]
		// without it, as set3 shows.
		set4Impl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, coords != null ? coords.length : 0, (Object[])coords, connections);
	}

	private static native int getTypeImpl(long stateAddr, int unit);
	public static CoordTypes getType(SoState state, int unit) {
		// This static form reads the type through the state; the instance getType(unit) instead
		// queries this element's handle through getTypeImpl1.
		return IntegerValuedEnumHelper.fromIntValue(CoordTypes.class, getTypeImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, unit));
	}

	/**
	 * Both short overloads pass connections as false.
	 */
	public static void set3(SoState state, SoNode node, SbVec3f[] coords) {
		set3(state, node, coords, false);
	}

	public static void set4(SoState state, SoNode node, SbVec4f[] coords) {
		set4(state, node, coords, false);
	}

	/**
	 * Uses unit 0.
	 */
	public static CoordTypes getType(SoState state) {
		return getType(state, 0);
	}

	private static native void setDefaultImpl(long stateAddr, long nodeAddr);
	public static void setDefault(SoState state, SoNode node) {
		// Only the state and node handles are passed; what the default coordinates are is set in
		// native code.
		setDefaultImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	private static native long ctorImpl();
	protected SoTextureCoordinate3Element() {
      // The native object exists before initCustomClass reads its handle; the stack index (slot 0)
      // and element key (slot 1) it returns are saved per runtime class.
      this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
      Class<?> myClass = this.getClass();
      int[] savedStackAndElementKey = initCustomClass(getNativeResourceHandle(),
            this,
            NativeTypeMap.processCustomClass(myClass),
            NativeTypeMap.getNativeTypeName(myClass),
            ElementManager.getSavedClassStackIndex(myClass),
            ElementManager.getSavedClassElementKey(myClass));
      ElementManager.saveClassStackIndex(myClass, savedStackAndElementKey[0]);
      ElementManager.saveClassElementKey(myClass, savedStackAndElementKey[1]);
   }
	private static native int[] initCustomClass(long jniHandle,
			Inventor obj, boolean isCustomClass, String name, int savedStackIndex, int savedElementKey);

	private static native int getClassStackIndexImpl();
	@Deprecated(since="9.3.0.0")
	public static int getClassStackIndex() {
		return getClassStackIndexImpl();
	}

	private static native void initImpl(long jniHandle, long stateAddr);
	@Override
	protected void init(SoState state) {
		initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);

	}

	private static native long getInstanceImpl(long stateAddr);
	public static SoTextureCoordinate3Element getInstance(SoState state) {
		// The native handle found for the state is turned into a Java SoTextureCoordinate3Element
		// by ObjectManager, on which the instance queries can then be made.
		return ObjectManager.getManagedObjectFor(SoTextureCoordinate3Element.class, getInstanceImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
	}

	private static native boolean is3DImpl(long jniHandle, int unit);
	/**
	 * unit is passed unchecked; the no-argument overloads of is3D, getNum, getType and
	 * isForceSending all use unit 0.
	 */
	public boolean is3D(int unit) {
		return is3DImpl(getNativeResourceHandle(), unit);
	}

	public boolean is3D() {
		return is3D(0);
	}

	private static native int getNumImpl(long jniHandle, int unit);
	public int getNum(int unit) {
		return getNumImpl(getNativeResourceHandle(), unit);
	}

	public int getNum() {
		return getNum(0);
	}

	private static native void getImpl(long jniHandle, float[] point, float[] nextPoint, int unit, float[] returnValue);
	/**
	 * point and nextPoint are sent as float arrays, null when absent, and native code fills a new
	 * SbVec4f through its array.
	 */
	public SbVec4f get(SbVec3f point, SbVec3f nextPoint, int unit) {
		SbVec4f returnValue = new SbVec4f();
		getImpl(getNativeResourceHandle(), point != null ? point.array : null, nextPoint != null ? nextPoint.array : null, unit, returnValue.array);
		return returnValue;
	}

	public SbVec4f get(SbVec3f point, SbVec3f nextPoint) {
		return get(point, nextPoint, 0);
	}

	private static native int getTypeImpl1(long jniHandle, int unit);
	public CoordTypes getType(int unit) {
		return IntegerValuedEnumHelper.fromIntValue(CoordTypes.class, getTypeImpl1(getNativeResourceHandle(), unit));
	}

	public CoordTypes getType() {
		return getType(0);
	}

	private static native boolean isForceSendingImpl(long jniHandle, int unit);
	public boolean isForceSending(int unit) {
		return isForceSendingImpl(getNativeResourceHandle(), unit);
	}

	public boolean isForceSending() {
		return isForceSending(0);
	}

	private static native void pushImpl(long jniHandle, long stateAddr);
	@Override
	public void push(SoState state) {
		pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	private static native void get3Impl(long jniHandle, int index, int unit, float[] returnValue);
	/**
	 * index and unit go to native code without a bounds check in Java; each call returns a newly
	 * allocated vector.
	 */
	public SbVec3f get3(int index, int unit) {
		SbVec3f returnValue = new SbVec3f();
		get3Impl(getNativeResourceHandle(), index, unit, returnValue.array);
		return returnValue;
	}

	public SbVec3f get3(int index) {
		return get3(index, 0);
	}

	private static native void get4Impl(long jniHandle, int index, int unit, float[] returnValue);
	/**
	 * Same as get3 but fills a four-component vector; the one-argument overload uses unit 0.
	 */
	public SbVec4f get4(int index, int unit) {
		SbVec4f returnValue = new SbVec4f();
		get4Impl(getNativeResourceHandle(), index, unit, returnValue.array);
		return returnValue;
	}

	public SbVec4f get4(int index) {
		return get4(index, 0);
	}
}
