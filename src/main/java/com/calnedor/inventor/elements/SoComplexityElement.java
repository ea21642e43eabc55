/*
 * Java binding for a float-valued complexity setting in an SoState. Values are written with one of
 * two set overloads, with or without the responsible node, and are read with get or getDefault.
 * Every state and node argument is reduced to a handle, with null sent as Inventor.ZeroHandle, and
 * the float is passed through as given.
 */
package com.calnedor.inventor.elements;

import java.util.Objects;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoComplexityElement extends SoFloatElement{

    static {
        // Registers the native class on first load, ahead of any native call in this class.
        nativeDerivedClassInit();
    }    
    

    /** This sets the complexity in the current state. */
    public static void set(SoState stateArg, float complexityValue) {
        // This overload records no node and uses its own native entry point, setImpl, rather than
        // delegating to the three-argument form.
        setImpl (Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue (), complexityValue);
    } 
    private static native void setImpl (long stateArg, float complexityValue);

    /** This sets the complexity for the given node. */
    public static void set(SoState stateArg, SoNode complexityNode, float complexityValue) {
        // Forwards to setImpl1, which also receives the node handle, so the two overloads reach
        // separate native functions.
        setImpl1 (Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue (), Objects.isNull (complexityNode) ? Inventor.ZeroHandle : complexityNode.getNativeResourceHandle ().longValue (), complexityValue);
    } 
    private static native void setImpl1 (long stateArg, long complexityNode, float complexityValue);

    /** Returns the current complexity in a given state. */
    public static float get(SoState stateArg) {
        // Returns the native value directly as a float, with no wrapper object involved.
        return  getImpl (Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue ());
    } 
    private static native float getImpl (long stateArg);

    /** Returns the default complexity. */
    public static float getDefault() {
        return  getDefaultImpl ();
    } 
    private static native float getDefaultImpl ();

    /** Implements standard element initialization. */
    @Override
    protected void init(SoState stateArg) {
        initImpl (getNativeResourceHandle (), Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue ());
    } 
    private static native void initImpl (long _this_, long stateArg);

    protected SoComplexityElement() {
        // Creating the native object first gives initCustomClass a handle to work with.
        this (ConstructorCommand.CreateFromInstance, ctorImpl ());
        Class<?> cls = getClass ();
        // Sends this class's saved stack index and element key to native code and stores the
        // returned pair, so later constructions of the same subclass reuse the values.
        int[] stack = initCustomClass (getNativeResourceHandle (), this, NativeTypeMap.processCustomClass (cls), NativeTypeMap.getNativeTypeName (cls), ElementManager.getSavedClassStackIndex (cls), ElementManager.getSavedClassElementKey (cls));        
        ElementManager.saveClassStackIndex (cls, stack[0]);
        ElementManager.saveClassElementKey (cls, stack[1]);
    } 
    private static native long ctorImpl ();


    private static native void nativeDerivedClassInit();
    protected SoComplexityElement (ConstructorCommand cmd, String nativeTypeId, Object... argValues) {
        super (cmd, nativeTypeId, argValues);
        initializeFields ();
    }
    protected SoComplexityElement (ConstructorCommand cmd, long instanceHandle) {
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
