/*
 * Wraps a native GL lazy element: each Java object holds a native handle, and every method
 * forwards it to a private native method. Null state or element arguments are sent as
 * Inventor.ZeroHandle. The static helpers act on a state: getInstance returns the element the
 * state holds as a managed wrapper, while sendAllMaterial, sendNoMaterial and sendOnlyDiffuseColor
 * pass the state to native send routines. The instance methods reset, registerRedundantSet,
 * sendDiffuseByIndex, push and pop act on this element's own handle. Construction allocates
 * natively and registers the runtime class with ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * Lazy evaluation for the GL graphics library.
 */
public class SoGLLazyElement extends SoLazyElement
{

    private static native long ctorImpl();
    static { nativeDerivedClassInit(); }
    private static native long getInstanceImpl(long stateHandle);
    private static native int getClassStackIndexImpl();
    private static native void popImpl(long handle, long stateHandle,
                                      long prevHandle);
    private static native long copyMatchInfoImpl(long handle);
    private static native void initImpl(long handle, long stateHandle);
    private static native void resetImpl(long handle, long stateHandle,
                                        int bitmask);
    private static native void sendAllMaterialImpl(long stateHandle);
    private static native void registerRedundantSetImpl(long handle, long stateHandle,
                                                       int bitmask);
    private static native void sendNoMaterialImpl(long stateHandle);
    private static native void pushImpl(long handle, long stateHandle);
    private static native void sendDiffuseByIndexImpl(long handle, int index);
    private static native void sendOnlyDiffuseColorImpl(long stateHandle);
    private static native int[] initCustomClass(
        long noNativeHandle, Inventor noInventorHandle,
        boolean doesOverrideProcessCustomCommand, String parentName,
        int suppliedParentStackIndex, int suppliedParentKey);
    private static native void nativeDerivedClassInit();
    private static native boolean matchesImpl(long handle, long elementHandle);
    
    static native String getClassTypeId();
    
    @Override
    protected void registerRedundantSet(SoState state, int mask)
    {
        // The mask goes to native code unchanged; reset takes its bitmask the same way, and
        // neither checks the bits in Java.
        registerRedundantSetImpl(getNativeResourceHandle(), state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue(), mask);
    }

    @Override
    protected SoElement copyMatchInfo()
    {
        // ObjectManager maps the returned raw handle to an SoElement wrapper; nothing is copied on
        // the Java side.
        return ObjectManager.getManagedObjectFor(SoElement.class, Long.valueOf(copyMatchInfoImpl(getNativeResourceHandle())));
    }

    protected SoGLLazyElement(Inventor.ConstructorCommand command, String tagString, Object... tagParams)
    {
        super(command, tagString, tagParams);
        // Both wrapping constructors call initializeFields after super returns, so it runs once
        // for each object.
        initializeFields();
    }
    
    protected SoGLLazyElement(Inventor.ConstructorCommand justSetCppHandle, long rawHandle)
    {
        super(justSetCppHandle, rawHandle);
        initializeFields();
    }
        
    protected SoGLLazyElement()
    {
        // The native object is created before its handle is read below. getClass gives the runtime
        // subclass, so a custom subclass is registered under its own type.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> originalJavaClassType = getClass();
        // The saved index and key for this class are passed in. Slot 0 of the result is stored as
        // the stack index and slot 1 as the element key, ready for the next construction of the
        // same class.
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
        // A null element to compare against reaches native code as Inventor.ZeroHandle.
        return matchesImpl(getNativeResourceHandle(), initElement == null ? Inventor.ZeroHandle : initElement.getNativeResourceHandle().longValue());
    }    

    @Override
    protected void init(SoState state)
    {
        initImpl(getNativeResourceHandle(), state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue());
    }

    /**
     * Returns the instance from the given state.
     */
    public static SoGLLazyElement getInstance(SoState state)
    {
        // The native handle of the element the state holds is mapped through ObjectManager to its
        // SoGLLazyElement wrapper.
        return ObjectManager.getManagedObjectFor(SoGLLazyElement.class, Long.valueOf(getInstanceImpl(state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue())));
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
     * Send all material state.
     */
    public static void sendAllMaterial(SoState state)
    {
        // This is a static call and needs only the state, not an element instance.
        sendAllMaterialImpl(state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue());
    }

    /**
     * Send no material.
     */
    public static void sendNoMaterial(SoState state)
    {
        sendNoMaterialImpl(state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue());
    }

    @Override
    public void pop(SoState state, SoElement prevTopElement)
    {
        // The state and the previous top element are converted separately, so either may be null
        // on its own and becomes Inventor.ZeroHandle.
        popImpl(getNativeResourceHandle(), state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue(), prevTopElement == null ? Inventor.ZeroHandle : prevTopElement.getNativeResourceHandle().longValue());
    }

    /**
     * Send only the current diffuse color.
     */
    public static void sendOnlyDiffuseColor(SoState state)
    {
        sendOnlyDiffuseColorImpl(state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue());
    }

    /**
     * Send the diffuse color in the given index to GL.
     */
    public void sendDiffuseByIndex(int index)
    {
        // The index is not range-checked in Java; it goes to native code together with this
        // element's handle.
        sendDiffuseByIndexImpl(getNativeResourceHandle(), index);
    }

    /**
     * Resets the given lazy state elements.
     */
    public void reset(SoState state, int bitmask)
    {
        // This acts on this instance's handle together with the state, unlike the static send
        // helpers, which take only the state.
        resetImpl(getNativeResourceHandle(), state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue(), bitmask);
    }

    @Override
    public void push(SoState state)
    {
        // A null state is passed as Inventor.ZeroHandle before the native push.
        pushImpl(getNativeResourceHandle(), state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue());
    }

}
