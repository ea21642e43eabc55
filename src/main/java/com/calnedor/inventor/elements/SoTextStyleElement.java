/*
 * Wraps a native text style element whose value is one of the Styles constants, with every
 * operation forwarded to native code. Static set and get convert a SoState, and optionally a
 * SoNode, to its native handle, with null becoming Inventor.ZeroHandle. The enum's integer value
 * crosses the boundary, and returned integers are mapped back to Styles through
 * IntegerValuedEnumHelper. Loading the class runs nativeDerivedClassInit. The protected
 * no-argument constructor registers a Java subclass with native code, reusing a stack index and
 * element key that ElementManager keeps per class.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

@SuppressWarnings("all")
public class SoTextStyleElement extends SoInt32Element {
	protected SoTextStyleElement(Inventor.ConstructorCommand cmd, String className, Object... args) {
		super(cmd, className, args);
		initializeFields();
	}

	protected SoTextStyleElement(Inventor.ConstructorCommand cmd, long jniHandle) {
		super(cmd, jniHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	private static native void nativeDerivedClassInit();

	static {
		nativeDerivedClassInit();
	}

	/**
	 * Each constant's integer is read from native code while the enum initializes, so values are
	 * whatever native code reports, not ordinals; use getValue, not ordinal(), when passing a
	 * style across the boundary.
	 */
	public enum Styles implements IntegerValuedEnum {
		NONE(getNONE()),
		UNDERLINE(getUNDERLINE()),
		STRIKETHROUGH(getSTRIKETHROUGH()),
		DOUBLE_STRIKETHROUGH(getDOUBLESTRIKETHROUGH()),
		BACK_FRAME(getBACKFRAME()),
		BACK_FRAME_LINE(getBACKFRAMELINE()),
		OVERLINE(getOVERLINE());

		private int value;

		Styles(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		/**
		 * Looks a constant up by its integer value; the name-based valueOf(String) generated for
		 * every enum is still available.
		 */
		public static Styles valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Styles.class, value);
		}

		private static native int getNONENative();
		private static int getNONE() {
			// JniInitializer.checkInit runs before each native read because these getters execute
			// inside the enum's static initialization.
			JniInitializer.checkInit();
			return getNONENative();
		}
		private static native int getUNDERLINENative();
		private static int getUNDERLINE() {
			JniInitializer.checkInit();
			return getUNDERLINENative();
		}
		private static native int getSTRIKETHROUGHNative();
		private static int getSTRIKETHROUGH() {
			JniInitializer.checkInit();
			return getSTRIKETHROUGHNative();
		}
		private static native int getDOUBLESTRIKETHROUGHNative();
		private static int getDOUBLESTRIKETHROUGH() {
			JniInitializer.checkInit();
			return getDOUBLESTRIKETHROUGHNative();
		}
		private static native int getBACKFRAMENative();
		private static int getBACKFRAME() {
			JniInitializer.checkInit();
			return getBACKFRAMENative();
		}
		private static native int getBACKFRAMELINENative();
		private static int getBACKFRAMELINE() {
			JniInitializer.checkInit();
			return getBACKFRAMELINENative();
		}
		private static native int getOVERLINENative();
		private static int getOVERLINE() {
			JniInitializer.checkInit();
			return getOVERLINENative();
		}

	}

	private static native void setImpl(long stateAddr, int style);
	public static void set(SoState state, Styles style) {
		// style must be non-null, since style.getValue() is evaluated as an argument and a null
		// style throws NullPointerException before setImpl runs; a null state is not rejected here
		// but sent as ZeroHandle.
		setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, style.getValue());
	}

	private static native void setImpl1(long stateAddr, long nodeAddr, int style);
	public static void set(SoState state, SoNode node, Styles style) {
		setImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, style.getValue());
	}

	private static native int getImpl(long stateAddr);
	public static Styles get(SoState state) {
		// The native integer is mapped back by value; if it equals the number getUNDERLINENative
		// reported, the result is UNDERLINE.
		return IntegerValuedEnumHelper.fromIntValue(Styles.class, getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
	}

	private static native int getDefaultImpl();
	public static Styles getDefault() {
		return IntegerValuedEnumHelper.fromIntValue(Styles.class, getDefaultImpl());
	}

	private static native long ctorImpl();
	protected SoTextStyleElement() {
      // ctorImpl creates the native object first, so getNativeResourceHandle in the next statement
      // already refers to it.
      this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
      // getClass yields the runtime subclass, so ElementManager stores the index and key per
      // concrete subclass.
      Class<?> myClass = this.getClass();
      int[] savedStackAndElementKey = initCustomClass(getNativeResourceHandle(),
            this,
            NativeTypeMap.processCustomClass(myClass),
            NativeTypeMap.getNativeTypeName(myClass),
            ElementManager.getSavedClassStackIndex(myClass),
            ElementManager.getSavedClassElementKey(myClass));
      // initCustomClass returns two slots, stack index at 0 and element key at 1; saving them lets
      // the next construction of the same class pass them back in.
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
}
