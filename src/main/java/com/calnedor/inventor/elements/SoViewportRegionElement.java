/*
 * Wraps a native viewport-region element held in a state. set and setElt pass an SbViewportRegion
 * by handle together with a useMatrix flag, and their shorter overloads default that flag to true.
 * get hands a new SbViewportRegion's handle to the native side and returns that object. matches
 * and copyMatchInfo compare and copy the match data natively, and copyMatchInfo's handle is mapped
 * back to a Java SoElement through ObjectManager. Subclass construction creates the native object
 * first, then registers the class and saves its stack index and element key.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.misc.SoState;

public class SoViewportRegionElement
    extends SoElement
{
    static {
        nativeDerivedClassInit();
    }
    private static native void nativeDerivedClassInit();

    /// SoViewportRegionElement(Inventor.ConstructorCommand, String, Object...)
    //
    protected SoViewportRegionElement(ConstructorCommand command, String className, Object... args) {
        super(command, className, args);
        initializeFields();
    }

    protected SoViewportRegionElement(ConstructorCommand command, long existingObjectHandle) {
        super(command, existingObjectHandle);
        initializeFields();
    }

    /// getClassTypeId
    //
    static native String getClassTypeId();

    /// set
    //
    public static void set(SoState state, SbViewportRegion vpr)
    {
        set(state, vpr, true);
    }

    /// SoViewportRegionElement
    //
    protected SoViewportRegionElement()
    {
        // The native object is created first because its handle is required by the class
        // registration that follows.
        this(ConstructorCommand.CreateFromInstance, SoViewportRegionElement.ctorImpl());

        // Initialize for custom SoViewportRegionElement subtype.
        Class<?> classType = getClass();
        // The stack index and element key saved for this runtime class are sent in, and the
        // returned pair overwrites them.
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
    protected void setElt(SbViewportRegion vpr)
    {
        // Defaults useMatrix to true.
        setElt(vpr, true);
    }

    /// setElt
    //
    protected void setElt(SbViewportRegion vpr, boolean useMatrix)
    {
        long thisHandle = this.getNativeResourceHandle();
        long vprHandle = vpr == null
            ? ZeroHandle
            : vpr.getNativeResourceHandle();
        // A null vpr becomes ZeroHandle, and useMatrix is forwarded unchanged.
        setEltImpl(thisHandle, vprHandle, useMatrix);
    }
    private static native void setEltImpl(long handle0, long handle1, boolean useMatrix);

    /// matches(SoElement)
    //
    @Override
    // virtual
    protected boolean matches(SoElement elt)
    {
        long thisHandle = this.getNativeResourceHandle();
        long eltHandle = elt == null
            ? ZeroHandle
            : elt.getNativeResourceHandle();
        // The comparison happens natively; a null elt is sent as ZeroHandle.
        return matchesImpl(thisHandle, eltHandle);
    }
    private static native boolean matchesImpl(long handle0, long handle1);

    /// copyMatchInfo
    //
    @Override
    // virtual
    protected SoElement copyMatchInfo()
    {
        long thisHandle = getNativeResourceHandle();
        // The native copy comes back as a handle, and ObjectManager supplies the Java SoElement
        // for it.
        return ObjectManager.<SoElement>getManagedObjectFor(SoElement.class, copyMatchInfoImpl(thisHandle));
    }
    private static native long copyMatchInfoImpl(long handle0);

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

    /// get
    //
    public static SbViewportRegion get(SoState state)
    {
        // A new region is created on each call, and its handle is the target of getImpl; it is
        // returned without any status check.
        SbViewportRegion retv = new SbViewportRegion();
        long stateHandle = state == null
            ? ZeroHandle
            : state.getNativeResourceHandle();
        long retvHandle = retv.getNativeResourceHandle();
        getImpl(stateHandle, retvHandle);
        return retv;
    }
    private static native void getImpl(long handle0, long handle1);

    /// set
    //
    public static void set(SoState state, SbViewportRegion vpr, boolean useMatrix)
    {
        long stateHandle = state == null
            ? ZeroHandle
            : state.getNativeResourceHandle();
        long vprHandle = vpr == null
            ? ZeroHandle
            : vpr.getNativeResourceHandle();
        // The same conversion as setElt, but the call is static and works on the state rather than
        // on a specific element.
        setImpl(stateHandle, vprHandle, useMatrix);
    }
    private static native void setImpl(long handle0, long handle1, boolean useMatrix);

    /// getClassStackIndex
    //
    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex()
    {
        return getClassStackIndexImpl();
    }
    private static native int getClassStackIndexImpl();

} // class SoViewportRegionElement
