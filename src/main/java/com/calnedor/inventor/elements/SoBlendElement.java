/*
 * Binds a native blending element and its parameters. BlendElementParameters is a value object
 * backed by a native parameter block that exposes a color field, and the BlendFactors and
 * BlendEquations enums carry native integers. The static set, setFunction and setBlending methods
 * write to a traversal state, while get hands a new parameter object to native code together with
 * the state. The instance methods init, push, pop, matches, copyMatchInfo and setElt forward to
 * the native element. Null object arguments are sent as Inventor.ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColorRGBA;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * @exclude
 */
public class SoBlendElement extends SoElement {
	private static native void nativeDerivedClassInit();
	static {nativeDerivedClassInit();}

/**
 * @exclude
 */
public static class BlendElementParameters extends Inventor {

	private static native void toArrayImpl(long array, long[] handleArray);
	/**
	 * Handle subclass whose deleteNativeHandle calls deleteNativeHandleImpl;
	 * createHandleForNativeResource gives it only to objects built with
	 * ConstructorCommand.CreateInstance.
	 */
	private final static class NativeResourceHandle extends DeletableNativeResourceHandle {
		static {JniInitializer.checkInit();}

		private static native void deleteNativeHandleImpl(long nativeResourceHandle);

		public NativeResourceHandle(Inventor object, long nativeResourceHandle, ConstructorCommand ctorCommand) {
			super(object, nativeResourceHandle, ctorCommand);
		}

		@Override
		protected void deleteNativeHandle(long nativeResourceHandle) {
			deleteNativeHandleImpl(nativeResourceHandle);
		}
	}

	// Only instances created here get a handle that deletes the native object.
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorFlag, long handle) {
		// Any other command gets com.calnedor.internal.NativeResourceHandle; because it shares its
		// simple name with the nested class, the unqualified name in the else branch refers to the
		// nested deleting handle.
		if (ctorFlag != ConstructorCommand.CreateInstance) {
			return new com.calnedor.internal.NativeResourceHandle(this, handle, ctorFlag);
		} else {
			return new NativeResourceHandle(this, handle, ctorFlag);
		}
	}

	private static native long getColorFieldHandle(long nativeResourceHandle);
	private static native void setValueImpl(long handle, long vh);
	private static native long ctorImpl();
	private static native boolean equalsImpl(long handle, long vh);

	protected BlendElementParameters(ConstructorCommand command, long resourceHandle) {
		super(command, resourceHandle);
		initializeFields();
// color is assigned once, after initializeFields, from the handle of this block's color field; the
// public constructors chain here, so every instance gets it.
color = ObjectManager.getBasicObjectFor(SbColorRGBA.class, getColorFieldHandle(getNativeResourceHandle()));
	}


	/**
	 * Copy constructor
	 */
	public BlendElementParameters(BlendElementParameters other) {
		// this() first allocates a fresh native block owned by this object, and setValue then
		// copies other into it; other must not be null because its handle is read without a check.
		this();
		this.setValue(other);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this)
			return true;
		if (object instanceof BlendElementParameters) {
			BlendElementParameters other = (BlendElementParameters) object;
			// Equality is decided by native equalsImpl on the two handles, not by Java identity;
			// any other type, including null, fails instanceof and returns false.
			return equalsImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
		}
		return false;
	}

	public final SbColorRGBA color;

	/**
	 * Sets this object to the value (of an object of the same type).
	 */
	public void setValue(BlendElementParameters t) {
		// t must not be null, since t.getNativeResourceHandle() is called without a check.
		setValueImpl(getNativeResourceHandle(), t.getNativeResourceHandle());
	}

	/**
	 * Creates instance of BlendElementParameters, with default (empty) values, except where noted.
	 */
	public BlendElementParameters() {
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}

	public static BlendElementParameters[] toArray(long arrayBase, long count) {
		// A negative count throws NegativeArraySizeException when the array is created.
		BlendElementParameters[] newArray = new BlendElementParameters[(int) count];
		long[] handleArray = new long[(int) count];
		// Creates count new owned instances and records each handle at the same index; for
		// example, count 3 gives three new blocks and a handleArray of length 3, passed to
		// toArrayImpl with arrayBase.
		for (int i = 0; i < count; ++i) {
			newArray[i] = new BlendElementParameters();
			handleArray[i] = newArray[i].getNativeResourceHandle();
		}
		toArrayImpl(arrayBase, handleArray);
		return newArray;
	}
}

/**
 * @exclude
 */
public enum BlendFactors implements IntegerValuedEnum {
	/**
	 * Declaration order fixes only the Java ordinals; each integer comes from native code when the
	 * enum initializes, so ZERO.getValue() is whatever getZERONative returns.
	 */
	ZERO(getZERO()),
	ONE(getONE()),
	SRC_COLOR(getSRCCOLOR()),
	ONE_MINUS_SRC_COLOR(getONEMINUSSRCCOLOR()),
	DST_COLOR(getDSTCOLOR()),
	ONE_MINUS_DST_COLOR(getONEMINUSDSTCOLOR()),
	SRC_ALPHA(getSRCALPHA()),
	ONE_MINUS_SRC_ALPHA(getONEMINUSSRCALPHA()),
	DST_ALPHA(getDSTALPHA()),
	ONE_MINUS_DST_ALPHA(getONEMINUSDSTALPHA()),
	CONSTANT_COLOR(getCONSTANTCOLOR()),
	ONE_MINUS_CONSTANT_COLOR(getONEMINUSCONSTANTCOLOR()),
	CONSTANT_ALPHA(getCONSTANTALPHA()),
	ONE_MINUS_CONSTANT_ALPHA(getONEMINUSCONSTANTALPHA()),
	SRC_ALPHA_SATURATE(getSRCALPHASATURATE()),
	SRC1_COLOR(getSRC1COLOR()),
	ONE_MINUS_SRC1_COLOR(getONEMINUSSRC1COLOR()),
	SRC1_ALPHA(getSRC1ALPHA()),
	ONE_MINUS_SRC1_ALPHA(getONEMINUSSRC1ALPHA()),
	;

	private int value;

	private static native int getZERONative();
	private static int getZERO() {
		// The enum can initialize before the enclosing class, so checkInit runs ahead of every
		// native getter in this enum.
		JniInitializer.checkInit();
		return getZERONative();
	}
	private static native int getONENative();
	private static int getONE() {
		JniInitializer.checkInit();
		return getONENative();
	}
	private static native int getSRCCOLORNative();
	private static int getSRCCOLOR() {
		JniInitializer.checkInit();
		return getSRCCOLORNative();
	}
	private static native int getONEMINUSSRCCOLORNative();
	private static int getONEMINUSSRCCOLOR() {
		JniInitializer.checkInit();
		return getONEMINUSSRCCOLORNative();
	}
	private static native int getDSTCOLORNative();
	private static int getDSTCOLOR() {
		JniInitializer.checkInit();
		return getDSTCOLORNative();
	}
	private static native int getONEMINUSDSTCOLORNative();
	private static int getONEMINUSDSTCOLOR() {
		JniInitializer.checkInit();
		return getONEMINUSDSTCOLORNative();
	}
	private static native int getSRCALPHANative();
	private static int getSRCALPHA() {
		JniInitializer.checkInit();
		return getSRCALPHANative();
	}
	private static native int getONEMINUSSRCALPHANative();
	private static int getONEMINUSSRCALPHA() {
		JniInitializer.checkInit();
		return getONEMINUSSRCALPHANative();
	}
	private static native int getDSTALPHANative();
	private static int getDSTALPHA() {
		JniInitializer.checkInit();
		return getDSTALPHANative();
	}
	private static native int getONEMINUSDSTALPHANative();
	private static int getONEMINUSDSTALPHA() {
		JniInitializer.checkInit();
		return getONEMINUSDSTALPHANative();
	}
	private static native int getCONSTANTCOLORNative();
	private static int getCONSTANTCOLOR() {
		JniInitializer.checkInit();
		return getCONSTANTCOLORNative();
	}
	private static native int getONEMINUSCONSTANTCOLORNative();
	private static int getONEMINUSCONSTANTCOLOR() {
		JniInitializer.checkInit();
		return getONEMINUSCONSTANTCOLORNative();
	}
	private static native int getCONSTANTALPHANative();
	private static int getCONSTANTALPHA() {
		JniInitializer.checkInit();
		return getCONSTANTALPHANative();
	}
	private static native int getONEMINUSCONSTANTALPHANative();
	private static int getONEMINUSCONSTANTALPHA() {
		JniInitializer.checkInit();
		return getONEMINUSCONSTANTALPHANative();
	}
	private static native int getSRCALPHASATURATENative();
	private static int getSRCALPHASATURATE() {
		JniInitializer.checkInit();
		return getSRCALPHASATURATENative();
	}
	private static native int getSRC1COLORNative();
	private static int getSRC1COLOR() {
		JniInitializer.checkInit();
		return getSRC1COLORNative();
	}
	private static native int getONEMINUSSRC1COLORNative();
	private static int getONEMINUSSRC1COLOR() {
		JniInitializer.checkInit();
		return getONEMINUSSRC1COLORNative();
	}
	private static native int getSRC1ALPHANative();
	private static int getSRC1ALPHA() {
		JniInitializer.checkInit();
		return getSRC1ALPHANative();
	}
	private static native int getONEMINUSSRC1ALPHANative();
	private static int getONEMINUSSRC1ALPHA() {
		JniInitializer.checkInit();
		return getONEMINUSSRC1ALPHANative();
	}

	BlendFactors(int value) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return this.value;
	}

	/**
	 * Adds an int-based lookup alongside the implicit valueOf(String), delegating to
	 * IntegerValuedEnumHelper with this enum's class.
	 */
	public static BlendFactors valueOf(int arg) {
		return IntegerValuedEnumHelper.fromIntValue(BlendFactors.class, arg);
	}
}

	/**
	 * @exclude
	 */
	public enum BlendEquations implements IntegerValuedEnum {
		/**
		 * As with BlendFactors, these integers are read from native code during enum
		 * initialization and do not depend on declaration order.
		 */
		FUNC_ADD(getFUNCADD()),
		FUNC_SUBTRACT(getFUNCSUBTRACT()),
		FUNC_REVERSE_SUBTRACT(getFUNCREVERSESUBTRACT()),
		MIN(getMIN()),
		MAX(getMAX()),
		;

		private int value;

		private static native int getFUNCADDNative();
		private static int getFUNCADD() {
			// checkInit precedes the native call for the same reason as in BlendFactors: this enum
			// can initialize before the enclosing class.
			JniInitializer.checkInit();
			return getFUNCADDNative();
		}
		private static native int getFUNCSUBTRACTNative();
		private static int getFUNCSUBTRACT() {
			JniInitializer.checkInit();
			return getFUNCSUBTRACTNative();
		}
		private static native int getFUNCREVERSESUBTRACTNative();
		private static int getFUNCREVERSESUBTRACT() {
			JniInitializer.checkInit();
			return getFUNCREVERSESUBTRACTNative();
		}
		private static native int getMINNative();
		private static int getMIN() {
			JniInitializer.checkInit();
			return getMINNative();
		}
		private static native int getMAXNative();
		private static int getMAX() {
			JniInitializer.checkInit();
			return getMAXNative();
		}

		BlendEquations(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return this.value;
		}

		public static BlendEquations valueOf(int arg) {
			return IntegerValuedEnumHelper.fromIntValue(BlendEquations.class, arg);
		}
	}

	private static native long ctorImpl();
	private static native long copyMatchInfoImpl(long handle);
	private static native void setFunctionImpl(long state, int srcFactor, int destFactor);
	private static native boolean matchesImpl(long handle, long element);
	private static native void getImpl(long state, long out);
	private static native void setEltImpl(long handle, long val);
	private static native void initImpl(long handle, long state);
	private static native void setBlendingImpl(long state, boolean yesno);
	private static native int[] initCustomClass(long handle, Inventor inventorObject,
		boolean processCustomClass, String inventorTypeName, int savedTypeIndex, int savedElementIndex);
	static native String getClassTypeId();
	private static native void popImpl(long handle, long state, long prevTopElement);
	private static native int getClassStackIndexImpl();
	private static native void pushImpl(long handle, long state);
	private static native void setImpl(long state, long params);

	protected SoBlendElement(ConstructorCommand command, long resourceHandle) {
		super(command, resourceHandle);
		initializeFields();
	}

	protected SoBlendElement(ConstructorCommand command, String nativeTypeId, Object ... args) {
		super(command, nativeTypeId, args);
		initializeFields();
	}


	/**
	 * Creates a new native instance and saves the stack index and element key of the runtime class.
	 */
	protected SoBlendElement() {
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
		// The pair saved for the runtime class is passed in and then replaced by the returned
		// pair, with index 0 holding the stack index and index 1 the element key.
		int[] classInfo = initCustomClass(getNativeResourceHandle(), this,
			NativeTypeMap.processCustomClass(getClass()), NativeTypeMap.getNativeTypeName(getClass()),
			ElementManager.getSavedClassStackIndex(getClass()), ElementManager.getSavedClassElementKey(getClass()));
		ElementManager.saveClassStackIndex(getClass(), classInfo[0]);
		ElementManager.saveClassElementKey(getClass(), classInfo[1]);
	}

	protected void setElt(BlendElementParameters val) {
		// Writes val into this element's own native object rather than into a state, and is
		// reachable only from subclasses; a null val is sent as ZeroHandle.
		setEltImpl(getNativeResourceHandle(),
			val != null ? val.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
	}

	/**
	 * Initializes element instance. Subclasses overriding init() should always call super.init().
	 */
	@Override
	protected void init(com.calnedor.inventor.misc.SoState state) {
		// A null state becomes Inventor.ZeroHandle.
		initImpl(getNativeResourceHandle(),
			state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
	}

	/**
	 * @exclude
	 */
	@Override
	protected SoElement copyMatchInfo() {
		// copyMatchInfoImpl returns a native element pointer, which ObjectManager maps to its Java
		// SoElement wrapper.
		long resultId = copyMatchInfoImpl(getNativeResourceHandle().longValue());
		return ObjectManager.getManagedObjectFor(SoElement.class, Long.valueOf(resultId));
	}

	/**
	 * @exclude
	 */
	@Override
	protected boolean matches(SoElement element) {
		// A null element is sent as ZeroHandle rather than rejected in Java.
		return matchesImpl(getNativeResourceHandle(),
			element != null ? element.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
	}

	/**
	 * @exclude
	 */
	@Override
	public void push(com.calnedor.inventor.misc.SoState state) {
		// Forwards the push to the native element with this element's handle and the state's
		// handle.
		pushImpl(getNativeResourceHandle(),
			state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
	}

	public static BlendElementParameters get(com.calnedor.inventor.misc.SoState state) {
		// A new owned BlendElementParameters is created on every call and passed to getImpl as the
		// output object, so each caller receives a distinct object.
		BlendElementParameters result = new BlendElementParameters();
		getImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
			result != null ? result.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		return result;
	}

	/**
	 * @exclude
	 */
	public static void setFunction(com.calnedor.inventor.misc.SoState state, BlendFactors srcFactor, BlendFactors destFactor) {
		// Both factors must not be null, because getValue() is called on each; their native
		// integers are sent, not their Java ordinals.
		setFunctionImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
			srcFactor.getValue(), destFactor.getValue());
	}

	public static void setBlending(com.calnedor.inventor.misc.SoState state, boolean yesno) {
		// Only the state is converted; yesno is forwarded unchanged.
		setBlendingImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, yesno);
	}

	/**
	 * @deprecated SoType "stackIndex" feature deprecated in Open Inventor 9.3.0.
	 */
	@Deprecated(since="9.3.0.0")
	public static int getClassStackIndex() {
		return getClassStackIndexImpl();
	}

	/**
	 * @exclude
	 */
	@Override
	public void pop(com.calnedor.inventor.misc.SoState state, SoElement prevTopElement) {
		// Passes three handles: this element, the state, and the previous top element, each turned
		// into ZeroHandle when null.
		popImpl(getNativeResourceHandle(),
			state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
			prevTopElement != null ? prevTopElement.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
	}

	public static void set(com.calnedor.inventor.misc.SoState state, BlendElementParameters params) {
		// Passes the handle of params itself; a null params is sent as ZeroHandle.
		setImpl(state != null ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
			params != null ? params.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
	}
}
