/*
 * Binding for a native replaced element that stores an array of SbVec3f values. The static set
 * sends a whole array with its length. Instances read back one vector at a time with get(index)
 * and the count with getNum, on the element returned by getInstance, which wraps the native handle
 * through ObjectManager. A null state or node is passed as Inventor.ZeroHandle, and the
 * no-argument constructor registers the runtime class and caches its indices in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoTangentElement extends  com.calnedor.inventor.elements.SoReplacedElement {


    static {nativeDerivedClassInit();}

    private static native void nativeDerivedClassInit();


    static native String getClassTypeId();

    private native static long ctorImpl();


    private static native int[] initCustomClass(long nativeHandle, Inventor javaObj, boolean enabled, String className, int stackIndex, int handleIndex);




    private static native void setImpl(final long state, final long node, final int num, final Object[] value);
    public static void set(final com.calnedor.inventor.misc.SoState state, final com.calnedor.inventor.nodes.SoNode node, final com.calnedor.inventor.SbVec3f[] value) {
        // A null array is sent with count 0; otherwise the count is value.length, so the count
        // handed to native code always matches the array passed.
        setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, value != null ? value.length : 0, value);
    }

    private static native void getImpl(final long ptr, final int index, final float[] res);
    /**
     * Each call allocates a new SbVec3f and lets native code fill its backing array, so every call
     * returns a separate object.
     */
    public com.calnedor.inventor.SbVec3f get(final int index) {
        final com.calnedor.inventor.SbVec3f res = new com.calnedor.inventor.SbVec3f();
        getImpl(getNativeResourceHandle(), index, res.array);
        return res;
    }

    private static native int getNumImpl(final long ptr);
    public int getNum() {
        // Reads the count from this instance's native element, not from a state.
        return (getNumImpl(getNativeResourceHandle()));
    }

    private static native void initImpl(final long self, final long ptr);
    @Override
    protected void init(final com.calnedor.inventor.misc.SoState ptr) {
        initImpl(getNativeResourceHandle(), ptr != null ? ptr.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native long getInstanceImpl(final long state);
    /**
     * Looks up the element for the given state natively, then returns the managed Java wrapper
     * that ObjectManager holds for that handle.
     */
    public static com.calnedor.inventor.elements.SoTangentElement getInstance(final com.calnedor.inventor.misc.SoState state) {
        return  ObjectManager.getManagedObjectFor(SoTangentElement.class, getInstanceImpl((state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle)));
    }

    private static native int getClassStackIndexImpl();
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex()  {
        return getClassStackIndexImpl();
    }


    protected SoTangentElement(final ConstructorCommand disambiguator, final String nativeTypeName, Object... originalArguments) {
        super(disambiguator, nativeTypeName, originalArguments);
        initializeFields();
    }

    protected SoTangentElement(final ConstructorCommand disambiguator, final long nativeHandle) {
        super(disambiguator, nativeHandle);
        initializeFields();
    }

    protected SoTangentElement() {
        // ctorImpl creates the native object first, so getNativeResourceHandle() is valid when
        // initCustomClass receives it.
        this(ConstructorCommand.CreateFromInstance, ctorImpl());

        final Class<?> cls = getClass();

        int[] indices;

        // Register the runtime class natively and cache its stack index and element key
        indices = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls),  NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls), ElementManager.getSavedClassElementKey(cls));

        ElementManager.saveClassStackIndex(cls, indices[0]);
        ElementManager.saveClassElementKey(cls, indices[1]);

    }


}
