package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

/**
 * <b>An element containing the marked and unmarked edge flags.
 * </b>
 */
public class SoEdgeFlagElement extends SoReplacedElement {

    static {
        // Runs once at class load so native setup precedes any use.
        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    static native String getClassTypeId();

    /**
     * Constructor
     */
    protected SoEdgeFlagElement() {
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<? extends Inventor> clazz = this.getClass();
        // Reuses and then refreshes the per-class stack index and element key kept by
        // ElementManager.
        int[] stackIndexAndElementKey = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap
                .processCustomClass(clazz), NativeTypeMap.getNativeTypeName(clazz), ElementManager
                .getSavedClassStackIndex(clazz), ElementManager.getSavedClassElementKey(clazz));
        ElementManager.saveClassStackIndex(clazz, stackIndexAndElementKey[0]);
        ElementManager.saveClassElementKey(clazz, stackIndexAndElementKey[1]);
    }

    /**
     * Sets the marked edge flags in the state.
     */
    static public void setMarked(SoState state, SoNode node, int index, int[] flags) {
        // Null state or node becomes ZeroHandle. Index and flags go to native code as they are,
        // with no bounds or null check in Java.
        setMarkedImpl(((state != null) ? state.getNativeResourceHandle() : ZeroHandle), ((node != null) ? node
                .getNativeResourceHandle() : ZeroHandle), index, flags);
    }

    /**
     * Sets the unmarked edge flags in the state.
     */
    static public void setUnmarked(SoState state, SoNode node, int index, int[] flags) {
        // Same handling as setMarked: nulls become ZeroHandle and the arguments are not checked
        // here.
        setUnmarkedImpl(((state != null) ? state.getNativeResourceHandle() : ZeroHandle), ((node != null) ? node
                .getNativeResourceHandle() : ZeroHandle), index, flags);
    }

    /**
     * Returns the number of marked flags.
     * 
     * @return number of markings
     */
    public int getNumMarked() {
        return getNumMarkedImpl(getNativeResourceHandle());
    }

    /**
     * Returns the default edge flag.
     * 
     * @return default value
     */
    static public int getDefault() {
        return getDefaultImpl();
    }

    /**
     * Returns an array of flags for the unmarked polygon edges.
     * 
     * @return array of unmarked flags
     */
    public int[] getUnmarked() {
        return getUnmarkedImpl(getNativeResourceHandle());
    }

    /**
     * Returns an instance of this element from the current state.
     * 
     * @return instance of this class
     */
    static public SoEdgeFlagElement getInstance(SoState state) {
        // The managed object is cast to SoEdgeFlagElement. A non-matching type throws
        // ClassCastException.
        return ObjectManager.getManagedObjectFor(SoEdgeFlagElement.class, getInstanceImpl(((state != null) ? state
                .getNativeResourceHandle() : ZeroHandle)));
    }

    /**
     * Returns a read-only buffer of flags for the unmarked polygon edges.
     * 
     * @return buffer of unmarked flags
     */
    public IntBuffer getDirectUnmarked() {
        // Native code returns Object. Anything but a ByteBuffer throws ClassCastException, and
        // null fails at order().
        ByteBuffer byteBuffer = (ByteBuffer) getDirectUnmarkedImpl(getNativeResourceHandle());
        if (byteBuffer.order() != ByteOrder.nativeOrder()) {
            byteBuffer = byteBuffer.order(ByteOrder.nativeOrder());
        }
        // The view shares content with the buffer from native code and cannot write to it. Its int
        // count is remaining bytes divided by four; for example, 40 bytes gives 10 ints.
        return byteBuffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asIntBuffer();
    }

    /**
     * Returns the number of unmarked flags.
     * 
     * @return number of unmarked flags
     */
    public int getNumUnmarked() {
        return getNumUnmarkedImpl(getNativeResourceHandle());
    }

    /**
     * Returns a read-only buffer of flags for the marked polygon edges.
     * 
     * @return buffer of marked flags
     */
    public IntBuffer getDirectMarked() {
        // The cast and null behavior are the same as getDirectUnmarked.
        ByteBuffer byteBuffer = (ByteBuffer) getDirectMarkedImpl(getNativeResourceHandle());
        if (byteBuffer.order() != ByteOrder.nativeOrder()) {
            byteBuffer = byteBuffer.order(ByteOrder.nativeOrder());
        }
        // Writes through this view are refused; its length is remaining bytes over four.
        return byteBuffer.asReadOnlyBuffer().order(ByteOrder.nativeOrder()).asIntBuffer();
    }

    /**
     * Returns an array of flags for the marked polygon edges.
     * 
     * @return array of marked flags
     */
    public int[] getMarked() {
        return getMarkedImpl(getNativeResourceHandle());
    }

    protected SoEdgeFlagElement(Inventor.ConstructorCommand command, String tagString, Object... tagParams) {
        super(command, tagString, tagParams);
        // Runs after the superclass constructor has attached the native handle.
        this.initializeFields();
    }

    protected SoEdgeFlagElement(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        this.initializeFields();
    }

    private static native long ctorImpl();

    private static native void initImpl(long handle, long state);

    private static native void setMarkedImpl(long state, long node, int index, int[] flags);

    private static native void setUnmarkedImpl(long state, long node, int index, int[] flags);

    private static native int getNumMarkedImpl(long handle);

    private static native int getDefaultImpl();

    private static native int[] getUnmarkedImpl(long handle);

    private static native long getInstanceImpl(long state);

    private static native int[] getMarkedImpl(long handle);

    private static native int getClassStackIndexImpl();

    private static native Object getDirectUnmarkedImpl(long handle);

    private static native int getNumUnmarkedImpl(long handle);

    private static native Object getDirectMarkedImpl(long handle);

    private static native int[] initCustomClass(long handle, Inventor instance, boolean isDerivedFromInventor,
            String typeId, int stackIndex, int elementKey);

    /**
     * Returns the global stack index of this class.
     * 
     * @return stack index
     */
    @Deprecated(since = "9.3.0.0")
    static public int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    /**
     * Initializes the element.
     */
    @Override
    protected void init(SoState state) {
        // A null state reaches native code as ZeroHandle.
        initImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle() : ZeroHandle));
    }
}
