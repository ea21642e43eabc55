/*
 * Element holding a cache mode, DONT_CACHE or DO_CACHE, whose ints come from native code. Static
 * get and set convert between the enum and that int for the state passed in. The instance
 * overrides init, matches, copyMatchInfo, push and pop, each forwarding its own handle and its
 * arguments' handles to native code, with Inventor.ZeroHandle for any null. copyMatchInfo wraps
 * the returned handle as a managed SoElement through ObjectManager.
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

public class SoBBoxCacheElement extends SoElement {

    static {
        SoBBoxCacheElement.nativeDerivedClassInit();
    }

    private static native void initImpl(long handle, long state);
    private static native boolean matchesImpl(long handle, long element);
    private static native long copyMatchInfoImpl(long handle);
    private static native long ctorImpl();
    private static native void pushImpl(long handle, long state);
    private static native void popImpl(long handle, long state, long element);

    private static native int[] initCustomClass(long handle, Inventor obj, boolean process, String typeid, int stackidx, int elemkey);

    private static native void nativeDerivedClassInit();
    private static native int getImpl(long stateHandle);
    private static native void setImpl(long stateHandle, int modes);

    private static native int getClassStackIndexImpl();

    /**
     * Both constants read their int from native getters at enum initialization, with
     * JniInitializer.checkInit called first in each getter.
     */
    public enum CacheModes implements IntegerValuedEnum { 
        DONT_CACHE (getDONTCACHE()), 
        DO_CACHE (getDOCACHE());

        private int value;

        private static native int getDONTCACHENative();
        private static int getDONTCACHE() {
            JniInitializer.checkInit();
            return getDONTCACHENative();
        }

        private static native int getDOCACHENative();
        private static int getDOCACHE() {
            JniInitializer.checkInit();
            return getDOCACHENative();
        }

        CacheModes(int value) { this.value = value; }

        @Override
        public int getValue() { return value; }

        public static CacheModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(CacheModes.class, value);
        }
    }


    protected SoBBoxCacheElement(Inventor.ConstructorCommand cmd, String id, Object... args) {
        super(cmd, id, args);
        initializeFields();
    }

    /**
    * Create a new managed object backed by the given native resource.
    * @param resourceHandle
    */
    protected SoBBoxCacheElement(Inventor.ConstructorCommand cmd, long resourceHandle) {
        super(cmd, resourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    protected SoBBoxCacheElement() {
        // ctorImpl creates the native object first, because initCustomClass below needs its
        // handle.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<?> cls = getClass();
        // Sends the stack index and element key saved for getClass(), then stores the two returned
        // ints, index 0 then index 1, for the next instance of the same class.
        int[] rv = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls),
            NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls),
            ElementManager.getSavedClassElementKey(cls));
        ElementManager.saveClassStackIndex(cls, rv[0]);
        ElementManager.saveClassElementKey(cls, rv[1]);
    }

    @Override
    protected void init(SoState state) {
        initImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    @Override
    protected boolean matches(SoElement element) {
        // A null element is sent as Inventor.ZeroHandle instead of returning false in Java, so the
        // answer for null comes from matchesImpl.
        return matchesImpl(getNativeResourceHandle(), ((element != null) ? element.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    @Override
    protected SoElement copyMatchInfo() {
        return ObjectManager.getManagedObjectFor(SoElement.class,
            copyMatchInfoImpl(getNativeResourceHandle().longValue()));
    }

    @Override
    public void push(SoState state) {
        pushImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

    public static CacheModes get(SoState state) {
        // Example: a native result equal to DO_CACHE's initialized int maps back to DO_CACHE
        // through fromIntValue.
        return IntegerValuedEnumHelper.fromIntValue(CacheModes.class,
            getImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle)));
    }

    public static void set(SoState state, CacheModes mode) {
        // mode must be non-null, since mode.getValue() is evaluated before setImpl runs.
        setImpl(((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle), mode.getValue());
    }

    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex() {
        return getClassStackIndexImpl();
    }

    @Override
    @Deprecated(since="9.8.1.0")
    public void pop(SoState state, SoElement prevTopElement) {
        // Passes both the state and the element that was on top before the pop. Either may be null
        // and is then sent as Inventor.ZeroHandle.
        popImpl(getNativeResourceHandle(), ((state != null) ? state.getNativeResourceHandle() : Inventor.ZeroHandle),
            ((prevTopElement != null) ? prevTopElement.getNativeResourceHandle() : Inventor.ZeroHandle));
    }

}
