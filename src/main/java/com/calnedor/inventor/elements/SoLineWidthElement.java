/*
 * Java view of the native float element that stores the line width of a traversal state. The
 * static set and get write and read the width for the state, with one set overload also taking a
 * node, and getDefault reads the native default. As in the other elements here, a null state or
 * node becomes Inventor.ZeroHandle before the native call.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * @internal
 * The SoLineWidthElement class is used to store the width of rendered
 * lines.
 *
 */
public class SoLineWidthElement extends SoFloatElement
{
    static {
        // Runs once at class initialization, so the native side is prepared before any call below
        // reaches it.
        nativeDerivedClassInit();
    }

    private native static void setImpl1(long state, long node, float width);

    private native static void initImpl(long _this, long state);

    private native static void setImpl(long state, float width);

    private native static float getDefaultImpl();

    private native static int getClassStackIndexImpl();

    private native static int[] initCustomClass(long _this, Inventor inv, boolean isCustomClass, String derivedClassName, int savedClassStackIndex, int savedClassElementKey);

    private native static void nativeDerivedClassInit();

    private native static long ctorImpl();

    private native static float getImpl(long state);

    /**
     * Both protected constructors pass their arguments to SoFloatElement and then call
     * initializeFields.
     */
    protected SoLineWidthElement(ConstructorCommand createCmd, String className, Object... args)
    {
        super(createCmd, className, args);
        initializeFields();
    }

    protected SoLineWidthElement(ConstructorCommand createCmd, long nativeHandle)
    {
        super(createCmd, nativeHandle);
        initializeFields();
    }

    static native String getClassTypeId();
    protected SoLineWidthElement()
    {
        // Builds the native element, then registers the runtime class with its saved stack index
        // and element key. It stores the returned index and key back for later instances.
        this(ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<? extends Inventor> cppClass = this.getClass();
        int []retVals = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cppClass), NativeTypeMap.getNativeTypeName(cppClass), ElementManager.getSavedClassStackIndex(cppClass), ElementManager.getSavedClassElementKey(cppClass));
        ElementManager.saveClassStackIndex(cppClass, retVals[0]);
        ElementManager.saveClassElementKey(cppClass, retVals[1]);
    }
    @Override
    protected void init(SoState state)
    {
        // A null state is sent as Inventor.ZeroHandle.
        initImpl(getNativeResourceHandle(), (state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle));
    }
    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex()
    {
        return getClassStackIndexImpl();
    }

    /**
     * Convenience method sets the width in the state.
     *
     */
    public static void set(SoState state, float width) {
        // The width is passed to native code unchanged, with no range check on the Java side.
        setImpl((state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle), width);
    }

    /**
     * Sets the current line width.
     *
     */
    public static void set(SoState state, SoNode node, float width) {
        // Also passes the node's handle, or Inventor.ZeroHandle for a null node, along with the
        // width.
        setImpl1((state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle), (node != null) ? (((Inventor)node).getNativeResourceHandle()) : (Inventor.ZeroHandle), width);
    }

    /**
     * Gets the current line width.
     *
     */
    public static float get(SoState state) {
        // Returns the width native code holds for the state, or uses Inventor.ZeroHandle in place
        // of a null state.
        return getImpl((state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle));
    }

    /**
     * Returns the default line width.
     *
     */
    public static float getDefault() {
        // Reads the default width from native code on every call, with nothing cached in Java.
        return getDefaultImpl();
    }

}
