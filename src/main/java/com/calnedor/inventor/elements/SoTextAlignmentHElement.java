/*
 * Binding for a native integer element whose value is one of the AlignmentHs constants, built on
 * SoInt32Element. Each constant's int is fetched from native code when the enum initializes, after
 * JniInitializer.checkInit. Static get, getDefault and set map between those constants and native
 * ints with getValue() and IntegerValuedEnumHelper.fromIntValue, passing Inventor.ZeroHandle for a
 * null state or node. The no-argument constructor registers the runtime class and caches its stack
 * index and element key in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;

public class SoTextAlignmentHElement extends  SoInt32Element {

    /**
     * Values are assigned at enum initialization from native getters, so they match what the
     * native library reports rather than being fixed in Java.
     */
    public static enum AlignmentHs implements IntegerValuedEnum {
        LEFT(getLEFT()),
        CENTER(getCENTER()),
        RIGHT(getRIGHT()),
        INHERITED(getINHERITED());

        private int value;

        private AlignmentHs(int val) {
            value = val;
        }

        public int getValue() {
            return value;
        }

        /**
         * Overloads the generated valueOf(String) to look up a constant by its native int instead
         * of by its name.
         */
        public static AlignmentHs valueOf(int val) {
            return IntegerValuedEnumHelper.fromIntValue(AlignmentHs.class, val);
        }

        private static native int getLEFTNative();
        /**
         * Each getter calls JniInitializer.checkInit before its native read, because it runs
         * during enum initialization, possibly before anything else has touched native code.
         */
        private static int getLEFT() { JniInitializer.checkInit(); return getLEFTNative(); }
        private static native int getCENTERNative();
        private static int getCENTER() { JniInitializer.checkInit(); return getCENTERNative(); }
        private static native int getRIGHTNative();
        private static int getRIGHT() { JniInitializer.checkInit(); return getRIGHTNative(); }
        private static native int getINHERITEDNative();
        private static int getINHERITED() { JniInitializer.checkInit(); return getINHERITEDNative(); }
    }

    static {nativeDerivedClassInit();}

    private static native void nativeDerivedClassInit();


    static native String getClassTypeId();

    private native static long ctorImpl();


    private static native int[] initCustomClass(long nativeHandle, Inventor javaObj, boolean enabled, String className, int stackIndex, int handleIndex);




    private static native void setImpl1(final long state, final long node, final int value);
    public static void set(final com.calnedor.inventor.misc.SoState state, final com.calnedor.inventor.nodes.SoNode node, final com.calnedor.inventor.elements.SoTextAlignmentHElement.AlignmentHs value) {
        // value must be non-null: value.getValue() is evaluated for the native call, so a null
        // value throws NullPointerException in Java. The node handle travels with the state
        // handle.
        setImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, value.getValue());
    }

    private static native int getDefaultImpl();
    public static com.calnedor.inventor.elements.SoTextAlignmentHElement.AlignmentHs getDefault() {
        // Maps the native default int back to an AlignmentHs constant by value.
        return IntegerValuedEnumHelper.fromIntValue(com.calnedor.inventor.elements.SoTextAlignmentHElement.AlignmentHs.class, getDefaultImpl());
    }

    private static native void initImpl(final long self, final long ptr);
    @Override
    protected void init(final com.calnedor.inventor.misc.SoState ptr) {
        initImpl(getNativeResourceHandle(), ptr != null ? ptr.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native int getImpl(final long state);
    public static com.calnedor.inventor.elements.SoTextAlignmentHElement.AlignmentHs get(final com.calnedor.inventor.misc.SoState state) {
        // Applies the same conversion as getDefault to the value read from the state's element.
        return (IntegerValuedEnumHelper.fromIntValue(com.calnedor.inventor.elements.SoTextAlignmentHElement.AlignmentHs.class, getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle)));
    }

    private static native int getClassStackIndexImpl();
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex()  {
        return getClassStackIndexImpl();
    }

    private static native void setImpl(final long constructorHandle,int arg0);
    public static void set(final com.calnedor.inventor.misc.SoState state, final com.calnedor.inventor.elements.SoTextAlignmentHElement.AlignmentHs value) {
        // Sends only the state handle and the constant's int, whereas the overload above also
        // forwards a node.
        setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, value.getValue());
    }


    protected SoTextAlignmentHElement(final ConstructorCommand disambiguator, final String nativeTypeName, Object... originalArguments) {
        super(disambiguator, nativeTypeName, originalArguments);
        initializeFields();
    }

    protected SoTextAlignmentHElement(final ConstructorCommand disambiguator, final long nativeHandle) {
        super(disambiguator, nativeHandle);
        initializeFields();
    }

    protected SoTextAlignmentHElement() {
        // ctorImpl runs first so initCustomClass gets a live handle. The returned stack index and
        // element key are then saved under getClass(), so each runtime subclass keeps its own
        // pair.
        this(ConstructorCommand.CreateFromInstance, ctorImpl());

        final Class<?> cls = getClass();

        int[] indices;

        // Register the runtime class natively and cache its stack index and element key
        indices = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls),  NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls), ElementManager.getSavedClassElementKey(cls));

        ElementManager.saveClassStackIndex(cls, indices[0]);
        ElementManager.saveClassElementKey(cls, indices[1]);

    }


}
