package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFilePathString;
import com.calnedor.inventor.fields.SoSFImage;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * 2D image used for rendering the viewport background.
 *
 */
public class SoImageBackground extends SoBackground {
    /**
     * Filename specification for the background image file.
     *
     */
    public final SoSFFilePathString filename;

    /**
     * Background image.
     *
     */
    public final SoSFImage image;

    /**
     * Values for the style field of the SoImageBackground node.
     *
     */
    public enum Styles implements IntegerValuedEnum {
        /**
         * No background is rendered.
         *
         */
        NONE(getNONE()),

        /**
         * Background image is centered.
         *
         */
        CENTER(getCENTER()),

        /**
         * Background image is at lower left corner.
         *
         */
        LOWER_LEFT(getLOWERLEFT()),

        /**
         * Background image is at upper left corner.
         *
         */
        UPPER_LEFT(getUPPERLEFT()),

        /**
         * Background image is at upper right corner.
         *
         */
        UPPER_RIGHT(getUPPERRIGHT()),

        /**
         * Background image is at lower right corner.
         *
         */
        LOWER_RIGHT(getLOWERRIGHT()),

        /**
         * Background image is stretched to fill viewport.
         *
         */
        STRETCH(getSTRETCH()),

        /**
         * Background image is tiled.
         *
         */
        TILE(getTILE()),

        /**
         * Background image is cropped.
         *
         */
        CROP(getCROP()),

        /**
         * Background image is fitted to the viewport.
         *
         */
        FIT(getFIT());

        /**
         * Finds the constant whose native integer equals the argument. This overloads, and does
         * not replace, the name-based valueOf that every Java enum has.
         */
        public static Styles valueOf(int inventor) {
            return IntegerValuedEnumHelper.<Styles>fromIntValue(SoImageBackground.Styles.class, inventor);
        }

        /**
         * Each constant's value is read from native code while the enum class initializes, so the
         * native library must be ready before the first native call. Every getter below follows
         * the same check-then-call order.
         */
        private static int getNONE() {
            JniInitializer.checkInit();

            return getNONENative();
        }

        private static int getCENTER() {
            JniInitializer.checkInit();

            return getCENTERNative();
        }

        private static int getLOWERLEFT() {
            JniInitializer.checkInit();

            return getLOWERLEFTNative();
        }

        private static int getUPPERLEFT() {
            JniInitializer.checkInit();

            return getUPPERLEFTNative();
        }

        private static int getUPPERRIGHT() {
            JniInitializer.checkInit();

            return getUPPERRIGHTNative();
        }

        private static int getLOWERRIGHT() {
            JniInitializer.checkInit();

            return getLOWERRIGHTNative();
        }

        private static int getSTRETCH() {
            JniInitializer.checkInit();

            return getSTRETCHNative();
        }

        private static int getTILE() {
            JniInitializer.checkInit();

            return getTILENative();
        }

        private static int getCROP() {
            JniInitializer.checkInit();

            return getCROPNative();
        }

        private static int getFIT() {
            JniInitializer.checkInit();

            return getFITNative();
        }

        /**
         * Returns the integer cached when the class initialized, so no native call is made per
         * lookup.
         */
        @Override
        public int getValue() {
            return value;
        }

        Styles(int value) {
            this.value = value;
        }

        private int value;

        private native static int getNONENative();

        private native static int getCENTERNative();

        private native static int getLOWERLEFTNative();

        private native static int getUPPERLEFTNative();

        private native static int getUPPERRIGHTNative();

        private native static int getLOWERRIGHTNative();

        private native static int getSTRETCHNative();

        private native static int getTILENative();

        private native static int getCROPNative();

        private native static int getFITNative();
    }

    private native static long ctorImpl();

    /**
     * Wraps an existing native handle. The base class is built first, then each field is bound by
     * name, and every name string must match the native field name exactly.
     */
    protected SoImageBackground(Inventor.ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        this.initializeFields();
        filename = ObjectManager.getManagedObjectFor(SoSFFilePathString.class, getFieldHandle(this.getNativeResourceHandle(), "filename"));
        image = ObjectManager.getManagedObjectFor(SoSFImage.class, getFieldHandle(this.getNativeResourceHandle(), "image"));
        // Passing Styles.class types the style field to this enum, not to a raw integer.
        style = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "style"), Styles.class);
    }

    /**
     * Specifies how the background image is placed in the viewport.
     *
     */
    public final SoSFEnum<Styles> style;

    static native String getClassTypeId();

    /**
     * Constructor.
     *
     */
    public SoImageBackground() {
        // The argument is evaluated before delegation, so ctorImpl creates the native node before
        // any Java field is bound.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
}
