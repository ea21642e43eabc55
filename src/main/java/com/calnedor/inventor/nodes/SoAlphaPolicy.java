/*
 * Java binding for an alpha policy node with one enum-valued field, policy, whose Policies
 * constants hold ints read from native code at class load. The public constructor creates the
 * native node through ctorImpl and hands the handle to the protected constructor, which binds the
 * field by its native name. getDefaultPolicy turns the native default int into a Policies
 * constant.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;

public class SoAlphaPolicy extends SoNode {

	public enum Policies implements IntegerValuedEnum
	{
		POLICY_AS_IS(getPOLICYASIS()),
		POLICY_OPAQUE(getPOLICYOPAQUE()),
		POLICY_DISCARD(getPOLICYDISCARD());
		private static native int getPOLICYASISNative();
		private static int getPOLICYASIS() {
			// Guards the native call because it runs during enum initialization, possibly before
			// anything else has touched the library.
			JniInitializer.checkInit();
			return getPOLICYASISNative();
		}
		private static native int getPOLICYOPAQUENative();
		private static int getPOLICYOPAQUE() {
			JniInitializer.checkInit();
			return getPOLICYOPAQUENative();
		}
		private static native int getPOLICYDISCARDNative();
		private static int getPOLICYDISCARD() {
			JniInitializer.checkInit();
			return getPOLICYDISCARDNative();
		}

		private int value;
		Policies(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

		public static Policies valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Policies.class, value);
		}
	}

	// Field public final members
	public final SoSFEnum<Policies> policy;
	

	protected SoAlphaPolicy(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();

		policy = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "policy"), Policies.class);
	}

	static native String getClassTypeId();

	private static native long ctorImpl();
	public SoAlphaPolicy() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}

	private static native int getDefaultPolicyImpl();
	/**
	 * The result is whichever constant IntegerValuedEnumHelper finds for the native int, so that
	 * int has to match one of the three fetched values.
	 */
	public static Policies getDefaultPolicy() {
		return IntegerValuedEnumHelper.fromIntValue(Policies.class, getDefaultPolicyImpl());
	}

}
