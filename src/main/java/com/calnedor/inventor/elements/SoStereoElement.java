/*
 * Java binding for a native stereo traversal-state element. Each public static accessor turns an
 * SoState into its native handle, or Inventor.ZeroHandle when the state is null, and forwards to a
 * private native method, so the values themselves live on the native side: stereo mode, inter-eye
 * distance, stereo and balance adjustments, reversed view and the absolute-adjustment flag. Enum
 * values cross as ints, through getValue() going in and IntegerValuedEnumHelper.fromIntValue
 * coming out. The overridden matches, init and copyMatchInfo act on this instance's own handle,
 * and the no-argument constructor creates a native object and registers the runtime class with the
 * native element system.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoStereoElement extends  com.calnedor.inventor.elements.SoElement {


    static {nativeDerivedClassInit();}

    /**
     * Called once from the static initializer when the class loads, so it runs before any
     * constructor or static accessor here is used.
     */
    private static native void nativeDerivedClassInit();


    /**
     * Package-private, and returns the native type id as a String rather than as a type object.
     */
    static native String getClassTypeId();

    private native static long ctorImpl();


    /**
     * Takes the native handle, this wrapper, whether the class is custom, its native type name,
     * and the stack index and element key saved so far. Returns a two-element array that the
     * no-argument constructor reads as stack index, then element key.
     */
    private static native int[] initCustomClass(long nativeHandle, Inventor javaObj, boolean enabled, String className, int stackIndex, int handleIndex);




    private static native void setInterEyeDistanceImpl(final long state, final float dist);
    /**
     * Writes the distance into the element held by the given state. A null state becomes
     * Inventor.ZeroHandle rather than an exception here, so the native side decides what happens
     * then.
     */
    public static void setInterEyeDistance(final com.calnedor.inventor.misc.SoState state, final float dist) {
        setInterEyeDistanceImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, dist);
    }

    private static native int getStereoModeImpl(final long state);
    /**
     * The native int is mapped back to a StereoModes constant by value, which is the inverse of
     * the mode.getValue() conversion used in set.
     */
    public static com.calnedor.inventor.nodes.SoCamera.StereoModes getStereoMode(final com.calnedor.inventor.misc.SoState state) {
        return IntegerValuedEnumHelper.fromIntValue(com.calnedor.inventor.nodes.SoCamera.StereoModes.class, getStereoModeImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    private static native boolean matchesImpl(final long self, final long ptr);
    /**
     * Compares the two native elements by handle. A null ptr is passed on as Inventor.ZeroHandle
     * instead of being rejected in Java.
     */
    @Override
    protected boolean matches(final com.calnedor.inventor.elements.SoElement ptr) {
        return matchesImpl(getNativeResourceHandle(), ptr != null ? ptr.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native void setStereoAdjustmentImpl(final long state, final float valueR);
    public static void setStereoAdjustment(final com.calnedor.inventor.misc.SoState state, final float valueR) {
        setStereoAdjustmentImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, valueR);
    }

    private static native float getInterEyeDistanceImpl(final long state);
    public static float getInterEyeDistance(final com.calnedor.inventor.misc.SoState state) {
        return getInterEyeDistanceImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native void setImpl(final long state, final int mode);
    /**
     * mode must be non-null: mode.getValue() is evaluated before anything reaches native code, so
     * a null mode throws NullPointerException even when state is valid.
     */
    public static void set(final com.calnedor.inventor.misc.SoState state, final com.calnedor.inventor.nodes.SoCamera.StereoModes mode) {
        setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, mode.getValue());
    }

    private static native void setStereoAbsoluteAdjustmentsImpl(final long state, final boolean flag);
    public static void setStereoAbsoluteAdjustments(final com.calnedor.inventor.misc.SoState state, final boolean flag) {
        setStereoAbsoluteAdjustmentsImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
    }

    private static native void setReversedViewImpl(final long state, final boolean flag);
    public static void setReversedView(final com.calnedor.inventor.misc.SoState state, final boolean flag) {
        setReversedViewImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, flag);
    }

    private static native boolean isBalanceAdjustmentNearFracImpl(final long state);
    public static boolean isBalanceAdjustmentNearFrac(final com.calnedor.inventor.misc.SoState state) {
        return isBalanceAdjustmentNearFracImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native boolean isStereoAbsoluteAdjustmentsImpl(final long state);
    public static boolean isStereoAbsoluteAdjustments(final com.calnedor.inventor.misc.SoState state) {
        return isStereoAbsoluteAdjustmentsImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native int getClassStackIndexImpl();
    /**
     * Reads the stack index straight from native code, whereas the constructors keep per-class
     * indices through ElementManager.
     */
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex()  {
        return getClassStackIndexImpl();
    }

    private static native float getBalanceAdjustmentImpl(final long state);
    public static float getBalanceAdjustment(final com.calnedor.inventor.misc.SoState state) {
        return getBalanceAdjustmentImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native void setBalanceAdjustmentImpl(final long state, final float adjustment, final boolean flag);
    /**
     * Shorthand for the three-argument overload with flag set to false; both reach the same native
     * setter.
     */
    public static void setBalanceAdjustment(final com.calnedor.inventor.misc.SoState state, final float adjustment) {
        setBalanceAdjustmentImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, adjustment, false);
    }
    /**
     * Makes the same native call as the two-argument form but lets the caller choose the flag. The
     * second parameter is forwarded in the adjustment position.
     */
    public static void setBalanceAdjustment(final com.calnedor.inventor.misc.SoState state, float time, boolean flag) {
        setBalanceAdjustmentImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, time, flag);
    }

    private static native boolean getReversedViewImpl(final long state);
    public static boolean getReversedView(final com.calnedor.inventor.misc.SoState state) {
        return getReversedViewImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }


    private static native float getStereoAdjustmentImpl(final long state);
    public static float getStereoAdjustment(final com.calnedor.inventor.misc.SoState state) {
        return getStereoAdjustmentImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native void initImpl(final long self, final long ptr);
    @Override
    protected void init(final com.calnedor.inventor.misc.SoState ptr) {
        initImpl(getNativeResourceHandle(), ptr != null ? ptr.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native long copyMatchInfoImpl(final long self);
    @Override
    protected com.calnedor.inventor.elements.SoElement copyMatchInfo() {
        return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
    }


    /**
     * Wrapper for a native object of the named type. initializeFields runs only after the
     * superclass constructor has finished.
     */
    protected SoStereoElement(final ConstructorCommand disambiguator, final String nativeTypeName, Object... originalArguments) {
        super(disambiguator, nativeTypeName, originalArguments);
        initializeFields();
    }

    /**
     * Wraps an existing native handle; the no-argument constructor goes through this one with a
     * freshly created object.
     */
    protected SoStereoElement(final ConstructorCommand disambiguator, final long nativeHandle) {
        super(disambiguator, nativeHandle);
        initializeFields();
    }

    protected SoStereoElement() {
        // ctorImpl has to run inside this() so the native object exists before initCustomClass
        // below receives getNativeResourceHandle().
        this(ConstructorCommand.CreateFromInstance, ctorImpl());

        // getClass() yields the runtime subclass, so a subclass of this element registers under
        // its own type name and keeps its own saved indices, not those of SoStereoElement.
        final Class<?> cls = getClass();

        int[] indices;

        // Register the runtime class natively and cache its stack index and element key
        indices = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls),  NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls), ElementManager.getSavedClassElementKey(cls));

        // Stores the returned pair for this runtime class, so the next instance of the same class
        // hands these values back to initCustomClass.
        ElementManager.saveClassStackIndex(cls, indices[0]);
        ElementManager.saveClassElementKey(cls, indices[1]);

    }


}
