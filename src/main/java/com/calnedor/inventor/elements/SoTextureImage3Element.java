/*
 * Wraps a native image element whose size is an SbVec3s. The static set stores an image, with its
 * size and byte data, in an SoState. containsTransparency asks the state about one unit, and
 * protected setSubElt writes bytes into this element's own native object at x, y and z offsets.
 * Sizes travel as the SbVec3s backing short array, or null when no size is given, and a null state
 * or node becomes Inventor.ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3s;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoTextureImage3Element extends SoTextureImageElementBase {
    private static native void setSubEltImpl(long handle, short[] size, int xOffset, int yOffset, int zOffset, byte[] bytes, int numComponents, int unit);

    private static native void initImpl(long handle, long stateHandle);

    private static native void setImpl(long stateHandle, long nodeHandle, short[] size, int first, int second, int third, byte[] bytes, int fourth);

    private static native long ctorImpl();

    private static native boolean containsTransparencyImpl(long stateHandle, int unit);

    private static native int getClassStackIndexImpl();

    private static native int[] initCustomClass(long handle, Inventor instance, boolean isCustom, String typeName, int stackIndex, int elementKey);

    private static native void nativeDerivedClassInit();

    /**
     * Wraps an existing native element by handle; initializeFields follows the superclass
     * constructor.
     */
    protected SoTextureImage3Element(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    protected SoTextureImage3Element(Inventor.ConstructorCommand command, String typeName, Object... args) {
        super(command, typeName, args);
        initializeFields();
    }

    /**
     * Shorthand that asks about unit 0.
     */
    public static boolean containsTransparency(SoState state) {
        return containsTransparency(state, 0);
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
    protected SoTextureImage3Element() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> clazz = getClass();
        // Must follow this(...) because it needs the handle. The saved stack index and element key
        // go in, and native code returns the pair to store, index at [0] and key at [1], for the
        // next instance of this class.
        int[] classInfo = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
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

    /**
     * Size goes as size.array or null; offsets, bytes, numComponents and unit pass through
     * unchanged to this element's native object.
     */
    protected void setSubElt(SbVec3s size, int xOffset, int yOffset, int zOffset, byte[] bytes, int numComponents, int unit) {
        setSubEltImpl(getNativeResourceHandle(), (size != null) ? size.array : null, xOffset, yOffset, zOffset, bytes, numComponents, unit);
    }

    /**
     * Shorthand that writes to unit 0.
     */
    protected void setSubElt(SbVec3s size, int xOffset, int yOffset, int zOffset, byte[] bytes, int numComponents) {
        setSubElt(size, xOffset, yOffset, zOffset, bytes, numComponents, 0);
    }

    /**
     * Only state, node and size are converted; first, second, third, bytes and fourth reach native
     * code unchanged and in the same order.
     */
    public static void set(SoState state, SoNode node, SbVec3s size, int first, int second, int third, byte[] bytes, int fourth) {
        Long stateHandle;
        Long nodeHandle;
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
        setImpl(stateHandle.longValue(), nodeHandle.longValue(), (size != null) ? size.array : null, first, second, third, bytes, fourth);
    }

    /**
     * Asks through the state, not through an element handle, so it needs no instance.
     */
    public static boolean containsTransparency(SoState state, int unit) {
        Long stateHandle;
        if (state != null) {
            stateHandle = state.getNativeResourceHandle();
        } else {
            stateHandle = Long.valueOf(Inventor.ZeroHandle);
        }
        return containsTransparencyImpl(stateHandle.longValue(), unit);
    }

    /**
     * Marked deprecated; it still returns the class stack index straight from native code.
     */
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }
}
