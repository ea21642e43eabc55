/*
 * Abstract base for native extrusion shape nodes. It declares no ctorImpl or public constructor,
 * so instances come only through subclasses that pass a command and node handle to the protected
 * constructor. That constructor runs initializeFields and then binds five final fields to native
 * fields by name: two cap flags, the spine vectors and two enum modes. ScaleModes and
 * ExtrusionModes both take their integer values from native getters, guarded by
 * JniInitializer.checkInit, when each enum class initializes.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec3f;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;

public abstract class SoBaseExtrusion extends SoShape {
	public final SoSFBool beginCap;
	public final SoSFBool endCap;
	public final SoMFVec3f spine;
	public final SoSFEnum<ScaleModes> scaleMode;
	public final SoSFEnum<ExtrusionModes> extrusionMode;

	/**
	 * Subclasses call this via super; the field lookups use getNativeResourceHandle rather than
	 * the pNodeHandle argument.
	 */
	protected SoBaseExtrusion(Inventor.ConstructorCommand command, long pNodeHandle) {
		super(command, pNodeHandle);
		initializeFields();
		beginCap = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "beginCap"));
		endCap = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "endCap"));
		spine = ObjectManager.getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "spine"));
		// Both enum fields pass their enum class so each wrapper matches its declared generic
		// type.
		scaleMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "scaleMode"), ScaleModes.class);
		extrusionMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "extrusionMode"), ExtrusionModes.class);
	}

	/**
	 * Four constants, each resolved by a native call when the enum first loads; their numbers need
	 * not follow declaration order.
	 */
	public enum ScaleModes implements IntegerValuedEnum {
		DEFAULT(getDEFAULT()),
		SPINE_ONLY(getSPINEONLY()),
		SECTION_ONLY(getSECTIONONLY()),
		NONE(getNONE());

		private static native int getDEFAULTNative();

		private static int getDEFAULT() {
			JniInitializer.checkInit();
			return getDEFAULTNative();
		}

		private static native int getSPINEONLYNative();

		private static int getSPINEONLY() {
			JniInitializer.checkInit();
			return getSPINEONLYNative();
		}

		private static native int getSECTIONONLYNative();

		private static int getSECTIONONLY() {
			JniInitializer.checkInit();
			return getSECTIONONLYNative();
		}

		private static native int getNONENative();

		private static int getNONE() {
			JniInitializer.checkInit();
			return getNONENative();
		}

		/**
		 * Gets the integer value of the enum
		 */
		@Override
		public int getValue() {
			return value;
		}

		ScaleModes(int value) {
			this.value = value;
		}

		private int value;

		/**
		 * Reverse lookup from a native integer to its ScaleModes constant, delegated to
		 * IntegerValuedEnumHelper.
		 */
		public static ScaleModes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(ScaleModes.class, value);
		}
	}

	/**
	 * Three constants resolved the same way as ScaleModes; valueOf(int) below gives the reverse
	 * mapping.
	 */
	public enum ExtrusionModes implements IntegerValuedEnum {
		SMOOTH(getSMOOTH()),
		BASIC(getBASIC()),
		SMOOTH_WITHOUT_SELF_INTERSECTIONS(getSMOOTHWITHOUTSELFINTERSECTIONS());

		private static native int getSMOOTHNative();

		private static int getSMOOTH() {
			JniInitializer.checkInit();
			return getSMOOTHNative();
		}

		private static native int getBASICNative();

		private static int getBASIC() {
			JniInitializer.checkInit();
			return getBASICNative();
		}

		private static native int getSMOOTHWITHOUTSELFINTERSECTIONSNative();

		private static int getSMOOTHWITHOUTSELFINTERSECTIONS() {
			JniInitializer.checkInit();
			return getSMOOTHWITHOUTSELFINTERSECTIONSNative();
		}

		/**
		 * Gets the integer value of the enum
		 */
		@Override
		public int getValue() {
			return value;
		}

		ExtrusionModes(int value) {
			this.value = value;
		}

		private int value;

		public static ExtrusionModes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(ExtrusionModes.class, value);
		}
	}

	static native String getClassTypeId();
}
