/*
 * Java wrapper for a native scene-graph node that holds volume rendering quality settings for a
 * physics-based shader. Loading the class runs the jar initialization check. Each nested enum gets
 * its constant values from native getters, and each getter runs the JNI initialization check
 * before its native call. A new native instance comes from ctorImpl; the protected constructor
 * then binds every public field to its native counterpart by looking up the field handle by name.
 * Enum-typed fields are also given their enum class, so each field wrapper knows which constants
 * it holds.
 */
package com.calnedor.velmeto.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

/**
 * This node allows to specify quality parameters for volume rendering to be
 * used with a physics-based shader.
 */
@Deprecated(since = "2025.1.0.0")
public class SoVolumeRenderingPhysicalQuality extends SoNode {

	static {
		// Runs once, at class initialization, so it has finished before any constructor or static
		// native method of this class can be reached.
		JarInitializer.checkInit();
	}

	/**
	 * Each constant's integer is fetched from native code while the enum class initializes, so a
	 * constant's ordinal and its native value are unrelated and only getValue() gives the number
	 * used across the native boundary.
	 */
	public enum ShadowsStyles implements IntegerValuedEnum {
		/**
		 * fast shadow computation using a shadow map
		 */
		SHADOWMAP(getSHADOWMAP()),
		/**
		 * shadow computation using ray-tracing
		 */
		RAYTRACED(getRAYTRACED());

		private static native int getSHADOWMAPNative();

		/**
		 * Called from the SHADOWMAP constant initializer, so the JNI check runs before the first
		 * native call made by this enum.
		 */
		private static int getSHADOWMAP() {
			JniInitializer.checkInit();
			return getSHADOWMAPNative();
		}

		private static native int getRAYTRACEDNative();

		private static int getRAYTRACED() {
			JniInitializer.checkInit();
			return getRAYTRACEDNative();
		}

		/**
		 * Native integer for this constant, written once by the constructor and read by
		 * getValue().
		 */
		private int value;

		private ShadowsStyles(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		/**
		 * Delegates the reverse mapping from native integer to constant to
		 * IntegerValuedEnumHelper; this overloads the built-in valueOf(String) instead of
		 * replacing it.
		 */
		static public ShadowsStyles valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(ShadowsStyles.class, value);
		}
	}

	/**
	 * Defines the shading model used.
	 */
	public enum ShadingStyles implements IntegerValuedEnum {
		/**
		 * Uses the Phong model as illumination model.
		 */
		PHONG(getPHONG()),
		/**
		 * Uses the physically based illumination model.
		 */
		PHYSICALLY_BASED(getPHYSICALLYBASED());

		private static native int getPHONGNative();

		/**
		 * Same guard pattern as the shadow getters: check JNI initialization, then ask native code
		 * for the value.
		 */
		private static int getPHONG() {
			JniInitializer.checkInit();
			return getPHONGNative();
		}

		private static native int getPHYSICALLYBASEDNative();

		private static int getPHYSICALLYBASED() {
			JniInitializer.checkInit();
			return getPHYSICALLYBASEDNative();
		}

		private int value;

		private ShadingStyles(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		/**
		 * Reverse lookup for shading values read back from native code, through the same helper as
		 * the other enums.
		 */
		static public ShadingStyles valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(ShadingStyles.class, value);
		}
	}

	/**
	 * Defines the environment map.
	 */
	public enum EnvironmentMaps implements IntegerValuedEnum {
		/**
		 * The native getters are called in constant order while this enum initializes, SKY first
		 * and NO_ENVIRONMENT last.
		 */
		SKY(getSKY()),
		GROVE(getGROVE()),
		STPETER(getSTPETER()),
		GRACE(getGRACE()),
		UFFIZI(getUFFIZI()),
		STLAZARUS(getSTLAZARUS()),
		/**
		 * no environment map
		 */
		NO_ENVIRONMENT(getNOENVIRONMENT());

		private static native int getSKYNative();

		private static int getSKY() {
			JniInitializer.checkInit();
			return getSKYNative();
		}

		private static native int getGROVENative();

		private static int getGROVE() {
			JniInitializer.checkInit();
			return getGROVENative();
		}

		private static native int getSTPETERNative();

		private static int getSTPETER() {
			JniInitializer.checkInit();
			return getSTPETERNative();
		}

		private static native int getGRACENative();

		private static int getGRACE() {
			JniInitializer.checkInit();
			return getGRACENative();
		}

		private static native int getUFFIZINative();

		private static int getUFFIZI() {
			JniInitializer.checkInit();
			return getUFFIZINative();
		}

		private static native int getSTLAZARUSNative();

		private static int getSTLAZARUS() {
			JniInitializer.checkInit();
			return getSTLAZARUSNative();
		}

		private static native int getNOENVIRONMENTNative();

		private static int getNOENVIRONMENT() {
			JniInitializer.checkInit();
			return getNOENVIRONMENTNative();
		}

		private int value;

		private EnvironmentMaps(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		/**
		 * Converts a native environment value back to its constant through the shared helper.
		 */
		static public EnvironmentMaps valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(EnvironmentMaps.class, value);
		}
	}

	/**
	 * This enum defines the tone mapping type.
	 */
	public enum ToneMappings implements IntegerValuedEnum {
		/**
		 * use a pale tone mapping
		 */
		PALE(getPALE()),
		/**
		 * use a medium tone mapping
		 */
		MEDIUM(getMEDIUM()),
		/**
		 * use a high contrast tone mapping
		 */
		HIGH_CONTRAST(getHIGHCONTRAST());

		private static native int getPALENative();

		private static int getPALE() {
			JniInitializer.checkInit();
			return getPALENative();
		}

		private static native int getMEDIUMNative();

		private static int getMEDIUM() {
			JniInitializer.checkInit();
			return getMEDIUMNative();
		}

		private static native int getHIGHCONTRASTNative();

		private static int getHIGHCONTRAST() {
			JniInitializer.checkInit();
			return getHIGHCONTRASTNative();
		}

		private int value;

		private ToneMappings(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		/**
		 * Converts a native tone mapping value back to its constant through the shared helper.
		 */
		static public ToneMappings valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(ToneMappings.class, value);
		}
	}

	/**
	 * This enum defines predefined materials.
	 */
	public enum PredefinedMaterials implements IntegerValuedEnum {
		/**
		 * The getters below are declared in reverse order, which has no effect, because the
		 * constant initializers call them in the order MATTE, SEMI_GLOSSY, GLOSSY,
		 * CUSTOM_MATERIAL.
		 */
		MATTE(getMATTE()), SEMI_GLOSSY(getSEMIGLOSSY()), GLOSSY(getGLOSSY()), CUSTOM_MATERIAL(getCUSTOMMATERIAL());

		private static native int getMATTENative();

		/**
		 * Declared without a modifier, but an enum constructor is private by language rule, so no
		 * other code can create constants.
		 */
		PredefinedMaterials(int value) {
			this.value = value;
		}

		private static int getCUSTOMMATERIAL() {
			JniInitializer.checkInit();
			return getCUSTOMMATERIALNative();
		}

		private static native int getCUSTOMMATERIALNative();

		private static int getGLOSSY() {
			JniInitializer.checkInit();
			return getGLOSSYNative();
		}

		private static native int getGLOSSYNative();

		private static int getSEMIGLOSSY() {
			JniInitializer.checkInit();
			return getSEMIGLOSSYNative();
		}

		private static native int getSEMIGLOSSYNative();

		private static int getMATTE() {
			JniInitializer.checkInit();
			return getMATTENative();
		}

		private int value;

		@Override
		public int getValue() {
			return value;
		}

		static public PredefinedMaterials valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(PredefinedMaterials.class, value);
		}
	}

	/**
	 * Creates a new native node and returns its handle; its only caller is the public no-argument
	 * constructor.
	 */
	private static native long ctorImpl();

	/**
	 * sets the shadows style.
	 */
	public final SoSFEnum<ShadowsStyles> shadowsStyle;
	/**
	 * sets the shading style.
	 */
	public final SoSFEnum<ShadingStyles> shadingStyle;
	/**
	 * sets the predefined material.
	 */
	public final SoSFEnum<PredefinedMaterials> predefinedMaterial;
	/**
	 * sets the environment map.
	 */
	public final SoSFEnum<EnvironmentMaps> environmentMap;
	/**
	 * sets the tone mapping mode
	 */
	public final SoSFEnum<ToneMappings> toneMapping;
	/**
	 * enable depth of field effect
	 */
	public final SoSFBool enableDepthOfField;
	/**
	 * Amount of blur on the image.
	 */
	public final SoSFFloat blurFactor;

	/**
	 * Native query for the node's class type identifier, visible only inside this package.
	 */
	static native String getClassTypeId();

	/**
	 * Both constructors end up here, because the public one delegates, so this is the single place
	 * where each final field is assigned. The superclass call comes first, as Java requires, and
	 * every lookup below uses the native handle available after it.
	 */
	protected SoVolumeRenderingPhysicalQuality(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		this.initializeFields();
		// The string is the key passed to getFieldHandle and has to match the native node's field
		// name; renaming the Java field does not change this key.
		shadowsStyle = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "shadowsStyle"), ShadowsStyles.class);
		shadingStyle = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "shadingStyle"), ShadingStyles.class);
		predefinedMaterial = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "predefinedMaterial"), PredefinedMaterials.class);
		environmentMap = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "environmentMap"), EnvironmentMaps.class);
		toneMapping = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "toneMapping"), ToneMappings.class);
		// Bool and float fields get no type argument; only the enum-typed fields above pass their
		// enum class.
		enableDepthOfField = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "enableDepthOfField"));
		blurFactor = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "blurFactor"));
	}

	/**
	 * Creates a fresh native node through ctorImpl and wraps its handle, passing CreateInstance as
	 * the construction command.
	 */
	public SoVolumeRenderingPhysicalQuality() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}
}
