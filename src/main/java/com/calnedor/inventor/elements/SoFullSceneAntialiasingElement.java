/*
 * Wraps a native element that holds full-scene antialiasing settings: an enabled flag, a smooth
 * flag and an int of filter types. The static set writes these settings into a state. getInstance
 * fetches the element held by a state as a managed Java object, and the protected setElt writes
 * the settings into this instance alone. Filters maps named filter kinds to ints that are read
 * from native code when the enum initializes. Construction allocates the native object, then
 * registers the runtime class and saves the returned stack index and key in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;

public class SoFullSceneAntialiasingElement extends SoElement
{

    private static native long ctorImpl();
    static { nativeDerivedClassInit(); }
    private static native long copyMatchInfoImpl(long handle);
    private static native void pushImpl(long handle, long stateHandle);
    private static native boolean matchesImpl(long handle, long elementHandle);
    private static native void setEltImpl(long handle, boolean enabled, boolean smooth,
                                         int filterTypes);
    private static native int getClassStackIndexImpl();
    private static native void setImpl(long stateHandle, boolean enabled,
                                      boolean smooth, int filterTypes);
    private static native long getInstanceImpl(long stateHandle);
    private static native void initImpl(long handle, long stateHandle);
    private static native int[] initCustomClass(
        long noNativeHandle, Inventor noInventorHandle,
        boolean doesOverrideProcessCustomCommand, String parentName,
        int suppliedParentStackIndex, int suppliedParentKey);
    private static native void nativeDerivedClassInit();
    
    static native String getClassTypeId();
    
    @Override
    protected void init(SoState state)
    {
        // A null state is passed as Inventor.ZeroHandle rather than dereferenced, and the same
        // holds for every state and element argument here.
        initImpl(getNativeResourceHandle(), state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue());
    }

    protected void setElt(boolean enabled, boolean smooth, int filterTypes)
    {
        // Unlike the static set, this acts on this element's own handle, not on whatever element a
        // state currently holds.
        setEltImpl(getNativeResourceHandle(), enabled, smooth, filterTypes);
    }
    
    @Override
    protected SoElement copyMatchInfo()
    {
        // The raw handle from native code is turned into an SoElement wrapper by ObjectManager; no
        // copy is made on the Java side.
        return ObjectManager.getManagedObjectFor(SoElement.class, Long.valueOf(copyMatchInfoImpl(getNativeResourceHandle())));
    }

    protected SoFullSceneAntialiasingElement(Inventor.ConstructorCommand command, String tagString, Object... tagParams)
    {
        super(command, tagString, tagParams);
        // Both wrapping constructors call initializeFields after super returns, so it runs once
        // for each object.
        initializeFields();
    }
    
    protected SoFullSceneAntialiasingElement(Inventor.ConstructorCommand justSetCppHandle, long rawHandle)
    {
        super(justSetCppHandle, rawHandle);
        initializeFields();
    }
        
    protected SoFullSceneAntialiasingElement()
    {
        // ctorImpl runs before anything reads the handle. getClass returns the runtime subclass,
        // so a custom subclass registers under its own type.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> originalJavaClassType = getClass();
        // The previously saved index and key for this class go in, and the returned array comes
        // back with the stack index in slot 0 and the element key in slot 1; both are stored for
        // the next construction of the same class.
        int[] stackIndices = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(originalJavaClassType),
                NativeTypeMap.getNativeTypeName(originalJavaClassType),
                ElementManager.getSavedClassStackIndex(originalJavaClassType),
                ElementManager.getSavedClassElementKey(originalJavaClassType));
        ElementManager.saveClassStackIndex(originalJavaClassType, stackIndices[0]);
        ElementManager.saveClassElementKey(originalJavaClassType, stackIndices[1]);
    }

    @Override
    protected boolean matches(SoElement initElement)
    {
        return matchesImpl(getNativeResourceHandle(), initElement == null ? Inventor.ZeroHandle : initElement.getNativeResourceHandle().longValue());
    }    

    /**
     * Returns the index used for this element.
     * 
     * @deprecated As of Open Inventor 9.3.0.
     */
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex()
    {
        return getClassStackIndexImpl();
    }
    
    public static void set(SoState state, boolean enabled, boolean smooth, int filterTypes)
    {
        // filterTypes is a raw int passed through without any Java-side check; Filters.getValue()
        // supplies the int for a single constant.
        setImpl(state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue(), enabled, smooth, filterTypes);
    }

    public static SoFullSceneAntialiasingElement getInstance(SoState state)
    {
        // The handle that native code returns for the state's element is looked up in
        // ObjectManager, so the caller gets the Java wrapper for that handle; a null state still
        // reaches native code, as Inventor.ZeroHandle.
        return ObjectManager.getManagedObjectFor(SoFullSceneAntialiasingElement.class, Long.valueOf(getInstanceImpl(state == null ? Inventor.ZeroHandle : state.getNativeResourceHandle().longValue())));
    }

    @Override
    public void push(SoState stateHandle)
    {
        // A null argument becomes Inventor.ZeroHandle before the native push.
        pushImpl(getNativeResourceHandle(), stateHandle == null ? Inventor.ZeroHandle : stateHandle.getNativeResourceHandle().longValue());
    }

    /**
     * Antialiasing filter types
     */
    public static enum Filters implements IntegerValuedEnum
    {
        /**
         * Each constant's int is read from native code while the enum initializes, so the Java
         * values follow the native enum instead of being fixed literals.
         */
        POINTS(getPOINTS()),
        LINES(getLINES()),
        POLYGONS(getPOLYGONS()),
        TEXT(getTEXT()),
        ALL(getALL());
        
        /**
         * Holds the native int for this constant; only the constructor assigns it.
         */
        private int value;
        
        private Filters(int intValue) { this.value = intValue; }
        
        @Override
        public int getValue() { return value; }
    
        /**
         * Takes an int, so it overloads the implicit valueOf(String); IntegerValuedEnumHelper does
         * the int-to-constant lookup.
         */
        public static Filters valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(Filters.class, value); }
        
        // get static methods for values exported from native enum:
        private static int getPOINTS() { JniInitializer.checkInit(); return getPOINTSNative(); }
        private static native int getPOINTSNative();
        /**
         * Each getter calls JniInitializer.checkInit before its native method, so the check runs
         * before any native value is read during constant setup.
         */
        private static int getLINES() { JniInitializer.checkInit(); return getLINESNative(); }
        private static native int getLINESNative();
        private static int getPOLYGONS() { JniInitializer.checkInit(); return getPOLYGONSNative(); }
        private static native int getPOLYGONSNative();
        private static int getTEXT() { JniInitializer.checkInit(); return getTEXTNative(); }
        private static native int getTEXTNative();
        private static int getALL() { JniInitializer.checkInit(); return getALLNative(); }
        private static native int getALLNative();
    }
}
