/*
 * Wraps a native element holding the current draw style as an integer and exposes it through a
 * Java enum whose values are read from native code while the enum class initializes. Static set
 * overloads write a style into a state, one of them on behalf of a node, and get and getDefault
 * map native integers back to constants through IntegerValuedEnumHelper. The no-argument
 * constructor creates a native object, registers the runtime class with native code and stores the
 * returned stack index and element key per class in ElementManager. Native setup runs once in the
 * static initializer before any of this.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * <b>An element containing the active draw style.<br>
 * <br>
 * See Styles for valid values.
 * </b>
 */
public class SoDrawStyleElement extends SoInt32Element {

    static {
        // Class initialization triggers the native setup exactly once, before the first
        // constructor or static call.
        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    static native String getClassTypeId();

    /**
     * Constructor
     */
    protected SoDrawStyleElement() {
        // The native object must exist before initCustomClass, which needs its handle.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<? extends Inventor> clazz = this.getClass();
        // getClass gives the concrete subclass when one is constructed, so it is registered under
        // its own native type name, and previously saved values for that class are handed back.
        int[] stackIndexAndElementKey = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap
                .processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager
                .getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
        // Index 0 of the returned pair is the stack index and index 1 the element key; the next
        // instance of the same class reuses both.
        ElementManager.saveClassStackIndex(clazz, stackIndexAndElementKey[0]);
        ElementManager.saveClassElementKey(clazz, stackIndexAndElementKey[1]);
    }

    /**
     * Draw styles.
     */
    public enum Styles implements IntegerValuedEnum {
        /**
         * Fill polygons
         */
        FILLED(getFILLED()),
        /**
         * Draw figure edges
         */
        LINES(getLINES()),
        /**
         * Draw figure vertices
         */
        POINTS(getPOINTS()),
        /**
         * Draw nothing
         */
        INVISIBLE(getINVISIBLE()),
        /**
         * Draw markers
         */
        MARKERS(getMARKERS());

        /**
         * Set once from the native getter result and read only by getValue.
         */
        private int value;

        Styles(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * {@inheritDoc}
         */
        static public Styles valueOf(int value) {
            // Looks up a constant by native integer, alongside the generated valueOf(String).
            return IntegerValuedEnumHelper.fromIntValue(Styles.class, value);
        }

        private static native int getFILLEDNative();

        /**
         * checkInit precedes every native value read because these getters run inside enum class
         * initialization.
         */
        private static int getFILLED() {
            JniInitializer.checkInit();
            return getFILLEDNative();
        }

        private static native int getLINESNative();

        private static int getLINES() {
            JniInitializer.checkInit();
            return getLINESNative();
        }

        private static native int getPOINTSNative();

        private static int getPOINTS() {
            JniInitializer.checkInit();
            return getPOINTSNative();
        }

        private static native int getINVISIBLENative();

        private static int getINVISIBLE() {
            JniInitializer.checkInit();
            return getINVISIBLENative();
        }

        private static native int getMARKERSNative();

        private static int getMARKERS() {
            JniInitializer.checkInit();
            return getMARKERSNative();
        }
    }

    /**
     * Initializes the element.
     */
    @Override
    protected void init(SoState state) {
        // Overrides the base init so this class's own native initImpl is called for the element in
        // the given state.
        initImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle() : ZeroHandle));
    }

    /**
     * Returns the global stack index of this class.
     * 
     * @return stack index
     */
    @Deprecated(since = "9.3.0.0")
    static public int getClassStackIndex() {
        // SoElement.getClassStackIndex(Class) offers the same lookup through ElementManager.
        return getClassStackIndexImpl();
    }

    protected SoDrawStyleElement(Inventor.ConstructorCommand command, String tagString, Object... tagParams) {
        super(command, tagString, tagParams);
        this.initializeFields();
    }

    protected SoDrawStyleElement(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        this.initializeFields();
    }

    private static native long ctorImpl();

    private static native void initImpl(long handle, long state);

    private static native void setImpl(long state, int style);

    /**
     * Variant of setImpl that also receives a node handle, used by the node overload of set.
     */
    private static native void setImpl1(long state, long node, int style);

    private static native int getImpl(long state);

    private static native int getDefaultImpl();

    private static native int getClassStackIndexImpl();

    private static native int[] initCustomClass(long handle, Inventor instance, boolean isDerivedFromInventor,
            String typeId, int stackIndex, int elementKey);

    /**
     * Sets the draw style in the state.
     */
    static public void set(SoState state, Styles style) {
        // A null style throws NullPointerException from getValue; a null state becomes ZeroHandle.
        setImpl(((state != null) ? state.getNativeResourceHandle() : ZeroHandle), style.getValue());
    }

    /**
     * Sets the draw style in the state for the given node.
     */
    static public void set(SoState state, SoNode node, Styles style) {
        // Both a null state and a null node are turned into ZeroHandle before the native call.
        setImpl1(((state != null) ? state.getNativeResourceHandle() : ZeroHandle), ((node != null) ? node
                .getNativeResourceHandle() : ZeroHandle), style.getValue());
    }

    /**
     * Returns the current draw style.
     * 
     * @return style
     */
    static public Styles get(SoState state) {
        // Converts the state's stored integer into its Styles constant.
        return IntegerValuedEnumHelper.fromIntValue(Styles.class, getImpl(((state != null) ? state
                .getNativeResourceHandle() : ZeroHandle)));
    }

    /**
     * Returns the default draw style.
     * 
     * @return default style
     */
    static public Styles getDefault() {
        // The default comes from native code rather than from a Java constant.
        return IntegerValuedEnumHelper.fromIntValue(Styles.class, getDefaultImpl());
    }
}
