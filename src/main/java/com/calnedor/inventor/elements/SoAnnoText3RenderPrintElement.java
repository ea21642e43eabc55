/*
 * Element holding one of three RenderPrintTypes constants, stored natively as an int. set sends a
 * constant's int. get and getDefault map the native int back to a constant through
 * IntegerValuedEnumHelper.fromIntValue. Any null state is replaced by Inventor.ZeroHandle.
 * Instances forward init to native code, and nativeDerivedClassInit runs once when the class
 * loads.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;

public class SoAnnoText3RenderPrintElement extends SoInt32Element {

    static {
        SoAnnoText3RenderPrintElement.nativeDerivedClassInit();
    }

    private static native void initImpl(long handle, long state);
    private static native int getDefaultImpl();
    private static native long ctorImpl();

    private static native int[] initCustomClass(long handle, Inventor obj, boolean process, String typeid, int stackidx, int elemkey);

    private static native void nativeDerivedClassInit();
    private static native void setImpl(long state, int types);
    private static native int getImpl(long state);

    private static native int getClassStackIndexImpl();

    /**
     * The three constants get their ints from native getters when the enum initializes, so their
     * values come from the native library and not from Java literals.
     */
    public enum RenderPrintTypes implements IntegerValuedEnum {
        RENDER3D_PRINT_VECTOR (getRENDER3DPRINTVECTOR()),
        RENDER3D_PRINT_RASTER (getRENDER3DPRINTRASTER()),
        RENDER2D_PRINT_RASTER (getRENDER2DPRINTRASTER());

        private int value;

        private static native int getRENDER3DPRINTVECTORNative();
        private static int getRENDER3DPRINTVECTOR() {
            // JniInitializer.checkInit runs before each native getter, because these calls happen
            // during enum initialization, possibly before anything else has touched native code.
            JniInitializer.checkInit();
            return getRENDER3DPRINTVECTORNative();
        }

        private static native int getRENDER3DPRINTRASTERNative();
        private static int getRENDER3DPRINTRASTER() {
            JniInitializer.checkInit();
            return getRENDER3DPRINTRASTERNative();
        }

        private static native int getRENDER2DPRINTRASTERNative();
        private static int getRENDER2DPRINTRASTER() {
            JniInitializer.checkInit();
            return getRENDER2DPRINTRASTERNative();
        }

        RenderPrintTypes(int value) { this.value = value; }

        @Override
        public int getValue() { return value; }

        /**
         * Int-to-constant lookup delegated to IntegerValuedEnumHelper. It overloads the generated
         * valueOf(String) rather than replacing it.
         */
        public static RenderPrintTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(RenderPrintTypes.class, value);
        }
    }

    protected SoAnnoText3RenderPrintElement(Inventor.ConstructorCommand cmd, String id, Object... args) {
        super(cmd, id, args);
        initializeFields();
    }

    /**
     * Create a new managed object backed by the given native resource.
     */
    protected SoAnnoText3RenderPrintElement(Inventor.ConstructorCommand cmd, long resourceHandle) {
        super(cmd, resourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    @Override
    protected void init(SoState state) {
        initImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    protected SoAnnoText3RenderPrintElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> cls = getClass();
        // Passes the saved stack index and element key for the runtime class, then saves rv[0] and
        // rv[1] so the next construction of the same class reuses them.
        int[] rv = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls),
            NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls),
            ElementManager.getSavedClassElementKey(cls));
        ElementManager.saveClassStackIndex(cls, rv[0]);
        ElementManager.saveClassElementKey(cls, rv[1]);
    }

    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    public static void set(SoState state, RenderPrintTypes types) {
        // types must be non-null, since types.getValue() is read before setImpl is called.
        setImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle), types.getValue());
    }

    public static RenderPrintTypes get(SoState state) {
        // Example: if getImpl returns the int that RENDER3D_PRINT_RASTER received at enum
        // initialization, fromIntValue maps it back and that constant is returned.
        return IntegerValuedEnumHelper.fromIntValue(RenderPrintTypes.class,
            getImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle)));
    }

    
    public static RenderPrintTypes getDefault() {
        return IntegerValuedEnumHelper.fromIntValue(RenderPrintTypes.class, getDefaultImpl());
    }
}
