/*
 * Wraps a native text shape node for Java. The public constructor creates the native node through
 * ctorImpl. The protected constructor takes any node handle, runs initializeFields, then binds
 * each public field to the native field of the same name through ObjectManager. The nested
 * Justifications enum gets every constant's integer from native code when the enum class
 * initializes, and maps integers back to constants through IntegerValuedEnumHelper.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.internal.JniInitializer;

public class SoAsciiText extends SoShape {
	public final SoMFString string;
	public final SoSFFloat spacing;
	public final SoSFEnum<Justifications> justification;
	public final SoMFFloat width;

	/**
	 * Shared by the public constructor and by subclasses; every final field is assigned here after
	 * initializeFields, by looking up the named field on the native node handle.
	 */
	protected SoAsciiText(Inventor.ConstructorCommand command, long pNodeHandle) {
		super(command, pNodeHandle);
		initializeFields();
		string = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle(), "string"));
		spacing = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "spacing"));
		justification = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "justification"), Justifications.class);
		width = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "width"));
	}

	private static native long ctorImpl();

	public SoAsciiText() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}

	/**
	 * Constant values come from native getters when the enum class loads, so getValue, not
	 * ordinal, gives the number the native side uses.
	 */
	public enum Justifications implements IntegerValuedEnum {
		LEFT(getLEFT()),
		CENTER(getCENTER()),
		RIGHT(getRIGHT()),
		INHERITED(getINHERITED());

		private static native int getLEFTNative();

		private static int getLEFT() {
			JniInitializer.checkInit();
			return getLEFTNative();
		}

		private static native int getCENTERNative();

		private static int getCENTER() {
			JniInitializer.checkInit();
			return getCENTERNative();
		}

		private static native int getRIGHTNative();

		private static int getRIGHT() {
			JniInitializer.checkInit();
			return getRIGHTNative();
		}

		private static native int getINHERITEDNative();

		private static int getINHERITED() {
			JniInitializer.checkInit();
			return getINHERITEDNative();
		}

		/**
		 * Gets the integer value of the enum
		 */
		@Override
		public int getValue() {
			return value;
		}

		Justifications(int value) {
			this.value = value;
		}

		private int value;

		/**
		 * Overloads the built-in valueOf(String) to map a native integer back to its constant.
		 */
		public static Justifications valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Justifications.class, value);
		}
	}

	static native String getClassTypeId();
}
