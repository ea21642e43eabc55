/*
 * Wraps a native shape-style element so Java code can set per-state rendering style and query one
 * element. The setters cover texture, light model, overrides, transparency, complexity and draw
 * style; the queries include normals, tangents, texture coordinates, mightNotRender and a render
 * case mask. Static setters take an SoState and instance queries use this element's handle, each
 * forwarding to a private native method with a null state or element sent as Inventor.ZeroHandle.
 * Texture overloads without an index pass index 0. A Java subclass registers itself natively
 * through the no-arg constructor, and the Flags enum loads its ints from native code.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;

public class SoShapeStyleElement extends SoElement {
	protected SoShapeStyleElement(ConstructorCommand command, String classId, Object... args) {
		super(command, classId, args);
		initializeFields();
	}

	protected SoShapeStyleElement(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}

	native static String getClassTypeId();

	/**
	 * Shorthand for index 0; the other index-less texture overloads follow the same rule, for
	 * example setTextureEnabled(state, true) becomes setTextureEnabled(state, true, 0).
	 */
	public boolean needTexCoords() {
		return needTexCoords(0);
	}

	public static void setTextureFunction(SoState state, boolean arg) {
		setTextureFunction(state, arg, 0);
	}

	public static void setTexture3Enabled(SoState state, boolean arg) {
		setTexture3Enabled(state, arg, 0);
	}

	public boolean needTexCoords3() {
		return needTexCoords3(0);
	}

	public static void setTextureEnabled(SoState state, boolean arg) {
		setTextureEnabled(state, arg, 0);
	}

	/**
	 * Constructor for Java subclasses: the native object is created first, then the runtime class
	 * is registered and its stack index and element key are saved for later instances of the same
	 * class.
	 */
	protected SoShapeStyleElement() {
		this(ConstructorCommand.CreateFromInstance, ctorImpl());
		Class currentClass = getClass();
		int classIndices[] = initCustomClass(getNativeResourceHandle(), this,
				NativeTypeMap.processCustomClass(currentClass), NativeTypeMap.getNativeTypeName(currentClass),
				ElementManager.getSavedClassStackIndex(currentClass),
				ElementManager.getSavedClassElementKey(currentClass));
		ElementManager.saveClassStackIndex(currentClass, classIndices[0]);
		ElementManager.saveClassElementKey(currentClass, classIndices[1]);
	}

	protected void init(SoState state) {
		initImpl(getNativeResourceHandle(),
				state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	protected boolean matches(SoElement element) {
		return matchesImpl(getNativeResourceHandle(), element != null ? element.getNativeResourceHandle()
				: Inventor.ZeroHandle);
	}

	protected SoElement copyMatchInfo() {
		long retval = copyMatchInfoImpl(getNativeResourceHandle());
		return ObjectManager.getManagedObjectFor(SoElement.class, retval);
	}

	/**
	 * Instance queries read this element's own native handle, not a state, so they need a live
	 * wrapped element such as one returned by get.
	 */
	public boolean needNormals() {
		return needNormalsImpl(getNativeResourceHandle());
	}

	@Deprecated(since = "9.3.0.0")
	public static int getClassStackIndex() {
		return getClassStackIndexImpl();
	}

	public static void setTextureFunction(SoState state, boolean arg, int index) {
		setTextureFunctionImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, arg,
				index);
	}

	/**
	 * The previous top element may be null, in which case Inventor.ZeroHandle is passed in its
	 * place.
	 */
	public void pop(SoState state, SoElement prevTopElement) {
		popImpl(getNativeResourceHandle(),
				state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
				prevTopElement != null ? prevTopElement.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	/**
	 * The int is passed to native code unchanged, with no range check on the Java side; the same
	 * holds for the transparency, complexity and draw style setters.
	 */
	public static void setLightModel(SoState state, int arg) {
		setLightModelImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, arg);
	}

	public void push(SoState state) {
		pushImpl(getNativeResourceHandle(),
				state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
	}

	public static void setOverrides(SoState state, boolean flag) {
		setOverridesImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
	}

	public boolean mightNotRender() {
		return mightNotRenderImpl(getNativeResourceHandle());
	}

	public static void setTexture3Enabled(SoState state, boolean arg, int index) {
		setTexture3EnabledImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, arg,
				index);
	}

	public boolean needTangents() {
		return needTangentsImpl(getNativeResourceHandle());
	}

	public static void setTransparencyType(SoState state, int type) {
		setTransparencyTypeImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, type);
	}

	public boolean needTexCoords(int index) {
		return needTexCoordsImpl(getNativeResourceHandle(), index);
	}

	public static void setComplexityType(SoState state, int type) {
		setComplexityTypeImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, type);
	}

	public boolean needTexCoords3(int index) {
		return needTexCoords3Impl(getNativeResourceHandle(), index);
	}

	public static void setDrawStyle(SoState state, int style) {
		setDrawStyleImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, style);
	}

	/**
	 * Returned as a raw int from native code with no Java-side decoding.
	 */
	public int getRenderCaseMask() {
		return getRenderCaseMaskImpl(getNativeResourceHandle());
	}

	/**
	 * Wraps the element handle the native side returns for this state through ObjectManager.
	 */
	public static SoShapeStyleElement get(SoState state) {
		long nativeHandle = getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
		return ObjectManager.getManagedObjectFor(SoShapeStyleElement.class, nativeHandle);
	}

	public static void setTextureEnabled(SoState state, boolean flag, int index) {
		setTextureEnabledImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, flag,
				index);
	}

	static {
		// Native setup for the class runs once, when the JVM initializes it.
		nativeDerivedClassInit();
	}

	/**
	 * Three constants whose ints are fetched from native code after checkInit while the enum
	 * initializes.
	 */
	public static enum Flags implements IntegerValuedEnum {
		INVISIBLE_BIT(getINVISIBLEBIT()), BBOX_BIT(getBBOXBIT()), DELAY_TRANSP_BIT(getDELAYTRANSPBIT());

		private static int getINVISIBLEBIT() {
			JniInitializer.checkInit();
			return SoShapeStyleElement.Flags.getINVISIBLEBITNative();
		}

		private static int getBBOXBIT() {
			JniInitializer.checkInit();
			return SoShapeStyleElement.Flags.getBBOXBITNative();
		}

		private static int getDELAYTRANSPBIT() {
			JniInitializer.checkInit();
			return SoShapeStyleElement.Flags.getDELAYTRANSPBITNative();
		}

		private int value;

		private Flags(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return value;
		}

		public static Flags valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Flags.class, value);
		}

		private native static int getINVISIBLEBITNative();

		private native static int getBBOXBITNative();

		private native static int getDELAYTRANSPBITNative();
	}

	private native static void initImpl(long nativeHandle, long state);

	private native static void setTextureEnabledImpl(long state, boolean flag, int index);

	private native static boolean mightNotRenderImpl(long nativeHandle);

	private native static void setTexture3EnabledImpl(long state, boolean arg, int index);

	private native static void popImpl(long nativeHandle, long state, long prevTopElement);

	private native static void setTextureFunctionImpl(long state, boolean arg, int index);

	private native static void pushImpl(long nativeHandle, long state);

	private native static long ctorImpl();

	private native static boolean matchesImpl(long nativeHandle, long element);

	private native static long copyMatchInfoImpl(long nativeHandle);

	private native static void setOverridesImpl(long state, boolean flag);

	private native static void setLightModelImpl(long state, int arg);

	private native static boolean needNormalsImpl(long nativeHandle);

	private native static void nativeDerivedClassInit();

	/**
	 * Returns the stack index and the element key, in that order, for the constructor to save per
	 * class.
	 */
	private native static int[] initCustomClass(long custom_handle, Inventor nativeMultiplexer,
			boolean enableMultiplexing, String nativeName, int knownFirstInsert, int knownFirstGet);

	private native static int getClassStackIndexImpl();

	private native static int getRenderCaseMaskImpl(long nativeHandle);

	private native static long getImpl(long state);

	private native static void setTransparencyTypeImpl(long state, int type);

	private native static boolean needTangentsImpl(long nativeHandle);

	private native static void setComplexityTypeImpl(long state, int type);

	private native static boolean needTexCoordsImpl(long nativeHandle, int index);

	private native static void setDrawStyleImpl(long state, int style);

	private native static boolean needTexCoords3Impl(long nativeHandle, int index);
}
