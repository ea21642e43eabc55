/*
 * Wraps a native element holding the projection matrix of a traversal state. Matrices cross the
 * native boundary as the float array backing SbMatrix: set and setElt pass that array in, and get
 * allocates an SbMatrix whose array the native getter fills. The other methods forward handles,
 * with null sent as Inventor.ZeroHandle. The no-argument constructor registers a subclass natively
 * and caches its stack index and element key.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoProjectionMatrixElement extends SoReplacedElement
{
    static native String getClassTypeId();

    private static native void setImpl(long /*SoState*/ state, long /*SoNode*/ node, float[] matrix);
    public static void set(SoState state, SoNode node, SbMatrix matrix)
    {
        // A null matrix is sent as a null array rather than as a handle, since matrices travel as
        // float arrays.
        setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, matrix != null ? matrix.array : null);
    }

    private static native int getClassStackIndexImpl();
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex()
    {
        return getClassStackIndexImpl();
    }

    private static native void getImpl(long /*SoState*/ state, float[] matrix);
    public static SbMatrix get(SoState state)
    {
        // A new SbMatrix is created on each call and getImpl fills its array in place, so every
        // caller receives its own object.
        SbMatrix matrix = new SbMatrix();
        getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, matrix.array );
        return matrix;
    }

    protected SoProjectionMatrixElement(Inventor.ConstructorCommand cmd, String type, Object... args)
    {
        super(cmd, type, args);
        initializeFields();
    }
    protected SoProjectionMatrixElement(Inventor.ConstructorCommand cmd, long handle)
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
    protected SoProjectionMatrixElement()
    {
        // Creates the native element, then registers the subclass and caches the stack index and
        // element key that initCustomClass returns.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> myClass = getClass();
        int[] classNativeInit = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(myClass), NativeTypeMap.getNativeTypeName(myClass), ElementManager.getSavedClassStackIndex(myClass), ElementManager.getSavedClassElementKey(myClass));
          ElementManager.saveClassStackIndex(myClass, classNativeInit[0]);
          ElementManager.saveClassElementKey(myClass, classNativeInit[1]);
    }
    private static native void setEltImpl(long /*SoProjectionMatrixElement*/ _thisHandle, float[] matrix);
    protected void setElt(SbMatrix matrix)
    {
        // Sets the matrix on this element instance directly, whereas the static set goes through
        // the state and also passes a node.
        setEltImpl(getNativeResourceHandle(), matrix != null ? matrix.array : null);
    }

    private static native long copyMatchInfoImpl(long /*SoProjectionMatrixElement*/ _thisHandle);
    protected SoElement copyMatchInfo()
    {
        return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()) );
    }

    private static native void initImpl(long /*SoProjectionMatrixElement*/ _thisHandle, long /*SoState*/ state);
    protected void init(SoState state)
    {
        initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native boolean matchesImpl(long /*SoProjectionMatrixElement*/ _thisHandle, long /*SoElement*/ element);
    protected boolean matches(SoElement element)
    {
        return matchesImpl(getNativeResourceHandle(), element != null ? element.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

}
