/*
 * Wraps a native light model node: the public constructor gets a new native handle from ctorImpl
 * and hands it to the protected constructor, which binds the model field to the node's native
 * "model" field through ObjectManager. Each Models constant takes its integer from a native getter
 * when the enum class initializes, and valueOf maps such an integer back to a constant through
 * IntegerValuedEnumHelper.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Chooses the shading model used for subsequent shapes.
 *
 */
public class SoLightModel extends SoNode {
    /**
     * The shading model.
     *
     */
    public final SoSFEnum<Models> model;

    /**
     * Values for the model field of the SoLightModel node.
     *
     */
    public enum Models implements IntegerValuedEnum {
        /**
         * Ignore all light sources.
         *
         */
        BASE_COLOR(getBASECOLOR()),

        /**
         * Phong shading model.
         *
         */
        @Deprecated(since = "10.0.0.0")
        PHONG(getPHONG()),

        /**
         * Per-vertex Phong shading.
         *
         */
        PER_VERTEX_PHONG(getPERVERTEXPHONG()),

        /**
         * Per-pixel Phong shading.
         *
         */
        PER_PIXEL_PHONG(getPERPIXELPHONG()),

        /**
         * Physically based shading.
         *
         */
        PHYSICALLY_BASED(getPHYSICALLYBASED());

        /**
         * Reverse of getValue: looks up the constant whose native integer equals the argument, so
         * values read from the native side can be turned back into Models.
         */
        public static Models valueOf(int inventor) {
            return IntegerValuedEnumHelper.<Models>fromIntValue(SoLightModel.Models.class, inventor);
        }

        private static int getBASECOLOR() {
            // The check comes first because these getters run while the enum constants are being
            // built, so a native getter must not be reached before JniInitializer has been set up.
            JniInitializer.checkInit();

            return getBASECOLORNative();
        }

        private static int getPHONG() {
            JniInitializer.checkInit();

            return getPHONGNative();
        }

        private static int getPERVERTEXPHONG() {
            JniInitializer.checkInit();

            return getPERVERTEXPHONGNative();
        }

        private static int getPERPIXELPHONG() {
            JniInitializer.checkInit();

            return getPERPIXELPHONGNative();
        }

        private static int getPHYSICALLYBASED() {
            JniInitializer.checkInit();

            return getPHYSICALLYBASEDNative();
        }

        @Override
        public int getValue() {
            return value;
        }

        Models(int value) {
            this.value = value;
        }

        /**
         * Set once per constant from the native getter; the enum's declaration order does not
         * determine this number.
         */
        private int value;

        private native static int getBASECOLORNative();

        private native static int getPHONGNative();

        private native static int getPERVERTEXPHONGNative();

        private native static int getPERPIXELPHONGNative();

        private native static int getPHYSICALLYBASEDNative();
    }

    private native static long ctorImpl();

    protected SoLightModel(Inventor.ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        // Runs after super so getNativeResourceHandle below already returns this node's handle
        // when the field handles are looked up.
        this.initializeFields();
        // Models.class is passed with the field handle so the SoSFEnum wrapper matches the field's
        // declared Models type argument.
        model = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "model"), Models.class);
    }

    static native String getClassTypeId();

    /**
     * Constructor.
     *
     */
    public SoLightModel() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
}
