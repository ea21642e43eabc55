/*
 * Wraps a native element that holds a per-unit cube-map enable flag. Static methods set and read
 * that flag through an SoState, and a second static pair, disableForShapeCache and
 * isDisabledForShapeCache, writes and reads a separate per-unit setting in the state. Instance
 * methods initialize, push and pop one native element through its handle. Null SoState, SoNode or
 * previous element arguments are sent as Inventor.ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoTextureCubeMapEnabledElement extends SoReplacedTextureElement {
    private static native void popImpl(long handle, long stateHandle, long prevTopHandle);

    private static native boolean getImpl(long stateHandle, int unit);

    private static native boolean getEnableFlagImpl(long handle, long unit);

    private static native boolean getDefaultImpl();

    private static native void pushImpl(long handle, long stateHandle);

    private static native void disableForShapeCacheImpl(long stateHandle, int unit, boolean disable);

    private static native void initImpl(long handle, long stateHandle);

    private static native long ctorImpl();

    private static native void nativeDerivedClassInit();

    private static native int getClassStackIndexImpl();

    private static native int[] initCustomClass(long handle, Inventor instance, boolean isCustom, String typeName, int stackIndex, int elementKey);

    private static native void setImpl(long stateHandle, boolean enabled, long nodeHandle);

    private static native boolean isDisabledForShapeCacheImpl(long stateHandle, int unit);

    /**
     * Wraps an existing native element by handle; initializeFields follows the superclass
     * constructor.
     */
    protected SoTextureCubeMapEnabledElement(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    protected SoTextureCubeMapEnabledElement(Inventor.ConstructorCommand command, String typeName, Object... args) {
        super(command, typeName, args);
        initializeFields();
    }

    /**
     * Shorthand that reads unit 0.
     */
    public static boolean get(SoState state) {
        return get(state, 0);
    }

    /**
     * Takes the unit as a long, unlike the int units of the static methods, and reads from this
     * element's own native object, not from a state.
     */
    protected boolean getEnableFlag(long unit) {
        return getEnableFlagImpl(getNativeResourceHandle(), unit);
    }

    static {
        // Runs once at class initialization, before any constructor or static wrapper of this
        // class.
        nativeDerivedClassInit();
    }

    /**
     * For subclasses: creates a new native element, then registers the runtime class with native
     * code.
     */
    protected SoTextureCubeMapEnabledElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> clazz = getClass();
        // Must follow this(...) because it needs the native handle. The stack index and element
        // key saved for this class go in, and the returned array holds the values to keep, index
        // at [0] and key at [1].
        int[] classInfo = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
        // Saved per class so later instances of the same class pass them back in.
        ElementManager.saveClassStackIndex(clazz, classInfo[0]);
        ElementManager.saveClassElementKey(clazz, classInfo[1]);
    }

    @Override
    protected void init(SoState state) {
        Long stateHandle;
        if (state != null) {
            stateHandle = state.getNativeResourceHandle();
        } else {
            stateHandle = Long.valueOf(Inventor.ZeroHandle);
        }
        initImpl(getNativeResourceHandle(), stateHandle.longValue());
    }

    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    /**
     * Sends the state handle, the flag and the node handle in that order; a null node becomes
     * ZeroHandle.
     */
    public static void set(SoState state, boolean enabled, SoNode node) {
        Long nodeHandle;
        Long stateHandle;
        if (state != null) {
            stateHandle = state.getNativeResourceHandle();
        } else {
            stateHandle = Long.valueOf(Inventor.ZeroHandle);
        }
        if (node != null) {
            nodeHandle = node.getNativeResourceHandle();
        } else {
            nodeHandle = Long.valueOf(Inventor.ZeroHandle);
        }
        setImpl(stateHandle.longValue(), enabled, nodeHandle.longValue());
    }

    /**
     * Delegates with a null node, which the three-argument set sends as ZeroHandle.
     */
    public static void set(SoState state, boolean enabled) {
        set(state, enabled, (SoNode) null);
    }

    /**
     * Reads the flag through the state for the given unit rather than from an element handle.
     */
    public static boolean get(SoState state, int unit) {
        Long stateHandle;
        if (state != null) {
            stateHandle = state.getNativeResourceHandle();
        } else {
            stateHandle = Long.valueOf(Inventor.ZeroHandle);
        }
        return getImpl(stateHandle.longValue(), unit);
    }

    public static boolean getDefault() {
        return getDefaultImpl();
    }

    /**
     * Gives native code this element, the state and the element that was on top before the pop,
     * each as a handle.
     */
    @Override
    public void pop(SoState state, SoElement prevTopElement) {
        Long elementHandle;
        Long stateHandle;
        if (state != null) {
            stateHandle = state.getNativeResourceHandle();
        } else {
            stateHandle = Long.valueOf(Inventor.ZeroHandle);
        }
        if (prevTopElement != null) {
            elementHandle = prevTopElement.getNativeResourceHandle();
        } else {
            elementHandle = Long.valueOf(Inventor.ZeroHandle);
        }
        popImpl(getNativeResourceHandle(), stateHandle.longValue(), elementHandle.longValue());
    }

    /**
     * Sends the unit and disable value as given; only the state is converted to a handle.
     */
    public static void disableForShapeCache(SoState state, int unit, boolean disable) {
        Long stateHandle;
        if (state != null) {
            stateHandle = state.getNativeResourceHandle();
        } else {
            stateHandle = Long.valueOf(Inventor.ZeroHandle);
        }
        disableForShapeCacheImpl(stateHandle.longValue(), unit, disable);
    }

    /**
     * Hands native code this element's handle together with the state's.
     */
    @Override
    public void push(SoState state) {
        Long stateHandle;
        if (state != null) {
            stateHandle = state.getNativeResourceHandle();
        } else {
            stateHandle = Long.valueOf(Inventor.ZeroHandle);
        }
        pushImpl(getNativeResourceHandle(), stateHandle.longValue());
    }

    /**
     * Reads back, for the given unit, the setting that disableForShapeCache writes.
     */
    public static boolean isDisabledForShapeCache(SoState state, int unit) {
        Long stateHandle;
        if (state != null) {
            stateHandle = state.getNativeResourceHandle();
        } else {
            stateHandle = Long.valueOf(Inventor.ZeroHandle);
        }
        return isDisabledForShapeCacheImpl(stateHandle.longValue(), unit);
    }
}
