/*
 * Wraps a native group node and exposes its whichChildren, traversalMode and inheritMode fields to
 * Java. The two enums take their integer values from native getters when each enum class first
 * loads, so a constant's value is whatever the native library reports and need not match its
 * ordinal. Both public constructors get a native handle from a native factory and pass it to the
 * protected constructor. That constructor initializes the parent and then binds each field by its
 * native name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;

public class SoMultiSwitch extends SoGroup
{


    /** Traversal modes enumeration types for traversalMode field **/
    public enum TraversalModes implements IntegerValuedEnum
    {
        /**
         * Do not traverse any children.
         */
        NONE(getNONE()),

        /**
         * Traverse all children.
         */
        ALL(getALL()),

        /**
         * Traverse the current index if it is included in the whichChildren mask.
         */
        INCLUDE(getINCLUDE()),

        /**
         * Traverse the current index if it is not listed in the whichChildren mask.
         */
        EXCLUDE(getEXCLUDE());

        /**
         * Native integer for this constant, fixed once during enum initialization and never
         * changed afterwards.
         */
        private int value;

        private TraversalModes(int enumValue)
        {
            value = enumValue;
        }

        @Override
        public int getValue()
        {
            return value;
        }

        // value --> enumInstance
        public static SoMultiSwitch.TraversalModes valueOf(int value)
        {
            // Maps a native integer back to its constant through the shared helper; this is an
            // overload beside the built-in valueOf(String), not a replacement for it.
            return IntegerValuedEnumHelper.fromIntValue(SoMultiSwitch.TraversalModes.class, value);
        }

        private static int getNONE()
        {
            // The constant initializers call this while the enum class is loading, which can
            // happen before any other native call, so native readiness is checked before the value
            // is requested.
            JniInitializer.checkInit();
            return getNONENative();
        }

        private static native int getNONENative();


        private static int getALL()
        {
            JniInitializer.checkInit();
            return getALLNative();
        }

        private static native int getALLNative();


        private static int getINCLUDE()
        {
            JniInitializer.checkInit();
            return getINCLUDENative();
        }

        private static native int getINCLUDENative();


        private static int getEXCLUDE()
        {
            JniInitializer.checkInit();
            return getEXCLUDENative();
        }

        private static native int getEXCLUDENative();


    }
    /** Inherit modes enumeration types for inheritMode field **/
    public enum InheritModes implements IntegerValuedEnum
    {
        /**
         * Do not propagate any of the multi switch properties to children
         */
        NO(getNO()),

        /**
         * Propagate the traversal mode
         */
        MODE(getMODE()),

        /**
         * Propagate the whichChildren list
         */
        LIST(getLIST()),

        /**
         * Propagate both the traversal mode and the children list
         */
        ANY(getANY());

        /**
         * Same scheme as TraversalModes: the value is set once from the native getter and is
         * returned unchanged by getValue.
         */
        private int value;

        private InheritModes(int enumValue)
        {
            value = enumValue;
        }

        @Override
        public int getValue()
        {
            return value;
        }

        // value --> enumInstance
        public static SoMultiSwitch.InheritModes valueOf(int value)
        {
            return IntegerValuedEnumHelper.fromIntValue(SoMultiSwitch.InheritModes.class, value);
        }

        private static int getNO()
        {
            JniInitializer.checkInit();
            return getNONative();
        }

        private static native int getNONative();


        private static int getMODE()
        {
            JniInitializer.checkInit();
            return getMODENative();
        }

        private static native int getMODENative();


        private static int getLIST()
        {
            JniInitializer.checkInit();
            return getLISTNative();
        }

        private static native int getLISTNative();


        private static int getANY()
        {
            JniInitializer.checkInit();
            return getANYNative();
        }

        private static native int getANYNative();


    }





    /**
     * @exclude
     */
    protected SoMultiSwitch(Inventor.ConstructorCommand command, long nativeHandle)
    {
        super(command,nativeHandle);
        initializeFields();

        // Fields are looked up by their native names only after initializeFields has run; the two
        // enum fields also receive the enum class that their values belong to.
        whichChildren = ObjectManager.getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "whichChildren"));

        traversalMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "traversalMode"), TraversalModes.class);

        inheritMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "inheritMode"), InheritModes.class);

    }

    static native String getClassTypeId();

    /**
     * Constructor function
     */
    public SoMultiSwitch(int lastCh)
    {
        // lastCh goes unchanged to the native factory, and the resulting handle flows into the
        // protected constructor just as in the no-argument form.
        this(Inventor.ConstructorCommand.CreateInstance,ctorImpl1(lastCh));
    }

    private static native long ctorImpl1(int lastCh);


    /**
     * Constructor function
     */
    public SoMultiSwitch()
    {
        this(Inventor.ConstructorCommand.CreateInstance,ctorImpl());
    }

    private static native long ctorImpl();


    /**
     * Final, so it is assigned exactly once, in the protected constructor that every public
     * constructor reaches.
     */
    public final SoSFEnum<TraversalModes> traversalMode;

    public final SoMFInt32 whichChildren;

    public final SoSFEnum<InheritModes> inheritMode;

}
