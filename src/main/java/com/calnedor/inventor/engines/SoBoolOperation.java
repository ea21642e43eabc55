/*
 * Java wrapper for a native boolean engine. Construction creates the native engine, then binds
 * each public field to the matching native object. The inputs a, b and operation are found by
 * field name, the two outputs through their own native getters, and ObjectManager supplies the
 * Java object for each handle. The Operations enum reads every integer value from a native getter
 * while the enum class initializes, and valueOf(int) maps such an integer back to its constant.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoMFBool;
import com.calnedor.inventor.fields.SoMFEnum;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * This engine performs basic logical operations on booleans. The operation is input as an enumerated value, listed in SoBoolOperation.Operations.
 * @see SoMFEnum
 * @see SoMFBool
*/
public class SoBoolOperation extends SoEngine {
	// Datamembers
	/**
	 * The operation to perform on the inputs.
	 **/
	public final SoMFEnum<Operations> operation;
	/**
	 * Input that is identified and manipulated by the operation specified.
	 **/
	public final SoMFBool a;
	/**
	 * Input that is identified and manipulated by the operation specified.
	 **/
	public final SoMFBool b;
	/**
	 * Primary result of the operation on the input fields.
	 **/
	public final SoEngineOutput output;
	/**
	 * Secondary result of the operation.
	 **/
	public final SoEngineOutput inverse;
	// Native method and constructor declarations
	private static native long getOutputFieldHandle(long nativeResourceHandle);
	private static native long getInverseFieldHandle(long nativeResourceHandle);
	private static native long ctorImpl();
	protected SoBoolOperation(ConstructorCommand creation, long nativeResourceHandle) {
		super(creation, nativeResourceHandle);
		initializeFields();
		// The lookup is by name, so this string has to match the field name on the native side.
		a = ObjectManager.getManagedObjectFor(SoMFBool.class, getFieldHandle(getNativeResourceHandle(), "a"));
		b = ObjectManager.getManagedObjectFor(SoMFBool.class, getFieldHandle(getNativeResourceHandle(), "b"));
		// The extra Operations.class argument ties this field to the Operations enum type.
		operation = ObjectManager.getManagedObjectFor(SoMFEnum.class, getFieldHandle(getNativeResourceHandle(), "operation"), SoBoolOperation.Operations.class);
		
	// Outputs are not looked up by name; each one has its own native getter.
	output = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getOutputFieldHandle(getNativeResourceHandle()));
	inverse = ObjectManager.getManagedObjectFor(SoEngineOutput.class, getInverseFieldHandle(getNativeResourceHandle()));
	}
	// Static Class Methods
	static native String getClassTypeId();

	/**
	 * All of the available operations that can be performed on the inputs.
	 * */
	public static enum Operations implements IntegerValuedEnum {
		/**
		 * Each constant's value is read from native code when the enum class initializes, so the
		 * numbers follow the native definitions and not the declaration order here.
		 */
		CLEAR(getCLEAR()),
		SET(getSET()),
		A(getA()),
		NOT_A(getNOTA()),
		B(getB()),
		NOT_B(getNOTB()),
		A_OR_B(getAORB()),
		NOT_A_OR_B(getNOTAORB()),
		A_OR_NOT_B(getAORNOTB()),
		NOT_A_OR_NOT_B(getNOTAORNOTB()),
		A_AND_B(getAANDB()),
		NOT_A_AND_B(getNOTAANDB()),
		A_AND_NOT_B(getAANDNOTB()),
		NOT_A_AND_NOT_B(getNOTAANDNOTB()),
		A_EQUALS_B(getAEQUALSB()),
		A_NOT_EQUALS_B(getANOTEQUALSB());

		/**
		 * Integer code of the operation as defined in native code; getValue returns it unchanged.
		 */
		private int value;	
		private Operations(int value){
			this.value = value;
		}	
		@Override
		public int getValue() {
			return value;
		}	
		/**
		 * Reverse of getValue: maps an integer from native code to its constant through
		 * IntegerValuedEnumHelper.
		 */
		public static Operations valueOf(int v) {
			return IntegerValuedEnumHelper.fromIntValue(Operations.class, v);
		}
	
		// private native methods to get static field values
		private static native int getCLEARNative();
		private static int getCLEAR() {
			// Every getter calls JniInitializer.checkInit before its native call, because these
			// run inside enum initialization, possibly before anything else has used the native
			// library.
			JniInitializer.checkInit();
			return getCLEARNative();
		}
		private static native int getSETNative();
		private static int getSET() {
			JniInitializer.checkInit();
			return getSETNative();
		}
		private static native int getANative();
		private static int getA() {
			JniInitializer.checkInit();
			return getANative();
		}
		private static native int getNOTANative();
		private static int getNOTA() {
			JniInitializer.checkInit();
			return getNOTANative();
		}
		private static native int getBNative();
		private static int getB() {
			JniInitializer.checkInit();
			return getBNative();
		}
		private static native int getNOTBNative();
		private static int getNOTB() {
			JniInitializer.checkInit();
			return getNOTBNative();
		}
		private static native int getAORBNative();
		private static int getAORB() {
			JniInitializer.checkInit();
			return getAORBNative();
		}
		private static native int getNOTAORBNative();
		private static int getNOTAORB() {
			JniInitializer.checkInit();
			return getNOTAORBNative();
		}
		private static native int getAORNOTBNative();
		private static int getAORNOTB() {
			JniInitializer.checkInit();
			return getAORNOTBNative();
		}
		private static native int getNOTAORNOTBNative();
		private static int getNOTAORNOTB() {
			JniInitializer.checkInit();
			return getNOTAORNOTBNative();
		}
		private static native int getAANDBNative();
		private static int getAANDB() {
			JniInitializer.checkInit();
			return getAANDBNative();
		}
		private static native int getNOTAANDBNative();
		private static int getNOTAANDB() {
			JniInitializer.checkInit();
			return getNOTAANDBNative();
		}
		private static native int getAANDNOTBNative();
		private static int getAANDNOTB() {
			JniInitializer.checkInit();
			return getAANDNOTBNative();
		}
		private static native int getNOTAANDNOTBNative();
		private static int getNOTAANDNOTB() {
			JniInitializer.checkInit();
			return getNOTAANDNOTBNative();
		}
		private static native int getAEQUALSBNative();
		private static int getAEQUALSB() {
			JniInitializer.checkInit();
			return getAEQUALSBNative();
		}
		private static native int getANOTEQUALSBNative();
		private static int getANOTEQUALSB() {
			JniInitializer.checkInit();
			return getANOTEQUALSBNative();
		}
	}
	// Constructor
	public SoBoolOperation() {
		// ctorImpl creates the native engine first, and the protected constructor then binds the
		// fields and outputs to that handle.
		this(ConstructorCommand.CreateInstance, ctorImpl());
	}
}
