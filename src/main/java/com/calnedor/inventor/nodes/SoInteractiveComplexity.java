package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Specifies which fields should be changed during interactive mode and the value the fields should be set to.
 *
 */
public class SoInteractiveComplexity extends com.calnedor.inventor.nodes.SoNode {
    /**
     * List of field settings in the form <node>.<field> <value> (without the '<' and '>').
     *
     */
    public final SoMFString fieldSettings;

    /**
     * Rendering delay after interaction.
     *
     */
    public final SoSFFloat refinementDelay;

    /**
     * Values for the interactiveMode field of the SoInteractiveComplexity node.
     *
     */
    public enum InteractiveModes implements IntegerValuedEnum {
        /**
         * Apply fieldSettings when appropriate, based on actual interaction with the viewer.
         *
         */
        AUTO(getAUTO()),

        /**
         * Always apply fieldSettings.
         *
         */
        FORCE_INTERACTION(getFORCEINTERACTION()),

        /**
         * Never apply fieldSettings.
         *
         */
        FORCE_STILL(getFORCESTILL()),

        /**
         * Interactive complexity is disabled.
         *
         */
        DISABLED(getDISABLED());

        /**
         * Finds the constant whose native integer equals the argument. This overloads the
         * name-based valueOf.
         */
        public static InteractiveModes valueOf(int inventor) {
            return IntegerValuedEnumHelper.<InteractiveModes>fromIntValue(SoInteractiveComplexity.InteractiveModes.class, inventor);
        }

        /**
         * The native library must be ready while the constants initialize. The same order repeats
         * below.
         */
        private static int getAUTO() {
            JniInitializer.checkInit();

            return getAUTONative();
        }

        private static int getFORCEINTERACTION() {
            JniInitializer.checkInit();

            return getFORCEINTERACTIONNative();
        }

        private static int getFORCESTILL() {
            JniInitializer.checkInit();

            return getFORCESTILLNative();
        }

        private static int getDISABLED() {
            JniInitializer.checkInit();

            return getDISABLEDNative();
        }

        /**
         * Returns the value cached at class initialization, with no native call.
         */
        @Override
        public int getValue() {
            return value;
        }

        InteractiveModes(int value) {
            this.value = value;
        }

        private int value;

        private native static int getAUTONative();

        private native static int getFORCEINTERACTIONNative();

        private native static int getFORCESTILLNative();

        private native static int getDISABLEDNative();
    }

    private native static long ctorImpl();

    /**
     * Binds the three fields by name after the SoNode base is built. Each name must match its
     * native field.
     */
    protected SoInteractiveComplexity(Inventor.ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        this.initializeFields();
        // Each entry is one string with node and field joined by a dot and the value after a
        // space, such as "SoComplexity.value 0.1".
        fieldSettings = ObjectManager.getManagedObjectFor(SoMFString.class, getFieldHandle(this.getNativeResourceHandle(), "fieldSettings"));
        refinementDelay = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "refinementDelay"));
        // Typed to InteractiveModes, which also includes DISABLED besides the three modes
        // described on the field.
        interactiveMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "interactiveMode"), InteractiveModes.class);
    }

    /**
     * If AUTO, act based on actual interaction with the viewer. If FORCE_INTERACTION, always apply fieldSettings. If FORCE_STILL, never
     * apply fieldSettings.
     *
     */
    public final SoSFEnum<InteractiveModes> interactiveMode;

    static native String getClassTypeId();

    /**
     * Constructor.
     *
     */
    public SoInteractiveComplexity() {
        // ctorImpl creates the native node before delegation.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }
}
