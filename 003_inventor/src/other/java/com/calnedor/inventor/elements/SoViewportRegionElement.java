/*
 * Java proxy for the viewport-region element of a traversal state. The static get and set methods
 * read and write the value for a given SoState, while setElt, init, matches and copyMatchInfo act
 * on one element instance; all of them work by forwarding native handles. Java subclasses use the
 * protected no-argument constructor. It creates a native peer, registers the subclass with the
 * native type system and caches the returned stack index and element key for each class.
 */
package com.calnedor.inventor.elements;

public class SoViewportRegionElement extends com.calnedor.inventor.elements.SoElement
{
    private static native void setEltImpl(long objectHandle, long viewportRegion, boolean forWorld);

    private static native void getImpl(long state, long viewportRegion);

    private static native void setImpl(long state, long viewportRegion, boolean forWorld);

    private static native void initImpl(long objectHandle, long state);

    private static native boolean matchesImpl(long objectHandle, long elt);

    private static native long copyMatchInfoImpl(long objectHandle);

    private static native int getClassStackIndexImpl();


    /**
     * Customization: This constructor is used by Java subclasses to instantiate the native peer.
     */
    protected SoViewportRegionElement(ConstructorCommand ctorCommand, String typeId, Object... params)
    {
        // The superclass builds the native peer from typeId and params, and initializeFields runs
        // only after that handle is bound.
        super(ctorCommand, typeId, params);
        initializeFields();
    }


    protected SoViewportRegionElement(ConstructorCommand ctorCommand, long objectHandle)
    {
        super(ctorCommand, objectHandle);
        initializeFields();
    }


    /**
     * Sets the value of the top element.
     */
    protected void setElt(com.calnedor.inventor.SbViewportRegion viewportRegion,boolean forWorld)
    {
        // A null region is sent as ZeroHandle.
        setEltImpl(getNativeResourceHandle(), (viewportRegion != null) ? viewportRegion.getNativeResourceHandle() : ZeroHandle, forWorld);
    }


    /**
      * ClassTypeId for this class as registered in the native IV engine.
      */
    static native String getClassTypeId();


    /**
     * Sets the value of the top element.
     */
    protected void setElt(com.calnedor.inventor.SbViewportRegion viewportRegion)
    {
        // forWorld defaults to true.
        setElt(viewportRegion,true);
    }


    protected SoViewportRegionElement()
    {
        // ctorImpl creates the native peer first, so getNativeResourceHandle already refers to it
        // when the class is registered below.
        this(ConstructorCommand.CreateFromInstance, ctorImpl());


        // register the custom type with the native side
        Class cls = getClass();

        // The saved stack index and key for cls go in, and the native side returns values[0] as
        // the stack index and values[1] as the element key. Both are stored again, so later
        // instances of the same subclass reuse them.
        final int[] values = initCustomClass(getNativeResourceHandle(),
                                             this,
                                             com.calnedor.internal.NativeTypeMap.processCustomClass(cls),
                                             com.calnedor.internal.NativeTypeMap.getNativeTypeName(cls),
                                             com.calnedor.internal.ElementManager.getSavedClassStackIndex(cls),
                                             com.calnedor.internal.ElementManager.getSavedClassElementKey(cls));

        com.calnedor.internal.ElementManager.saveClassStackIndex(cls, values[0]);
        com.calnedor.internal.ElementManager.saveClassElementKey(cls, values[1]);
    }
    private static native long ctorImpl();
    private static native int[] initCustomClass(long obj, com.calnedor.inventor.Inventor proxy, boolean b, String typeName, int stackIndex, int elementKey);
    private static native void nativeDerivedClassInit();
    /**
     * Runs once when the class is loaded, before any constructor can call ctorImpl or
     * initCustomClass.
     */
    static
    {
        // NativeInitClient for com.calnedor.inventor.elements.SoViewportRegionElement
        nativeDerivedClassInit();
    }


    @Override
    protected boolean matches(com.calnedor.inventor.elements.SoElement elt)
    {
        return matchesImpl(getNativeResourceHandle(), (elt != null) ? elt.getNativeResourceHandle() : ZeroHandle);
    }


    @Override
    protected com.calnedor.inventor.elements.SoElement copyMatchInfo()
    {
        // The native copy comes back as a handle, which ObjectManager turns into an SoElement
        // proxy.
        return com.calnedor.internal.ObjectManager.<com.calnedor.inventor.elements.SoElement>getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
    }


    @Override
    protected void init(com.calnedor.inventor.misc.SoState state)
    {
        initImpl(getNativeResourceHandle(), (state != null) ? state.getNativeResourceHandle() : ZeroHandle);
    }


    /**
     * Returns the value of the top element in the given state.
     */
    public static com.calnedor.inventor.SbViewportRegion get(com.calnedor.inventor.misc.SoState state)
    {
        // call the native method
        com.calnedor.inventor.SbViewportRegion outValue = new com.calnedor.inventor.SbViewportRegion();
        // outValue is created fresh on each call and filled by the native side through its handle,
        // so every call returns a new SbViewportRegion.
        getImpl((state != null) ? state.getNativeResourceHandle() : ZeroHandle, outValue.getNativeResourceHandle());
        return outValue;
    }


    /**
     * Sets the viewport region for the given state to the given value.
     */
    public static void set(com.calnedor.inventor.misc.SoState state, com.calnedor.inventor.SbViewportRegion viewportRegion,boolean forWorld)
    {
        // A null state or region becomes ZeroHandle; the overload without forWorld passes true.
        setImpl((state != null) ? state.getNativeResourceHandle() : ZeroHandle, (viewportRegion != null) ? viewportRegion.getNativeResourceHandle() : ZeroHandle, forWorld);
    }


    /**
     * Sets the viewport region for the given state to the given value.
     */
    public static void set(com.calnedor.inventor.misc.SoState state, com.calnedor.inventor.SbViewportRegion viewportRegion)
    {
        set(state, viewportRegion, true);
    }


    /**
     * Reads the stack index straight from native, separately from the per-class index that
     * ElementManager caches.
     */
    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex()
    {
        // call the native method
        return getClassStackIndexImpl();
    }
}
