/*
 * Java side of an abstract algebraic shape node: three integer-valued enums and four public field
 * wrappers looked up by name on the native node. Each enum constant takes its number from a native
 * getter when its enum class loads. There is no public constructor and no ctorImpl, so objects
 * exist only through subclasses, which pass a native handle and command up through the protected
 * constructor. The constructor runs super and initializeFields first, then binds each field, and
 * SoSFEnum fields use the enums to move between Java constants and native ints.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFNode;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.internal.JniInitializer;

public abstract class SoAlgebraicShape extends SoShape {

	public enum ASWorkSpaces implements IntegerValuedEnum
	{
		/**
		 * Each constant's value is fetched from native code while the enum class initializes, so
		 * the numbers are whatever the native library reports and do not follow declaration order.
		 */
		BOX(getBOX()),
		CAMERA(getCAMERA()),
		WORLD(getWORLD()),
		MAX_WORK_SPACE(getMAXWORKSPACE());

		private static native int getBOXNative();
		private static int getBOX() {
			// checkInit comes before the native call because these getters run inside enum static
			// initialization, which can be the first use of the native library.
			JniInitializer.checkInit();
			return getBOXNative();
		}
		private static native int getCAMERANative();
		private static int getCAMERA() {
			JniInitializer.checkInit();
			return getCAMERANative();
		}
		private static native int getWORLDNative();
		private static int getWORLD() {
			JniInitializer.checkInit();
			return getWORLDNative();
		}
		private static native int getMAXWORKSPACENative();
		private static int getMAXWORKSPACE() {
			JniInitializer.checkInit();
			return getMAXWORKSPACENative();
		}

		private int value;
		ASWorkSpaces(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

		/**
		 * Overloads Enum.valueOf(String) for ints; IntegerValuedEnumHelper maps a native int back
		 * to the constant holding that value.
		 */
		public static ASWorkSpaces valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(ASWorkSpaces.class, value);
		}
	}

	public enum ASShaderSlots implements IntegerValuedEnum
	{
		COMPUTE_COLOR(getCOMPUTECOLOR()),
		VERTEX_SHADER_ENTRY(getVERTEXSHADERENTRY()),
		MAX_SHADER_SLOT(getMAXSHADERSLOT());

		private static native int getCOMPUTECOLORNative();
		private static int getCOMPUTECOLOR() {
			JniInitializer.checkInit();
			return getCOMPUTECOLORNative();
		}
		private static native int getVERTEXSHADERENTRYNative();
		private static int getVERTEXSHADERENTRY() {
			JniInitializer.checkInit();
			return getVERTEXSHADERENTRYNative();
		}
		private static native int getMAXSHADERSLOTNative();
		private static int getMAXSHADERSLOT() {
			JniInitializer.checkInit();
			return getMAXSHADERSLOTNative();
		}

		private int value;
		ASShaderSlots(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

		public static ASShaderSlots valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(ASShaderSlots.class, value);
		}
	}

	public enum ASClippingPolicies implements IntegerValuedEnum
	{
		STANDARD(getSTANDARD()),
		FULL_SHAPE(getFULLSHAPE());
		private static native int getSTANDARDNative();
		private static int getSTANDARD() {
			JniInitializer.checkInit();
			return getSTANDARDNative();
		}
		private static native int getFULLSHAPENative();
		private static int getFULLSHAPE() {
			JniInitializer.checkInit();
			return getFULLSHAPENative();
		}

		private int value;
		ASClippingPolicies(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

		public static ASClippingPolicies valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(ASClippingPolicies.class, value);
		}
	}

	// Field public final members
	public final SoSFNode rayIntersection;
	public final SoSFEnum<ASWorkSpaces> workspace;
	public final SoMFNode shaderSlots;
	public final SoSFBool generateTransparency;
	

	/**
	 * Subclass constructors reach here with a handle created natively. The final fields are bound
	 * after initializeFields, and Java requires each to be assigned exactly once in this
	 * constructor.
	 */
	protected SoAlgebraicShape(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();

		rayIntersection = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "rayIntersection"));
		// The string must match the native field name, and the enum class argument types this
		// SoSFEnum as ASWorkSpaces.
		workspace = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "workspace"), ASWorkSpaces.class);
		shaderSlots = ObjectManager.getManagedObjectFor(SoMFNode.class, getFieldHandle(getNativeResourceHandle(), "shaderSlots"));
		generateTransparency = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "generateTransparency"));
	}

	static native String getClassTypeId();

}
