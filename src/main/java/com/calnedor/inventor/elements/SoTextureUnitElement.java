/*
 * Wraps a native accumulated element for texture units. The static helpers take a state and set an
 * indexed node, activate a unit, or read the active and maximum unit counts. The instance
 * overrides init, push, pop, copyMatchInfo and matches all forward this element's native handle
 * together with the handles of the other objects involved. setElt and setUnit first record the
 * state they were given in a Java field, then call native. Class loading runs
 * nativeDerivedClassInit. The no-argument constructor registers the runtime class and saves its
 * stack index and element key in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoTextureUnitElement extends SoAccumulatedElement {

    static native String getClassTypeId();

    private static native int getActiveTextureUnitImpl(long instanceHandle);
    private static native int getMaxTextureUnitImpl(long instanceHandle);
    private static native void pushImpl(long elementHandle, long stateHandle);
    private static native void setEltImpl(long elementHandle, long instanceHandle, long stateHandle, int index);
    private native static long copyMatchInfoImpl(long instanceHandle);
    private native static boolean matchesImpl(long instanceHandle, long elementHandle);
    private native static void popImpl(long elementHandle, long stateHandle, long childHandle);

    private native static void nativeDerivedClassInit();
    private static native void setImpl(long instanceHandle, long stateHandle, int ind);
    private static native void setUnitImpl(long elementHandle, long instanceHandle, int ind);
    private static native boolean activateTextureUnitImpl(long instanceHandle, int active);
    private native static long ctorImpl();

    private static native int[] initCustomClass(long nativeHandle, Inventor instance, boolean isCustomClass, String superClassNativeTypeName, int superClassNativeClassStackIndex, int superClassNativeClassElementKey);
    private static native int getClassStackIndexImpl();
    private native static void initImpl(long elementHandle, long stateHandle);

    /**
     * Assigned in setElt before the null check, so a null state is recorded too.
     */
    private SoState eltState; // last state passed to setElt
    /**
     * Assigned in setUnit the same way, so it holds whatever state was passed last, null included.
     */
    private SoState unitState; // last state passed to setUnit

    static {
        nativeDerivedClassInit();
    }

    /**
     * The node and ind are passed through unchanged; a null node or null state goes to native as
     * Inventor.ZeroHandle.
     */
    static public void set(SoState state, SoNode node, int ind) {
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        long nodeHandle = node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle;
        setImpl(stateHandle, nodeHandle, ind);
    }

    /** Makes given texture unit active and returns true on success, false on failure. */
    public static boolean activateTextureUnit(SoState state, int unit) {
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        // The boolean result comes straight from native and reports whether the unit could be made
        // active.
        return activateTextureUnitImpl(stateHandle, unit);
    }

    /** Returns the first texture unit that is currently active. */
    public static int getActiveTextureUnit(SoState state) {
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        return getActiveTextureUnitImpl(stateHandle);
    }

    /** Returns the maximum number of texture units. */
    public static int getMaxTextureUnit() {
        // The cast selects the SoState overload, so native receives Inventor.ZeroHandle in place
        // of a state handle.
        return getMaxTextureUnit((SoState) null);
    }

    /** Returns the maximum number of texture units for the given state. */
    public static int getMaxTextureUnit(SoState state) {
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        return getMaxTextureUnitImpl(stateHandle);
    }

    protected SoTextureUnitElement(ConstructorCommand commandPurpose, String derivedClassNativeTypeName, Object... derivedClassCtorParams) {
        super(commandPurpose, derivedClassNativeTypeName, derivedClassCtorParams);
        initializeFields();
    }

    protected SoTextureUnitElement(ConstructorCommand neatians, long instance){
        super(neatians, instance);
        initializeFields();
    }

    @Override
    protected void init(SoState state){
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        initImpl(getNativeResourceHandle(), stateHandle);
    }

    @Override
    protected SoElement copyMatchInfo(){
        // Native returns a handle to the copied match info, which is wrapped as an SoElement
        // through ObjectManager.
        long resultHandle = copyMatchInfoImpl(getNativeResourceHandle());
        return ObjectManager.getManagedObjectFor(SoElement.class, resultHandle);
    }

    @Override
    protected boolean matches(SoElement elt){
        // A null elt is sent as Inventor.ZeroHandle and is not rejected on the Java side.
        return matchesImpl(getNativeResourceHandle(), elt != null ? elt.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    protected SoTextureUnitElement(){
        this(ConstructorCommand.CreateFromInstance, ctorImpl());

        Class<?> thisClass = getClass();
        boolean isCustomClass = NativeTypeMap.processCustomClass(thisClass);
        int[] result = initCustomClass(getNativeResourceHandle(), SoTextureUnitElement.this, isCustomClass, NativeTypeMap.getNativeTypeName(thisClass), ElementManager.getSavedClassStackIndex(thisClass), ElementManager.getSavedClassElementKey(thisClass));
        ElementManager.saveClassStackIndex(thisClass, result[0]);
        ElementManager.saveClassElementKey(thisClass, result[1]);
    }

    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    @Override
    public void pop(SoState state, SoElement prevTopElement) {
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        // The previous top element is passed by handle, so native works with both the popping
        // element and the one it replaces.
        long elementHandle = prevTopElement != null ? prevTopElement.getNativeResourceHandle() : Inventor.ZeroHandle;
        popImpl(getNativeResourceHandle(), stateHandle, elementHandle);
    }

    @Override
    public void push(SoState state) {
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        pushImpl(getNativeResourceHandle(), stateHandle);
    }

    protected void setElt(SoState state, SoNode newUnit, int ind){
        eltState=state;
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        long newUnitHandle = newUnit != null ? newUnit.getNativeResourceHandle() : Inventor.ZeroHandle;
        // The element handle, state handle, unit node handle and index are all forwarded in one
        // native call.
        setEltImpl(getNativeResourceHandle(), stateHandle, newUnitHandle, ind);
    }

    protected void setUnit(SoState state, int unit) {
        unitState=state;
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        // The unit number goes to native unchecked; no range test against getMaxTextureUnit
        // happens here.
        setUnitImpl(getNativeResourceHandle(), stateHandle, unit);
    }
}
