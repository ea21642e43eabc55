package com.calnedor.inventor.elements;

import java.util.Objects;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Java view of the native coordinate element. It stores either 3D or 4D coordinates, read back by
 * index.
 */
public class SoCoordinateElement extends SoReplacedElement{

    static {
        nativeDerivedClassInit();
    }    
    

    /**
     * This sets the coordinates for an SoCoordinate3 node. Note that multiple
     * calls to set the coordinates cause previous coordinates to be
     * replaced. If the first three coordinates were (1 2 3) (4 5 6)
     * (7 8 9) and you set the coordinate to be (0 1 2) (2 3 4), you
     * would get coordinates (0 1 2) (2 3 4) (7 8 9).
     */
    public static void set3(SoState stateArg, SoNode setByNode, SbVec3f[] coords) {
        // A null array is sent with length 0. Otherwise the length is coords.length, and the
        // SbVec3f objects themselves are passed as an Object array.
        set3Impl (Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue (), Objects.isNull (setByNode) ? Inventor.ZeroHandle : setByNode.getNativeResourceHandle ().longValue (), Objects.isNull (coords) ? 0 : coords.length, coords);
    } 
    private static native void set3Impl (long stateArg, long setByNode, int coordslength, Object[] coords);

    /**
     * This sets the coordinates for an SoCoordinate4 node. Note that multiple
     * calls to set the coordinates cause previous coordinates to be
     * replaced. If the first three coordinates were (1 2 3) (4 5 6)
     * (7 8 9) and you set the coordinate to be (0 1 2) (2 3 4), you
     * would get coordinates (0 1 2) (2 3 4) (7 8 9).
     */
    public static void set4(SoState stateArg, SoNode setByNode, SbVec4f[] coords) {
        // Same handling as set3, but for SbVec4f. A null array is sent with length 0.
        set4Impl (Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue (), Objects.isNull (setByNode) ? Inventor.ZeroHandle : setByNode.getNativeResourceHandle ().longValue (), Objects.isNull (coords) ? 0 : coords.length, coords);
    } 
    private static native void set4Impl (long stateArg, long setByNode, int coordslength, Object[] coords);

    /** Returns the current number of coordinates in the state. */
    public int getNum() {
        // The count comes from native code on each call.
        return getNumImpl (getNativeResourceHandle ());
    } 
    private static native int getNumImpl (long _this_);

    /**
     * Returns the default coordinate for 3D coordinates.
     */
    public static SbVec3f getDefault3() {
        // A new vector is allocated each call and filled by native code, so changing it does not
        // affect later calls.
        SbVec3f ret = new SbVec3f ();
        getDefault3Impl (ret.array);
        return ret;
    } 
    private static native void getDefault3Impl (float[] ret);

    /**
     * Returns the default coordinate for 4D coordinates.
     */
    public static SbVec4f getDefault4() {
        SbVec4f ret = new SbVec4f ();
        getDefault4Impl (ret.array);
        return ret;
    } 
    private static native void getDefault4Impl (float[] ret);

    /** Return specified 3D coordinate from the state. */
    public SbVec3f get3(int i) {
        // Index i is passed to native code unchecked. The result is written into a new SbVec3f.
        SbVec3f ret = new SbVec3f ();
        get3Impl (getNativeResourceHandle (), i, ret.array);
        return ret;
    } 
    private static native void get3Impl (long _this_, int i, float[] ret);

    /** Return specified 4D coordinate from the state. */
    public SbVec4f get4(int i) {
        // Same as get3 but fills a new SbVec4f.
        SbVec4f ret = new SbVec4f ();
        get4Impl (getNativeResourceHandle (), i, ret.array);
        return ret;
    } 
    private static native void get4Impl (long _this_, int i, float[] ret);

    /** Return the current data representation.*/
    public boolean is3D() {
        return  is3DImpl (getNativeResourceHandle ());
    } 
    private static native boolean is3DImpl (long _this_);

    /** Implements standard element initialization. */
    @Override
    protected void init(SoState stateArg) {
        initImpl (getNativeResourceHandle (), Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue ());
    } 
    private static native void initImpl (long _this_, long stateArg);

    /** Returns an instance from the specified state. */
    public static SoCoordinateElement getInstance(SoState state) {
        // A null state becomes Inventor.ZeroHandle. The returned handle is wrapped by
        // ObjectManager.
        return ObjectManager.getManagedObjectFor (SoCoordinateElement.class, getInstanceImpl (Objects.isNull (state) ? Inventor.ZeroHandle : state.getNativeResourceHandle ().longValue ()));
    } 
    private static native long getInstanceImpl (long state);

    protected SoCoordinateElement() {
        // The native instance is created before initCustomClass, which needs its handle.
        this (ConstructorCommand.CreateFromInstance, ctorImpl ());
        Class<?> cls = getClass ();
        int[] stack = initCustomClass (getNativeResourceHandle (), this, NativeTypeMap.processCustomClass (cls), NativeTypeMap.getNativeTypeName (cls), ElementManager.getSavedClassStackIndex (cls), ElementManager.getSavedClassElementKey (cls));        
        // The returned stack index and element key are saved per runtime class and passed back in
        // by later instances.
        ElementManager.saveClassStackIndex (cls, stack[0]);
        ElementManager.saveClassElementKey (cls, stack[1]);
    } 
    private static native long ctorImpl ();


    private static native void nativeDerivedClassInit();
    protected SoCoordinateElement (ConstructorCommand cmd, String nativeTypeId, Object... argValues) {
        super (cmd, nativeTypeId, argValues);
        initializeFields ();
    }
    protected SoCoordinateElement (ConstructorCommand cmd, long instanceHandle) {
        super (cmd, instanceHandle);
        initializeFields ();
    }
    static native String getClassTypeId ();
    private static native int[] initCustomClass (long _this_, Inventor _thisObj_, boolean processCustomClass, String nativeTypeName, int classStackIndex, int classElementKey);
    
    /**
     * @deprecated as of Open Inventor 9.3.0.0.
     */
    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex() { 
        return getClassStackIndexImpl();
    } 
    private static native int getClassStackIndexImpl();
}
