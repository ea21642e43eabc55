/*
 * Wraps a native node with two enumerated fields, style and method. Each is bound to its native
 * field by name and given its enum class so integer values map to constants. Both nested enums
 * take their constant values from native getters during class initialization, after
 * JniInitializer.checkInit(). The no-argument constructor creates the native object before the
 * fields are bound.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;

public class SoPickStyle extends SoNode  {
	
	/**
	 * Methods constants back the method field; their integers come from native code, so use
	 * getValue(), not ordinal(), when an integer is needed.
	 */
	public static enum Methods implements IntegerValuedEnum {
		AUTO(getAUTO()),
		GPU(getGPU()),
		CPU(getCPU());
		
		// Computed once during class initialization
		private static native int getAUTONative();
		/**
		 * checkInit runs before every native read, because these getters are called from the
		 * enum's static initialization.
		 */
		static private int getAUTO() { JniInitializer.checkInit(); return getAUTONative(); }
		
		private static native int getGPUNative();
		static private int getGPU() { JniInitializer.checkInit(); return getGPUNative(); }
		
		private static native int getCPUNative();
		static private int getCPU() { JniInitializer.checkInit(); return getCPUNative(); }
		// The backing integer value
		private int value;
		
		// Private constructor
		private Methods(int value) { this.value = value; }
		
		// Value getter
		public int getValue() { return value; }
		
		// Static valueOf converter from int value to enum instance
		static public Methods valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Methods.class, value);
		}
	}
	/**
	 * Styles constants back the style field, which is read and written as SoSFEnum<Styles>.
	 */
	public static enum Styles implements IntegerValuedEnum {
		SHAPE(getSHAPE()),
		BOUNDING_BOX(getBOUNDINGBOX()),
		UNPICKABLE(getUNPICKABLE());
		
		// Computed once during class initialization
		private static native int getSHAPENative();
		static private int getSHAPE() { JniInitializer.checkInit(); return getSHAPENative(); }
		
		private static native int getBOUNDINGBOXNative();
		static private int getBOUNDINGBOX() { JniInitializer.checkInit(); return getBOUNDINGBOXNative(); }
		
		private static native int getUNPICKABLENative();
		static private int getUNPICKABLE() { JniInitializer.checkInit(); return getUNPICKABLENative(); }
		// The backing integer value
		private int value;
		
		// Private constructor
		private Styles(int value) { this.value = value; }
		
		// Value getter
		public int getValue() { return value; }
		
		// Static valueOf converter from int value to enum instance
		static public Styles valueOf(int value) {
			// The lookup by integer goes through IntegerValuedEnumHelper using Styles.class, and
			// it overloads the String-based valueOf.
			return IntegerValuedEnumHelper.fromIntValue(Styles.class, value);
		}
	}
	
	public final SoSFEnum<Styles> style;
	public final SoSFEnum<Methods> method;
	
	private static native long ctorImpl();
	protected SoPickStyle(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
		// Passing the enum class lets the generic field pair raw integers with Styles or Methods
		// constants.
		style = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "style"), SoPickStyle.Styles.class);
		method = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "method"), SoPickStyle.Methods.class);
	}
	
	static native String getClassTypeId();
	
	public SoPickStyle() { this(Inventor.ConstructorCommand.CreateInstance, ctorImpl()); }
}
