/*
 * Java binding for the clip plane element of an SoState. Planes are added either through the
 * static add, which takes a state, the adding node and a plane, or per instance through addToElt
 * with world transforms, and they are read back through getNum and get. Value types such as
 * SbPlane and SbMatrix cross into native code as their backing float arrays, while states and
 * nodes cross as handles. getInstance fetches the element from a state, and push, pop and init
 * forward to the native element.
 */
package com.calnedor.inventor.elements;

import java.util.Objects;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbPlane;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoClipPlaneElement extends SoAccumulatedElement{

    static {
        // Registers the native class at load time, ahead of any native call below.
        nativeDerivedClassInit();
    }    
    

    /** Returns the number of elements currently on top of the stack. */
    public int getNum() {
        return getNumImpl (getNativeResourceHandle ());
    } 
    private static native int getNumImpl (long _this_);

    /** Returns the maximum number of clipping planes possible. */
    public static int getMaxPlanes() {
        return getMaxPlanesImpl ();
    } 
    private static native int getMaxPlanesImpl ();

    /** Returns specified clipping plane. */
    public SbPlane get(int i, boolean transformed) {
        SbPlane ret = new SbPlane ();
        // A new SbPlane is allocated on each call, and its backing array is handed to native code
        // to receive plane i.
        getImpl (getNativeResourceHandle (), i, transformed , ret.array);
        return ret;
    } 
    private static native void getImpl (long _this_, int i, boolean transformed , float[] ret);

    public SbPlane get(int i) {
        // Defaults transformed to true; for example, get(0) gives the same plane as get(0, true).
        return get (i, true);
    } 

    /** Adds a clip plane in the current state. */
    public static void add(SoState stateArg, SoNode node, SbPlane planeArg) {
        // Unlike the handle arguments, a null plane is passed on as a null array, not as
        // ZeroHandle.
        addImpl (Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue (), Objects.isNull (node) ? Inventor.ZeroHandle : node.getNativeResourceHandle ().longValue (), Objects.isNull (planeArg) ? null : planeArg.array);
    } 
    private static native void addImpl (long stateArg, long node, float[] planeArg);

    /** Implements standard element push. */
    @Override
    public void push(SoState stateArg) {
        pushImpl (getNativeResourceHandle (), Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue ());
    } 
    private static native void pushImpl (long _this_, long stateArg);

    /** Implements standard element pop. */
    @Override
    public void pop(SoState stateArg, SoElement prevTopElement) {
        // Both the state and the previous top element become handles, with null mapped to
        // ZeroHandle.
        popImpl (getNativeResourceHandle (), Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue (), Objects.isNull (prevTopElement) ? Inventor.ZeroHandle : prevTopElement.getNativeResourceHandle ().longValue ());
    } 
    private static native void popImpl (long _this_, long stateArg, long prevTopElement);

    protected SoClipPlaneElement() {
        // The native object is created before initCustomClass so that its handle can be passed in.
        this (ConstructorCommand.CreateFromInstance, ctorImpl ());
        Class<?> cls = getClass ();
        // Exchanges this class's saved stack index and element key with native code and stores the
        // returned pair, stack[0] then stack[1], for later instances of the class.
        int[] stack = initCustomClass (getNativeResourceHandle (), this, NativeTypeMap.processCustomClass (cls), NativeTypeMap.getNativeTypeName (cls), ElementManager.getSavedClassStackIndex (cls), ElementManager.getSavedClassElementKey (cls));        
        ElementManager.saveClassStackIndex (cls, stack[0]);
        ElementManager.saveClassElementKey (cls, stack[1]);
    } 
    private static native long ctorImpl ();

    /** Implements standard element initialization. */
    @Override
    protected void init(SoState stateArg) {
        initImpl (getNativeResourceHandle (), Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue ());
    } 
    private static native void initImpl (long _this_, long stateArg);

    /** Adds a clip plane in the defined state. */
    protected void addToElt(SbPlane plane, SbMatrix toWorld, SbMatrix toWorldInverse) {
        // All three value arguments are sent as float arrays, and any that is null is passed as
        // null.
        addToEltImpl (getNativeResourceHandle (), Objects.isNull (plane) ? null : plane.array, Objects.isNull (toWorld) ? null : toWorld.array, Objects.isNull (toWorldInverse) ? null : toWorldInverse.array);
    } 
    private static native void addToEltImpl (long _this_, float[] plane, float[] toWorld, float[] toWorldInverse);

    /** Returns an instance from the specified state. */
    public static SoClipPlaneElement getInstance(SoState state) {
        // Resolves the element for the given state natively and wraps the resulting handle as a
        // SoClipPlaneElement.
        return ObjectManager.getManagedObjectFor (SoClipPlaneElement.class, getInstanceImpl (Objects.isNull (state) ? Inventor.ZeroHandle : state.getNativeResourceHandle ().longValue ()));
    } 
    private static native long getInstanceImpl (long state);


    private static native void nativeDerivedClassInit();
    protected SoClipPlaneElement (ConstructorCommand cmd, String nativeTypeId, Object... argValues) {
        super (cmd, nativeTypeId, argValues);
        initializeFields ();
    }
    protected SoClipPlaneElement (ConstructorCommand cmd, long instanceHandle) {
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
