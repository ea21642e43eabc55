/*
 * Base wrapper for a native element holding a single float. Subclasses write the value with
 * setElt, and matches and copyMatchInfo are answered by native code. The protected no-argument
 * constructor registers Java subclasses and caches a stack index and element key for each class.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoFloatElement extends SoElement {
    private static native int getClassStackIndexImpl();
    
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }
    
    private static native long ctorImpl();
    /**
     * The native object is created first, then initCustomClass registers it and returns the stack
     * index and element key, which are saved for the concrete subclass.
     */
    protected SoFloatElement() {
        this(ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> targetClass = getClass();
        int[] newStackIndexAndElementKey = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(targetClass), NativeTypeMap.getNativeTypeName(targetClass), ElementManager.getSavedClassStackIndex(targetClass), ElementManager.getSavedClassElementKey(targetClass));
        ElementManager.saveClassStackIndex(targetClass, newStackIndexAndElementKey[0]);
        ElementManager.saveClassElementKey(targetClass, newStackIndexAndElementKey[1]);
    }
        
    private static native void nativeDerivedClassInit();
    static {
        nativeDerivedClassInit();
    }
    private static native int[] initCustomClass(long hClassType, Inventor peer, boolean fromJava, String nativeTypeId, int parentClassStackIndex, int parentElementKey);
    static native String getClassTypeId();
    private static native long copyMatchInfoImpl(long hThis);
    @Override
    protected SoElement copyMatchInfo() {
        // The handle copied by native code is wrapped through ObjectManager.getManagedObjectFor.
        return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
    }
    
    private static native void setEltImpl(long hThis, float value);
    /**
     * The float goes straight to native code; nothing here checks its range.
     */
    protected void setElt(float value) {
        setEltImpl(getNativeResourceHandle(), value);
    }
    
    private static native boolean matchesImpl(long hThis, long hElement);
    @Override
    protected boolean matches(SoElement element) {
        // A null element is passed as ZeroHandle rather than rejected.
        return matchesImpl(getNativeResourceHandle(), (element != null) ? element.getNativeResourceHandle() : ZeroHandle);
    }
    
    protected SoFloatElement(ConstructorCommand ctorCommand, String typeId, Object ... args) {
        super(ctorCommand, typeId, args);
        initializeFields();
    }
    protected SoFloatElement(ConstructorCommand ctorCommand, long hNativeResource) {
        super(ctorCommand, hNativeResource);
        initializeFields();
    }
    
}
