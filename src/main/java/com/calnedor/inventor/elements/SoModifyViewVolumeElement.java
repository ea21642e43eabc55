/*
 * Wraps a native element holding a modified view volume, which can be given either as a four-float
 * vector or as a 3D box. It also carries an integer info flag and a set of wall coordinates. Every
 * public operation is static and reaches the native state through its handle, except getDefault
 * and getDefaultBox, which take no state. Reads allocate fresh Java objects and let native code
 * fill their arrays. The no-argument constructor registers the runtime class and saves the stack
 * index and element key that native code returns.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoModifyViewVolumeElement extends SoElement {

	static {
		// Runs once at class load, before any constructor or static call here.
		nativeDerivedClassInit();
	}

	private static native void getImpl(long state, float[] viewVolume);

	private static native boolean matchesImpl(long handle, long element);

	private static native void initImpl(long handle, long state);

	private static native void getBoxImpl(long state, float[] viewVolume);

	private static native long ctorImpl();

	/**
	 * The three arrays are output parameters, filled in place by native code.
	 */
	private static native void getWallCoordinatesImpl(long state, float[] c0, float[] n0, float[] p0);

	private static native void setWallCoordinatesImpl(long state, float[] c0, float[] n0, float[] p0);

	private static native boolean useWallCoordinatesImpl(long state);

	private static native void getDefaultImpl(float[] viewVolume);

	private static native void getDefaultBoxImpl(float[] viewVolume);

	private static native int getInfoImpl(long state);

	private static native int getClassStackIndexImpl();

	private static native int[] initCustomClass(long nativeResourceHandle, Inventor inventor, boolean processed,
			String nativeTypeName, int savedClassStackIndex, int savedClassElementKey);

	private static native void nativeDerivedClassInit();

	private static native void setImpl(long state, float[] viewVolume);

	/**
	 * Box overload of setImpl. The suffix separates it from the vector form, since both take a
	 * plain float array.
	 */
	private static native void setImpl1(long state, float[] box);

	private static native void setInfoImpl(long state, int flag);

	private static native long copyMatchInfoImpl(long handle);

	protected SoModifyViewVolumeElement(ConstructorCommand cmd, String msg, Object... args) {
		super(cmd, msg, args);
		initializeFields();
	}

	protected SoModifyViewVolumeElement(final ConstructorCommand ctorTag, long nativeResourceHandle) {
		super(ctorTag, nativeResourceHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	/**
	 * A null element becomes Inventor.ZeroHandle before matching.
	 */
	@Override
	protected boolean matches(final SoElement element) {
		return SoModifyViewVolumeElement.matchesImpl(getNativeResourceHandle(),
				element != null ? element.getNativeResourceHandle()
						: Inventor.ZeroHandle);
	}

	@Override
	protected void init(final com.calnedor.inventor.misc.SoState state) {
		SoModifyViewVolumeElement.initImpl(getNativeResourceHandle(),
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle);
	}

	/**
	 * Builds the native object first, because initCustomClass needs a live handle. It then stores
	 * values[0] as the stack index and values[1] as the element key for getClass().
	 */
	protected SoModifyViewVolumeElement() {
		this(ConstructorCommand.CreateFromInstance,
				SoModifyViewVolumeElement.ctorImpl());
		Class<?> klass = getClass();
		int[] values = SoModifyViewVolumeElement.initCustomClass(getNativeResourceHandle(), this,
				NativeTypeMap.processCustomClass(klass), NativeTypeMap.getNativeTypeName(klass),
				ElementManager.getSavedClassStackIndex(klass), ElementManager.getSavedClassElementKey(klass));
		ElementManager.saveClassStackIndex(klass, values[0]);
		ElementManager.saveClassElementKey(klass, values[1]);
	}

	/**
	 * Returns a managed SoElement built from the native handle that copyMatchInfoImpl yields.
	 */
	@Override
	protected SoElement copyMatchInfo() {
		return ObjectManager.getManagedObjectFor(SoElement.class,
				SoModifyViewVolumeElement.copyMatchInfoImpl(getNativeResourceHandle()));
	}

	/**
	 * The int flag goes to native code unchanged; this method checks no range.
	 */
	public static void setInfo(
			final com.calnedor.inventor.misc.SoState state,
			final int flag) {
		SoModifyViewVolumeElement.setInfoImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				flag);
	}

	/**
	 * Vector form of set, routed to setImpl. The box overload below goes to setImpl1.
	 */
	public static void set(
			final com.calnedor.inventor.misc.SoState state,
			final com.calnedor.inventor.SbVec4f viewVolume) {
		SoModifyViewVolumeElement.setImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				viewVolume != null ? viewVolume.array : null);
	}

	/**
	 * Returns the raw int from native code, with no Java-side translation.
	 */
	public static int getInfo(final com.calnedor.inventor.misc.SoState state) {
		return SoModifyViewVolumeElement.getInfoImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle);
	}

	@Deprecated(since = "9.3.0.0")
	public static int getClassStackIndex() {
		return SoModifyViewVolumeElement.getClassStackIndexImpl();
	}

	/**
	 * A null box is passed as a null array, and a null state as Inventor.ZeroHandle.
	 */
	public static void set(
			final com.calnedor.inventor.misc.SoState state,
			final com.calnedor.inventor.SbBox3f box) {
		SoModifyViewVolumeElement.setImpl1(state != null
				? state.getNativeResourceHandle()
				: Inventor.ZeroHandle, box != null ? box.array : null);
	}

	/**
	 * Needs no state. Each call fills and returns a new box.
	 */
	public static com.calnedor.inventor.SbBox3f getDefaultBox() {
		com.calnedor.inventor.SbBox3f out_viewVolume = new com.calnedor.inventor.SbBox3f();
		SoModifyViewVolumeElement.getDefaultBoxImpl(out_viewVolume.array);
		return out_viewVolume;
	}

	/**
	 * A null state is sent as Inventor.ZeroHandle, and the result comes straight from native code.
	 */
	public static boolean useWallCoordinates(
			final com.calnedor.inventor.misc.SoState state) {
		return SoModifyViewVolumeElement.useWallCoordinatesImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle);
	}

	/**
	 * Each of c0, n0 and p0 is converted on its own, so any one may be null when it reaches native
	 * code.
	 */
	public static void setWallCoordinates(
			final com.calnedor.inventor.misc.SoState state,
			final com.calnedor.inventor.SbVec3f c0,
			final com.calnedor.inventor.SbVec3f n0,
			final com.calnedor.inventor.SbVec3f p0) {
		SoModifyViewVolumeElement.setWallCoordinatesImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				c0 != null ? c0.array : null, n0 != null ? n0.array : null,
				p0 != null ? p0.array : null);
	}

	/**
	 * Native code fills three new vectors. The result packs them in parameter order, so index 0 is
	 * c0, index 1 is n0 and index 2 is p0, matching the argument order of setWallCoordinates.
	 */
	public static com.calnedor.inventor.SbVec3f[] getWallCoordinates(
			final com.calnedor.inventor.misc.SoState state) {
		com.calnedor.inventor.SbVec3f out_c0 = new com.calnedor.inventor.SbVec3f();
		com.calnedor.inventor.SbVec3f out_n0 = new com.calnedor.inventor.SbVec3f();
		com.calnedor.inventor.SbVec3f out_p0 = new com.calnedor.inventor.SbVec3f();
		SoModifyViewVolumeElement.getWallCoordinatesImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				out_c0 != null ? out_c0.array : null, out_n0 != null ? out_n0.array : null,
				out_p0 != null ? out_p0.array : null);
		com.calnedor.inventor.SbVec3f[] out = new com.calnedor.inventor.SbVec3f[3];
		out[0] = out_c0;
		out[1] = out_n0;
		out[2] = out_p0;
		return out;
	}

	/**
	 * Box form of get. The vector form below reads the same element through a different native
	 * routine.
	 */
	public static com.calnedor.inventor.SbBox3f getBox(
			final com.calnedor.inventor.misc.SoState state) {
		com.calnedor.inventor.SbBox3f out_viewVolume = new com.calnedor.inventor.SbBox3f();
		SoModifyViewVolumeElement.getBoxImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				out_viewVolume.array);
		return out_viewVolume;
	}

	/**
	 * Returns a new SbVec4f each call, filled through the state handle.
	 */
	public static com.calnedor.inventor.SbVec4f get(
			final com.calnedor.inventor.misc.SoState state) {
		com.calnedor.inventor.SbVec4f out_viewVolume = new com.calnedor.inventor.SbVec4f();
		SoModifyViewVolumeElement.getImpl(
				state != null ? state.getNativeResourceHandle()
						: Inventor.ZeroHandle,
				out_viewVolume.array);
		return out_viewVolume;
	}

	/**
	 * Default vector form. getDefaultBox gives the box form, and neither uses a state.
	 */
	public static com.calnedor.inventor.SbVec4f getDefault() {
		com.calnedor.inventor.SbVec4f out_viewVolume = new com.calnedor.inventor.SbVec4f();
		SoModifyViewVolumeElement.getDefaultImpl(out_viewVolume.array);
		return out_viewVolume;
	}
}
