/*
 * Model-matrix element whose matrix operations all run in native code on its own handle: set,
 * multiply, translate, rotate, scale, make identity, push and pop. Matrix, vector and rotation
 * objects cross as their backing float arrays, and null is sent as a null array. State and node
 * objects cross as handles, with Inventor.ZeroHandle for null. Static popMatrix and reset act on a
 * state rather than on an instance.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoBBoxModelMatrixElement extends SoModelMatrixElement {

    static {
        SoBBoxModelMatrixElement.nativeDerivedClassInit();
    }

    private static native void popMatrixEltImpl(long handle, float[] matrix);

    private static native void initImpl(long handle, long state);
    private static native void setEltImpl(long handle, float[] matrix);
    private static native void rotateEltByImpl(long handle, float[] rotation);
    private static native void scaleEltByImpl(long handle, float[] vec);
    private static native void makeEltIdentityImpl(long handle);
    private static native void translateEltByImpl(long handle, float[] vec);
    private static native void multEltImpl(long handle, float[] matrix);
    private static native long ctorImpl();
    private static native void setEltImpl1(long handle, float[] matrix, boolean residentOnGpu);
    private static native void pushMatrixEltImpl(long handle, float[] matrix);

    private static native int[] initCustomClass(long handle, Inventor obj, boolean process, String typeid, int stackidx, int elemkey);

    private static native void resetImpl(long stateHandle, long nodeHandle);
    private static native void popMatrixImpl(long stateHandle, float[] matrix, float[] inverse);

    private static native void nativeDerivedClassInit();
    private static native void pushImpl(long handle, long state);

    private static native int getClassStackIndexImpl();


    /**
     * Create a new managed object backed by the given native resource.
     */
    protected SoBBoxModelMatrixElement(Inventor.ConstructorCommand cmd, long resourceHandle) {
        super(cmd, resourceHandle);
        initializeFields();
    }

    protected SoBBoxModelMatrixElement(Inventor.ConstructorCommand cmd, String id, Object... args) {
        super(cmd, id, args);
        initializeFields();
    }

    static native String getClassTypeId();

    @Override
    protected void popMatrixElt(SbMatrix matrix) {
        // Passes the caller's own array reference, so any write the native method makes to it
        // shows up in that SbMatrix.
        popMatrixEltImpl(getNativeResourceHandle(), ((matrix != null) ? matrix.array : null));
    }

    @Override
    protected void init(SoState state) {
        initImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    @Override
    protected void makeEltIdentity() {
        makeEltIdentityImpl(getNativeResourceHandle());
    }

    @Override
    protected void translateEltBy(SbVec3f vec) {
        translateEltByImpl(getNativeResourceHandle(), ((vec != null) ? vec.array : null));
    }

    @Override
    protected void setElt(SbMatrix matrix, boolean residentOnGpu) {
        // This overload, with the residentOnGpu flag, goes to setEltImpl1. The one-argument setElt
        // further down goes to setEltImpl without the flag.
        setEltImpl1(getNativeResourceHandle(), ((matrix != null) ? matrix.array : null), residentOnGpu);
    }

    @Override
    protected void rotateEltBy(SbRotation rotation) {
        rotateEltByImpl(getNativeResourceHandle(), ((rotation != null) ? rotation.array : null));
    }

    @Override
    protected void multElt(SbMatrix matrix) {
        multEltImpl(getNativeResourceHandle(), ((matrix != null) ? matrix.array : null));
    }

    protected SoBBoxModelMatrixElement() {
        // The native object from ctorImpl must exist before its handle is read for registration
        // below.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> cls = getClass();
        // Registers getClass() with its saved stack index and element key, and saves the returned
        // rv[0] and rv[1] for the next instance of that class.
        int[] rv = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls),
            NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls),
            ElementManager.getSavedClassElementKey(cls));
        ElementManager.saveClassStackIndex(cls, rv[0]);
        ElementManager.saveClassElementKey(cls, rv[1]);
    }

    @Override
    protected void setElt(SbMatrix matrix) {
        setEltImpl(getNativeResourceHandle(), ((matrix != null) ? matrix.array : null));
    }

    @Override
    protected void scaleEltBy(SbVec3f vec) {
        scaleEltByImpl(getNativeResourceHandle(), ((vec != null) ? vec.array : null));
    }

    @Override
    protected SbMatrix pushMatrixElt() {
        // A fresh SbMatrix is allocated for each call and its array is handed to native code, so
        // the returned matrix holds whatever pushMatrixEltImpl wrote into it.
        SbMatrix matrix = new SbMatrix();
        pushMatrixEltImpl(getNativeResourceHandle(), matrix.array);
        return matrix;
    }

    public static void popMatrix(SoState state, SbMatrix matrix, SbMatrix inverse) {
        // Takes the matrix and the inverse as separate arrays. A null for either is passed on as a
        // null array rather than rejected.
        popMatrixImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
            ((matrix != null) ? matrix.array : null), ((inverse != null) ? inverse.array : null));
    }

    public static void reset(SoState state, SoNode node) {
        // Goes through the state's handle plus the node's handle, and a null for either becomes
        // Inventor.ZeroHandle.
        resetImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
            ((node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    @Override
    public void push(SoState state) {
        // Forwards this element's handle and the state's handle. A null state is sent as
        // Inventor.ZeroHandle, as in every other state-taking method here.
        pushImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

}
