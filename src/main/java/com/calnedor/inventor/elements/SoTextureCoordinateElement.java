/*
 * Wraps the native texture-coordinate element for Java. Static methods store 2- or 4-component
 * coordinate arrays or the default in an SoState, read the coordinate type, or fetch the element
 * currently held by the state; instance methods read coordinates, counts and flags from one
 * element's native object. Each query takes a texture unit, and each overload without one passes
 * unit 0. Reads allocate a new SbVec2f or SbVec4f and let native code fill its backing array, so
 * every call returns a fresh object. Null state or node arguments become Inventor.ZeroHandle
 * before the native call.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoTextureCoordinateElement extends SoReplacedTextureElement {
    private static native int[] initCustomClass(long handle, Inventor instance, boolean isCustom, String typeName, int stackIndex, int elementKey);

    private static native void pushImpl(long handle, long stateHandle);

    private static native int getTypeImpl(long stateHandle, int unit);

    private static native int getNumImpl(long handle, int unit);

    private static native long getInstanceImpl(long stateHandle);

    private static native void initImpl(long handle, long stateHandle);

    private static native void getImpl(long handle, float[] point, float[] normal, int unit, float[] result);

    private static native void set4Impl(long stateHandle, long nodeHandle, int count, Object[] coords, boolean forceSend);

    private static native int getTypeImpl1(long handle, int unit);

    private static native void get2Impl(long handle, int index, int unit, float[] result);

    private static native void get4Impl(long handle, int index, int unit, float[] result);

    private static native int getClassStackIndexImpl();

    private static native boolean isForceSendingImpl(long handle, int unit);

    private static native boolean is2DImpl(long handle, int unit);

    private static native void set2Impl(long stateHandle, long nodeHandle, int count, Object[] coords, boolean forceSend);

    private static native long ctorImpl();

    private static native void nativeDerivedClassInit();

    private static native void setDefaultImpl(long stateHandle, long nodeHandle);

    /**
     * Wraps an existing native element by handle; initializeFields follows the superclass
     * constructor so the handle is already in place.
     */
    protected SoTextureCoordinateElement(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * Constant values come from native code at enum initialization, so getValue() follows the
     * native numbering, not the ordinal.
     */
    public enum CoordTypes implements IntegerValuedEnum {
        EXPLICIT(getEXPLICIT()),
        FUNCTION(getFUNCTION());

        private int value;

        private static native int getEXPLICITNative();

        private static int getEXPLICIT() {
            // The enum can load apart from the outer class's static block, so this check runs
            // before the native getter.
            JniInitializer.checkInit();
            return getEXPLICITNative();
        }

        private static native int getFUNCTIONNative();

        private static int getFUNCTION() {
            JniInitializer.checkInit();
            return getFUNCTIONNative();
        }

        CoordTypes(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return this.value;
        }

        /**
         * Maps a native integer back to a constant; getType uses the same helper.
         */
        public static CoordTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(CoordTypes.class, value);
        }
    }

    protected SoTextureCoordinateElement(Inventor.ConstructorCommand command, String typeName, Object... args) {
        super(command, typeName, args);
        initializeFields();
    }

    /**
     * Unit-0 shorthands for the per-unit instance reads below; each just forwards to the overload
     * that takes a unit.
     */
    public SbVec2f get2(int index) {
        return get2(index, 0);
    }

    public boolean isForceSending() {
        return isForceSending(0);
    }

    public boolean is2D() {
        return is2D(0);
    }

    public int getNum() {
        return getNum(0);
    }

    public SbVec4f get(SbVec3f point, SbVec3f normal) {
        return get(point, normal, 0);
    }

    public CoordTypes getType() {
        return getType(0);
    }

    /**
     * Static form reads the type through the state, unlike getType() on an instance, which asks
     * that element's own native object.
     */
    public static CoordTypes getType(SoState state) {
        return getType(state, 0);
    }

    /**
     * Both array shorthands pass forceSend as false.
     */
    public static void set4(SoState state, SoNode node, SbVec4f[] coords) {
        set4(state, node, coords, false);
    }

    public static void set2(SoState state, SoNode node, SbVec2f[] coords) {
        set2(state, node, coords, false);
    }

    public SbVec4f get4(int index) {
        return get4(index, 0);
    }

    static {
        // Runs once at class initialization, before any constructor or static wrapper of this
        // class.
        nativeDerivedClassInit();
    }

    /**
     * For subclasses: creates a new native element and registers the runtime class, which may be a
     * subclass, with native code.
     */
    protected SoTextureCoordinateElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> clazz = getClass();
        // Needs the handle from this(...), so it must follow it. The saved stack index and element
        // key for this class go in, and native code returns the pair to keep, index at [0] and key
        // at [1].
        int[] classInfo = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
        // Saved per class so the next instance of the same class passes these values back in.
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
     * The vector objects are handed over as an Object[] together with a count, plus the forceSend
     * flag as given.
     */
    public static void set2(SoState state, SoNode node, SbVec2f[] coords, boolean forceSend) {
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
        // The count comes from the array, or 0 when coords is null; for example three SbVec2f give
        // a count of 3, and a null array gives 0 with a null coords argument.
        int count = (coords != null) ? coords.length : 0;
        set2Impl(stateHandle.longValue(), nodeHandle.longValue(), count, coords, forceSend);
    }

    /**
     * Same int-to-enum mapping as the instance getType, but looked up through the state rather
     * than an element handle.
     */
    public static CoordTypes getType(SoState state, int unit) {
        Long stateHandle;
        if (state != null) {
            stateHandle = state.getNativeResourceHandle();
        } else {
            stateHandle = Long.valueOf(Inventor.ZeroHandle);
        }
        int value = getTypeImpl(stateHandle.longValue(), unit);
        return IntegerValuedEnumHelper.fromIntValue(CoordTypes.class, value);
    }

    /**
     * Sends only the state and node handles; no coordinate data goes with it.
     */
    public static void setDefault(SoState state, SoNode node) {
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
        setDefaultImpl(stateHandle.longValue(), nodeHandle.longValue());
    }

    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    /**
     * Native code returns the handle of the element in the state, and ObjectManager supplies the
     * Java object it manages for that handle as a SoTextureCoordinateElement.
     */
    public static SoTextureCoordinateElement getInstance(SoState state) {
        Long stateHandle;
        if (state != null) {
            stateHandle = state.getNativeResourceHandle();
        } else {
            stateHandle = Long.valueOf(Inventor.ZeroHandle);
        }
        long instanceHandle = getInstanceImpl(stateHandle.longValue());
        return ObjectManager.getManagedObjectFor(SoTextureCoordinateElement.class, Long.valueOf(instanceHandle));
    }

    /**
     * Same flow as set2 but with SbVec4f entries; the count again falls to 0 for a null array.
     */
    public static void set4(SoState state, SoNode node, SbVec4f[] coords, boolean forceSend) {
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
        int count = (coords != null) ? coords.length : 0;
        set4Impl(stateHandle.longValue(), nodeHandle.longValue(), count, coords, forceSend);
    }

    /**
     * Native code writes the two components straight into the new vector's backing array.
     */
    public SbVec2f get2(int index, int unit) {
        SbVec2f sbVec2f = new SbVec2f();
        get2Impl(getNativeResourceHandle(), index, unit, sbVec2f.array);
        return sbVec2f;
    }

    /**
     * This and the two queries after it read from this element's own native object for the given
     * unit.
     */
    public boolean isForceSending(int unit) {
        return isForceSendingImpl(getNativeResourceHandle(), unit);
    }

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

    public boolean is2D(int unit) {
        return is2DImpl(getNativeResourceHandle(), unit);
    }

    public int getNum(int unit) {
        return getNumImpl(getNativeResourceHandle(), unit);
    }

    /**
     * A null point or normal is sent as a null array instead of failing in Java; the
     * four-component result is written into a new SbVec4f.
     */
    public SbVec4f get(SbVec3f point, SbVec3f normal, int unit) {
        SbVec4f sbVec4f = new SbVec4f();
        getImpl(getNativeResourceHandle(), (point != null) ? point.array : null, (normal != null) ? normal.array : null, unit, sbVec4f.array);
        return sbVec4f;
    }

    /**
     * Native code fills the new vector's four-element array for the given index and unit.
     */
    public SbVec4f get4(int index, int unit) {
        SbVec4f sbVec4f = new SbVec4f();
        get4Impl(getNativeResourceHandle(), index, unit, sbVec4f.array);
        return sbVec4f;
    }

    /**
     * Uses this element's handle, not a state, before mapping the int back to CoordTypes.
     */
    public CoordTypes getType(int unit) {
        int value = getTypeImpl1(getNativeResourceHandle(), unit);
        return IntegerValuedEnumHelper.fromIntValue(CoordTypes.class, value);
    }
}
