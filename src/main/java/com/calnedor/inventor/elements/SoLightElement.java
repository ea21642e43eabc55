/*
 * Java view of the native element that accumulates the active light sources of a traversal state,
 * with one matrix per light. The static add appends a light and its matrix to the state, and
 * getLights and getMatrix read them back, the matrix by index. push and pop hand this element, the
 * state and the previous top element to native code. Every call maps a null Java object to
 * Inventor.ZeroHandle before crossing into native code.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoLight;
import com.calnedor.inventor.nodes.SoNode;

import java.util.Vector;

/**
 * @internal
 * The SoLightElement class is used to keep track of the currently active
 * light sources.
 *
 */
public class SoLightElement extends SoAccumulatedElement
{
    static {
        // Runs once at class initialization, ahead of any constructor or static call that reaches
        // native code.
        nativeDerivedClassInit();
    }

    private native static long[] getLightsImpl(long state);

    private native static void getMatrixImpl(long state, int i, float[] ret);

    private native static void pushImpl(long _this, long state);

    private native static boolean matchesImpl(long _this, long element);

    private native static void popImpl(long _this, long state, long element);

    private native static void addImpl(long state, long light, float[] lightMatrix);

    private native static void initImpl(long _this, long state);

    private native static int getClassStackIndexImpl();

    private native static int[] initCustomClass(long _this, Inventor inv, boolean isCustomClass, String derivedClassName, int savedClassStackIndex, int savedClassElementKey);

    private native static void nativeDerivedClassInit();

    private native static long ctorImpl();

    private native static long copyMatchInfoImpl(long _this);

    protected SoLightElement(ConstructorCommand createCmd, String className, Object... args)
    {
        super(createCmd, className, args);
        initializeFields();
    }

    protected SoLightElement(ConstructorCommand createCmd, long nativeHandle)
    {
        super(createCmd, nativeHandle);
        initializeFields();
    }

    static native String getClassTypeId();
    @Override
    protected boolean matches(SoElement element)
    {
        // A null element becomes Inventor.ZeroHandle. A non-null one is cast to Inventor for its
        // handle.
        return matchesImpl(getNativeResourceHandle(), (element != null) ? (((Inventor)element).getNativeResourceHandle()) : (Inventor.ZeroHandle));
    }
    @Override
    protected void init(SoState state)
    {
        initImpl(getNativeResourceHandle(), (state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle));
    }
    protected SoLightElement()
    {
        // Builds the native element, then passes the class's saved stack index and element key to
        // initCustomClass. It stores the two returned ints back (index at 0, key at 1) for the
        // next instance of the same runtime class.
        this(ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<? extends Inventor> cppClass = this.getClass();
        int []retVals = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cppClass), NativeTypeMap.getNativeTypeName(cppClass), ElementManager.getSavedClassStackIndex(cppClass), ElementManager.getSavedClassElementKey(cppClass));
        ElementManager.saveClassStackIndex(cppClass, retVals[0]);
        ElementManager.saveClassElementKey(cppClass, retVals[1]);
    }
    @Override
    protected SoElement copyMatchInfo()
    {
        // ObjectManager turns the handle of the native copy into the Java SoElement that
        // represents it.
        return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
    }
    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex()
    {
        return getClassStackIndexImpl();
    }

    /**
     * Add a light source to the current state.
     *
     */
    public static void add(SoState state, SoLight light, SbMatrix lightMatrix) {
        // The light and the state are passed as handles, or Inventor.ZeroHandle when null. The
        // matrix is passed as its backing array, or null when none is given.
        addImpl((state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle), (light != null) ? (((Inventor)light).getNativeResourceHandle()) : (Inventor.ZeroHandle), (lightMatrix != null) ? (lightMatrix.array) : (null));
    }

    /**
     * Returns the lights of the current state.
     *
     */
    public static Vector<SoNode> getLights(SoState state) {
        long []lightHandles = null;
        // The native side returns one handle per light, and toVector turns that array into a
        // Vector typed as SoNode rather than SoLight.
        return toVector(SoNode.class, getLightsImpl((state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle)));
    }

    /**
     * Pops element.
     *
     */
    @Override
    public void pop(SoState state, SoElement prevTopElement) {
        // Forwards this element, the state and prevTopElement to native code, each as its handle
        // or as Inventor.ZeroHandle when null.
        popImpl(getNativeResourceHandle(), (state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle), (prevTopElement != null) ? (((Inventor)prevTopElement).getNativeResourceHandle()) : (Inventor.ZeroHandle));
    }

    /**
     * Gets i-th light matrix.
     *
     */
    public static SbMatrix getMatrix(SoState state, int i) {
        SbMatrix _retVal = new SbMatrix();
        // The index goes to native code without any check on the Java side. The result is a new
        // matrix whose array the native getter fills.
        getMatrixImpl((state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle), i, _retVal.array);
        return _retVal;
    }

    /**
     * Pushes element.
     *
     */
    @Override
    public void push(SoState state) {
        // Forwards this element and the state's handle to native code. A null state is sent as
        // Inventor.ZeroHandle.
        pushImpl(getNativeResourceHandle(), (state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle));
    }

}
