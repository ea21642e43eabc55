/*
 * Java binding for a 3D annotation text shape: a Justifications enum whose four values come from
 * native getters, and four public fields (string, spacing, justification, alternateRep) bound to
 * the native node by name. The public constructor creates the native node with ctorImpl and passes
 * the handle on. The protected constructor runs super and initializeFields, then looks up each
 * field handle.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.internal.JniInitializer;

public class SoAnnoText3 extends SoShape {

	public enum Justifications implements IntegerValuedEnum
	{
		/**
		 * INHERITED is fetched like the other three constants, so its number is only known at run
		 * time, just as theirs are.
		 */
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

		private int value;
		Justifications(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

		/**
		 * Overloads Enum.valueOf(String) so that an int coming from native code can be turned back
		 * into the matching Justifications constant.
		 */
		public static Justifications valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Justifications.class, value);
		}
	}

	// Field public final members
	public final SoMFString string;
	public final SoSFFloat spacing;
	public final SoSFEnum<Justifications> justification;
	public final SoSFNode alternateRep;

	/**
	 * The field lookups call getNativeResourceHandle, so they come after super(command, handle)
	 * has taken the handle. Each name string must match the native field.
	 */
	protected SoAnnoText3(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();

		string = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(getNativeResourceHandle(), "string"));
		spacing = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "spacing"));
		justification = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "justification"), Justifications.class);
		alternateRep = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "alternateRep"));
	}

	static native String getClassTypeId();

	private static native long ctorImpl();
	public SoAnnoText3() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}
}
