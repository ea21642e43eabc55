/*
 * Wraps a native texture-related element. It extends SoElement directly rather than
 * SoReplacedElement, so it carries its own copies of the matches, copyMatchInfo and getElement
 * helpers. push forwards to native code. setNodeId passes a state and a node to the native element
 * while keeping the Java state object in a field. Null arguments are sent as Inventor.ZeroHandle,
 * and a subclass built with the no-argument constructor registers natively and caches its stack
 * index and element key per class.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoReplacedTextureElement extends SoElement
{
    /**
     * Holds the last state given to setNodeId, which keeps that SoState wrapper reachable for as
     * long as this element is.
     */
    private SoState m_state_setNodeId;

    static native String getClassTypeId();

    private static native int getClassStackIndexImpl();
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex()
    {
        return getClassStackIndexImpl();
    }

    private static native boolean matchesImpl(long /*SoReplacedTextureElement*/ _thisHandle, long /*SoElement*/ element);
    protected boolean matches(SoElement element)
    {
        return matchesImpl(getNativeResourceHandle(), element != null ? element.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    /**
     * Same lookup as in SoReplacedElement: an unmapped class throws IllegalArgumentException, and
     * otherwise the native element handle is wrapped through ObjectManager.
     */
    protected static SoElement getElement(SoState state, Class<? extends Inventor> classType, int savedClassStackIndex, SoNode node)
    {
            String stringClassType = NativeTypeMap.getNativeTypeName(classType);
            if (null == stringClassType)
            {
                throw new java.lang.IllegalArgumentException();
            }

            return ObjectManager.getManagedObjectFor( SoElement.class, getElementImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, stringClassType, savedClassStackIndex, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle) );
    }
    private static native long getElementImpl(long /*SoState*/ state, String stringClassType, int savedClassStackIndex, long /*SoNode*/ node);

    private static native long copyMatchInfoImpl(long /*SoReplacedTextureElement*/ _thisHandle);
    protected SoElement copyMatchInfo()
    {
        return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()) );
    }
    protected static <E extends SoReplacedTextureElement> E getElement(SoState state, Class<E> classType, SoNode node)
    {
            // The class's stack index is looked up, and Class.cast throws ClassCastException on a
            // mismatched element; null stays null.
            return classType.cast(getElement(state, classType, getClassStackIndex(classType), node));
    }

    private static native void pushImpl(long /*SoReplacedTextureElement*/ _thisHandle, long /*SoState*/ state);
    public void push(SoState state)
    {
        pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    protected SoReplacedTextureElement(Inventor.ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();
    }
    protected SoReplacedTextureElement(Inventor.ConstructorCommand cmd, String type, Object... args)
    {
        super(cmd, type, args);
        initializeFields();
    }


    static
    {
        nativeDerivedClassInit();
    }
    private static native int[] initCustomClass(long _handle, Inventor self, boolean tempInstance, String superclassTypeId, int savedClassStackIndex, int savedClassElementKey);
    private static native void nativeDerivedClassInit();
    private static native long ctorImpl();
    protected SoReplacedTextureElement()
    {
        // Creates the native element, registers the subclass, and caches the returned stack index
        // and element key per class.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> myClass = getClass();
        int[] classNativeInit = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(myClass), NativeTypeMap.getNativeTypeName(myClass), ElementManager.getSavedClassStackIndex(myClass), ElementManager.getSavedClassElementKey(myClass));
          ElementManager.saveClassStackIndex(myClass, classNativeInit[0]);
          ElementManager.saveClassElementKey(myClass, classNativeInit[1]);
    }
    private static native void setNodeIdImpl(long /*SoReplacedTextureElement*/ _thisHandle, long /*SoState*/ state, long /*SoNode*/ node);
    protected void setNodeId(SoState state, SoNode node)
    {
        // Keep a reference to the state.
        this.m_state_setNodeId = state;

        // The state reference is stored before the native call, so it is kept even if that call
        // throws.
        setNodeIdImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

}
