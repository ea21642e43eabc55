/*
 * Java binding for a native cache element. Each public method turns its Java arguments into native
 * handles and forwards them to a private native method of the same name. Results that are handles
 * come back as managed wrappers through ObjectManager. The static helpers anyOpen, closeAnyOpen,
 * invalidate and set act on the cache elements of a given SoState, while push, pop, init, matches,
 * getCache and getNextCacheElement act on this element's own native object. The static block
 * registers the native class before any of these calls, and the no-argument constructor ties each
 * new instance to per-class stack data kept by ElementManager.
 */
package com.calnedor.inventor.elements;

import java.util.Objects;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.caches.SoCache;
import com.calnedor.inventor.misc.SoState;

public class SoCacheElement extends SoElement{

    static {
        // Runs once when the class is loaded, so native registration happens before any other
        // native method of this class can be reached.
        nativeDerivedClassInit();
    }    

    /**
     * Returns TRUE if there are any current auto caches that will be
     * affected by changes to the state.
     */
    public static boolean anyOpen(SoState stateArg) {
        // A null state is passed as Inventor.ZeroHandle rather than dereferenced; every state,
        // cache and element argument in this class follows the same rule.
        return  anyOpenImpl (Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue ());
    } 
    private static native boolean anyOpenImpl (long stateArg);

    /**
     * Closes (and tells cache that it can't add to it any more) all
     * currently open caches.
     */
    public static void closeAnyOpen(SoState stateArg) {
        closeAnyOpenImpl (Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue ());
    } 
    private static native void closeAnyOpenImpl (long stateArg);

    /**
     * Calls SoCache::invalidate() on all current auto caches.
     */
    public static void invalidate(SoState stateArg) {
        invalidateImpl (Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue ());
    } 
    private static native void invalidateImpl (long stateArg);

    /**
     * Set method to add a new cache into the list of current caches.
     */
    public static void set(SoState stateArg, SoCache cacheArg) {
        // Both arguments go through the null-to-ZeroHandle mapping independently, so a null cache
        // with a real state is still forwarded to native code.
        setImpl (Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue (), Objects.isNull (cacheArg) ? Inventor.ZeroHandle : cacheArg.getNativeResourceHandle ().longValue ());
    } 
    private static native void setImpl (long stateArg, long cacheArg);

    /**
     * Compares this element with elt on the native side; a null elt is sent as ZeroHandle.
     */
    @Override
    protected boolean matches(SoElement elt) {
        return  matchesImpl (getNativeResourceHandle (), Objects.isNull (elt) ? Inventor.ZeroHandle : elt.getNativeResourceHandle ().longValue ());
    } 
    private static native boolean matchesImpl (long _this_, long elt);

    /**
     * Returns a SoCache object if the state's top cache element has
     * one.
     */
    public SoCache getCache() {
        // The native call yields a handle, and ObjectManager supplies the SoCache wrapper for it.
        return ObjectManager.getManagedObjectFor (SoCache.class, getCacheImpl (getNativeResourceHandle ().longValue ()));
    } 
    private static native long getCacheImpl (long _this_);

    /** Implements standard element push(). */
    @Override
    public void push(SoState stateArg) {
        pushImpl (getNativeResourceHandle (), Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue ());
    } 
    private static native void pushImpl (long _this_, long stateArg);

    /**
     * Find out what the next element is in the elements linked list of
     * current caches.
     */
    public SoCacheElement getNextCacheElement() {
        // Follows one link of the native list and wraps the handle as a SoCacheElement; calling
        // this again on the result steps further along the chain.
        return ObjectManager.getManagedObjectFor (SoCacheElement.class, getNextCacheElementImpl (getNativeResourceHandle ().longValue ()));
    } 
    private static native long getNextCacheElementImpl (long _this_);

    /** Implements standard element pop(). */
    @Override
    public void pop(SoState stateArg, SoElement prevTopElement) {
        // Both the state and the previous top element are converted to handles, and a null
        // prevTopElement becomes ZeroHandle.
        popImpl (getNativeResourceHandle (), Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue (), Objects.isNull (prevTopElement) ? Inventor.ZeroHandle : prevTopElement.getNativeResourceHandle ().longValue ());
    } 
    private static native void popImpl (long _this_, long stateArg, long prevTopElement);

    protected SoCacheElement() {
        // Creates the native object first, so its handle exists when initCustomClass needs it on
        // the following lines.
        this (ConstructorCommand.CreateFromInstance, ctorImpl ());
        Class<?> cls = getClass ();
        // Passes in the saved stack index and element key that ElementManager holds for this class
        // and gets back an updated pair; stack[0] is stored as the stack index and stack[1] as the
        // element key, so later instances of the same class start from them.
        int[] stack = initCustomClass (getNativeResourceHandle (), this, NativeTypeMap.processCustomClass (cls), NativeTypeMap.getNativeTypeName (cls), ElementManager.getSavedClassStackIndex (cls), ElementManager.getSavedClassElementKey (cls));        
        ElementManager.saveClassStackIndex (cls, stack[0]);
        ElementManager.saveClassElementKey (cls, stack[1]);
    } 
    private static native long ctorImpl ();

    /** Implements standard element initialization. */
    @Override
    protected void init(SoState stateArg) {
        initImpl (getNativeResourceHandle (), Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue ());
    } 
    private static native void initImpl (long _this_, long stateArg);

    @Override
    protected SoElement copyMatchInfo() {
        // The native copy comes back as a handle and is requested as a plain SoElement, so callers
        // see only the base type.
        return ObjectManager.getManagedObjectFor (SoElement.class, copyMatchInfoImpl (getNativeResourceHandle ().longValue ()));
    } 
    private static native long copyMatchInfoImpl (long _this_);


    private static native void nativeDerivedClassInit();
    protected SoCacheElement (ConstructorCommand cmd, String nativeTypeId, Object... argValues) {
        super (cmd, nativeTypeId, argValues);
        initializeFields ();
    }
    protected SoCacheElement (ConstructorCommand cmd, long instanceHandle) {
        super (cmd, instanceHandle);
        initializeFields ();
    }
    static native String getClassTypeId ();
    private static native int[] initCustomClass (long _this_, Inventor _thisObj_, boolean processCustomClass, String nativeTypeName, int classStackIndex, int classElementKey);
    
    /**
     * @deprecated as of Open Inventor 9.3.0.0.
     */
    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex() { 
        // Reads the value straight from native code; unlike the constructor, it does not consult
        // ElementManager.
        return getClassStackIndexImpl();
    } 
    private static native int getClassStackIndexImpl();
}
