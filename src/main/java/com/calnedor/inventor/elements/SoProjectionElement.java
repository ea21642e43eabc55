/*
 * Wraps a native element that holds the current projection on a traversal state. The static set
 * overloads store an SoProjection, either alone or together with the node that sets it. The static
 * getters return either the stored SoProjection or an internal SbProjection as managed Java
 * objects through ObjectManager. The instance methods setProjection, init, matches and
 * copyMatchInfo forward this element's own handle, and null arguments become Inventor.ZeroHandle.
 * A subclass built with the no-argument constructor registers itself natively, and its stack index
 * and element key are cached per class.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoProjection;
import com.calnedor.inventor.projection.SbProjection;

public class SoProjectionElement extends SoReplacedElement
{
    static native String getClassTypeId();

    private static native void setProjectionImpl(long /*SoProjectionElement*/ _thisHandle, long /*SoProjection*/ projection);
    /**
     * Writes into this element instance, unlike the static set overloads, which act through the
     * state.
     */
    protected void setProjection(SoProjection projection)
    {
        setProjectionImpl(getNativeResourceHandle(), projection != null ? projection.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native void setImpl(long /*SoState*/ state, long /*SoProjection*/ projection);
    public static void set(SoState state, SoProjection projection)
    {
        setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, projection != null ? projection.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native int getClassStackIndexImpl();
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex()
    {
        return getClassStackIndexImpl();
    }

    private static native long getImpl(long /*SoState*/ state);
    public static SoProjection get(SoState state)
    {
        // getImpl returns a native handle, which ObjectManager maps to a managed SoProjection.
        return ObjectManager.getManagedObjectFor(SoProjection.class, getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle) );
    }

    private static native void setImpl1(long /*SoState*/ state, long /*SoNode*/ node, long /*SoProjection*/ projection);
    /**
     * Same as set(state, projection), but the node's handle is also passed to the native side.
     */
    public static void set(SoState state, SoNode node, SoProjection projection)
    {
        setImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, projection != null ? projection.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native long getInternalProjectionImpl(long /*SoState*/ state);
    public static SbProjection getInternalProjection(SoState state)
    {
        // Returns an SbProjection rather than the SoProjection node; its handle comes from a
        // separate native getter.
        return ObjectManager.getManagedObjectFor(SbProjection.class, getInternalProjectionImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle) );
    }

    protected SoProjectionElement(Inventor.ConstructorCommand cmd, String type, Object... args)
    {
        super(cmd, type, args);
        initializeFields();
    }
    protected SoProjectionElement(Inventor.ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();
    }


    static
    {
        nativeDerivedClassInit();
    }
    private static native int[] initCustomClass(long _handle, Inventor self, boolean tempInstance, String superclassTypeId, int savedClassStackIndex, int savedClassElementKey);
    private static native void nativeDerivedClassInit();
    private static native long ctorImpl();
    protected SoProjectionElement()
    {
        // The native element is created before the Java wrapper is registered. The stack index and
        // element key that initCustomClass returns are cached per subclass, so later instances of
        // that class reuse them.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> myClass = getClass();
        int[] classNativeInit = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(myClass), NativeTypeMap.getNativeTypeName(myClass), ElementManager.getSavedClassStackIndex(myClass), ElementManager.getSavedClassElementKey(myClass));
          ElementManager.saveClassStackIndex(myClass, classNativeInit[0]);
          ElementManager.saveClassElementKey(myClass, classNativeInit[1]);
    }
    private static native long copyMatchInfoImpl(long /*SoProjectionElement*/ _thisHandle);
    protected SoElement copyMatchInfo()
    {
        // The native copy comes back typed as a plain SoElement, so a caller needing the
        // projection type must cast it.
        return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()) );
    }

    private static native void initImpl(long /*SoProjectionElement*/ _thisHandle, long /*SoState*/ state);
    protected void init(SoState state)
    {
        initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native boolean matchesImpl(long /*SoProjectionElement*/ _thisHandle, long /*SoElement*/ element);
    protected boolean matches(SoElement element)
    {
        // The comparison runs natively on the two handles.
        return matchesImpl(getNativeResourceHandle(), element != null ? element.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

}
