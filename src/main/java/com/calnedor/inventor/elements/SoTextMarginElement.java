/*
 * Wraps a native float element that holds the text margin. The static set, get and getDefault
 * methods turn their SoState and optional SoNode into native handles and pass the float through
 * unchanged. The static initializer sets up the native class before use. The protected no-argument
 * constructor creates the native instance first, then registers the runtime class and keeps the
 * returned stack index and element key in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Element that stores the text margin.
 */
public class SoTextMarginElement extends SoFloatElement {
    static {
        // Runs at class load, before any constructor or static method of this class.
        nativeDerivedClassInit();
    }

    private static native long ctorImpl();

    
    @SuppressWarnings("deprecation")
    protected SoTextMarginElement(ConstructorCommand command, String nativeTypeName, java.lang.Object... args) {
        super(command, nativeTypeName, args);
        initializeFields();
    }

    @SuppressWarnings("deprecation")
    protected SoTextMarginElement(ConstructorCommand command, long nativeInstance) {
        super(command, nativeInstance);
        initializeFields();
    }


    static native String getClassTypeId();
    private native static void setImpl1(long state,  long node, float lsf);
    private native static void initImpl(long thisInstance,  long state);
    private native static void setImpl(long state, float lsf);
    private native static float getDefaultImpl();
    private native static int getClassStackIndexImpl();
    /**
     * The result is read positionally: index 0 is the new stack index and index 1 is the element
     * key.
     */
    private static native int[] initCustomClass(long instance, Inventor inventor, boolean isCustom, String fieldNativeType, int fieldClassStackIndex, int fieldClassElementKey);

    private native static void nativeDerivedClassInit();

    private native static float getImpl(long state);

    @Override
    protected void init(SoState state) {
        long thisInstance = getNativeResourceHandle();
        // Null becomes Inventor.ZeroHandle; every accessor below uses the same conversion.
        long __state = (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle;

        initImpl(thisInstance, __state);
    }

    @SuppressWarnings("ConstantConditions")
    protected SoTextMarginElement() {
        // Registration needs the native handle, so the native instance has to be created before
        // initCustomClass is called.
        this (Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> clz = this.getClass();
        int[] ret = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clz),
                NativeTypeMap.getNativeTypeName(clz), ElementManager.getSavedClassStackIndex(clz),
                ElementManager.getSavedClassElementKey(clz));
        // Stored per runtime class; a second instance of the same subclass passes these values
        // back on its registration call.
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


    public static void set(SoState state, float lsf) {
        long __state = (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle;

        setImpl(__state, lsf);
    }

    public static void set(SoState state, SoNode node, float lsf) {
        long __state = (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        long _node = (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle;

        // Adds the node handle, which is ZeroHandle for a null node, to what the two-argument set
        // sends.
        setImpl1(__state, _node, lsf);
    }

    public static float get(SoState state) {
        
        long __state = (state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle;

        // No validation of the returned margin happens on the Java side.
        return  getImpl(__state); 
    }

    public static float getDefault() {
        
        return  getDefaultImpl(); 
    }

};
