/*
 * Base wrapper for native int-valued elements; the projection element in this package extends it.
 * It provides constructors plus matches and copyMatchInfo overrides that forward this element's
 * native handle, and it has no public setter or getter of its own. The no-argument constructor
 * allocates natively and registers the runtime class, saving the returned stack index and key in
 * ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Integer element.
 */
public class SoInt32Element extends SoElement
{

    private static native long ctorImpl();
    static { nativeDerivedClassInit(); }
    private static native void nativeDerivedClassInit();
    private static native int[] initCustomClass(
        long noNativeHandle, Inventor noInventorHandle,
        boolean doesOverrideProcessCustomCommand, String parentName,
        int suppliedParentStackIndex, int suppliedParentKey);
    private static native int getClassStackIndexImpl();
    private static native boolean matchesImpl(long handle, long elementHandle);
    private static native long copyMatchInfoImpl(long handle);
    
    static native String getClassTypeId();
    
    /**
     * The protected wrapping constructors let subclasses pass a construction command or an
     * existing raw handle up the chain; each calls initializeFields after super returns.
     */
    protected SoInt32Element(Inventor.ConstructorCommand command, String tagString, Object... tagParams)
    {
        super(command, tagString, tagParams);
        initializeFields();
    }
    
    protected SoInt32Element(Inventor.ConstructorCommand justSetCppHandle, long rawHandle)
    {
        super(justSetCppHandle, rawHandle);
        initializeFields();
    }
        
    protected SoInt32Element()
    {
        // The native allocation happens first so that getNativeResourceHandle has a handle to
        // return. getClass gives the runtime subclass, so each subclass is registered under its
        // own type.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> originalJavaClassType = getClass();
        // The previously saved index and key for the runtime class go in. The result's slot 0 and
        // slot 1 are stored back as that class's stack index and element key.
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
        // A null element is passed as Inventor.ZeroHandle rather than dereferenced.
        return matchesImpl(getNativeResourceHandle(), initElement == null ? Inventor.ZeroHandle : initElement.getNativeResourceHandle().longValue());
    }

    @Override
    protected SoElement copyMatchInfo()
    {
        // ObjectManager maps the raw handle from native code to an SoElement wrapper; nothing is
        // copied in Java.
        return ObjectManager.getManagedObjectFor(SoElement.class, Long.valueOf(copyMatchInfoImpl(getNativeResourceHandle())));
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
