/*
 * Static accessors for the focal distance float held in a traversal state, built on
 * SoFloatElement. set, get and init forward to native code and pass ZeroHandle when the state or
 * node is null. getDefault reads the default straight from native code. The protected no-argument
 * constructor registers Java subclasses and saves a stack index and element key for each class.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoFocalDistanceElement extends SoFloatElement {
    
    private static native void setImpl(long hState, float focalDistance);
    /**
     * Overload without a node; the node-taking overload goes through setImpl1 instead.
     */
    public static void set(SoState state, float focalDistance) {
        setImpl((state != null) ? state.getNativeResourceHandle() : ZeroHandle, focalDistance);
    }
    
    private static native void setImpl1(long hState, long hNode, float focalDistance);
    /**
     * A null state or node becomes ZeroHandle, and the float is passed unchanged.
     */
    public static void set(SoState state, SoNode node, float focalDistance) {
        setImpl1((state != null) ? state.getNativeResourceHandle() : ZeroHandle,  (node != null) ? node.getNativeResourceHandle() : ZeroHandle, focalDistance);
    }
    
    private static native float getImpl(long hState);
    public static float get(SoState state) {
        // The value comes from whatever element native code finds in the given state.
        return getImpl((state != null) ? state.getNativeResourceHandle() : ZeroHandle);
    }
    
    private static native float getDefaultImpl();
    public static float getDefault() {
        return getDefaultImpl();
    }
    
    static native String getClassTypeId();
    
    private static native int getClassStackIndexImpl();

    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    protected SoFocalDistanceElement(ConstructorCommand ctorCommand, String typeId, Object ... args) {
        super(ctorCommand, typeId, args);
        initializeFields();
    }
    protected SoFocalDistanceElement(ConstructorCommand ctorCommand, long hNativeResource) {
        super(ctorCommand, hNativeResource);
        initializeFields();
    }
    
    private static native int[] initCustomClass(long hClassType, Inventor peer, boolean fromJava, String nativeTypeId, int parentClassStackIndex, int parentElementKey);
    private static native long ctorImpl();
    /**
     * After ctorImpl, initCustomClass returns a pair, with index 0 as the stack index and index 1
     * as the element key, saved under the concrete class for later instances.
     */
    protected SoFocalDistanceElement() {
        this(ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> targetClass = getClass();
        int[] newStackIndexAndElementKey = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(targetClass), NativeTypeMap.getNativeTypeName(targetClass), ElementManager.getSavedClassStackIndex(targetClass), ElementManager.getSavedClassElementKey(targetClass));
        ElementManager.saveClassStackIndex(targetClass, newStackIndexAndElementKey[0]);
        ElementManager.saveClassElementKey(targetClass, newStackIndexAndElementKey[1]);
    }

    private static native void initImpl(long hThis, long hState);
    @Override
    protected void init(SoState state) {
        initImpl(getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle() : ZeroHandle);
    }
    
    private static native void nativeDerivedClassInit();
    static {
        // Runs once at class load, before any accessor here can reach native code.
        nativeDerivedClassInit();
    }
}
