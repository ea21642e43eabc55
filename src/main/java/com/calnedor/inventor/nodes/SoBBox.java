/*
 * Exposes a native bounding-box node with a mode enum field and a box field. Both are bound in the
 * protected constructor, after initializeFields, through ObjectManager lookups keyed by field
 * name. Modes reads its three integer values from native getters when the enum loads.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBox3f;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;

public class SoBBox extends SoNode {
	public final SoSFEnum<Modes> mode;
	public final SoSFBox3f boundingBox;

	protected SoBBox(Inventor.ConstructorCommand command, long pNodeHandle) {
		super(command, pNodeHandle);
		initializeFields();
		// Unlike the box field, the enum field lookup also passes Modes.class, matching the
		// declared SoSFEnum<Modes> type.
		mode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "mode"), Modes.class);
		boundingBox = ObjectManager.getManagedObjectFor(SoSFBox3f.class, getFieldHandle(getNativeResourceHandle(), "boundingBox"));
	}

	private static native long ctorImpl();

	public SoBBox() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}

	public enum Modes implements IntegerValuedEnum {
		DISABLE(getDISABLE()),
		NO_BOUNDING_BOX(getNOBOUNDINGBOX()),
		USER_DEFINED(getUSERDEFINED());

		private static native int getDISABLENative();

		/**
		 * Each constant getter runs JniInitializer.checkInit before its native call, because these
		 * getters execute during enum class initialization, which can happen before any node has
		 * been created.
		 */
		private static int getDISABLE() {
			JniInitializer.checkInit();
			return getDISABLENative();
		}

		private static native int getNOBOUNDINGBOXNative();

		private static int getNOBOUNDINGBOX() {
			JniInitializer.checkInit();
			return getNOBOUNDINGBOXNative();
		}

		private static native int getUSERDEFINEDNative();

		private static int getUSERDEFINED() {
			JniInitializer.checkInit();
			return getUSERDEFINEDNative();
		}

		/**
		 * Gets the integer value of the enum
		 */
		@Override
		public int getValue() {
			return value;
		}

		Modes(int value) {
			this.value = value;
		}

		private int value;

		public static Modes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Modes.class, value);
		}
	}

	static native String getClassTypeId();
}
