/*
 * Wraps a native replaced element that records a position and an absolute-mode flag, set on a
 * state together with the node that supplies them. The only setter is static: it converts the
 * state and node to handles and the vector to a float array for native code. The matches,
 * copyMatchInfo and init methods forward this element's own handle. Construction allocates the
 * native object, then registers the runtime class and stores the returned stack index and key in
 * ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoGeoOriginElement extends SoReplacedElement
{

    private static native long ctorImpl();
    static { nativeDerivedClassInit(); }
    private static native int getClassStackIndexImpl();
    private static native void setImpl(long stateHandle, long nodeHandle,
                                      boolean absoluteMode, float[] position);
    private static native int[] initCustomClass(
        long noNativeHandle, Inventor noInventorHandle,
        boolean doesOverrideProcessCustomCommand, String parentName,
        int suppliedParentStackIndex, int suppliedParentKey);
    private static native void nativeDerivedClassInit();
    private static native boolean matchesImpl(long handle, long elementHandle);
    private static native long copyMatchInfoImpl(long handle);
    private static native void initImpl(long handle, long stateHandle);
    
    static native String getClassTypeId();
    
    @Override
    protected boolean matches(SoElement initElement)
    {
        // A null element to compare against is sent as Inventor.ZeroHandle instead of being
        // dereferenced.
        return matchesImpl(getNativeResourceHandle(), initElement == null ? Inventor.ZeroHandle : initElement.getNativeResourceHandle().longValue());
    }

    @Override
    protected SoElement copyMatchInfo()
    {
        // The returned raw handle is mapped by ObjectManager to an SoElement wrapper, with no
        // Java-side copy.
        return ObjectManager.getManagedObjectFor(SoElement.class, Long.valueOf(copyMatchInfoImpl(getNativeResourceHandle())));
    }

    @Override
    protected void init(SoState state)
    {
        // A null state reaches native init as Inventor.ZeroHandle.
        initImpl(getNativeResourceHandle(), state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue());
    }

    protected SoGeoOriginElement(Inventor.ConstructorCommand command, String tagString, Object... tagParams)
    {
        super(command, tagString, tagParams);
        initializeFields();
    }
    
    protected SoGeoOriginElement(Inventor.ConstructorCommand justSetCppHandle, long rawHandle)
    {
        super(justSetCppHandle, rawHandle);
        initializeFields();
    }
        
    protected SoGeoOriginElement()
    {
        // ctorImpl must run before the handle is read. getClass yields the runtime subclass, so
        // custom subclasses register under their own type.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> originalJavaClassType = getClass();
        // The saved index and key go in. Slot 0 of the result becomes the saved stack index and
        // slot 1 the saved element key for this class.
        int[] stackIndices = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(originalJavaClassType),
                NativeTypeMap.getNativeTypeName(originalJavaClassType),
                ElementManager.getSavedClassStackIndex(originalJavaClassType),
                ElementManager.getSavedClassElementKey(originalJavaClassType));
        ElementManager.saveClassStackIndex(originalJavaClassType, stackIndices[0]);
        ElementManager.saveClassElementKey(originalJavaClassType, stackIndices[1]);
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
    
    public static void set(SoState state, SoNode node, boolean absoluteMode, SbVec3f position)
    {
        // A null position is sent as a null array. Otherwise the vector's array field itself, not
        // the SbVec3f object, is handed to native code. State and node follow the ZeroHandle rule.
        setImpl(state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue(), node == null ? Inventor.ZeroHandle : node.getNativeResourceHandle().longValue(), absoluteMode, position == null ? null : position.array);
    }

}
