/*
 * Wraps a native view-volume element held in a state. set records a view volume together with a
 * reference node, isSet reports whether the state has one, and get hands a new SbViewVolume's
 * handle to the native side and returns that object. Objects cross as native handles on every
 * call, with null becoming ZeroHandle. Subclass construction creates the native object, then
 * registers the class and saves its stack index and element key.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbViewVolume;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoViewVolumeElement
    extends SoReplacedElement
{
    static {
        nativeDerivedClassInit();
    }
    private static native void nativeDerivedClassInit();

    /// SoViewVolumeElement(Inventor.ConstructorCommand, String, Object...)
    //
    protected SoViewVolumeElement(ConstructorCommand command, String className, Object... args) {
        super(command, className, args);
        initializeFields();
    }

    protected SoViewVolumeElement(ConstructorCommand command, long existingObjectHandle) {
        super(command, existingObjectHandle);
        initializeFields();
    }

    /// getClassTypeId
    //
    static native String getClassTypeId();

    /// SoViewVolumeElement
    //
    protected SoViewVolumeElement()
    {
        // The native object is created before the class registration below, which needs its
        // handle.
        this(ConstructorCommand.CreateFromInstance, SoViewVolumeElement.ctorImpl());

        // Initialize for custom SoViewVolumeElement subtype.
        Class<?> classType = getClass();
        // The returned stack index and element key replace the ones saved for this runtime class.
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

    /// isSet
    //
    public static boolean isSet(SoState state)
    {
        long stateHandle = state == null
            ? ZeroHandle
            : state.getNativeResourceHandle();
        // get returns an object whether or not a view volume was set, so this is the way for a
        // caller to tell the two cases apart.
        return isSetImpl(stateHandle);
    }
    private static native boolean isSetImpl(long handle0);

    /// set
    //
    public static void set(SoState state, SoNode referencePoint, SbViewVolume viewVolume)
    {
        long stateHandle = state == null
            ? ZeroHandle
            : state.getNativeResourceHandle();
        long referencePointHandle = referencePoint == null
            ? ZeroHandle
            : referencePoint.getNativeResourceHandle();
        long viewVolumeHandle = viewVolume == null
            ? ZeroHandle
            : viewVolume.getNativeResourceHandle();
        // The view volume is passed by handle, unlike the matrix and vector wrappers in this
        // package, which pass float arrays.
        setImpl(stateHandle, referencePointHandle, viewVolumeHandle);
    }
    private static native void setImpl(long handle0, long handle1, long handle2);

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
    public static SbViewVolume get(SoState state)
    {
        // A new object is made on each call and its handle is the target of getImpl. It is
        // returned without any check of whether the state holds a view volume.
        SbViewVolume viewVolume = new SbViewVolume();
        long stateHandle = state == null
            ? ZeroHandle
            : state.getNativeResourceHandle();
        long viewVolumeHandle = viewVolume.getNativeResourceHandle();
        getImpl(stateHandle, viewVolumeHandle);
        return viewVolume;
    }
    private static native void getImpl(long handle0, long handle1);

} // class SoViewVolumeElement
