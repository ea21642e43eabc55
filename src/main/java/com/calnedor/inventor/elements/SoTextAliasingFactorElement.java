/*
 * Binding for a native float element in the traversal state, built on SoFloatElement. Static get,
 * getDefault and both set overloads forward float values directly to native methods, sending
 * Inventor.ZeroHandle for a null state or node, while init acts on this instance's handle. The
 * no-argument constructor registers the runtime class natively and keeps its stack index and
 * element key in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;

public class SoTextAliasingFactorElement extends  com.calnedor.inventor.elements.SoFloatElement {


    static {nativeDerivedClassInit();}

    private static native void nativeDerivedClassInit();


    static native String getClassTypeId();

    private native static long ctorImpl();


    private static native int[] initCustomClass(long nativeHandle, Inventor javaObj, boolean enabled, String className, int stackIndex, int handleIndex);




    private static native void setImpl1(final long state, final long node, final float value);
    /**
     * Passes the node handle too, whereas the two-argument set below sends only the state handle
     * and the value.
     */
    public static void set(final com.calnedor.inventor.misc.SoState state, final com.calnedor.inventor.nodes.SoNode node, final float value) {
        setImpl1(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle, value);
    }

    private static native float getDefaultImpl();
    public static float getDefault() {
        // Returns the native default with no conversion.
        return getDefaultImpl();
    }

    private static native void initImpl(final long self, final long ptr);
    @Override
    protected void init(final com.calnedor.inventor.misc.SoState ptr) {
        initImpl(getNativeResourceHandle(), ptr != null ? ptr.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native float getImpl(final long state);
    public static float get(final com.calnedor.inventor.misc.SoState state) {
        // Reads the float held by the element in the given state, with a null state sent as
        // Inventor.ZeroHandle.
        return (getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    private static native int getClassStackIndexImpl();
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex()  {
        return getClassStackIndexImpl();
    }

    private static native void setImpl(final long constructorHandle,float arg0);
    public static void set(final com.calnedor.inventor.misc.SoState state, final float value) {
        // setImpl's first parameter is named constructorHandle, but it receives the state handle
        // here.
        setImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, value);
    }


    protected SoTextAliasingFactorElement(final ConstructorCommand disambiguator, final String nativeTypeName, Object... originalArguments) {
        super(disambiguator, nativeTypeName, originalArguments);
        initializeFields();
    }

    protected SoTextAliasingFactorElement(final ConstructorCommand disambiguator, final long nativeHandle) {
        super(disambiguator, nativeHandle);
        initializeFields();
    }

    protected SoTextAliasingFactorElement() {
        // The native object must exist before initCustomClass runs. The returned indices[0] and
        // indices[1] are then cached for the runtime class from getClass().
        this(ConstructorCommand.CreateFromInstance, ctorImpl());

        final Class<?> cls = getClass();

        int[] indices;

        // Register the runtime class natively and cache its stack index and element key
        indices = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls),  NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls), ElementManager.getSavedClassElementKey(cls));

        ElementManager.saveClassStackIndex(cls, indices[0]);
        ElementManager.saveClassElementKey(cls, indices[1]);

    }


}
