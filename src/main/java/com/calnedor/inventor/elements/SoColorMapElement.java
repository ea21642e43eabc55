/*
 * Java binding that stores and reads the color map held in an SoState. set records a SoColorMap
 * together with the node that set it, get reads it back for a state, and getDefault returns a
 * default map. Results arrive from native code as handles and are wrapped by ObjectManager, while
 * arguments are sent as handles with null mapped to Inventor.ZeroHandle.
 */
package com.calnedor.inventor.elements;

import java.util.Objects;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoColorMap;
import com.calnedor.inventor.nodes.SoNode;

public class SoColorMapElement extends SoReplacedElement{

    static {
        // Performs native class registration when the class loads, before any method below can
        // call into native code.
        nativeDerivedClassInit();
    }    
    
    /**
     * Returns a SoColorMap object if the state's top colorMap element has
     * one.
     */
    public static SoColorMap get(SoState stateArg) {
        // Reads the map for the given state; a null state is sent as ZeroHandle, and the returned
        // handle is wrapped as a SoColorMap.
        return ObjectManager.getManagedObjectFor (SoColorMap.class, getImpl (Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue ()));
    } 
    private static native long getImpl (long stateArg);

    public static SoColorMap getDefault() {
        // Takes no state argument; the handle native code returns is wrapped as a SoColorMap.
        return ObjectManager.getManagedObjectFor (SoColorMap.class, getDefaultImpl ());
    } 
    private static native long getDefaultImpl ();

    /** This sets the color map for the element. */
    public static void set(SoState stateArg, SoNode colorMapNode, SoColorMap colorMapArg) {
        // The setting node and the map are converted separately, so either can be null
        // independently of the other.
        setImpl (Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue (), Objects.isNull (colorMapNode) ? Inventor.ZeroHandle : colorMapNode.getNativeResourceHandle ().longValue (), Objects.isNull (colorMapArg) ? Inventor.ZeroHandle : colorMapArg.getNativeResourceHandle ().longValue ());
    } 
    private static native void setImpl (long stateArg, long colorMapNode, long colorMapArg);

    /** Implements standard element initialization. */
    @Override
    protected void init(SoState stateArg) {
        initImpl (getNativeResourceHandle (), Objects.isNull (stateArg) ? Inventor.ZeroHandle : stateArg.getNativeResourceHandle ().longValue ());
    } 
    private static native void initImpl (long _this_, long stateArg);

    /** SoColorMap constructor. */
    protected SoColorMapElement() {
        // Native construction comes first so that the handle is available to initCustomClass.
        this (ConstructorCommand.CreateFromInstance, ctorImpl ());
        Class<?> cls = getClass ();
        // Passes the saved stack index and element key for this class and saves the two returned
        // values back into ElementManager, so the next instance of the same class starts from
        // them.
        int[] stack = initCustomClass (getNativeResourceHandle (), this, NativeTypeMap.processCustomClass (cls), NativeTypeMap.getNativeTypeName (cls), ElementManager.getSavedClassStackIndex (cls), ElementManager.getSavedClassElementKey (cls));        
        ElementManager.saveClassStackIndex (cls, stack[0]);
        ElementManager.saveClassElementKey (cls, stack[1]);
    } 
    private static native long ctorImpl ();


    private static native void nativeDerivedClassInit();
    protected SoColorMapElement (ConstructorCommand cmd, String nativeTypeId, Object... argValues) {
        super (cmd, nativeTypeId, argValues);
        initializeFields ();
    }
    protected SoColorMapElement (ConstructorCommand cmd, long instanceHandle) {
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
