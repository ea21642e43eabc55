/*
 * Exposes a float-valued text size element whose data and logic live in native code. Each Java
 * instance wraps a native handle, and every method forwards that handle, or the handle of a state
 * or node, to a private native method. The static set, get and getDefault work on a state (or on
 * no state at all) rather than on an instance. The init, push, matches and copyMatchInfo overrides
 * are instance hooks that run against the wrapped handle. The no-argument constructor allocates
 * the native object, then registers the runtime class with ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Contains the size of text.
 */
public class SoFontSizeElement extends SoFloatElement
{

    /**
     * Allocates the native element and returns its raw handle; only the no-argument constructor
     * calls it.
     */
    private static native long ctorImpl();
    static { nativeDerivedClassInit(); }
    private static native long copyMatchInfoImpl(long handle);
    private static native float getDefaultImpl();
    private static native float getImpl(long stateHandle);
    private static native boolean matchesImpl(long handle, long elementHandle);
    private static native void setImpl1(long stateHandle, long nodeHandle,
                                       float f);
    private static native void pushImpl(long handle, long stateHandle);
    private static native void setImpl(long stateHandle, float f);
    private static native void initImpl(long handle, long stateHandle);
    private static native int getClassStackIndexImpl();
    private static native int[] initCustomClass(
        long noNativeHandle, Inventor noInventorHandle,
        boolean doesOverrideProcessCustomCommand, String parentName,
        int suppliedParentStackIndex, int suppliedParentKey);
    private static native void nativeDerivedClassInit();
    
    static native String getClassTypeId();
    
    @Override
    protected void init(SoState state)
    {
        // A null state is sent as Inventor.ZeroHandle instead of being dereferenced; every state,
        // node and element argument in this class follows that rule.
        initImpl(getNativeResourceHandle(), state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue());
    }

    @Override
    protected SoElement copyMatchInfo()
    {
        // The native call yields a raw handle, and ObjectManager maps it to an SoElement wrapper,
        // so no Java-side copy of the data is made here.
        return ObjectManager.getManagedObjectFor(SoElement.class, Long.valueOf(copyMatchInfoImpl(getNativeResourceHandle())));
    }

    protected SoFontSizeElement(Inventor.ConstructorCommand command, String tagString, Object... tagParams)
    {
        super(command, tagString, tagParams);
        // Both wrapping constructors call initializeFields after super returns, so it runs once
        // per object whichever constructor created it.
        initializeFields();
    }
    
    protected SoFontSizeElement(Inventor.ConstructorCommand justSetCppHandle, long rawHandle)
    {
        super(justSetCppHandle, rawHandle);
        initializeFields();
    }
        
    protected SoFontSizeElement()
    {
        // ctorImpl must run first so that getNativeResourceHandle below has a native object to
        // return. getClass yields the runtime subclass, so a custom subclass is registered under
        // its own type, not this one.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> originalJavaClassType = getClass();
        // initCustomClass receives the index and key previously saved for this class and returns a
        // two-slot array. Slot 0 is stored as the class stack index and slot 1 as the element key,
        // so the next construction of the same class passes them back in.
        int[] stackIndices = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(originalJavaClassType),
                NativeTypeMap.getNativeTypeName(originalJavaClassType),
                ElementManager.getSavedClassStackIndex(originalJavaClassType),
                ElementManager.getSavedClassElementKey(originalJavaClassType));
        ElementManager.saveClassStackIndex(originalJavaClassType, stackIndices[0]);
        ElementManager.saveClassElementKey(originalJavaClassType, stackIndices[1]);
    }

    @Override
    protected boolean matches(SoElement initElement)
    {
        return matchesImpl(getNativeResourceHandle(), initElement == null ? Inventor.ZeroHandle : initElement.getNativeResourceHandle().longValue());
    }    

    /**
     * Returns the index used for this element.
     * 
     * @deprecated As of Open Inventor 9.3.0.
     */
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex()
    {
        return getClassStackIndexImpl();
    }
    
    /**
     * Set the font size in current state.
     */
    public static void set(SoState state, float size)
    {
        // Writes the size into the element held by the given state; this overload passes no node.
        setImpl(state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue(), size);
    }

    /**
     * Set the font size in node and in state.
     */
    public static void set(SoState state, SoNode node, float size)
    {
        // Like set(state, size), but also forwards a node handle; a null node becomes
        // Inventor.ZeroHandle, just as a null state does.
        setImpl1(state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue(), node == null ? Inventor.ZeroHandle : node.getNativeResourceHandle().longValue(), size);
    }

    @Override
    public void push(SoState state)
    {
        pushImpl(getNativeResourceHandle(), state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue());
    }

    public static float get(SoState state)
    {
        // Reads the float from the element held by the state; getDefault below needs no state at
        // all.
        return getImpl(state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue());
    }

    public static float getDefault()
    {
        return getDefaultImpl();
    }

}
