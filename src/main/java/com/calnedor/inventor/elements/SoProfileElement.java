/*
 * Exposes a native profile element that accumulates profile nodes on a traversal state. add
 * appends an SoProfile, get returns the current list as SoNode wrappers, and init and push forward
 * to the native element. Every Java argument is turned into its native handle before the call,
 * with null sent as Inventor.ZeroHandle, so all element logic runs on the native side. The class
 * registers itself natively when it loads. The no-argument constructor lets a subclass create its
 * own native instance, and that subclass's stack index and element key are cached per class in
 * ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoProfile;

import java.util.Vector;

public class SoProfileElement extends SoAccumulatedElement
{
    /**
     * Each constant's int is fetched from native code while the enum initializes, so the stored
     * value is the native one, not the Java ordinal. valueOf(int) maps such an int back to its
     * constant through IntegerValuedEnumHelper.
     */
    public enum ProfileType implements IntegerValuedEnum
    {
        START_FIRST(getSTARTFIRST()),
        START_NEW(getSTARTNEW()),
        ADD_TO_CURRENT(getADDTOCURRENT()),
        ;
        private static native int getSTARTFIRSTNative();
        /**
         * Each getter calls JniInitializer.checkInit before its native call, because these getters
         * run during enum initialization, which can happen before any other call into native code.
         */
        private static int getSTARTFIRST() { JniInitializer.checkInit(); return getSTARTFIRSTNative(); }
        private static native int getSTARTNEWNative();
        private static int getSTARTNEW() { JniInitializer.checkInit(); return getSTARTNEWNative(); }
        private static native int getADDTOCURRENTNative();
        private static int getADDTOCURRENT() { JniInitializer.checkInit(); return getADDTOCURRENTNative(); }
        ProfileType(int value)
        {
            this.value = value;
        }

        public int getValue()
        {
            return value;
        }
        public static ProfileType valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(ProfileType.class, value);
        }
        private int value;
    }
    static native String getClassTypeId();

    private static native void addImpl(long /*SoState*/ state, long /*SoProfile*/ profile);
    public static void add(SoState state, SoProfile profile)
    {
        addImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, profile != null ? profile.getNativeResourceHandle() : Inventor.ZeroHandle);
    }

    private static native int getClassStackIndexImpl();
    @Deprecated(since = "9.3.0.0")
    public static int getClassStackIndex()
    {
        return getClassStackIndexImpl();
    }

    private static native long[] getImpl(long /*SoState*/ state);
    /**
     * getImpl returns an array of native node handles, and toVector wraps them as SoNode objects
     * in a Vector.
     */
    public static Vector<SoNode> get(SoState state)
    {
        return toVector(SoNode.class, getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle) );
    }

    protected SoProfileElement(Inventor.ConstructorCommand cmd, String type, Object... args)
    {
        super(cmd, type, args);
        initializeFields();
    }
    protected SoProfileElement(Inventor.ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();
    }


    /**
     * Runs once when the class loads, so the native registration is done before any static method
     * or constructor of this class runs.
     */
    static
    {
        nativeDerivedClassInit();
    }
    private static native int[] initCustomClass(long _handle, Inventor self, boolean tempInstance, String superclassTypeId, int savedClassStackIndex, int savedClassElementKey);
    private static native void nativeDerivedClassInit();
    private static native long ctorImpl();
    protected SoProfileElement()
    {
        // ctorImpl creates the native element first. initCustomClass then receives the subclass's
        // native type name plus any stack index and element key already cached for it. The two
        // ints it returns are saved back, so the next instance of the same class passes them in.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> myClass = getClass();
        int[] classNativeInit = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(myClass), NativeTypeMap.getNativeTypeName(myClass), ElementManager.getSavedClassStackIndex(myClass), ElementManager.getSavedClassElementKey(myClass));
          ElementManager.saveClassStackIndex(myClass, classNativeInit[0]);
          ElementManager.saveClassElementKey(myClass, classNativeInit[1]);
    }
    private static native void initImpl(long /*SoProfileElement*/ _thisHandle, long /*SoState*/ state);
    protected void init(SoState state)
    {
        initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }
    private static native void pushImpl(long /*SoProfileElement*/ _thisHandle, long /*SoState*/ state);
    public void push(SoState state)
    {
        pushImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
    }


}
