/*
 * Wraps a native separator node that renders its children into a list of target nodes, exposing
 * its rendering settings as fields bound to native storage. The handle constructor runs the
 * superclass constructor, then initializeFields, then looks up each field by its native name. Two
 * enums mirror native constants: each constant's integer is fetched from the native library while
 * the enum class initializes, after JniInitializer.checkInit has run, so the numbers come from the
 * loaded library and not from ordinals. Static methods test support, and an instance method reads
 * back the rasterized sample count.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFEnum;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoMFNode;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFVec2i32;
import com.calnedor.inventor.fields.SoSFVec4f;
import com.calnedor.inventor.internal.JniInitializer;
import com.calnedor.inventor.misc.SoState;

/** Separator that renders its children into a set of targets.
*/

public class SoRenderToTarget extends SoSeparator 
{
    /** Implements various mode of rendering. Multiple modes can be specified.
    @OIVJSdoc_type ITSelectEnum
    */
    public final SoMFEnum<ModeType> modes;

    /** List of nodes containing a target to render to. Each target can store data in up to 16 color buffers plus one depth and/or stencil buffer.
    @OIVJSdoc_type NodeField
    */
    public final SoMFNode targets;

    /** List of layer indices to render to.
    @OIVJSdoc_type Integer
    */
    public final SoMFInt32 layers;

    /** Clear the targets before rendering.
    @OIVJSdoc_type Boolean
    */
    public final SoSFBool clearTargets;

    /** Clear value for the color components.
    @OIVJSdoc_type Color
    */
    public final SoSFVec4f clearColorValue;

    /** Clear value for the depth component.
    @OIVJSdoc_type NonNegativeFloat
    */
    public final SoSFFloat clearDepthValue;

    /** Clear value for the stencil component.
    @OIVJSdoc_type Integer
    */
    public final SoSFInt32 clearStencilValue;

    /** Antialiasing quality.
    @OIVJSdoc_type NonNegativeFloat
    */
    public final SoSFFloat antialiasingQuality;

    /** Set the size of the target.
    @OIVJSdoc_type Vec2Integer
    */
    public final SoSFVec2i32 size;

    /** If enabled, the amount of rasterized samples (fragments) is written back to the host.
    @OIVJSdoc_type Boolean
    */
    public final SoSFBool enableFragmentsQuery;


    static native String getClassTypeId();

    private static native boolean isSupportedImpl(long state);
    /**
     * Without a state the query is sent with Inventor.ZeroHandle; the overload below forwards the
     * state's handle when one is given.
     */
    public static boolean isSupported() { return isSupported((SoState)null); }
    public static boolean isSupported(SoState state) {
        // Either overload returns whatever the native check reports; the Java side adds no caching
        // or fallback.
        return isSupportedImpl((state != null) ? state.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
    }

    private static native int getRasterizedSamplesCountImpl(long poHandle);
    /**
     * Reads the count from the native node on every call; nothing is cached in Java.
     */
    public int getRasterizedSamplesCount() {
        return getRasterizedSamplesCountImpl(getNativeResourceHandle());
    }

    private static native long ctorImpl();
    /**
     * Creates the native node first, then hands its handle to the handle constructor with
     * CreateInstance, which binds the fields.
     */
    public SoRenderToTarget() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * Maps rendering modes to native integer values; the modes field can hold several of them at
     * once.
     */
    public enum ModeType implements IntegerValuedEnum
    {
        /**
         * Each constant's value comes from a native getter run during enum class initialization,
         * so the first use of ModeType needs the native library to be available; any failure there
         * aborts initialization of the enum.
         */
        AUTO(getAUTO()),
        INTERNAL(getINTERNAL()),
        TARGET_COPY(getTARGETCOPY()),
        NONE(getNONE());

        /**
         * Holds the native number, which need not match ordinal(); store and compare getValue()
         * rather than the ordinal.
         */
        private int value;

        ModeType (int value) {
            this.value = value;
        }

        /**
         * Returns the number fixed at class initialization; it is what gets sent to native code.
         */
        public int getValue() {
            return value;
        }

        /**
         * Overloads the implicit valueOf(String) to find a constant by its native number through
         * IntegerValuedEnumHelper; what comes back for an unknown number depends on that helper.
         */
        public static ModeType valueOf(int valueToFind) {
            return IntegerValuedEnumHelper.fromIntValue(ModeType.class, valueToFind);
        }

        private static native int getAUTONative();
        private static int getAUTO() {
            // checkInit runs before the native getter because this code executes during enum class
            // initialization, which can happen before any other native use.
            JniInitializer.checkInit();
            return getAUTONative();
        }

        private static native int getINTERNALNative();
        private static int getINTERNAL() {
            JniInitializer.checkInit();
            return getINTERNALNative();
        }

        private static native int getTARGETCOPYNative();
        private static int getTARGETCOPY() {
            JniInitializer.checkInit();
            return getTARGETCOPYNative();
        }

        private static native int getNONENative();
        private static int getNONE() {
            JniInitializer.checkInit();
            return getNONENative();
        }
    };

    /**
     * Names the attachment points of a render target: sixteen color slots, depth, stencil,
     * combined depth-stencil and LAST_ENTRY, twenty constants in all, each valued from the native
     * library as in ModeType.
     */
    public enum Attachments implements IntegerValuedEnum
    {
        COLOR0(getCOLOR0()),
        COLOR1(getCOLOR1()),
        COLOR2(getCOLOR2()),
        COLOR3(getCOLOR3()),
        COLOR4(getCOLOR4()),
        COLOR5(getCOLOR5()),
        COLOR6(getCOLOR6()),
        COLOR7(getCOLOR7()),
        COLOR8(getCOLOR8()),
        COLOR9(getCOLOR9()),
        COLOR10(getCOLOR10()),
        COLOR11(getCOLOR11()),
        COLOR12(getCOLOR12()),
        COLOR13(getCOLOR13()),
        COLOR14(getCOLOR14()),
        COLOR15(getCOLOR15()),
        DEPTH(getDEPTH()),
        STENCIL(getSTENCIL()),
        DEPTH_STENCIL(getDEPTHSTENCIL()),
        LAST_ENTRY(getLASTENTRY());

        private int value;

        Attachments (int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Reverse lookup works the same way as ModeType.valueOf.
         */
        public static Attachments valueOf(int valueToFind) {
            return IntegerValuedEnumHelper.fromIntValue(Attachments.class, valueToFind);
        }

        private static native int getCOLOR0Native();
        private static int getCOLOR0() {
            JniInitializer.checkInit();
            return getCOLOR0Native();
        }

        private static native int getCOLOR1Native();
        private static int getCOLOR1() {
            JniInitializer.checkInit();
            return getCOLOR1Native();
        }

        private static native int getCOLOR2Native();
        private static int getCOLOR2() {
            JniInitializer.checkInit();
            return getCOLOR2Native();
        }

        private static native int getCOLOR3Native();
        private static int getCOLOR3() {
            JniInitializer.checkInit();
            return getCOLOR3Native();
        }

        private static native int getCOLOR4Native();
        private static int getCOLOR4() {
            JniInitializer.checkInit();
            return getCOLOR4Native();
        }

        private static native int getCOLOR5Native();
        private static int getCOLOR5() {
            JniInitializer.checkInit();
            return getCOLOR5Native();
        }

        private static native int getCOLOR6Native();
        private static int getCOLOR6() {
            JniInitializer.checkInit();
            return getCOLOR6Native();
        }

        private static native int getCOLOR7Native();
        private static int getCOLOR7() {
            JniInitializer.checkInit();
            return getCOLOR7Native();
        }

        private static native int getCOLOR8Native();
        private static int getCOLOR8() {
            JniInitializer.checkInit();
            return getCOLOR8Native();
        }

        private static native int getCOLOR9Native();
        private static int getCOLOR9() {
            JniInitializer.checkInit();
            return getCOLOR9Native();
        }

        private static native int getCOLOR10Native();
        private static int getCOLOR10() {
            JniInitializer.checkInit();
            return getCOLOR10Native();
        }

        /**
         * Getters and their native declarations appear in either order from here on; Java resolves
         * static methods regardless of declaration order, so the order carries no meaning.
         */
        private static int getCOLOR11() {
            JniInitializer.checkInit();
            return getCOLOR11Native();
        }

        private static native int getCOLOR11Native();

        private static int getCOLOR12() {
            JniInitializer.checkInit();
            return getCOLOR12Native();
        }

        private static native int getCOLOR12Native();

        private static int getCOLOR13() {
            JniInitializer.checkInit();
            return getCOLOR13Native();
        }

        private static native int getCOLOR13Native();

        private static int getCOLOR14() {
            JniInitializer.checkInit();
            return getCOLOR14Native();
        }

        private static native int getCOLOR14Native();

        private static int getCOLOR15() {
            JniInitializer.checkInit();
            return getCOLOR15Native();
        }

        private static native int getCOLOR15Native();
        private static int getDEPTH() {
            JniInitializer.checkInit();
            return getDEPTHNative();
        }

        private static native int getDEPTHNative();
        private static int getSTENCIL() {
            JniInitializer.checkInit();
            return getSTENCILNative();
        }

        private static native int getSTENCILNative();
        private static int getDEPTHSTENCIL() {
            JniInitializer.checkInit();
            return getDEPTHSTENCILNative();
        }

        private static native int getDEPTHSTENCILNative();
        /**
         * Like the others, LAST_ENTRY takes its number from the native library rather than from a
         * count of the constants before it.
         */
        private static int getLASTENTRY() {
            JniInitializer.checkInit();
            return getLASTENTRYNative();
        }

        private static native int getLASTENTRYNative();
    };


        //////////////////////////////////////////////////////////////////////
        //
        // Create from handle
        //
        //////////////////////////////////////////////////////////////////////
        protected SoRenderToTarget(Inventor.ConstructorCommand command, long handle) {
            // The superclass constructor runs first with the same command and handle, then
            // initializeFields, and only after that are the fields looked up by name.
            super(command, handle);
            this.initializeFields();

        // Passing ModeType.class ties the multi-valued enum field to the ModeType constants.
        modes 
            = 
            ObjectManager.getManagedObjectFor(SoMFEnum.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "modes")), ModeType.class);
        // Each remaining field is the wrapper ObjectManager returns for the native field of the
        // given name; names must match the native node exactly.
        targets 
            = 
            ObjectManager.getManagedObjectFor(SoMFNode.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "targets")));
        layers 
            = 
            ObjectManager.getManagedObjectFor(SoMFInt32.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "layers")));
        clearTargets 
            = 
            ObjectManager.getManagedObjectFor(SoSFBool.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "clearTargets")));
        clearColorValue 
            = 
            ObjectManager.getManagedObjectFor(SoSFVec4f.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "clearColorValue")));
        clearDepthValue 
            = 
            ObjectManager.getManagedObjectFor(SoSFFloat.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "clearDepthValue")));
        clearStencilValue 
            = 
            ObjectManager.getManagedObjectFor(SoSFInt32.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "clearStencilValue")));
        antialiasingQuality 
            = 
            ObjectManager.getManagedObjectFor(SoSFFloat.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "antialiasingQuality")));
        size 
            = 
            ObjectManager.getManagedObjectFor(SoSFVec2i32.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "size")));
        // enableFragmentsQuery is bound last; since every field is final, each must be assigned
        // exactly once in this constructor or the class will not compile.
        enableFragmentsQuery 
            = 
            ObjectManager.getManagedObjectFor(SoSFBool.class,
                              (getFieldHandle(getNativeResourceHandle().longValue(), "enableFragmentsQuery")));
        }

    } // End SoRenderToTarget
