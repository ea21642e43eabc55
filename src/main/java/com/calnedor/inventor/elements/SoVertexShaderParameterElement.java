/*
 * Wraps a native accumulated element that collects vertex shader parameter nodes in a state.
 * Static add contributes one SoVertexShaderParameter to the state. getVertexAttribs reads nodes
 * back as a Vector of SoNode built from an array of native handles. push and pop run natively,
 * taking this element, the state and, for pop, the previous top element. A subclass's construction
 * creates the native object first, then registers the class and saves its stack index and element
 * key in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoVertexShaderParameter;

import java.util.Vector;

public class SoVertexShaderParameterElement
    extends SoAccumulatedElement
{
    static {
        nativeDerivedClassInit();
    }
    private static native void nativeDerivedClassInit();

    /// SoVertexShaderParameterElement(Inventor.ConstructorCommand, String, Object...)
    //
    protected SoVertexShaderParameterElement(ConstructorCommand command, String className, Object... args) {
        super(command, className, args);
        initializeFields();
    }

    protected SoVertexShaderParameterElement(ConstructorCommand command, long existingObjectHandle) {
        super(command, existingObjectHandle);
        initializeFields();
    }

    /// getClassTypeId
    //
    static native String getClassTypeId();

    /// SoVertexShaderParameterElement
    //
    protected SoVertexShaderParameterElement()
    {
        // The native object is created first so that its handle is available to initCustomClass.
        this(ConstructorCommand.CreateFromInstance, SoVertexShaderParameterElement.ctorImpl());

        // Initialize for custom SoVertexShaderParameterElement subtype.
        Class<?> classType = getClass();
        // The per-class stack index and element key saved earlier are sent, and the pair returned
        // overwrites them for the next construction of this class.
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

    /// getClassStackIndex
    //
    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex()
    {
        return getClassStackIndexImpl();
    }
    private static native int getClassStackIndexImpl();

    /// add
    //
    public static void add(SoState state, SoVertexShaderParameter param)
    {
        long stateHandle = state == null
            ? ZeroHandle
            : state.getNativeResourceHandle();
        long paramHandle = param == null
            ? ZeroHandle
            : param.getNativeResourceHandle();
        // A null state or a null param is sent as ZeroHandle rather than rejected in Java.
        addImpl(stateHandle, paramHandle);
    }
    private static native void addImpl(long handle0, long handle1);

    /// getVertexAttribs
    //
    public static Vector<SoNode> getVertexAttribs(SoState state)
    {
        Vector<SoNode> retv = null;
        long stateHandle = state == null
            ? ZeroHandle
            : state.getNativeResourceHandle();
        // The native side returns an array of node handles, and toVector turns it into a Vector
        // typed as SoNode.
        return toVector(SoNode.class, getVertexAttribsImpl(stateHandle));
    }
    private static native long[] getVertexAttribsImpl(long handle0);

    /// pop
    //
    @Override
    // virtual
    public void pop(SoState state, SoElement prevTopElement)
    {
        long thisHandle = this.getNativeResourceHandle();
        long stateHandle = state == null
            ? ZeroHandle
            : state.getNativeResourceHandle();
        long prevTopElementHandle = prevTopElement == null
            ? ZeroHandle
            : prevTopElement.getNativeResourceHandle();
        // The three handles go in the order this element, state, previous top element; a null
        // prevTopElement becomes ZeroHandle.
        popImpl(thisHandle, stateHandle, prevTopElementHandle);
    }
    private static native void popImpl(long handle0, long handle1, long handle2);

    /// push
    //
    @Override
    // virtual
    public void push(SoState state)
    {
        long thisHandle = this.getNativeResourceHandle();
        long stateHandle = state == null
            ? ZeroHandle
            : state.getNativeResourceHandle();
        // Push is done natively with this element's handle and the state's handle.
        pushImpl(thisHandle, stateHandle);
    }
    private static native void pushImpl(long handle0, long handle1);

} // class SoVertexShaderParameterElement
