/*
 * Wraps a native element that records the shader program active on a traversal state. set stores a
 * node, and get reads back the program handle and wraps it as an SoShaderProgram. init, push and
 * pop forward this element's handle along with the state, and pop also passes the other element's
 * handle. Null arguments are sent as Inventor.ZeroHandle. The no-argument constructor registers a
 * subclass natively and caches its stack index and element key per class.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoShaderProgram;

public class SoShaderProgramElement extends SoReplacedElement
{
    static native String getClassTypeId();

    private static native void setImpl(long /*SoState*/ state, long /*SoNode*/ node);
    /**
     * Accepts any SoNode, not only an SoShaderProgram, so no type check happens on the Java side.
     */
    public static void set(SoState state, SoNode node)
    {
        setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native int getClassStackIndexImpl();
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex()
    {
        return getClassStackIndexImpl();
    }

    private static native void getImpl(long /*SoState*/ state, long[] program);
    public static SoShaderProgram get(SoState state)
    {
        // This is a one-slot out-array: getImpl writes the program handle into program[0], which stays
        // 0 if nothing is written.
        long[] program = new long[1];
        getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, program );
        // Nothing checks program[0] before it is wrapped, so what comes back for a zero handle is
        // up to ObjectManager.
        return ObjectManager.getManagedObjectFor(SoShaderProgram.class, program[0]);
    }

    protected SoShaderProgramElement(Inventor.ConstructorCommand cmd, String type, Object... args)
    {
        super(cmd, type, args);
        initializeFields();
    }
    protected SoShaderProgramElement(Inventor.ConstructorCommand cmd, long handle)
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
    protected SoShaderProgramElement()
    {
        // Creates the native element, then registers the subclass and caches the stack index and
        // element key that initCustomClass returns.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> myClass = getClass();
        int[] classNativeInit = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(myClass), NativeTypeMap.getNativeTypeName(myClass), ElementManager.getSavedClassStackIndex(myClass), ElementManager.getSavedClassElementKey(myClass));
          ElementManager.saveClassStackIndex(myClass, classNativeInit[0]);
          ElementManager.saveClassElementKey(myClass, classNativeInit[1]);
    }
    private static native void initImpl(long /*SoShaderProgramElement*/ _thisHandle, long /*SoState*/ state);
    protected void init(SoState state)
    {
        initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native void pushImpl(long /*SoShaderProgramElement*/ _thisHandle, long /*SoState*/ state);
    public void push(SoState state)
    {
        pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native void popImpl(long /*SoShaderProgramElement*/ _thisHandle, long /*SoState*/ state, long /*SoElement*/ element);
    public void pop(SoState state, SoElement element)
    {
        // The native pop receives this element, the state and the other element's handle, with
        // ZeroHandle sent for a null element.
        popImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, element != null ? element.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

}
