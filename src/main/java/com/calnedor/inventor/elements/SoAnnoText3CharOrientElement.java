/*
 * Boolean element stored on the native side. Static set and get pass the state's handle, or
 * Inventor.ZeroHandle for a null state, together with the boolean, to and from native methods.
 * getDefault reads the native default. Instances forward init to native code with their own
 * handle, and the class runs nativeDerivedClassInit once at load.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoAnnoText3CharOrientElement extends SoInt32Element {

    static {
        SoAnnoText3CharOrientElement.nativeDerivedClassInit();
    }

    private static native void initImpl(long handle, long state);
    private static native boolean getDefaultImpl();
    private static native long ctorImpl();

    private static native int[] initCustomClass(long handle, Inventor obj, boolean process, String typeid, int stackidx, int elemkey);

    private static native void nativeDerivedClassInit();

    private static native boolean getImpl(long state);
    private static native void setImpl(long state, boolean enabled);

    private static native int getClassStackIndexImpl();


    /**
     * Create a new managed object backed by the given native resource.
     */
    protected SoAnnoText3CharOrientElement(Inventor.ConstructorCommand cmd, long resourceHandle) {
        super(cmd, resourceHandle);
        initializeFields();
    }

    /**
     * Create a new managed object backed by the given native resource.
     */
    protected SoAnnoText3CharOrientElement(Inventor.ConstructorCommand cmd, String id, Object... args) {
        super(cmd, id, args);
        initializeFields();
    }

    static native String getClassTypeId();

    @Override
    protected void init(SoState state) {
        initImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    protected SoAnnoText3CharOrientElement() {
        // ctorImpl must create the native object before initCustomClass below can read its handle.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> cls = getClass();
        // Sends the stack index and element key saved for the runtime class, then stores the two
        // returned ints, index 0 as stack index and index 1 as element key, for the next instance
        // of that class.
        int[] rv = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls),
            NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls),
            ElementManager.getSavedClassElementKey(cls));
        ElementManager.saveClassStackIndex(cls, rv[0]);
        ElementManager.saveClassElementKey(cls, rv[1]);
    }

    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    /**
     * keepUpright is passed through as given, and nothing is checked on the Java side.
     */
    public static void set(SoState state, boolean keepUpright) {
        setImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle), keepUpright);
    }

    public static boolean get(SoState state) {
        return getImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    
    public static boolean getDefault() {
        return getDefaultImpl();
    }
}
