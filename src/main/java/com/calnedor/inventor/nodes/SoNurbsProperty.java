/*
 * Wraps a native scene node in Java: the public constructor obtains a native handle from ctorImpl,
 * and the protected constructor binds each public field to the native field of the same name. The
 * two nested enums read their integer values from native code while the enum classes initialize.
 * The drawStyle and tessellationType fields are given those enum classes so they can map integers
 * to constants. Subclasses reuse the protected constructor with their own command and handle.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFUShort;
import com.calnedor.inventor.internal.JniInitializer;

public class SoNurbsProperty extends SoNode  {
	
	/**
	 * The constant values come from native getters and not from declaration order, so use
	 * getValue() and valueOf(int), not ordinal(), when an integer is exchanged with native code.
	 */
	public static enum DrawStyles implements IntegerValuedEnum {
		NORMAL(getNORMAL()),
		BOUNDARIES_AND_TRIM_CURVES(getBOUNDARIESANDTRIMCURVES()),
		CENTRAL_ISO_PARAM_CURVES(getCENTRALISOPARAMCURVES());
		
		// Computed once during class initialization
		private static native int getNORMALNative();
		/**
		 * Each constant initializer runs during enum class initialization, so every getter calls
		 * JniInitializer.checkInit() before it reads the native value.
		 */
		static private int getNORMAL() { JniInitializer.checkInit(); return getNORMALNative(); }
		
		private static native int getBOUNDARIESANDTRIMCURVESNative();
		static private int getBOUNDARIESANDTRIMCURVES() { JniInitializer.checkInit(); return getBOUNDARIESANDTRIMCURVESNative(); }
		
		private static native int getCENTRALISOPARAMCURVESNative();
		static private int getCENTRALISOPARAMCURVES() { JniInitializer.checkInit(); return getCENTRALISOPARAMCURVESNative(); }
		// The backing integer value
		private int value;
		
		// Private constructor
		private DrawStyles(int value) { this.value = value; }
		
		// Value getter
		public int getValue() { return value; }
		
		// Static valueOf converter from int value to enum instance
		static public DrawStyles valueOf(int value) {
			// Overloads the compiler-generated valueOf(String); the lookup by integer is done by
			// IntegerValuedEnumHelper against this enum's constants.
			return IntegerValuedEnumHelper.fromIntValue(DrawStyles.class, value);
		}
	}
	/**
	 * Follows the same scheme as DrawStyles: CONSTANT and ADAPTIVE take their integers from native
	 * getters at class initialization.
	 */
	public static enum TessellationTypes implements IntegerValuedEnum {
		CONSTANT(getCONSTANT()),
		ADAPTIVE(getADAPTIVE());
		
		// Computed once during class initialization
		private static native int getCONSTANTNative();
		static private int getCONSTANT() { JniInitializer.checkInit(); return getCONSTANTNative(); }
		
		private static native int getADAPTIVENative();
		static private int getADAPTIVE() { JniInitializer.checkInit(); return getADAPTIVENative(); }
		// The backing integer value
		private int value;
		
		// Private constructor
		private TessellationTypes(int value) { this.value = value; }
		
		// Value getter
		public int getValue() { return value; }
		
		// Static valueOf converter from int value to enum instance
		static public TessellationTypes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(TessellationTypes.class, value);
		}
	}
	
	/**
	 * Bound as SoSFBitMask with DrawStyles.class, while tessellationType is bound as SoSFEnum with
	 * TessellationTypes.class; both receive their enum class so raw values map to constants.
	 */
	public final SoSFBitMask<DrawStyles> drawStyle;
	public final SoSFInt32 numSamplePoints;
	public final SoSFColor color;
	public final SoSFUShort isoParamCurvesPattern;
	public final SoSFEnum<TessellationTypes> tessellationType;
	public final SoSFFloat tessellationDistance;
	public final SoSFFloat tessellationAngle;
	
	private static native long ctorImpl();
	protected SoNurbsProperty(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
		// super(cmd, handle) runs first so getNativeResourceHandle() returns this node's handle.
		// Each string must match a native field name, and Java requires each final field to be
		// assigned exactly once here.
		drawStyle = ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "drawStyle"), SoNurbsProperty.DrawStyles.class);
		numSamplePoints = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numSamplePoints"));
		color = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "color"));
		isoParamCurvesPattern = ObjectManager.getManagedObjectFor(SoSFUShort.class, getFieldHandle(getNativeResourceHandle(), "isoParamCurvesPattern"));
		tessellationType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "tessellationType"), SoNurbsProperty.TessellationTypes.class);
		tessellationDistance = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "tessellationDistance"));
		tessellationAngle = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "tessellationAngle"));
	}
	
	static native String getClassTypeId();
	
	/**
	 * ctorImpl() is evaluated before this(...) runs, so the native node exists before the Java
	 * wrapper binds its fields.
	 */
	public SoNurbsProperty() { this(Inventor.ConstructorCommand.CreateInstance, ctorImpl()); }
}
