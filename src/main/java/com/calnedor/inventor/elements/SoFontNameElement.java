/*
 * Java binding for a native font name element. The static get and set take a state and pass
 * ZeroHandle when it is null. init, matches and copyMatchInfo are overrides that forward this
 * element's handle to native code. The protected no-argument constructor serves Java subclasses:
 * it creates the native object, registers it through initCustomClass, and saves the returned stack
 * index and element key for that class.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * The SoFontNameElement class contains the current font name for the traversal
 * state being used with text.
 * 
 * Methods are available to set and get the font name in the state, and to
 * retrieve the default font name.
 */
public class SoFontNameElement extends SoReplacedElement {

    protected SoFontNameElement(ConstructorCommand ctorCommand, String typeId, Object ... args) {
        super(ctorCommand, typeId, args);
        initializeFields();
    }
    protected SoFontNameElement(ConstructorCommand ctorCommand, long hNativeResource) {
        super(ctorCommand, hNativeResource);
        initializeFields();
    }
    
    private static native long copyMatchInfoImpl(long hThis);
    @Override
    protected SoElement copyMatchInfo() {
        // Native code makes the copy and returns a handle, which ObjectManager.getManagedObjectFor
        // turns into a Java element.
        return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
    }
    
    private static native int[] initCustomClass(long hClassType, Inventor peer, boolean fromJava, String nativeTypeId, int parentClassStackIndex, int parentElementKey);
    private static native void initImpl(long hThis, long hState);
    @Override
    protected void init(SoState state) {
        // A null state is sent as ZeroHandle, as in every state-taking method here.
        initImpl(getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle() : ZeroHandle);
    }
    
    private static native boolean matchesImpl(long hThis, long hElement);
    @Override
    protected boolean matches(SoElement element) {
        // Comparison is done entirely in native code; a null element becomes ZeroHandle.
        return matchesImpl(getNativeResourceHandle(), (element != null) ? element.getNativeResourceHandle() : ZeroHandle);
    }
    
    private static native long ctorImpl();
    /**
     * The peer passed to initCustomClass is this instance, and the saved class values are read
     * before and written after that call.
     */
    protected SoFontNameElement() {
        this(ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> targetClass = getClass();
        int[] newStackIndexAndElementKey = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(targetClass), NativeTypeMap.getNativeTypeName(targetClass), ElementManager.getSavedClassStackIndex(targetClass), ElementManager.getSavedClassElementKey(targetClass));
        ElementManager.saveClassStackIndex(targetClass, newStackIndexAndElementKey[0]);
        ElementManager.saveClassElementKey(targetClass, newStackIndexAndElementKey[1]);
    }
    
    private static native String getImpl(long hState);
    public static String get(SoState state) {
        // The name string comes back from native code as is, with no conversion in Java.
        return getImpl((state != null) ? state.getNativeResourceHandle() : ZeroHandle);
    }
    
    private static native void setImpl(long hState, long hNode, String name);
    public static void set(SoState state, SoNode node, String name) {
        // The name is passed on as given, with no check here; a null state or node is sent as
        // ZeroHandle.
        setImpl((state != null) ? state.getNativeResourceHandle() : ZeroHandle, (node != null) ? node.getNativeResourceHandle() : ZeroHandle, name);
    }
    
    private static native String getDefaultImpl();
    public static String getDefault() {
        return getDefaultImpl();
    }
    
    private static native int getClassStackIndexImpl();
    
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    private static native void nativeDerivedClassInit();
    static {
        // Runs once at class load, before any native accessor here is used.
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();
}
