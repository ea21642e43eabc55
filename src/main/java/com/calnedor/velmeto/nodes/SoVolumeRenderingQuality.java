/*
 * Java wrapper for a native volume shader node with many rendering quality options: lighting,
 * gradient quality, edge coloring, 2D edge detection, boundary opacity, interpolation, voxelized
 * rendering with outlines, ambient occlusion and deferred lighting. Loading the class runs the jar
 * initialization check. Each nested enum reads its constant values through native getters, and
 * each getter runs the JNI initialization check before its native call. The protected constructor
 * is the one place where every public field is bound by name to the native node's field. The
 * public constructor creates the native node through ctorImpl and then delegates to it.
 */
package com.calnedor.velmeto.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.velmeto.internal.JarInitializer;
import com.calnedor.velmeto.internal.JniInitializer;

/**
 * This node defines the quality for a Volume Rendering shader.
 */
public class SoVolumeRenderingQuality extends SoVolumeShader {

	static {
		// Runs once, at class initialization, before any constructor or static native method of
		// this class can be reached.
		JarInitializer.checkInit();
	}

	/**
	 * This enum defines the gradient quality.
	 * <p>
	 * Indicates the quality of computation of gradient for lighting.
	 */
	public enum GradientQualities implements IntegerValuedEnum {
		/**
		 * if you set this to LOW, you will gain speed but it might decrease image
		 * quality
		 */
		LOW(getLOW()),
		/**
		 * a trade-off between speed and image quality
		 */
		MEDIUM(getMEDIUM()),
		/**
		 * use this value for the best image quality
		 */
		HIGH(getHIGH());

		/**
		 * The getters are declared after the constructor and in reverse order, but the native
		 * calls still happen in constant order LOW, MEDIUM, HIGH, because the constant
		 * initializers call them in that order.
		 */
		private static native int getLOWNative();

		/**
		 * Stores the native integer; the ordinal is unrelated to it, so getValue() is the number
		 * to use across the native boundary.
		 */
		private GradientQualities(int value) {
			this.value = value;
		}

		private static int getHIGH() {
			JniInitializer.checkInit();
			return getHIGHNative();
		}

		private static native int getHIGHNative();

		private static int getMEDIUM() {
			JniInitializer.checkInit();
			return getMEDIUMNative();
		}

		private static native int getMEDIUMNative();

		/**
		 * Runs the JNI check before the first native call of this enum, because LOW is the first
		 * constant to initialize.
		 */
		private static int getLOW() {
			JniInitializer.checkInit();
			return getLOWNative();
		}

		private int value;

		@Override
		public int getValue() {
			return value;
		}

		/**
		 * Reverse lookup from a native gradient quality value, through the shared helper.
		 */
		static public GradientQualities valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(GradientQualities.class, value);
		}
	}

	/**
	 * This enum defines the 2D edge detection method.
	 */
	public enum EdgeDetect2DMethods implements IntegerValuedEnum {
		/**
		 * Detects edge based on luminance
		 */
		LUMINANCE(getLUMINANCE()),
		/**
		 * Detects edge based on depth
		 */
		DEPTH(getDEPTH()),
		/**
		 * Detects edge based on gradient
		 */
		GRADIENT(getGRADIENT());

		/**
		 * These constants are the element type of the bit-mask field edgeDetect2DMethod, not of a
		 * single-value enum field.
		 */
		private static native int getLUMINANCENative();

		private EdgeDetect2DMethods(int value) {
			this.value = value;
		}

		/**
		 * Same guard pattern as the other getters: check JNI initialization, then fetch the native
		 * value.
		 */
		private static int getGRADIENT() {
			JniInitializer.checkInit();
			return getGRADIENTNative();
		}

		private static native int getGRADIENTNative();

		private static int getDEPTH() {
			JniInitializer.checkInit();
			return getDEPTHNative();
		}

		private static native int getDEPTHNative();

		private static int getLUMINANCE() {
			JniInitializer.checkInit();
			return getLUMINANCENative();
		}

		private int value;

		@Override
		public int getValue() {
			return value;
		}

		/**
		 * Maps one native integer back to a single constant through the shared helper.
		 */
		static public EdgeDetect2DMethods valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(EdgeDetect2DMethods.class, value);
		}
	}

	/**
	 * Still the element type of the lightingModel field, which the constructor binds, so removing
	 * this enum also means removing that field and its lookup.
	 */
	@Deprecated(since = "10.0.0.0")
	public enum LightingModels implements IntegerValuedEnum {
		/**
		 * Uses OIV 6 lighting model.
		 */
		OIV6(getOIV6()),
		/**
		 * Uses a lighting model based on the OpenGL equations
		 */
		OPENGL(getOPENGL());

		private static native int getOIV6Native();

		/**
		 * Runs the JNI check before the first native call of this enum, because OIV6 is the first
		 * constant to initialize.
		 */
		private static int getOIV6() {
			JniInitializer.checkInit();
			return getOIV6Native();
		}

		private static native int getOPENGLNative();

		private static int getOPENGL() {
			JniInitializer.checkInit();
			return getOPENGLNative();
		}

		private int value;

		private LightingModels(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		/**
		 * Reverse lookup for lighting model values, through the shared helper.
		 */
		static public LightingModels valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(LightingModels.class, value);
		}
	}

	/**
	 * Creates a new native node and returns its handle; its only caller is the public no-argument
	 * constructor.
	 */
	private static native long ctorImpl();

	public final SoSFBool lighting;

	public final SoSFBool preIntegrated;

	public final SoSFBool jittering;

	public final SoSFFloat gradientThreshold;

	public final SoSFBool edgeColoring;

	public final SoSFColor edgeColor;

	public final SoSFFloat edgeThreshold;

	public final SoSFBool boundaryOpacity;

	public final SoSFFloat boundaryOpacityIntensity;

	public final SoSFFloat boundaryOpacityThreshold;

	public final SoSFBool edgeDetect2D;

	public final SoSFFloat edgeDetect2DInnerThreshold;

	public final SoSFFloat edgeDetect2DOuterThreshold;

	/**
	 * The only bit-mask field of this node; the constructor binds it with SoSFBitMask and gives it
	 * EdgeDetect2DMethods as its element enum.
	 */
	public final SoSFBitMask<EdgeDetect2DMethods> edgeDetect2DMethod;

	/**
	 * Enum-typed field; the constructor gives its wrapper the GradientQualities class.
	 */
	public final SoSFEnum<GradientQualities> gradientQuality;

	public final SoSFBool colorInterpolation;

	public final SoSFFloat surfaceScalarExponent;

	public final SoSFFloat unnormalizedGradientExponent;

	public final SoSFBool segmentedInterpolation;

	public final SoSFFloat segmentedInterpolationThreshold;

	public final SoSFBool voxelizedRendering;

	public final SoSFBool voxelOutline;

	public final SoSFFloat voxelOutlineThreshold;

	public final SoSFFloat voxelOutlineWidth;

	public final SoSFColor voxelOutlineColor;

	/**
	 * Enables ambient occlusion.
	 */
	public final SoSFBool ambientOcclusion;

	/**
	 * Use deferred lighting.
	 */
	public final SoSFBool deferredLighting;

	/**
	 * Still bound by name in the constructor like the other fields, so removing it also means
	 * removing its lookup.
	 */
	@Deprecated(since = "9.3.0.0")
	public final SoSFBool cubicInterpolation;

	/**
	 * Bound with the LightingModels class in the constructor, so this field and that enum have to
	 * be kept or removed together.
	 */
	@Deprecated(since = "10.0.0.0")
	public final SoSFEnum<LightingModels> lightingModel;

	/**
	 * Native query for the node's class type identifier, visible only inside this package.
	 */
	static native String getClassTypeId();

	/**
	 * Both constructors end up here, so every final field is assigned exactly once, in this body.
	 * The superclass call comes first, as Java requires, and each lookup uses the native handle
	 * available after it.
	 */
	protected SoVolumeRenderingQuality(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		this.initializeFields();
		// Each string is the key for getFieldHandle and has to match the native field name; a new
		// field needs a declaration above and a matching line here.
		lighting = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "lighting"));
		preIntegrated = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "preIntegrated"));
		jittering = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "jittering"));
		gradientThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "gradientThreshold"));
		edgeColoring = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "edgeColoring"));
		edgeColor = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(this.getNativeResourceHandle(), "edgeColor"));
		edgeThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "edgeThreshold"));
		boundaryOpacity = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "boundaryOpacity"));
		boundaryOpacityIntensity = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "boundaryOpacityIntensity"));
		boundaryOpacityThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "boundaryOpacityThreshold"));
		edgeDetect2D = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "edgeDetect2D"));
		edgeDetect2DInnerThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "edgeDetect2DInnerThreshold"));
		edgeDetect2DOuterThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "edgeDetect2DOuterThreshold"));
		// The bit-mask wrapper also receives the enum class, as the single-value enum fields do.
		edgeDetect2DMethod = ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(this.getNativeResourceHandle(), "edgeDetect2DMethod"), EdgeDetect2DMethods.class);
		gradientQuality = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "gradientQuality"), GradientQualities.class);
		colorInterpolation = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "colorInterpolation"));
		surfaceScalarExponent = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "surfaceScalarExponent"));
		unnormalizedGradientExponent = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "unnormalizedGradientExponent"));
		segmentedInterpolation = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "segmentedInterpolation"));
		segmentedInterpolationThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "segmentedInterpolationThreshold"));
		voxelizedRendering = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "voxelizedRendering"));
		voxelOutline = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "voxelOutline"));
		voxelOutlineThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "voxelOutlineThreshold"));
		voxelOutlineWidth = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "voxelOutlineWidth"));
		voxelOutlineColor = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(this.getNativeResourceHandle(), "voxelOutlineColor"));
		ambientOcclusion = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "ambientOcclusion"));
		deferredLighting = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "deferredLighting"));
		// The deprecated fields are looked up and bound in the same way as the others.
		cubicInterpolation = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(this.getNativeResourceHandle(), "cubicInterpolation"));
		lightingModel = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "lightingModel"), LightingModels.class);
	}

	/**
	 * Creates a fresh native node through ctorImpl and wraps its handle, passing CreateInstance as
	 * the construction command.
	 */
	public SoVolumeRenderingQuality() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
	}
}
