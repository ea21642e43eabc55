/*
 * Abstract base node that declares no native constructor, so instances come only from subclasses
 * that pass their own command and handle to the protected constructor. That constructor binds a
 * multi-value index field and a linkage enum field by native name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;

public abstract class SoProfile extends SoNode  {
	
	/**
	 * Profiles values are native integers fetched while the enum initializes, with each getter
	 * calling JniInitializer.checkInit() first; linkage is bound with Profiles.class to map them.
	 */
	public static enum Profiles implements IntegerValuedEnum {
		START_FIRST(getSTARTFIRST()),
		START_NEW(getSTARTNEW()),
		ADD_TO_CURRENT(getADDTOCURRENT());
		
		// Computed once during class initialization
		private static native int getSTARTFIRSTNative();
		static private int getSTARTFIRST() { JniInitializer.checkInit(); return getSTARTFIRSTNative(); }
		
		private static native int getSTARTNEWNative();
		static private int getSTARTNEW() { JniInitializer.checkInit(); return getSTARTNEWNative(); }
		
		private static native int getADDTOCURRENTNative();
		static private int getADDTOCURRENT() { JniInitializer.checkInit(); return getADDTOCURRENTNative(); }
		// The backing integer value
		private int value;
		
		// Private constructor
		private Profiles(int value) { this.value = value; }
		
		// Value getter
		public int getValue() { return value; }
		
		// Static valueOf converter from int value to enum instance
		static public Profiles valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Profiles.class, value);
		}
	}
	
	public final SoMFInt32 index;
	public final SoSFEnum<Profiles> linkage;
	
	protected SoProfile(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
		// index is bound as SoMFInt32, a multi-value field type, while linkage is a single
		// SoSFEnum.
		index = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "index"));
		linkage = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "linkage"), SoProfile.Profiles.class);
	}
	
	/**
	 * This method is package-private and static, so only code in this package calls it, and it
	 * needs no instance.
	 */
	static native String getClassTypeId();
}
