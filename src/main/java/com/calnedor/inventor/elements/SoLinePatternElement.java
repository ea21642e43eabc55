/*
 * Java view of the native element that holds a 16-bit line pattern and an integer factor for a
 * traversal state. The static set overloads write both values, with or without a node. The
 * overloads that omit the factor delegate with a factor of 1, so set(state, p) ends in set(state,
 * p, 1). setElt writes straight into this element instance, while getDefault, getDefaultPattern
 * and getDefaultScaleFactor read defaults from native code.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * @internal
 * The SoLinePatternElement class takes a short ( which is just a 16-bit
 * mask) that determines the line pattern to be used for rendering
 * lines.
 *
 */
public class SoLinePatternElement extends SoReplacedElement
{
    static {
        // Runs once at class initialization, before any native call made by this class.
        nativeDerivedClassInit();
    }

    private native static void setImpl1(long state, long node, short pattern, int factor);

    private native static int getDefaultScaleFactorImpl();

    private native static void setEltImpl(long _this, short pat, int lineFactor);

    private native static short getDefaultImpl();

    private native static long copyMatchInfoImpl(long _this);

    private native static boolean matchesImpl(long _this, long element);

    private native static long ctorImpl();

    private native static void initImpl(long _this, long state);

    private native static void nativeDerivedClassInit();

    private native static int getClassStackIndexImpl();

    private native static int[] initCustomClass(long _this, Inventor inv, boolean isCustomClass, String derivedClassName, int savedClassStackIndex, int savedClassElementKey);

    private native static void setImpl(long state, short pattern, int factor);

    private native static short getDefaultPatternImpl();

    protected SoLinePatternElement(ConstructorCommand createCmd, String className, Object... args)
    {
        super(createCmd, className, args);
        initializeFields();
    }

    protected SoLinePatternElement(ConstructorCommand createCmd, long nativeHandle)
    {
        super(createCmd, nativeHandle);
        initializeFields();
    }

    static native String getClassTypeId();
    /**
     * Set the line pattern in the current state.
     *
     */
    public static void set(SoState state, SoNode node, short pattern) {
        set(state, node, pattern, 1);
    }

    /**
     * Set the line pattern in the current state.
     *
     */
    public static void set(SoState state, short pattern) {
        set(state, pattern, 1);
    }

    @Override
    protected boolean matches(SoElement element)
    {
        // A null element is sent as Inventor.ZeroHandle. A non-null one is cast to Inventor for
        // its handle.
        return matchesImpl(getNativeResourceHandle(), (element != null) ? (((Inventor)element).getNativeResourceHandle()) : (Inventor.ZeroHandle));
    }
    @Override
    protected SoElement copyMatchInfo()
    {
        // ObjectManager maps the handle of the native copy to its Java SoElement.
        return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
    }
    /**
     * Sets the line pattern.
     *
     */
    protected void setElt(short pat, int lineFactor)
    {
        // Unlike the static setters, this writes into this element itself, using its own handle,
        // with no state or node involved.
        setEltImpl(getNativeResourceHandle(), pat, lineFactor);
    }

    protected SoLinePatternElement()
    {
        // Creates the native element, then registers the runtime class using the saved stack index
        // and element key. It saves the two returned ints back for later instances.
        this(ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<? extends Inventor> cppClass = this.getClass();
        int []retVals = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cppClass), NativeTypeMap.getNativeTypeName(cppClass), ElementManager.getSavedClassStackIndex(cppClass), ElementManager.getSavedClassElementKey(cppClass));
        ElementManager.saveClassStackIndex(cppClass, retVals[0]);
        ElementManager.saveClassElementKey(cppClass, retVals[1]);
    }
    @Override
    protected void init(SoState state)
    {
        // A null state becomes Inventor.ZeroHandle before the native init runs on this element.
        initImpl(getNativeResourceHandle(), (state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle));
    }
    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex()
    {
        return getClassStackIndexImpl();
    }

    /**
     * Set the line pattern in the current state.
     *
     */
    public static void set(SoState state, short pattern, int factor) {
        // pattern is a Java short, so masks above 0x7FFF must be cast. For example, (short)0xF0F0
        // is -3856 as a signed value but keeps the same 16 bits when passed on.
        setImpl((state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle), pattern, factor);
    }

    /**
     * Set the line pattern in the current state. NULL pointer may be passed.
     *
     */
    public static void set(SoState state, SoNode node, short pattern, int factor) {
        // Same as the state-only setter, plus the node's handle. A null node is sent as
        // Inventor.ZeroHandle.
        setImpl1((state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle), (node != null) ? (((Inventor)node).getNativeResourceHandle()) : (Inventor.ZeroHandle), pattern, factor);
    }

    /**
     * Gets default scale factor.
     *
     */
    public static int getDefaultScaleFactor() {
        // This is the factor value native code reports as its default. The setters that omit a
        // factor pass 1 rather than calling this.
        return getDefaultScaleFactorImpl();
    }

    /**
     * Gets default line pattern.
     *
     */
    public static short getDefault() {
        // Returns the default pattern as a signed short, so a mask with the top bit set reads back
        // as a negative number.
        return getDefaultImpl();
    }

    /**
     * Gets default line pattern.
     *
     */
    public static short getDefaultPattern() {
        // Reads the default pattern through its own native method, separate from the one
        // getDefault calls.
        return getDefaultPatternImpl();
    }

}
