/*
 * Wraps a native integer-list element, but declares no list access in Java: its members are
 * constructors, matches, copyMatchInfo and the deprecated stack index query. Each of these
 * forwards this element's native handle to a private native method, with a null element argument
 * sent as Inventor.ZeroHandle. The no-argument constructor allocates the native object, then
 * registers the runtime class and saves the returned stack index and key in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Integer list element.
 */
public class SoInt32ListElement extends SoElement
{

    private static native long ctorImpl();
    static { nativeDerivedClassInit(); }
    private static native long copyMatchInfoImpl(long handle);
    private static native int getClassStackIndexImpl();
    private static native boolean matchesImpl(long handle, long elementHandle);
    private static native int[] initCustomClass(
        long noNativeHandle, Inventor noInventorHandle,
        boolean doesOverrideProcessCustomCommand, String parentName,
        int suppliedParentStackIndex, int suppliedParentKey);
    private static native void nativeDerivedClassInit();
    
    static native String getClassTypeId();
    
    @Override
    protected SoElement copyMatchInfo()
    {
        // The raw handle returned natively is mapped by ObjectManager to an SoElement wrapper,
        // with no Java-side copy.
        return ObjectManager.getManagedObjectFor(SoElement.class, Long.valueOf(copyMatchInfoImpl(getNativeResourceHandle())));
    }

    protected SoInt32ListElement(Inventor.ConstructorCommand command, String tagString, Object... tagParams)
    {
        super(command, tagString, tagParams);
        // Both wrapping constructors call initializeFields after super returns, so it runs once
        // for each object.
        initializeFields();
    }
    
    protected SoInt32ListElement(Inventor.ConstructorCommand justSetCppHandle, long rawHandle)
    {
        super(justSetCppHandle, rawHandle);
        initializeFields();
    }
        
    protected SoInt32ListElement()
    {
        // ctorImpl must run before the handle is read below. getClass yields the runtime subclass,
        // so a custom subclass is registered under its own type.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> originalJavaClassType = getClass();
        // The saved index and key for this class are passed in, and the returned array's slot 0
        // and slot 1 are stored back as the stack index and element key.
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
    
}
