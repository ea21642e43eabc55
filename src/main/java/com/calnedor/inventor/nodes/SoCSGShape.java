/*
 * Wraps a native shape node that combines a left and a right operand node with an operation chosen
 * from CsgOperationTypes. Its enums read their integer constants from native code at
 * initialization, with JniInitializer.checkInit before each read. Fields are bound after the
 * superclass and initializeFields run; setMaxAttempt and getStatus act on this node's native
 * handle, while setRescueOperation is static and passes no handle.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.internal.JniInitializer;

public class SoCSGShape extends SoShape {
	
	public static enum CsgOperationTypes implements IntegerValuedEnum {

		ADD(getADD()), 
		SUB(getSUB()), 
		INTERSECTION(getINTERSECTION()), 
		LEFT_ONLY(getLEFTONLY()), 
		RIGHT_ONLY(getRIGHTONLY()), 
		NOTHING(getNOTHING()), 
		ALL(getALL()),

		;

		private int value;
		private static native int getADDNative();
		private static int getADD() { JniInitializer.checkInit(); return getADDNative(); }
		private static native int getSUBNative();
		private static int getSUB() { JniInitializer.checkInit(); return getSUBNative(); }
		private static native int getINTERSECTIONNative();
		private static int getINTERSECTION() { JniInitializer.checkInit(); return getINTERSECTIONNative(); }
		private static native int getLEFTONLYNative();
		private static int getLEFTONLY() { JniInitializer.checkInit(); return getLEFTONLYNative(); }
		private static native int getRIGHTONLYNative();
		private static int getRIGHTONLY() { JniInitializer.checkInit(); return getRIGHTONLYNative(); }
		private static native int getNOTHINGNative();
		private static int getNOTHING() { JniInitializer.checkInit(); return getNOTHINGNative(); }
		private static native int getALLNative();
		private static int getALL() { JniInitializer.checkInit(); return getALLNative(); }
		CsgOperationTypes(int value) { this.value = value; }
		public int getValue() { return value; }
		public static CsgOperationTypes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(CsgOperationTypes.class, value); }
	}

	/**
	 * Outcome codes returned by getStatus, each value fetched from native code like the operation
	 * constants.
	 */
	public static enum CsgStatus implements IntegerValuedEnum {

		CSG_NO_ERROR(getCSGNOERROR()), 
		CSG_LIB_NOT_AVAILABLE(getCSGLIBNOTAVAILABLE()), 
		CSG_ERROR(getCSGERROR()),

		;

		private int value;
		private static native int getCSGNOERRORNative();
		private static int getCSGNOERROR() { JniInitializer.checkInit(); return getCSGNOERRORNative(); }
		private static native int getCSGLIBNOTAVAILABLENative();
		private static int getCSGLIBNOTAVAILABLE() { JniInitializer.checkInit(); return getCSGLIBNOTAVAILABLENative(); }
		private static native int getCSGERRORNative();
		private static int getCSGERROR() { JniInitializer.checkInit(); return getCSGERRORNative(); }
		CsgStatus(int value) { this.value = value; }
		public int getValue() { return value; }
		public static CsgStatus valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(CsgStatus.class, value); }
	}

	/**
	 * Bound in the constructor to native fields of the same names; csgOperation is bound last
	 * although declared first, which Java allows because each final field only has to be assigned
	 * once before the constructor ends.
	 */
	public final SoSFEnum<CsgOperationTypes> csgOperation;
	public final SoSFNode leftOperand;
	public final SoSFNode rightOperand;




	private static native void setRescueOperationImpl(int operation);
	/**
	 * Sets the operation through a static native call that takes no node handle, so it is not tied
	 * to one instance; a null operation throws NullPointerException at getValue before native code
	 * is reached.
	 */
	public static void setRescueOperation(CsgOperationTypes operation) {
		setRescueOperationImpl(operation.getValue());
	}
	private static native long ctorImpl();
	private static native void setMaxAttemptImpl(long nativeHandle, int maxAttempt);
	private static native int getStatusImpl(long nativeHandle);
	/**
	 * Unchecked warning suppressed for casting the raw SoSFEnum wrapper to
	 * SoSFEnum<CsgOperationTypes>.
	 */
	@SuppressWarnings("unchecked")
	protected SoCSGShape(Inventor.ConstructorCommand cmd, long nativeHandle) {
		super(cmd, nativeHandle);
		initializeFields();
		{
			leftOperand = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "leftOperand"));
		}
		{
			rightOperand = ObjectManager.getManagedObjectFor(SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "rightOperand"));
		}
		{
			csgOperation = (SoSFEnum<CsgOperationTypes>) ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "csgOperation"), CsgOperationTypes.class);
		}
	}

	static native String getClassTypeId();

  /**
   * Creates a new native node via ctorImpl and wraps it with CreateInstance.
   */
  public SoCSGShape() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
  }

  /**
   * Forwards maxAttempt unchanged to native code with this node's handle; no range check is made
   * on the Java side.
   */
  public void setMaxAttempt(int maxAttempt) {
  	setMaxAttemptImpl(getNativeResourceHandle(), maxAttempt);
  }
  
  /**
   * Reads this node's native status integer and maps it to a CsgStatus through
   * IntegerValuedEnumHelper, the same lookup CsgStatus.valueOf uses.
   */
  public CsgStatus getStatus() {
  	return IntegerValuedEnumHelper.fromIntValue(CsgStatus.class, getStatusImpl(getNativeResourceHandle()));
  }

}
