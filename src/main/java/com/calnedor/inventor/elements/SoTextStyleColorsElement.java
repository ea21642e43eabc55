/*
 * Wraps a native element that holds an array of RGBA text style colors, built on the
 * replaced-element base class. Colors enter only through the static set, which needs the state and
 * the node that sets them. matches and copyMatchInfo delegate element comparison and snapshotting
 * to native code through this instance's handle. Loading the class runs native setup. The
 * protected no-argument constructor registers Java subclasses and caches a stack index and element
 * key for each class.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColorRGBA;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Element that stores the text style colors.
 */
public class SoTextStyleColorsElement extends SoReplacedElement {
    static {
        // Executes once at class load, before any other member is used.
        nativeDerivedClassInit();
    }

    private static native long ctorImpl();

    
    @SuppressWarnings("deprecation")
    protected SoTextStyleColorsElement(ConstructorCommand command, String nativeTypeName, java.lang.Object... args) {
        super(command, nativeTypeName, args);
        initializeFields();
    }

    @SuppressWarnings("deprecation")
    protected SoTextStyleColorsElement(ConstructorCommand command, long nativeInstance) {
        super(command, nativeInstance);
        initializeFields();
    }


    static native String getClassTypeId();
    private native static void initImpl(long thisInstance,  long state);
    private native static boolean matchesImpl(long thisInstance,  long elem);
    private native static long copyMatchInfoImpl(long thisInstance);
    /**
     * Colors are declared as Object[] here, so the SbColorRGBA array from set is handed over
     * without being converted or copied in Java.
     */
    private native static void setImpl(long state, long node, Object[] colors);
    private native static int getClassStackIndexImpl();
    private static native int[] initCustomClass(long instance, Inventor inventor, boolean isCustom, String fieldNativeType, int fieldClassStackIndex, int fieldClassElementKey);

    private native static void nativeDerivedClassInit();

    @Override
    protected void init(SoState state) {
        long thisInstance = getNativeResourceHandle();
        // Null state is forwarded as Inventor.ZeroHandle; matches and set handle null in the same
        // way.
        long __state = (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle;

        initImpl(thisInstance, __state);
    }

    @SuppressWarnings("ConstantConditions")
    protected SoTextStyleColorsElement() {
        this (Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        // Keyed by runtime class, so each subclass keeps its own stack index and element key.
        Class<?> clz = this.getClass();
        int[] ret = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clz),
                NativeTypeMap.getNativeTypeName(clz), ElementManager.getSavedClassStackIndex(clz),
                ElementManager.getSavedClassElementKey(clz));
        // The previous pair is read before being replaced, and later instances of the class pass
        // the values stored here.
        ElementManager.saveClassStackIndex(clz, ret[0]);
        ElementManager.saveClassElementKey(clz, ret[1]);
    }

    @Override
    protected boolean matches(SoElement elem) {
        long thisInstance = getNativeResourceHandle();
        long __elem = (elem != null) ? elem.getNativeResourceHandle() : Inventor.ZeroHandle;

        // The comparison runs entirely in native code; a null elem is passed as ZeroHandle rather
        // than producing false in Java.
        return matchesImpl(thisInstance, __elem);
    }


    @Override
    protected SoElement copyMatchInfo() {
        long thisInstance = getNativeResourceHandle();

        // The native call returns a handle to the copy, and ObjectManager supplies the Java
        // SoElement object managed for that handle.
        return ObjectManager.getManagedObjectFor(SoElement.class, Long.valueOf(copyMatchInfoImpl(thisInstance)));
    }


    public static void set(SoState state, SoNode node, SbColorRGBA[] colors) {
        long __state = (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        long _node = (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle;

        // The node is required by this signature, and a null node reaches native code as
        // ZeroHandle.
        setImpl(__state, _node, colors);
    }

    /**
     *
     * @return The class stack index
     */
    @Deprecated(since="9.3.0.0")
    @SuppressWarnings("WeakerAccess")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }
};
