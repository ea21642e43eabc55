/*
 * Base wrapper that the projection, projection-matrix and shader-program element classes extend.
 * It forwards matches, copyMatchInfo and init to the native element. Its two getElement helpers
 * fetch, from a state and for a node, the element of a given Java class. The generic form looks up
 * the class's stack index and casts the result. The lower-level form maps the class to its native
 * type name and calls the native lookup.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoReplacedElement extends SoElement
{
    static native String getClassTypeId();

    private static native int getClassStackIndexImpl();
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex()
    {
        return getClassStackIndexImpl();
    }

    private static native boolean matchesImpl(long /*SoReplacedElement*/ _thisHandle, long /*SoElement*/ element);
    protected boolean matches(SoElement element)
    {
        return matchesImpl(getNativeResourceHandle(), element != null ? element.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    protected static SoElement getElement(SoState state, Class<? extends Inventor> classType, int savedClassStackIndex, SoNode node)
    {
            // The Java class must map to a native type name. An unmapped class yields null here
            // and is rejected with IllegalArgumentException before any native call is made.
            String stringClassType = NativeTypeMap.getNativeTypeName(classType);
            if (null == stringClassType)
            {
                throw new java.lang.IllegalArgumentException();
            }

            // The type name and the caller's stack index are passed together, and ObjectManager
            // wraps the returned handle as an SoElement.
            return ObjectManager.getManagedObjectFor( SoElement.class, getElementImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, stringClassType, savedClassStackIndex, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle) );
    }
    private static native long getElementImpl(long /*SoState*/ state, String stringClassType, int savedClassStackIndex, long /*SoNode*/ node);

    private static native long copyMatchInfoImpl(long /*SoReplacedElement*/ _thisHandle);
    protected SoElement copyMatchInfo()
    {
        return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()) );
    }
    protected static <E extends SoReplacedElement> E getElement(SoState state, Class<E> classType, SoNode node)
    {
            // getClassStackIndex(classType) supplies the index. Class.cast throws
            // ClassCastException if the element is not an E, and a null result passes through as
            // null.
            return classType.cast(getElement(state, classType, getClassStackIndex(classType), node));
    }

    protected SoReplacedElement(Inventor.ConstructorCommand cmd, String type, Object... args)
    {
        super(cmd, type, args);
        initializeFields();
    }
    protected SoReplacedElement(Inventor.ConstructorCommand cmd, long handle)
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
    protected SoReplacedElement()
    {
        // Creates the native element, then registers the subclass with its cached stack index and
        // element key and stores the updated pair.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> myClass = getClass();
        int[] classNativeInit = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(myClass), NativeTypeMap.getNativeTypeName(myClass), ElementManager.getSavedClassStackIndex(myClass), ElementManager.getSavedClassElementKey(myClass));
          ElementManager.saveClassStackIndex(myClass, classNativeInit[0]);
          ElementManager.saveClassElementKey(myClass, classNativeInit[1]);
    }
    private static native void initImpl(long /*SoReplacedElement*/ _thisHandle, long /*SoState*/ state);
    protected void init(SoState state)
    {
        initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

}
