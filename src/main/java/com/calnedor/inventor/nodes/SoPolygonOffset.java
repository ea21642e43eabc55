/*
 * Wraps a native node that holds two float parameters, a bitmask of StyleType values and a boolean
 * switch, all bound by native field name in the protected constructor. StyleType's integers come
 * from native getters at enum initialization. The styles field receives StyleType.class so its
 * bits can be tied to those constants.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.internal.JniInitializer;

public class SoPolygonOffset extends SoNode  {
	
	/**
	 * FILLED, LINES and POINTS each take a native integer, and the styles bitmask is expressed
	 * through these values, so getValue(), not ordinal(), gives the integer.
	 */
	public static enum StyleType implements IntegerValuedEnum {
		FILLED(getFILLED()),
		LINES(getLINES()),
		POINTS(getPOINTS());
		
		// Computed once during class initialization
		private static native int getFILLEDNative();
		static private int getFILLED() { JniInitializer.checkInit(); return getFILLEDNative(); }
		
		private static native int getLINESNative();
		static private int getLINES() { JniInitializer.checkInit(); return getLINESNative(); }
		
		private static native int getPOINTSNative();
		static private int getPOINTS() { JniInitializer.checkInit(); return getPOINTSNative(); }
		// The backing integer value
		private int value;
		
		// Private constructor
		private StyleType(int value) { this.value = value; }
		
		// Value getter
		public int getValue() { return value; }
		
		// Static valueOf converter from int value to enum instance
		static public StyleType valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(StyleType.class, value);
		}
	}
	
	public final SoSFFloat factor;
	public final SoSFFloat units;
	/**
	 * Declared as SoSFBitMask rather than SoSFEnum, unlike the enum fields of SoPickStyle.
	 */
	public final SoSFBitMask<StyleType> styles;
	public final SoSFBool on;
	
	private static native long ctorImpl();
	protected SoPolygonOffset(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
		// Each final field is assigned once here, after super and initializeFields, from this
		// node's own native handle.
		factor = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "factor"));
		units = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "units"));
		styles = ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "styles"), SoPolygonOffset.StyleType.class);
		on = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "on"));
	}
	
	static native String getClassTypeId();
	
	public SoPolygonOffset() { this(Inventor.ConstructorCommand.CreateInstance, ctorImpl()); }
}
