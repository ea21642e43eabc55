package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * SoInt32Element subclass that stores the type of decimation that should be performed.
 */
public class SoDecimationTypeElement extends com.calnedor.inventor.elements.SoInt32Element {

	private static native void setImpl1(long nativeResourceHandle, long pNode, int iVal);

	private static native void initImpl(long nativeResourceHandle, long state);

	private static native void setImpl(long pState, int iVal);

	private static native int getDefaultImpl();

	private static native int getClassStackIndexImpl();

	private static native int[] initCustomClass(long ptr, Inventor inventor, boolean canBeSuperclassOfInventorType,
			String nativeInventorTypeName, int instanceOfInventorTypeId, int elementKey);

	/**
	 * Initialize any native method required for super class
	 */
	private static native void nativeDerivedClassInit();

	static {
		// Runs once at class load, before any instance is built or any static method is used.
		nativeDerivedClassInit();
	}

	protected SoDecimationTypeElement(ConstructorCommand command, String nativeCommand, Object... parameters) {
		super(command, nativeCommand, parameters);
		initializeFields();
	}

	protected SoDecimationTypeElement(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	private static native int getImpl(long pState);

	private static native long ctorImpl();

	/**
	 * Constructor.
	 */
	protected SoDecimationTypeElement() {
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
		Class<?> clazz = getClass();
		// Registers the runtime class with native code, passing the index and key saved for that
		// class by an earlier instance; both results are saved back below.
		int[] opsIndex = initCustomClass(getNativeResourceHandle(), this,
				NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz),
				ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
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
	public static void set(com.calnedor.inventor.misc.SoState state, Types iVal) {
		// Unlike state, a null iVal is not mapped: iVal.getValue() throws NullPointerException
		// before the native call.
		setImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(), iVal.getValue());
	}

	/**
	 * Sets the value of this element in the specified state, for the given node.
	 */
	public static void set(com.calnedor.inventor.misc.SoState state, com.calnedor.inventor.nodes.SoNode pNode,
			Types iVal) {
		setImpl1(state == null ? ZeroHandle : state.getNativeResourceHandle(), pNode == null ? ZeroHandle : pNode.getNativeResourceHandle(), iVal.getValue());
	}

	/**
	 * Returns value of this element at the top of the specified state.
	 */
	public static Types get(com.calnedor.inventor.misc.SoState state) {
		// The native int is turned back into a Types constant by value, the same number getValue()
		// sends to native code.
		return IntegerValuedEnumHelper.fromIntValue(Types.class, getImpl(state == null ? ZeroHandle : state.getNativeResourceHandle()));
	}

	/**
	 * Returns the default value of this element.
	 */
	public static Types getDefault() {
		return IntegerValuedEnumHelper.fromIntValue(Types.class, getDefaultImpl());
	}
	/**
	 * Constant values are read from native code while the enum initialises, not written as Java
	 * literals, so they follow the native numbering.
	 */
	public enum Types implements IntegerValuedEnum {

		/**
		 * Automatic decimation
		 */
		AUTOMATIC(getAUTOMATIC()),
		/**
		 * Render full-resolution model
		 */
		HIGHEST(getHIGHEST()),
		/**
		 * Render the lowest-resolution model
		 */
		LOWEST(getLOWEST()),
		/**
		 * Render a percentage of the model
		 */
		PERCENTAGE(getPERCENTAGE());

		private int value;

		private Types(int value) {
			this.value = value;
		}

		private static native int getAUTOMATICNative();

		private static int getAUTOMATIC() {
			// JNI must be initialised before the native getter runs, and this is reached while the
			// enum constants are still being built.
			JniInitializer.checkInit();
			return getAUTOMATICNative();
		}

		private static native int getHIGHESTNative();

		private static int getHIGHEST() {
			JniInitializer.checkInit();
			return getHIGHESTNative();
		}

		private static native int getLOWESTNative();

		private static int getLOWEST() {
			JniInitializer.checkInit();
			return getLOWESTNative();
		}

		private static native int getPERCENTAGENative();

		private static int getPERCENTAGE() {
			JniInitializer.checkInit();
			return getPERCENTAGENative();
		}

		@Override
		public int getValue() {
			return value;
		}

		/**
		 * Looks up by numeric value; this overloads Enum.valueOf(String) rather than replacing it.
		 */
		public static Types valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Types.class, value);
		}
	}
}
