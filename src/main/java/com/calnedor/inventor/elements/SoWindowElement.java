/*
 * Java wrapper for a native state element: every method forwards to a static native method,
 * passing this object's native handle and the handle of any argument, with a null argument sent as
 * ZeroHandle. Native class setup runs when the class loads. The protected no-argument constructor,
 * used by subclasses, creates the native object and registers the runtime subclass with native
 * code. It then stores the stack index and element key that come back in ElementManager, keyed by
 * that subclass.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.misc.SoState;

/**
 * This class is the superclass for all state elements which are specific
 * to the OpenGL window.
 */
public class SoWindowElement extends SoElement
{
    private static native long getActionImpl(long nativeResourceHandle);
    private static native boolean matchesImpl(long nativeResourceHandle, long anotherInstanceNativeResourceHandle);
    private static native long copyMatchInfoImpl(long nativeResourceHandle);
    private static native void pushImpl(long nativeResourceHandle, long stateNativeResourceHandle);
    private static native long ctorImpl();
    private static native void nativeDerivedClassInit();
    private static native int[] initCustomClass(long nativeResourceHandle, Inventor instance, boolean isInventorInstance, String typeName, int classStackIndex, int classElementKey);
    private static native int getClassStackIndexImpl();
    private static native void initImpl(long nativeResourceHandle, long nativeResourceHandle_state);
    private static native void resetImpl(long nativeResourceHandle_state);
    protected SoWindowElement(ConstructorCommand creation, long nativeResourceHandle) {
        super(creation, nativeResourceHandle);
        initializeFields();
    }
    protected SoWindowElement(ConstructorCommand creation, String fullyQualifiedDerivedClassName, Object...ctorArgs) {
        super(creation, fullyQualifiedDerivedClassName, ctorArgs);
        initializeFields();
    }
    static native String getClassTypeId();
    static {
        // Runs during class initialization, so it comes before the first constructor or static
        // method call on this class.
        nativeDerivedClassInit();
    }
    public static SoGLRenderAction getAction(SoState state) {
        // A null state is sent as ZeroHandle, and the returned native handle is mapped to its Java
        // SoGLRenderAction through ObjectManager.
        return ObjectManager.getManagedObjectFor(SoGLRenderAction.class, getActionImpl((null != state ? state.getNativeResourceHandle() : ZeroHandle)));
    }
    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }
    @Override
    protected SoElement copyMatchInfo() {
        return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
    }
    @Override
    protected boolean matches(SoElement element) {
        return matchesImpl(getNativeResourceHandle(), (null != element ? element.getNativeResourceHandle() : ZeroHandle));
    }
    @Override
    protected void init(SoState state) {
        initImpl(getNativeResourceHandle(), (null != state ? state.getNativeResourceHandle() : ZeroHandle));
    }
    protected SoWindowElement() {
        this(ConstructorCommand.CreateFromInstance, ctorImpl());
        // The runtime class is used here, so the saved index and key are kept per concrete
        // subclass, not for SoWindowElement itself.
        Class<? extends SoWindowElement> cls = getClass();
        boolean processed = NativeTypeMap.processCustomClass(cls);
        // The stack index and element key saved earlier for this subclass are passed in. The
        // returned array holds the new index at position 0 and the key at position 1.
        int[] ret = initCustomClass(getNativeResourceHandle(), this, processed, NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls), ElementManager.getSavedClassElementKey(cls));
        ElementManager.saveClassStackIndex(cls, ret[0]);
        ElementManager.saveClassElementKey(cls, ret[1]);
    }
    public static void reset(SoState state) {
        resetImpl((null != state ? state.getNativeResourceHandle() : ZeroHandle));
    }
    @Override
    public void push(SoState state) {
        pushImpl(getNativeResourceHandle(), (null != state ? state.getNativeResourceHandle() : ZeroHandle));
    }
}
