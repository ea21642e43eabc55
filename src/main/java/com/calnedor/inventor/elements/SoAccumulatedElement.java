/*
 * Element that lives in a native object reached by a handle: each instance method forwards that
 * handle, and the handle of any state, node or element argument, to a private native method. A
 * null argument is sent as Inventor.ZeroHandle rather than rejected. Node ids are kept through
 * addNodeId, setNodeId, replaceNodeId and clearNodeIds. getElement links lookup to recording by
 * adding the given node to any element it finds. The static initializer calls
 * nativeDerivedClassInit once when the class loads, before any instance is built.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoAccumulatedElement extends SoElement {

    static {
        SoAccumulatedElement.nativeDerivedClassInit();
    }

    private static native boolean matchesImpl(long handle, long element);
    private static native long copyMatchInfoImpl(long handle);
    private static native void addNodeIdImpl(long handle, long node);
    private static native void clearNodeIdsImpl(long handle);
    private static native void captureThisImpl(long handle, long state);
    private static native void setNodeIdImpl(long handle, long node);
    private static native void replaceNodeIdImpl(long handle, long oldNode, long newNode);
    private static native long ctorImpl();

    private static native int[] initCustomClass(long handle, Inventor obj, boolean process, String typeid, int stackidx, int elemkey);

    private static native void nativeDerivedClassInit();
    private static native void pushImpl(long handle, long state);

    private static native int getClassStackIndexImpl();

    /**
     * Looks the element up through SoElement.getElement for class cls. When one is found, the node
     * is added to its node ids before it is returned. A null result is returned unchanged with
     * nothing recorded. A null node is still passed on and goes as Inventor.ZeroHandle.
     */
    protected static <E extends SoAccumulatedElement> E getElement(SoState state, Class<E> cls, SoNode node) {
        E element = SoElement.getElement(state, cls);
        if (element != null)
            element.addNodeId(node);
        return element;
    }


    /**
     * Create a new managed object backed by the given native resource.
     */
    protected SoAccumulatedElement(Inventor.ConstructorCommand cmd, long resourceHandle) {
        super(cmd, resourceHandle);
        initializeFields();
    }

    /**
    * Create a new managed object backed by the given native resource.
    */
    protected SoAccumulatedElement(Inventor.ConstructorCommand cmd, String id, Object... args) {
        super(cmd, id, args);
        initializeFields();
    }

    static native String getClassTypeId();

    @Override
    protected SoElement copyMatchInfo() {
        // Wraps the handle returned by the native copy as a managed SoElement through
        // ObjectManager, so the caller receives a Java object and not a raw handle.
        return ObjectManager.getManagedObjectFor(SoElement.class,
            copyMatchInfoImpl(getNativeResourceHandle().longValue()));
    }

    protected void addNodeId(SoNode node) {
        addNodeIdImpl(getNativeResourceHandle(), ((node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    protected void clearNodeIds() {
        clearNodeIdsImpl(getNativeResourceHandle());
    }

    @Override
    protected void captureThis(SoState state) {
        captureThisImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    protected void setNodeId(SoNode node) {
        setNodeIdImpl(getNativeResourceHandle(), ((node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    protected SoAccumulatedElement() {
        // The delegating constructor must come first so that a native object from ctorImpl exists
        // before its handle is read below.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> cls = getClass();
        // Registers the runtime class, which for a subclass is the subclass itself, passing the
        // stack index and element key saved earlier for that class. rv[0] and rv[1] are saved
        // back, so the next instance of the same class passes them in.
        int[] rv = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls),
            NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls),
            ElementManager.getSavedClassElementKey(cls));
        ElementManager.saveClassStackIndex(cls, rv[0]);
        ElementManager.saveClassElementKey(cls, rv[1]);
    }

    protected void replaceNodeId(SoNode oldNode, SoNode newNode) {
        replaceNodeIdImpl(getNativeResourceHandle(),
            ((oldNode != null) ? oldNode.getNativeResourceHandle() : Inventor.ZeroHandle),
            ((newNode != null) ? newNode.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    @Override
    protected boolean matches(SoElement element) {
        return matchesImpl(getNativeResourceHandle(), ((element != null) ? element.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    @Override
    public void push(SoState state) {
        pushImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

}
