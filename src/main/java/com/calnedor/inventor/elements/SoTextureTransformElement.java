/*
 * Tracks a texture transform node per texture unit in a native element and hands results back as
 * managed Java objects. get(state) is a shortcut for unit 0. get(state, unit) wraps the returned
 * native handle through ObjectManager, and set sends the node's handle. The push override forwards
 * both this element's handle and the state's handle. getDefault returns the native default as a
 * String, not as a node. Construction and class registration follow the same steps as the other
 * element wrappers: a wrapping constructor calls initializeFields, and the no-argument constructor
 * saves the stack index and element key per runtime class.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoTexture2Transform;

public class SoTextureTransformElement extends SoReplacedTextureElement {

    static native String getClassTypeId();

    public static SoTexture2Transform get(SoState state) {
        // Only unit 0 is read here; other units need the two-argument overload.
        return get(state, 0);
    }

    private static native String getDefaultImpl();
    private static native long getImpl(long stateHandle, int unit);
    private static native void setImpl(long stateHandle, long newNodeHandle);
    private static native int getClassStackIndexImpl();

    private static native void pushImpl(long elementHandle, long stateHandle);

    private static native int[] initCustomClass(long nativeHandle, Inventor instance, boolean isCustomClass, String superClassNativeTypeName, int superClassNativeClassStackIndex, int superClassNativeClassElementKey);
    private native static long ctorImpl();
    private native static void nativeDerivedClassInit();

    static {
        nativeDerivedClassInit();
    }

    /** Returns the default texture transform. */
    public static String getDefault() {
        return getDefaultImpl();
    }

    /** Returns the top texture transform node in the specified state. */
    static public SoTexture2Transform get(SoState state, int unit) {
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        // ObjectManager maps the raw handle returned for this state and unit to a Java
        // SoTexture2Transform object.
        return ObjectManager.getManagedObjectFor(SoTexture2Transform.class, getImpl(stateHandle, unit));
    }

    /** Sets the current texture transform node. */
    static public void set(SoState state, SoNode node) {
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        // The parameter accepts any SoNode, not only SoTexture2Transform; a null node is sent as
        // Inventor.ZeroHandle.
        long nodeHandle = node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle;
        setImpl(stateHandle, nodeHandle);
    }

    protected SoTextureTransformElement(ConstructorCommand commandPurpose, String derivedClassNativeTypeName, Object... derivedClassCtorParams) {
        super(commandPurpose, derivedClassNativeTypeName, derivedClassCtorParams);
        initializeFields();
    }

    protected SoTextureTransformElement(ConstructorCommand neatians, long instance){
        super(neatians, instance);
        initializeFields();
    }

    protected SoTextureTransformElement(){
        this(ConstructorCommand.CreateFromInstance, ctorImpl());

        Class<?> thisClass = getClass();
        boolean isCustomClass = NativeTypeMap.processCustomClass(thisClass);
        // The saved index and key for the runtime class go to native, and the two returned ints
        // replace them below.
        int[] result = initCustomClass(getNativeResourceHandle(), SoTextureTransformElement.this, isCustomClass, NativeTypeMap.getNativeTypeName(thisClass), ElementManager.getSavedClassStackIndex(thisClass), ElementManager.getSavedClassElementKey(thisClass));
        ElementManager.saveClassStackIndex(thisClass, result[0]);
        ElementManager.saveClassElementKey(thisClass, result[1]);
    }

    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    @Override
    public void push(SoState state) {
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        // The push needs both handles, so native can act on this element within the given state.
        pushImpl(getNativeResourceHandle(), stateHandle);
    }
}
