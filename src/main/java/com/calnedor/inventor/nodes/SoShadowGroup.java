/*
 * Wraps a native group node that has eleven shadow-related fields and static queries about which
 * shadowing methods the native side supports. Either public constructor builds the native object,
 * ctorImpl with no argument or ctorImpl1 with an int, and delegates to the protected constructor,
 * which looks up each field by name and wraps it. The enums VisibilityFlags and ShadowingMethods
 * take their integers from native code when they first load. isSupported converts a
 * ShadowingMethods constant to that integer before asking native code.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.internal.JniInitializer;

public class SoShadowGroup extends SoGroup {

    private static native long ctorImpl();
    private static native long ctorImpl1(int numLights);
    private static native boolean isSupportedImpl(int type);
    static native String getClassTypeId();

    /**
     * Whether the shadow group is active.
     */
    public final SoSFBool isActive;
    /**
     * Shadow intensity.
     */
    public final SoSFFloat intensity;
    /**
     * The precision of the shadow computation.
     */
    public final SoSFFloat precision;
    /**
     * The quality of the shadow mapping.
     */
    public final SoSFFloat quality;
    /**
     * Whether shadow caching is used.
     */
    public final SoSFBool shadowCachingEnabled;
    /**
     * The visibility radius, interpreted according to visibilityFlag.
     */
    public final SoSFFloat visibilityRadius;
    /**
     * Defines whether visibilityRadius is an absolute radius or a factor of the longest bounding box edge.
     */
    public final SoSFEnum<com.calnedor.inventor.nodes.SoShadowGroup.VisibilityFlags> visibilityFlag;
    /**
     * Smoothing factor of the shadows.
     */
    public final SoSFInt32 smoothFactor;
    /**
     * Minimum variance allowed.
     */
    public final SoSFFloat minVariance;
    /**
     * Amount of light bleed reduction applied.
     */
    public final SoSFFloat lightBleedingReduction;
    /**
     * Shadowing algorithm.
     */
    public final SoSFEnum<com.calnedor.inventor.nodes.SoShadowGroup.ShadowingMethods> method;

    /**
     * Creates a shadow group.
     */
    public SoShadowGroup() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * Every constructor ends here through this(...), so each of the eleven final fields is
     * assigned exactly once. The lookups read the handle only after super(command, h) has run.
     */
    protected SoShadowGroup(Inventor.ConstructorCommand command, long h) {
        super(command, h);
        initializeFields();
        isActive = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "isActive"));
        intensity = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "intensity"));
        precision = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "precision"));
        quality = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "quality"));
        shadowCachingEnabled = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "shadowCachingEnabled"));
        visibilityRadius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "visibilityRadius"));
        // The two enum fields get their enum class along with the handle: visibilityFlag takes
        // VisibilityFlags and method takes ShadowingMethods. A mismatch between the string name
        // and the native field is not caught at compile time.
        visibilityFlag = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "visibilityFlag"), com.calnedor.inventor.nodes.SoShadowGroup.VisibilityFlags.class);
        smoothFactor = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "smoothFactor"));
        minVariance = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "minVariance"));
        lightBleedingReduction = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "lightBleedingReduction"));
        method = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "method"), com.calnedor.inventor.nodes.SoShadowGroup.ShadowingMethods.class);
    }

    /**
     * Checks VARIANCE_SHADOW_MAP, the only ShadowingMethods constant. Its integer is mapped back
     * to the constant with valueOf(int) and then passed to isSupported(ShadowingMethods), which
     * reads the integer again.
     */
    public static boolean isSupported() {
        return isSupported(SoShadowGroup.ShadowingMethods.valueOf(SoShadowGroup.ShadowingMethods.VARIANCE_SHADOW_MAP.getValue()));
    }

    /**
     * Returns whether the given shadowing method is supported.
     */
    public static boolean isSupported(SoShadowGroup.ShadowingMethods method) {
        // Passes the native integer, not the ordinal. A null method throws NullPointerException
        // here, before any native call.
        return isSupportedImpl(method.getValue());
    }

    /**
     * Creates a shadow group, passing the given count to the native constructor.
     */
    public SoShadowGroup(int method) {
        // The int goes unchanged to ctorImpl1, whose parameter is numLights; the Java side does no
        // range check on it.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1(method));
    }

    /**
     * Defines how visibilityRadius is interpreted.
     */
    public enum VisibilityFlags implements IntegerValuedEnum {
        /**
         * Both integers are read from native code when VisibilityFlags first loads and stay fixed
         * after that, since nothing here reassigns v.
         */
        ABSOLUTE_RADIUS(getABSOLUTERADIUS()),
        LONGEST_BBOX_EDGE_FACTOR(getLONGESTBBOXEDGEFACTOR());

        private int v;

        VisibilityFlags(int v) {this.v = v;}

        static private int getABSOLUTERADIUS() {
            JniInitializer.checkInit();
            return getABSOLUTERADIUSNative();
        }
        private static native int getABSOLUTERADIUSNative();
        static private int getLONGESTBBOXEDGEFACTOR() {
            JniInitializer.checkInit();
            return getLONGESTBBOXEDGEFACTORNative();
        }
        private static native int getLONGESTBBOXEDGEFACTORNative();

        public int getValue() {return v;}

        static public SoShadowGroup.VisibilityFlags valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(SoShadowGroup.VisibilityFlags.class, v);
        }
    }

    /**
     * Shadowing algorithms
     */
    public enum ShadowingMethods implements IntegerValuedEnum {
        /**
         * A single constant whose native integer is what the method field stores and what
         * isSupported passes to isSupportedImpl.
         */
        VARIANCE_SHADOW_MAP(getVARIANCESHADOWMAP());

        private int v;

        ShadowingMethods(int v) {this.v = v;}

        static private int getVARIANCESHADOWMAP() {
            JniInitializer.checkInit();
            return getVARIANCESHADOWMAPNative();
        }
        private static native int getVARIANCESHADOWMAPNative();

        public int getValue() {return v;}

        /**
         * Turns a native integer back into its constant; isSupported() uses it for the round trip
         * from VARIANCE_SHADOW_MAP's value.
         */
        static public SoShadowGroup.ShadowingMethods valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(SoShadowGroup.ShadowingMethods.class, v);
        }
    }


}
