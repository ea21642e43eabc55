/*
 * Element holding a font size hint as one of the FontSizeHints constants, stored natively as an
 * int. set sends the constant's int value. get and getDefault turn the native int back into a
 * constant with IntegerValuedEnumHelper.fromIntValue. A null state becomes Inventor.ZeroHandle on
 * every static call. Constructors and init follow the same handle-forwarding pattern as the other
 * elements here.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;

public class SoAnnoText3FontSizeHintElement extends SoInt32Element {

    static {
        SoAnnoText3FontSizeHintElement.nativeDerivedClassInit();
    }

    private static native void initImpl(long handle, long state);
    private static native int getDefaultImpl();
    private static native long ctorImpl();

    private static native int[] initCustomClass(long handle, Inventor obj, boolean process, String typeid, int stackidx, int elemkey);

    private static native void nativeDerivedClassInit();
    private static native void setImpl(long state, int hint);
    private static native int getImpl(long state);

    private static native int getClassStackIndexImpl();

    /**
     * Each constant takes its int from a native getter during enum class initialization, so the
     * numbers are whatever the native library reports, not Java literals.
     */
    public enum FontSizeHints implements IntegerValuedEnum {
        ANNOTATION(getANNOTATION()),
        FIT_TEXT_VECTOR (getFITTEXTVECTOR());

        private int value;

        private static native int getANNOTATIONNative();
        private static int getANNOTATION() {
            // The getter runs while the enum class initializes, so the JNI layer is checked first,
            // before the native method is called.
            JniInitializer.checkInit();
            return getANNOTATIONNative();
        }

        private static native int getFITTEXTVECTORNative();
        private static int getFITTEXTVECTOR() {
            JniInitializer.checkInit();
            return getFITTEXTVECTORNative();
        }

        FontSizeHints(int value) { this.value = value; }

        @Override
        public int getValue() { return value; }

        /**
         * Reverse lookup by int through IntegerValuedEnumHelper. It is an overload beside the
         * valueOf(String) that Java generates for every enum, not a replacement for it.
         */
        public static FontSizeHints valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(FontSizeHints.class, value);
        }
    }


    /**
     * Create a new managed object backed by the given native resource.
     */
    protected SoAnnoText3FontSizeHintElement(Inventor.ConstructorCommand cmd, long resourceHandle) {
        super(cmd, resourceHandle);
        initializeFields();
    }

    /**
     * Create a new managed object backed by the given native resource.
    */
    protected SoAnnoText3FontSizeHintElement(Inventor.ConstructorCommand cmd, String id, Object... args) {
        super(cmd, id, args);
        initializeFields();
    }

    static native String getClassTypeId();

    @Override
    protected void init(SoState state) {
        initImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    protected SoAnnoText3FontSizeHintElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> cls = getClass();
        // Registers the runtime class with its saved stack index and element key, and keeps the
        // returned pair for later instances of that class.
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

    public static void set(SoState state, FontSizeHints hints) {
        // hints must not be null, because hints.getValue() is evaluated before the native call and
        // would throw NullPointerException.
        setImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle), hints.getValue());
    }

    public static FontSizeHints get(SoState state) {
        return IntegerValuedEnumHelper.fromIntValue(FontSizeHints.class,
            getImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle)));
    }
    
    
    public static FontSizeHints getDefault() {
        return IntegerValuedEnumHelper.fromIntValue(FontSizeHints.class, getDefaultImpl());
    }
}
