/*
 * Wraps a native viewing-matrix element held in a state. Matrices cross to native code as the
 * SbMatrix backing float array, with null becoming a null array; states and nodes cross as
 * handles, with null becoming ZeroHandle. The shorter set and setElt overloads forward with
 * triggersNotification true, so only the longer forms let a caller turn notification off. get
 * hands a new matrix's backing array to the native side and returns that matrix. Subclass
 * construction creates the native object, then registers the class and its saved stack index and
 * element key.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoViewingMatrixElement
    extends SoReplacedElement
{
    static {
        nativeDerivedClassInit();
    }
    private static native void nativeDerivedClassInit();

    /// SoViewingMatrixElement(Inventor.ConstructorCommand, String, Object...)
    //
    protected SoViewingMatrixElement(ConstructorCommand command, String className, Object... args) {
        super(command, className, args);
        initializeFields();
    }

    protected SoViewingMatrixElement(ConstructorCommand command, long existingObjectHandle) {
        super(command, existingObjectHandle);
        initializeFields();
    }

    /// getClassTypeId
    //
    static native String getClassTypeId();

    /// set
    //
    public static void set(SoState state, SoNode pointer, SbMatrix matrix)
    {
        set(state, pointer, matrix, true);
    }

    /// SoViewingMatrixElement
    //
    protected SoViewingMatrixElement()
    {
        // The native object has to exist before initCustomClass below can use its handle.
        this(ConstructorCommand.CreateFromInstance, SoViewingMatrixElement.ctorImpl());

        // Initialize for custom SoViewingMatrixElement subtype.
        Class<?> classType = getClass();
        // The saved per-class stack index and element key go in, and the pair that comes back is
        // saved for later constructions of the same class.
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

    /// setElt
    //
    protected void setElt(SbMatrix matrix)
    {
        // Defaults triggersNotification to true.
        setElt(matrix, true);
    }

    /// setElt
    //
    protected void setElt(SbMatrix matrix, boolean triggersNotification)
    {
        long thisHandle = this.getNativeResourceHandle();
        float[] array1 = matrix == null
            ? null
            : matrix.array;
        // triggersNotification is forwarded unchanged; the Java side does no notifying of its own.
        setEltImpl(thisHandle, array1, triggersNotification);
    }
    private static native void setEltImpl(long handle0, float[] array1, boolean triggersNotification);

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

    /// getClassStackIndex
    //
    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex()
    {
        return getClassStackIndexImpl();
    }
    private static native int getClassStackIndexImpl();

    /// get
    //
    public static SbMatrix get(SoState state)
    {
        // A new matrix is made on each call, and the native call receives its backing array, so
        // the returned SbMatrix carries the current viewing matrix.
        SbMatrix retv = new SbMatrix();
        float[] retv0 = retv.array;
        long stateHandle = state == null
            ? ZeroHandle
            : state.getNativeResourceHandle();
        getImpl(stateHandle, retv0);
        return retv;
    }
    private static native void getImpl(long handle0, float[] retv0);

    /// set
    //
    public static void set(SoState state, SoNode pointer, SbMatrix matrix, boolean triggersNotification)
    {
        long stateHandle = state == null
            ? ZeroHandle
            : state.getNativeResourceHandle();
        long pointerHandle = pointer == null
            ? ZeroHandle
            : pointer.getNativeResourceHandle();
        float[] array2 = matrix == null
            ? null
            : matrix.array;
        // The state, the pointer node and the matrix may each be null independently; the first two
        // become ZeroHandle and the matrix becomes a null array.
        setImpl(stateHandle, pointerHandle, array2, triggersNotification);
    }
    private static native void setImpl(long handle0, long handle1, float[] array2, boolean triggersNotification);

} // class SoViewingMatrixElement
