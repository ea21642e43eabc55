/*
 * Wraps a native bevel settings node. The public constructor creates it via ctorImpl, and the
 * protected constructor binds angle, radius, absoluteRadius and a bit-mask field of Tests to the
 * native fields of the same names. Tests fetches each constant's integer from native code at class
 * load and offers integer-to-constant lookup.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.internal.JniInitializer;

public class SoBevelProperty extends SoNode {
	public final SoSFFloat angle;
	public final SoSFFloat radius;
	public final SoSFBool absoluteRadius;
	public final SoSFBitMask<Tests> testsBeforeBevel;

	/**
	 * Plain Java constant; the constructor does not write it into the radius field, so the native
	 * field keeps whatever value the node already has.
	 */
	public static final float DEFAULT_RADIUS = 0.05f;

	protected SoBevelProperty(Inventor.ConstructorCommand command, long pNodeHandle) {
		super(command, pNodeHandle);
		initializeFields();
		angle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "angle"));
		radius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "radius"));
		absoluteRadius = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "absoluteRadius"));
		// The only bit-mask field among these nodes; it is typed with Tests by passing Tests.class
		// alongside the handle.
		testsBeforeBevel = ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "testsBeforeBevel"), Tests.class);
	}

	private static native long ctorImpl();

	public SoBevelProperty() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}

	/**
	 * Used as flags of testsBeforeBevel; ALL_TESTS is a constant of its own whose value, like the
	 * others, comes from native code and is not built by combining the other three on the Java
	 * side.
	 */
	public enum Tests implements IntegerValuedEnum {
		COPLANAR_TEST(getCOPLANARTEST()),
		DUPLICATE_TEST(getDUPLICATETEST()),
		ORDERING_TEST(getORDERINGTEST()),
		ALL_TESTS(getALLTESTS());

		private static native int getCOPLANARTESTNative();

		private static int getCOPLANARTEST() {
			JniInitializer.checkInit();
			return getCOPLANARTESTNative();
		}

		private static native int getDUPLICATETESTNative();

		private static int getDUPLICATETEST() {
			JniInitializer.checkInit();
			return getDUPLICATETESTNative();
		}

		private static native int getORDERINGTESTNative();

		private static int getORDERINGTEST() {
			JniInitializer.checkInit();
			return getORDERINGTESTNative();
		}

		private static native int getALLTESTSNative();

		private static int getALLTESTS() {
			JniInitializer.checkInit();
			return getALLTESTSNative();
		}

		/**
		 * Gets the integer value of the enum
		 */
		@Override
		public int getValue() {
			return value;
		}

		Tests(int value) {
			this.value = value;
		}

		private int value;

		public static Tests valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Tests.class, value);
		}
	}

	static native String getClassTypeId();
}
