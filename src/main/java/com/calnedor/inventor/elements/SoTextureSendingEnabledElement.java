/*
 * Exposes a native element that holds a texture-sending on/off flag. The static get, set and
 * getDefault methods turn an SoState into its native handle and forward to native calls. The
 * static initializer runs nativeDerivedClassInit once, when the class loads. The two protected
 * wrapping constructors hand an existing or derived native instance to the superclass and then
 * call initializeFields. The no-argument constructor builds a fresh native object and registers
 * the runtime Java class with the native side, keeping the returned stack index and element key in
 * ElementManager for that class.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoTextureSendingEnabledElement extends SoInt32Element {

    private native static boolean getImpl(long handle);
    private native static boolean getDefaultImpl();
    private native static void setImpl(long stateHandle, boolean newVal);
    private native static void initImpl(long elementHandle, long stateHandle);
    static native String getClassTypeId();

    private static native int[] initCustomClass(long nativeHandle, Inventor instance, boolean isCustomClass, String superClassNativeTypeName, int superClassNativeClassStackIndex, int superClassNativeClassElementKey);
    private static native int getClassStackIndexImpl();
    private native static long ctorImpl();
    private native static void nativeDerivedClassInit();

    static {
        nativeDerivedClassInit();
    }

    @Override
    protected void init(SoState state) {
        // A null state becomes Inventor.ZeroHandle, so nothing is dereferenced on the Java side;
        // the same mapping is used in set and get.
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        initImpl(getNativeResourceHandle(), stateHandle);
    }

    /** Sets flag for using/not using textures. */
    public static void set(SoState state, boolean doSending) {
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        setImpl(stateHandle, doSending);
    }

    /** Returns true if texture sending is enabled. */
    public static boolean get(SoState state) {
        long stateHandle = state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle;
        return getImpl(stateHandle);
    }

    /** Returns default return value. */
    public static boolean getDefault() {
        return getDefaultImpl();
    }

    protected SoTextureSendingEnabledElement(ConstructorCommand commandPurpose, String derivedClassNativeTypeName, Object... derivedClassCtorParams) {
        super(commandPurpose, derivedClassNativeTypeName, derivedClassCtorParams);
        initializeFields();
    }

    protected SoTextureSendingEnabledElement(ConstructorCommand neatians, long instance){
        super(neatians, instance);
        initializeFields();
    }

    protected SoTextureSendingEnabledElement(){
        // ctorImpl creates the native instance, and CreateFromInstance wraps it; this call must
        // come first, before registration.
        this(ConstructorCommand.CreateFromInstance, ctorImpl());

        // getClass gives the runtime subclass, so each custom subclass registers and saves its own
        // index and key.
        Class<?> thisClass = getClass();
        boolean isCustomClass = NativeTypeMap.processCustomClass(thisClass);
        // The values saved earlier for this class go back to native, which answers with a
        // two-element array.
        int[] result = initCustomClass(getNativeResourceHandle(), SoTextureSendingEnabledElement.this, isCustomClass, NativeTypeMap.getNativeTypeName(thisClass), ElementManager.getSavedClassStackIndex(thisClass), ElementManager.getSavedClassElementKey(thisClass));
        // result[0] is the stack index and result[1] the element key; they are saved so the next
        // construction of this class passes them back.
        ElementManager.saveClassStackIndex(thisClass, result[0]);
        ElementManager.saveClassElementKey(thisClass, result[1]);
    }

    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }
}
