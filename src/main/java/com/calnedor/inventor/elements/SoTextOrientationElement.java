/*
 * Exposes a native text orientation element to Java through static accessors. Each accessor maps
 * SoState and SoNode to native handles and forwards to a private native method. Orientation values
 * cross as integers and are converted to and from the nested Orientations enum, whose four
 * constants take their numbers from native code. The static initializer performs native setup at
 * class load. The protected no-argument constructor lets Java subclasses register, caching a stack
 * index and element key for each class.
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
 * Element that stores the text orientation.
 */
public class SoTextOrientationElement extends SoInt32Element {
    static {
        // Executes once when the class is loaded, so native setup precedes every other use.
        nativeDerivedClassInit();
    }

    private static native long ctorImpl();

    
    @SuppressWarnings("deprecation")
    protected SoTextOrientationElement(ConstructorCommand command, String nativeTypeName, java.lang.Object... args) {
        super(command, nativeTypeName, args);
        initializeFields();
    }

    @SuppressWarnings("deprecation")
    protected SoTextOrientationElement(ConstructorCommand command, long nativeInstance) {
        super(command, nativeInstance);
        initializeFields();
    }


    static native String getClassTypeId();
    private native static void setImpl1(long state,  long node, int orientation);
    private native static void initImpl(long thisInstance,  long state);
    private native static void setImpl(long state, int orientation);
    private native static int getDefaultImpl();
    private native static int getClassStackIndexImpl();
    private static native int[] initCustomClass(long instance, Inventor inventor, boolean isCustom, String fieldNativeType, int fieldClassStackIndex, int fieldClassElementKey);

    private native static void nativeDerivedClassInit();

    private native static int getImpl(long state);

    /**
     * Each constant's integer comes from a native getter called while the enum initializes, so
     * getValue reflects the native definition rather than the Java declaration order; checkInit
     * runs first so the library is ready.
     */
    public enum Orientations implements IntegerValuedEnum {
        LEFT_TO_RIGHT(getLEFTTORIGHT()),
        RIGHT_TO_LEFT(getRIGHTTOLEFT()),
        TOP_TO_BOTTOM(getTOPTOBOTTOM()),
        BOTTOM_TO_TOP(getBOTTOMTOTOP());

        private int value;

        Orientations(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Overloads the implicit valueOf(String) with a lookup by native integer;
         * IntegerValuedEnumHelper decides the outcome for an integer with no matching constant.
         */
        public static Orientations valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Orientations.class, value);
        }

        private static int getLEFTTORIGHT() {
            JniInitializer.checkInit();
            return getLEFTTORIGHTNative();
        }

        private static native int getLEFTTORIGHTNative();

        private static int getRIGHTTOLEFT() {
            JniInitializer.checkInit();
            return getRIGHTTOLEFTNative();
        }

        private static native int getRIGHTTOLEFTNative();

        private static int getTOPTOBOTTOM() {
            JniInitializer.checkInit();
            return getTOPTOBOTTOMNative();
        }

        private static native int getTOPTOBOTTOMNative();

        private static int getBOTTOMTOTOP() {
            JniInitializer.checkInit();
            return getBOTTOMTOTOPNative();
        }

        private static native int getBOTTOMTOTOPNative();
    }

    @Override
    protected void init(SoState state) {
        long thisInstance = getNativeResourceHandle();
        // A null state is forwarded as Inventor.ZeroHandle here and in every accessor below.
        long __state = (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle;

        initImpl(thisInstance, __state);
    }

    @SuppressWarnings("ConstantConditions")
    protected SoTextOrientationElement() {
        this (Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        // Keyed by the runtime class, so each subclass receives and keeps its own registration
        // values.
        Class<?> clz = this.getClass();
        int[] ret = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clz),
                NativeTypeMap.getNativeTypeName(clz), ElementManager.getSavedClassStackIndex(clz),
                ElementManager.getSavedClassElementKey(clz));
        // The old pair is read before being replaced. If the call returns {3, 7}, then 3 becomes
        // the saved stack index and 7 the element key, and both are passed in by the next instance
        // of the class.
        ElementManager.saveClassStackIndex(clz, ret[0]);
        ElementManager.saveClassElementKey(clz, ret[1]);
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


    public static void set(SoState state, Orientations orientation) {
        long __state = (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle;

        // A null orientation throws NullPointerException from getValue before the native call is
        // made.
        setImpl(__state, orientation.getValue());
    }

    public static void set(SoState state, SoNode node, Orientations orientation) {
        long __state = (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        long _node = (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle;

        // Same as the two-argument set, plus the node handle, which is ZeroHandle when node is
        // null.
        setImpl1(__state, _node, orientation.getValue());
    }

    public static Orientations get(SoState state) {
        
        long __state = (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle;

        // Converts the native integer back with the same helper that valueOf(int) uses, so it
        // pairs with the constants' native numbers.
        return  IntegerValuedEnumHelper.fromIntValue(Orientations.class,  getImpl(__state)); 
    }

    public static Orientations getDefault() {
        
        return  IntegerValuedEnumHelper.fromIntValue(Orientations.class,  getDefaultImpl()); 
    }

};
