/*
 * Wraps a native element recording whether text kerning is on, built on the int-valued element
 * base class. The Java side works only with booleans: set, get and getDefault pass a boolean
 * across the native boundary, and unlike the float and enum text elements, set here takes no
 * SoNode. Loading the class runs the native setup. The protected no-argument constructor registers
 * Java subclasses and caches a stack index and element key for each class.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Element that stores whether text kerning is enabled.
 */
public class SoTextKerningElement extends SoInt32Element {
    static {
        nativeDerivedClassInit();
    }

    private static native long ctorImpl();

    
    @SuppressWarnings("deprecation")
    protected SoTextKerningElement(ConstructorCommand command, String nativeTypeName, java.lang.Object... args) {
        super(command, nativeTypeName, args);
        initializeFields();
    }

    @SuppressWarnings("deprecation")
    protected SoTextKerningElement(ConstructorCommand command, long nativeInstance) {
        super(command, nativeInstance);
        initializeFields();
    }


    static native String getClassTypeId();
    /**
     * The native getters and setter are declared with boolean, so no integer-to-boolean mapping
     * happens in Java even though the base class is SoInt32Element.
     */
    private native static boolean getImpl(long state);
    private native static boolean getDefaultImpl();
    private native static void setImpl(long state, boolean kerning);
    private native static void initImpl(long thisInstance,  long state);
    private native static int getClassStackIndexImpl();
    private static native int[] initCustomClass(long instance, Inventor inventor, boolean isCustom, String fieldNativeType, int fieldClassStackIndex, int fieldClassElementKey);

    private native static void nativeDerivedClassInit();

    @Override
    protected void init(SoState state) {
        long thisInstance = getNativeResourceHandle();
        // Null state is forwarded as Inventor.ZeroHandle.
        long __state = (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle;

        initImpl(thisInstance, __state);
    }

    @SuppressWarnings("ConstantConditions")
    protected SoTextKerningElement() {
        this (Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        // Uses the runtime class, so each subclass is registered and cached on its own.
        Class<?> clz = this.getClass();
        int[] ret = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clz),
                NativeTypeMap.getNativeTypeName(clz), ElementManager.getSavedClassStackIndex(clz),
                ElementManager.getSavedClassElementKey(clz));
        // Overwrites the cached pair only after the old pair has been sent, so the next
        // construction of this class reuses the values returned here.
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


    public static void set(SoState state, boolean kerning) {
        long __state = (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle;

        // A null state is not rejected here; it reaches native code as ZeroHandle.
        setImpl(__state, kerning);
    }

    public static boolean get(SoState state) {
        
        long __state = (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle;

        return  getImpl(__state); 
    }

    public static boolean getDefault() {
        
        return  getDefaultImpl(); 
    }

};
