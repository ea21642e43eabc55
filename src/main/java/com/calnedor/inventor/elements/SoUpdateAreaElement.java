/*
 * Exposes a native update-area element to Java. Each method turns its Java arguments into native
 * handles or float arrays and hands them to a matching private native method; null objects go over
 * as ZeroHandle or as a null array. Vectors cross as their SbVec2f backing float arrays, so
 * results reach callers through arrays that belong to freshly made SbVec2f objects. The
 * no-argument constructor creates the native object before it registers the Java subclass, and it
 * round-trips a per-class stack index and element key through ElementManager. Only setElt keeps
 * anything on the Java side, in a field.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.misc.SoState;

public class SoUpdateAreaElement
    extends SoElement
{
    /**
     * Holds the state last passed to setElt. It is assigned before its handle is read, so this
     * element keeps a reference to that state after the call returns.
     */
    private SoState m_state_setElt;

    static {
        // Runs once when the class is initialized, which happens before any instance or static
        // native call of this class can run.
        nativeDerivedClassInit();
    }
    private static native void nativeDerivedClassInit();

    /// SoUpdateAreaElement(Inventor.ConstructorCommand, String, Object...)
    //
    protected SoUpdateAreaElement(ConstructorCommand command, String className, Object... args) {
        super(command, className, args);
        initializeFields();
    }

    protected SoUpdateAreaElement(ConstructorCommand command, long existingObjectHandle) {
        super(command, existingObjectHandle);
        initializeFields();
    }

    /// getClassTypeId
    //
    static native String getClassTypeId();

    /// matches(SoElement)
    //
    @Override
    // virtual
    protected boolean matches(SoElement elt) {
        long thisHandle = this.getNativeResourceHandle();
        long eltHandle = elt == null
                ? ZeroHandle
                : elt.getNativeResourceHandle();
        // The comparison is made entirely on the native side; a null elt is not rejected here but
        // is sent as ZeroHandle.
        return matchesImpl(thisHandle, eltHandle);
    }
    private static native boolean matchesImpl(long handle0, long handle1);

    /// SoUpdateAreaElement
    //
    protected SoUpdateAreaElement()
    {
        // The native object is created first because initCustomClass below needs its handle.
        this(ConstructorCommand.CreateFromInstance, SoUpdateAreaElement.ctorImpl());

        // Initialize for custom SoUpdateAreaElement subtype.
        Class<?> classType = getClass();
        // The stack index and element key saved for this exact runtime class are passed in. The
        // two ints returned replace them (element 0 as stack index, element 1 as element key), so
        // the next construction of the same class starts from what this one produced.
        int[] retv = initCustomClass(
            getNativeResourceHandle(),
            (Inventor)this,
            NativeTypeMap.processCustomClass(classType),
            NativeTypeMap.getNativeTypeName(classType),
            ElementManager.getSavedClassStackIndex(classType),
            ElementManager.getSavedClassElementKey(classType));
        ElementManager.saveClassStackIndex(classType, retv[0]);
        ElementManager.saveClassElementKey(classType, retv[1]);
    }
    private static native long ctorImpl();
    private static native int[] initCustomClass(long handle, Inventor instance, boolean isCustom, String nativeTypeName, int stackIndex, int elementKey);

    /// init
    //
    @Override
    // virtual
    protected void init(SoState state)
    {
        long thisHandle = this.getNativeResourceHandle();
        long stateHandle = state == null
            ? ZeroHandle
            : state.getNativeResourceHandle();
        initImpl(thisHandle, stateHandle);
    }
    private static native void initImpl(long handle0, long handle1);

    /// setElt
    //
    protected void setElt(SoState state, SbVec2f origin, SbVec2f size)
    {
        m_state_setElt = state;
        long thisHandle = this.getNativeResourceHandle();
        long stateSetEltHandle = m_state_setElt == null
            ? ZeroHandle
            : m_state_setElt.getNativeResourceHandle();
        // A null origin or size reaches the native call as a null array, not as a zero vector.
        float[] array2 = origin == null
            ? null
            : origin.array;
        float[] array3 = size == null
            ? null
            : size.array;
        setEltImpl(thisHandle, stateSetEltHandle, array2, array3);
    }
    private static native void setEltImpl(long handle0, long handle1, float[] array2, float[] array3);

    /// copyMatchInfo
    //
    @Override
    // virtual
    protected SoElement copyMatchInfo()
    {
        long thisHandle = getNativeResourceHandle();
        // copyMatchInfoImpl returns a native handle, and ObjectManager maps that handle to a Java
        // SoElement.
        return ObjectManager.<SoElement>getManagedObjectFor(SoElement.class, copyMatchInfoImpl(thisHandle));
    }
    private static native long copyMatchInfoImpl(long handle0);

    /// getClassStackIndex
    //
    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex()
    {
        return getClassStackIndexImpl();
    }
    private static native int getClassStackIndexImpl();

    /// set
    //
    public static void set(SoState state, SbVec2f origin, SbVec2f size)
    {
        long stateHandle = state == null
            ? ZeroHandle
            : state.getNativeResourceHandle();
        float[] array1 = origin == null
            ? null
            : origin.array;
        float[] array2 = size == null
            ? null
            : size.array;
        setImpl(stateHandle, array1, array2);
    }
    private static native void setImpl(long handle0, float[] array1, float[] array2);

    /// getDefaultSize
    //
    public static SbVec2f getDefaultSize()
    {
        // The native call receives this vector's backing array, which is how the default value
        // reaches the returned object.
        SbVec2f retv = new SbVec2f();
        float[] retv0 = retv.array;
        getDefaultSizeImpl(retv0);
        return retv;
    }
    private static native void getDefaultSizeImpl(float[] retv0);

    /// get
    //
    public static SbVec2f[] get(SoState state)
    {
        // Both vectors are created here so that their backing arrays can be handed to the native
        // call, so the null checks below take the array branch.
        SbVec2f origin = new SbVec2f();
        SbVec2f size = new SbVec2f();
        final int returnIndex = 0;
        long stateHandle = state == null
            ? ZeroHandle
            : state.getNativeResourceHandle();
        float[] array1 = origin == null
            ? null
            : origin.array;
        float[] array2 = size == null
            ? null
            : size.array;
        // On true, callers get a two-element array with origin at index 0 and size at index 1. On
        // false they get null, so they must check before indexing.
        final boolean status = getImpl(stateHandle, array1, array2);
        if (status) {
            final SbVec2f[] retv = new SbVec2f[2];
            retv[0] = origin;
            retv[1] = size;
            return retv;
        }
        // Return null if function call has failed.
        return null;
    }
    private static native boolean getImpl(long handle0, float[] array1, float[] array2);

    /// push
    //
    @Override
    // virtual
    public void push(SoState state)
    {
        long thisHandle = this.getNativeResourceHandle();
        long stateHandle = state == null
            ? ZeroHandle
            : state.getNativeResourceHandle();
        // The element and the state are passed as handles, with a null state sent as ZeroHandle.
        pushImpl(thisHandle, stateHandle);
    }
    private static native void pushImpl(long handle0, long handle1);

    /// getDefaultOrigin
    //
    public static SbVec2f getDefaultOrigin()
    {
        // The native call receives this new vector's backing array, which becomes the returned
        // default origin.
        SbVec2f retv = new SbVec2f();
        float[] retv0 = retv.array;
        getDefaultOriginImpl(retv0);
        return retv;
    }
    private static native void getDefaultOriginImpl(float[] retv0);

} // class SoUpdateAreaElement
