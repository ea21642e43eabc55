/*
 * Wraps a native vertex-flag element that reads and writes two integer lists, named marked and
 * unmarked. The static setMarked and setUnmarked write a list into a state for a given node.
 * Instance getters read the lists back either as int[] or as a read-only IntBuffer view over a
 * native byte buffer, and getInstance and reInit reach the element through the state. Every call
 * converts Java objects to handles, with null becoming ZeroHandle, before entering a private
 * native method. Subclass construction creates the native object, then registers the class and
 * stores a per-class stack index and element key in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoVertexFlagElement
    extends SoReplacedElement
{
    static {
        nativeDerivedClassInit();
    }
    private static native void nativeDerivedClassInit();

    /// SoVertexFlagElement(Inventor.ConstructorCommand, String, Object...)
    //
    protected SoVertexFlagElement(ConstructorCommand command, String className, Object... args) {
        super(command, className, args);
        initializeFields();
    }

    protected SoVertexFlagElement(ConstructorCommand command, long existingObjectHandle) {
        super(command, existingObjectHandle);
        initializeFields();
    }

    /// getClassTypeId
    //
    static native String getClassTypeId();

    /// SoVertexFlagElement
    //
    protected SoVertexFlagElement()
    {
        // The native object must exist before initCustomClass below can use its handle.
        this(ConstructorCommand.CreateFromInstance, SoVertexFlagElement.ctorImpl());

        // Initialize for custom SoVertexFlagElement subtype.
        Class<?> classType = getClass();
        // The saved per-class stack index and element key go in, and the returned pair is saved
        // back, so each construction of a class feeds the next one.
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

    /// getNumMarked
    //
    public int getNumMarked()
    {
        long thisHandle = this.getNativeResourceHandle();
        // The count is read natively from this element, and no int[] is built on the Java side as
        // getMarked does.
        return getNumMarkedImpl(thisHandle);
    }
    private static native int getNumMarkedImpl(long handle0);

    /// getNumUnmarked
    //
    public int getNumUnmarked()
    {
        long thisHandle = this.getNativeResourceHandle();
        return getNumUnmarkedImpl(thisHandle);
    }
    private static native int getNumUnmarkedImpl(long handle0);

    /// getClassStackIndex
    //
    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex()
    {
        return getClassStackIndexImpl();
    }
    private static native int getClassStackIndexImpl();

    /// getInstance
    //
    public static SoVertexFlagElement getInstance(SoState state)
    {
        long stateHandle = state == null
            ? ZeroHandle
            : state.getNativeResourceHandle();
        // The element is found from the state on the native side; ObjectManager turns the returned
        // handle into the Java wrapper.
        return ObjectManager.<SoVertexFlagElement>getManagedObjectFor(SoVertexFlagElement.class, getInstanceImpl(stateHandle));
    }
    private static native long getInstanceImpl(long handle0);

    /// reInit
    //
    public static void reInit(SoState state, SoNode node)
    {
        long stateHandle = state == null
            ? ZeroHandle
            : state.getNativeResourceHandle();
        long nodeHandle = node == null
            ? ZeroHandle
            : node.getNativeResourceHandle();
        // Both state and node may be null here; each is then sent as ZeroHandle.
        reInitImpl(stateHandle, nodeHandle);
    }
    private static native void reInitImpl(long handle0, long handle1);

    /// getDirectMarked
    //
    public java.nio.IntBuffer getDirectMarked()
    {
        java.nio.IntBuffer result = null;
        long thisHandle = this.getNativeResourceHandle();
        // The native method is typed to return Object, so it is cast here; a value of another type
        // would throw ClassCastException.
        java.nio.ByteBuffer byteBuffer = (java.nio.ByteBuffer)getDirectMarkedImpl(thisHandle);
        // ByteBuffer.order(ByteOrder) changes the order of this same buffer and returns it, so the
        // reassignment keeps the same buffer.
        if (byteBuffer.order() != java.nio.ByteOrder.nativeOrder()) {
            byteBuffer = byteBuffer.order(java.nio.ByteOrder.nativeOrder());
        }
        // Get a read-only IntBuffer that wraps the native buffer
        result = byteBuffer.asReadOnlyBuffer().order(java.nio.ByteOrder.nativeOrder()).asIntBuffer();
        return result;
    }
    private static native Object getDirectMarkedImpl(long handle0);

    /// getMarked
    //
    public int[] getMarked()
    {
        long thisHandle = this.getNativeResourceHandle();
        // Gives the marked list as a Java int[], the alternative to the buffer view from
        // getDirectMarked.
        return getMarkedImpl(thisHandle);
    }
    private static native int[] getMarkedImpl(long handle0);

    /// setUnmarked
    //
    public static void setUnmarked(SoState state, SoNode node, int numValues, int[] values)
    {
        long stateHandle = state == null
            ? ZeroHandle
            : state.getNativeResourceHandle();
        long nodeHandle = node == null
            ? ZeroHandle
            : node.getNativeResourceHandle();
        // numValues is passed separately from values, and nothing on the Java side checks it
        // against values.length.
        setUnmarkedImpl(stateHandle, nodeHandle, numValues, values);
    }
    private static native void setUnmarkedImpl(long handle0, long handle1, int numValues, int[] values);

    /// getDirectUnmarked
    //
    public java.nio.IntBuffer getDirectUnmarked()
    {
        java.nio.IntBuffer result = null;
        long thisHandle = this.getNativeResourceHandle();
        // Same cast, order fix and read-only view as getDirectMarked, applied to the unmarked
        // list.
        java.nio.ByteBuffer byteBuffer = (java.nio.ByteBuffer)getDirectUnmarkedImpl(thisHandle);
        if (byteBuffer.order() != java.nio.ByteOrder.nativeOrder()) {
            byteBuffer = byteBuffer.order(java.nio.ByteOrder.nativeOrder());
        }
        // Get a read-only IntBuffer that wraps the native buffer
        result = byteBuffer.asReadOnlyBuffer().order(java.nio.ByteOrder.nativeOrder()).asIntBuffer();
        return result;
    }
    private static native Object getDirectUnmarkedImpl(long handle0);

    /// setMarked
    //
    public static void setMarked(SoState state, SoNode node, int numValues, int[] values)
    {
        long stateHandle = state == null
            ? ZeroHandle
            : state.getNativeResourceHandle();
        long nodeHandle = node == null
            ? ZeroHandle
            : node.getNativeResourceHandle();
        // As with setUnmarked, the count and the array reach the native side unchanged and
        // unchecked.
        setMarkedImpl(stateHandle, nodeHandle, numValues, values);
    }
    private static native void setMarkedImpl(long handle0, long handle1, int numValues, int[] values);

    /// getUnmarked
    //
    public int[] getUnmarked()
    {
        long thisHandle = this.getNativeResourceHandle();
        return getUnmarkedImpl(thisHandle);
    }
    private static native int[] getUnmarkedImpl(long handle0);

    /// getDefault
    //
    public static int getDefault()
    {
        // The default value comes from the native side with no arguments, so it does not depend on
        // any state.
        return getDefaultImpl();
    }
    private static native int getDefaultImpl();

} // class SoVertexFlagElement
