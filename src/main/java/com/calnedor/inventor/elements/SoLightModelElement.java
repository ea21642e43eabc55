/*
 * Java view of the native element that holds the current lighting model of a traversal state,
 * exposed as the Models enum. Each enum constant takes its integer from native code when the enum
 * is initialized. get and getDefault turn the integer that native code returns back into a
 * constant through IntegerValuedEnumHelper. The two set overloads send the constant's integer, one
 * with a node handle and one without, and a null state or node becomes Inventor.ZeroHandle.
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
import com.calnedor.inventor.nodes.SoNode;

/**
 * @internal
 * The SoLightModelElement class is used to keep track of the current light
 * model.
 *
 */
@SuppressWarnings("missing-explicit-ctor")
public class SoLightModelElement extends SoElement
{
    static {
        // Runs once at class initialization so the native side is ready before the element's own
        // native calls.
        nativeDerivedClassInit();
    }

    /**
     * Lighting calculation.
     */
    @SuppressWarnings("hiding")
    public static enum Models implements IntegerValuedEnum
    {
        /** Constant lighting based on diffuse color. */
        BASE_COLOR(getBASECOLOR()),
        /** Phong lighting. */
        @Deprecated(since="10.0.0.0") PHONG(getPHONG()),
        /** Per-vertex Phong lighting. */
        PER_VERTEX_PHONG(getPERVERTEXPHONG()),
        /** Per-pixel Phong lighting. */
        PER_PIXEL_PHONG(getPERPIXELPHONG()),
        /** Physically based lighting. */
        PHYSICALLY_BASED(getPHYSICALLYBASED())
        ;
        /**
         * Each constant's integer comes from one of these native getters, always reached through
         * the checked wrapper of the same name.
         */
        private native static int getBASECOLORNative();

        /**
         * Initializing the nested enum does not initialize the outer class, so its static block
         * may not have run yet. For that reason every wrapper calls JniInitializer.checkInit
         * before its native getter.
         */
        private static int getPHYSICALLYBASED()
        {
            JniInitializer.checkInit();
            return getPHYSICALLYBASEDNative();
        }

        private native static int getPHYSICALLYBASEDNative();

        private static int getPERPIXELPHONG()
        {
            JniInitializer.checkInit();
            return getPERPIXELPHONGNative();
        }

        private native static int getPERPIXELPHONGNative();

        private static int getBASECOLOR()
        {
            JniInitializer.checkInit();
            return getBASECOLORNative();
        }

        private native static int getPHONGNative();

        private static int getPHONG()
        {
            JniInitializer.checkInit();
            return getPHONGNative();
        }

        private native static int getPERVERTEXPHONGNative();

        private static int getPERVERTEXPHONG()
        {
            JniInitializer.checkInit();
            return getPERVERTEXPHONGNative();
        }

        /**
         * Native integer for this constant, set once by the constructor. getValue returns it, and
         * set sends it to native code.
         */
        private int value;
        @Override
        public int getValue()
        {
            return value;
        }

        public static Models valueOf(int value)
        {
            // Returns the constant whose native integer equals value. This overloads the enum's
            // built-in valueOf(String), which matches by name instead.
            return IntegerValuedEnumHelper.fromIntValue(Models.class, value);
        }

        private Models(int value)
        {
            this.value = value;
        }
    }

    private native static void setImpl(long state, int model);

    private native static void initImpl(long _this, long state);

    private native static int getImpl(long state);

    private native static long copyMatchInfoImpl(long _this);

    private native static void setImpl1(long state, long node, int model);

    private native static int getDefaultImpl();

    private native static boolean matchesImpl(long _this, long element);

    private native static int getClassStackIndexImpl();

    private native static int[] initCustomClass(long _this, Inventor inv, boolean isCustomClass, String derivedClassName, int savedClassStackIndex, int savedClassElementKey);

    private native static void nativeDerivedClassInit();

    private native static long ctorImpl();

    protected SoLightModelElement(ConstructorCommand createCmd, String className, Object... args)
    {
        super(createCmd, className, args);
        initializeFields();
    }

    protected SoLightModelElement(ConstructorCommand createCmd, long nativeHandle)
    {
        super(createCmd, nativeHandle);
        initializeFields();
    }

    static native String getClassTypeId();
    @Override
    protected void init(SoState state)
    {
        // A null state becomes Inventor.ZeroHandle. Otherwise its handle is obtained through a
        // cast to Inventor.
        initImpl(getNativeResourceHandle(), (state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle));
    }
    protected SoLightModelElement()
    {
        // Creates the native element, then registers the runtime class with its saved stack index
        // and element key. It stores the two returned ints (index, then key) back into
        // ElementManager.
        this(ConstructorCommand.CreateFromInstance, ctorImpl());
        Class<? extends Inventor> cppClass = this.getClass();
        int []retVals = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cppClass), NativeTypeMap.getNativeTypeName(cppClass), ElementManager.getSavedClassStackIndex(cppClass), ElementManager.getSavedClassElementKey(cppClass));
        ElementManager.saveClassStackIndex(cppClass, retVals[0]);
        ElementManager.saveClassElementKey(cppClass, retVals[1]);
    }
    @Override
    protected SoElement copyMatchInfo()
    {
        // The handle of the native copy is wrapped by ObjectManager as a Java SoElement.
        return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
    }
    @Override
    protected boolean matches(SoElement element)
    {
        // A null element is sent as Inventor.ZeroHandle. A non-null one must be an Inventor
        // subclass for the cast to succeed.
        return matchesImpl(getNativeResourceHandle(), (element != null) ? (((Inventor)element).getNativeResourceHandle()) : (Inventor.ZeroHandle));
    }
    /**
     * Gets the current light model.
     *
     */
    public static Models get(SoState state) {
        // Maps the integer read for the state back to the Models constant with that value.
        return IntegerValuedEnumHelper.fromIntValue(Models.class, getImpl((state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle)));
    }

    /**
     * Returns the default light model.
     *
     */
    public static Models getDefault() {
        // Maps the native default integer back to its Models constant, in the same way get does.
        return IntegerValuedEnumHelper.fromIntValue(Models.class, getDefaultImpl());
    }


    /**
     * Sets the current light model.
     *
     */
    public static void set(SoState state, Models model) {
        // model is not null-checked. A null model throws NullPointerException at getValue before
        // native code is reached, whereas a null state is sent as Inventor.ZeroHandle.
        setImpl((state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle), model.getValue());
    }

    @Deprecated(since="9.3.0.0")
    public static int getClassStackIndex()
    {
        // Reads the index from native code on each call, with nothing cached on the Java side.
        return getClassStackIndexImpl();
    }

    /**
     * Sets the current light model. NULL pointer may be passed.
     *
     */
    public static void set(SoState state, SoNode node, Models model) {
        // Same as the two-argument set, but it also passes the node's handle. The node may be null
        // and is then sent as Inventor.ZeroHandle, but model must still be non-null.
        setImpl1((state != null) ? (((Inventor)state).getNativeResourceHandle()) : (Inventor.ZeroHandle), (node != null) ? (((Inventor)node).getNativeResourceHandle()) : (Inventor.ZeroHandle), model.getValue());
    }

}
