/*
 * Exposes a native vertical text alignment element to Java. Each public static accessor turns its
 * SoState, and optionally an SoNode, into a native handle and forwards to a private native method.
 * Integers crossing that boundary are mapped to and from the nested AlignmentVs enum, whose
 * constants take their numbers from native code. The protected no-argument constructor lets Java
 * subclasses register with the native side and caches a stack index and element key for each
 * class.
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
 * Element that stores the vertical text alignment.
 */
public class SoTextAlignmentVElement extends SoInt32Element {
    static {
        // Runs once at class load, so the native derived-class setup happens before any
        // constructor or static accessor below.
        nativeDerivedClassInit();
    }

    private static native long ctorImpl();

    
    @SuppressWarnings("deprecation")
    protected SoTextAlignmentVElement(ConstructorCommand command, String nativeTypeName, java.lang.Object... args) {
        super(command, nativeTypeName, args);
        initializeFields();
    }

    @SuppressWarnings("deprecation")
    protected SoTextAlignmentVElement(ConstructorCommand command, long nativeInstance) {
        super(command, nativeInstance);
        initializeFields();
    }


    static native String getClassTypeId();
    private native static void setImpl1(long state,  long node, int vAlign);
    private native static void initImpl(long thisInstance,  long state);
    private native static void setImpl(long state, int vAlign);
    private native static int getDefaultImpl();
    private native static int getClassStackIndexImpl();
    private static native int[] initCustomClass(long instance, Inventor inventor, boolean isCustom, String fieldNativeType, int fieldClassStackIndex, int fieldClassElementKey);

    private native static void nativeDerivedClassInit();

    private native static int getImpl(long state);

    /**
     * Each constant's number is fetched from native code while the enum loads rather than written
     * as a Java literal, so getValue matches the native definition. JniInitializer.checkInit runs
     * before every native getter so the library is ready when the first constant is built.
     */
    public enum AlignmentVs implements IntegerValuedEnum {
        TOP(getTOP()),
        HALF(getHALF()),
        BASE(getBASE()),
        BOTTOM(getBOTTOM());

        private int value;

        AlignmentVs(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Overloads the implicit valueOf(String) to look a constant up by its native integer; what
         * happens for an unmatched integer is decided by IntegerValuedEnumHelper.
         */
        public static AlignmentVs valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(AlignmentVs.class, value);
        }

        private static int getTOP() {
            JniInitializer.checkInit();
            return getTOPNative();
        }

        private static native int getTOPNative();

        private static int getHALF() {
            JniInitializer.checkInit();
            return getHALFNative();
        }

        private static native int getHALFNative();

        private static int getBASE() {
            JniInitializer.checkInit();
            return getBASENative();
        }

        private static native int getBASENative();

        private static int getBOTTOM() {
            JniInitializer.checkInit();
            return getBOTTOMNative();
        }

        private static native int getBOTTOMNative();
    }

    @Override
    protected void init(SoState state) {
        long thisInstance = getNativeResourceHandle();
        // A null state is passed to native code as Inventor.ZeroHandle instead of failing here,
        // and every accessor below converts state the same way.
        long __state = (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle;

        initImpl(thisInstance, __state);
    }

    @SuppressWarnings("ConstantConditions")
    protected SoTextAlignmentVElement() {
        this (Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        // getClass returns the runtime subclass, so each Java subclass of this element keeps its
        // own saved stack index and element key.
        Class<?> clz = this.getClass();
        int[] ret = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clz),
                NativeTypeMap.getNativeTypeName(clz), ElementManager.getSavedClassStackIndex(clz),
                ElementManager.getSavedClassElementKey(clz));
        // The saved pair is read before it is overwritten. For example, if initCustomClass returns
        // {5, 9}, then 5 is stored as the stack index and 9 as the element key, and the next
        // instance of the same class passes 5 and 9 back in.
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


    public static void set(SoState state, AlignmentVs vAlign) {
        long __state = (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle;

        // getValue is called on vAlign, so a null alignment throws NullPointerException before
        // anything reaches native code.
        setImpl(__state, vAlign.getValue());
    }

    public static void set(SoState state, SoNode node, AlignmentVs vAlign) {
        long __state = (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        long _node = (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle;

        setImpl1(__state, _node, vAlign.getValue());
    }

    public static AlignmentVs get(SoState state) {
        
        long __state = (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle;

        // The native integer is mapped back through the same helper used by valueOf(int), so it
        // pairs with the numbers the constants received at load.
        return  IntegerValuedEnumHelper.fromIntValue(AlignmentVs.class,  getImpl(__state)); 
    }

    public static AlignmentVs getDefault() {
        
        return  IntegerValuedEnumHelper.fromIntValue(AlignmentVs.class,  getDefaultImpl()); 
    }

};
