/*
 * Java binding for a group node laid out as an array. It has three numElements short fields and
 * three separation vector fields, one pair per index 1 to 3, plus an origin field typed by the
 * Origins enum. Origins takes its three values from native getters when the enum class loads. The
 * public constructor makes the native node with ctorImpl, and the protected one binds all seven
 * fields by name after super and initializeFields.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFShort;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.internal.JniInitializer;

public class SoArray extends SoGroup {

	public enum Origins implements IntegerValuedEnum
	{
		/**
		 * FIRST, CENTER and LAST get their ints from native getters, each guarded by checkInit
		 * because this runs during enum initialization.
		 */
		FIRST(getFIRST()),
		CENTER(getCENTER()),
		LAST(getLAST());
		private static native int getFIRSTNative();
		private static int getFIRST() {
			JniInitializer.checkInit();
			return getFIRSTNative();
		}
		private static native int getCENTERNative();
		private static int getCENTER() {
			JniInitializer.checkInit();
			return getCENTERNative();
		}
		private static native int getLASTNative();
		private static int getLAST() {
			JniInitializer.checkInit();
			return getLASTNative();
		}

		private int value;
		Origins(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

		/**
		 * Overloads Enum.valueOf(String); maps an int back to the Origins constant holding it.
		 */
		public static Origins valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Origins.class, value);
		}
	}

	// Field public final members
	public final SoSFShort numElements1;
	public final SoSFShort numElements2;
	public final SoSFShort numElements3;
	public final SoSFVec3f separation1;
	public final SoSFVec3f separation2;
	public final SoSFVec3f separation3;
	public final SoSFEnum<Origins> origin;
	

	/**
	 * Each lookup passes a literal name, so the strings must stay identical to the native field
	 * names; each numbered pair shares the suffix 1, 2 or 3.
	 */
	protected SoArray(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();

		numElements1 = ObjectManager.getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "numElements1"));
		numElements2 = ObjectManager.getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "numElements2"));
		numElements3 = ObjectManager.getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "numElements3"));
		separation1 = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "separation1"));
		separation2 = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "separation2"));
		separation3 = ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "separation3"));
		origin = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "origin"), Origins.class);
	}

	static native String getClassTypeId();

	private static native long ctorImpl();
	public SoArray() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}


}
