/*
 * Wraps a native node with one bit-mask field, style, whose flags come from the ShadowStyles enum.
 * The public constructor creates the native object, and the protected one wraps the style field by
 * name. ShadowStyles takes its four integers from native code when the enum first loads, and
 * getValue returns those integers for the field to use.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.internal.JniInitializer;

public class SoShadowStyle extends SoNode {

    private static native long ctorImpl();
    static native String getClassTypeId();

    /**
     * Describes whether a shape casts shadows, is shadowed by other shapes, or both or neither.
     */
    public final SoSFBitMask<com.calnedor.inventor.nodes.SoShadowStyle.ShadowStyles> style;

    /**
     * Creates a shadow style node.
     */
    public SoShadowStyle() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoShadowStyle(Inventor.ConstructorCommand command, long h) {
        super(command, h);
        initializeFields();
        // style is an SoSFBitMask, not an SoSFEnum, and is typed by ShadowStyles. The name string
        // must match the native field, which the compiler does not check.
        style = ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "style"), com.calnedor.inventor.nodes.SoShadowStyle.ShadowStyles.class);
    }

    /**
     * Describes whether a shape casts shadows, is shadowed by other shapes, or both or neither.
     */
    public enum ShadowStyles implements IntegerValuedEnum {
        /**
         * The four integers are set by native calls during enum initialization, each preceded by
         * checkInit. Their numeric values, including how CASTS_SHADOW_AND_SHADOWED relates to the
         * other two, are decided natively.
         */
        NO_SHADOWING(getNOSHADOWING()),
        CASTS_SHADOW(getCASTSSHADOW()),
        SHADOWED(getSHADOWED()),
        CASTS_SHADOW_AND_SHADOWED(getCASTSSHADOWANDSHADOWED());

        private int v;

        ShadowStyles(int v) {this.v = v;}

        static private int getNOSHADOWING() {
            JniInitializer.checkInit();
            return getNOSHADOWINGNative();
        }
        private static native int getNOSHADOWINGNative();
        static private int getCASTSSHADOW() {
            JniInitializer.checkInit();
            return getCASTSSHADOWNative();
        }
        private static native int getCASTSSHADOWNative();
        static private int getSHADOWED() {
            JniInitializer.checkInit();
            return getSHADOWEDNative();
        }
        private static native int getSHADOWEDNative();
        static private int getCASTSSHADOWANDSHADOWED() {
            JniInitializer.checkInit();
            return getCASTSSHADOWANDSHADOWEDNative();
        }
        private static native int getCASTSSHADOWANDSHADOWEDNative();

        public int getValue() {return v;}

        static public SoShadowStyle.ShadowStyles valueOf(int v) {
            return IntegerValuedEnumHelper.fromIntValue(SoShadowStyle.ShadowStyles.class, v);
        }
    }


}
