package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.fields.SoSFUInt32;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Per-instance vertex shader parameter.
 *
 */
public class SoInstanceParameter extends SoVertexShaderParameterBufferObject {
    /**
     * The number of consecutive elements to use with the same instance parameter.
     *
     */
    public final SoSFUInt32 divisor;

    /**
     * Predefined parameters.
     *
     */
    public enum PredefinedParameters implements IntegerValuedEnum {
        /**
         * Translation instance parameter.
         *
         */
        TRANSLATION(getTRANSLATION()),

        /**
         * Rotation instance parameter.
         *
         */
        ROTATION(getROTATION()),

        /**
         * Scale instance parameter.
         *
         */
        SCALE(getSCALE()),

        /**
         * Visibility instance parameter.
         *
         */
        VISIBILITY(getVISIBILITY()),

        /**
         * Color instance parameter.
         *
         */
        COLOR(getCOLOR()),

        /**
         * Transparency instance parameter.
         *
         */
        TRANSPARENCY(getTRANSPARENCY()),

        /**
         * Number of predefined parameters.
         *
         */
        NUM_PREDEFINED_PARAMETERS(getNUMPREDEFINEDPARAMETERS());

        /**
         * Finds the constant whose native integer equals the argument. This overloads the
         * name-based valueOf.
         */
        public static PredefinedParameters valueOf(int inventor) {
            return IntegerValuedEnumHelper.<PredefinedParameters>fromIntValue(SoInstanceParameter.PredefinedParameters.class, inventor);
        }

        /**
         * The native library must be ready before the first constant is initialized. The same
         * order repeats for each getter below.
         */
        private static int getTRANSLATION() {
            JniInitializer.checkInit();

            return getTRANSLATIONNative();
        }

        private static int getROTATION() {
            JniInitializer.checkInit();

            return getROTATIONNative();
        }

        private static int getSCALE() {
            JniInitializer.checkInit();

            return getSCALENative();
        }

        private static int getVISIBILITY() {
            JniInitializer.checkInit();

            return getVISIBILITYNative();
        }

        private static int getCOLOR() {
            JniInitializer.checkInit();

            return getCOLORNative();
        }

        private static int getTRANSPARENCY() {
            JniInitializer.checkInit();

            return getTRANSPARENCYNative();
        }

        /**
         * This constant is a count, not a parameter. Nothing here stops it being passed to the
         * methods below, which forward its integer like any other constant.
         */
        private static int getNUMPREDEFINEDPARAMETERS() {
            JniInitializer.checkInit();

            return getNUMPREDEFINEDPARAMETERSNative();
        }

        @Override
        public int getValue() {
            return value;
        }

        PredefinedParameters(int value) {
            this.value = value;
        }

        private int value;

        private native static int getTRANSLATIONNative();

        private native static int getROTATIONNative();

        private native static int getSCALENative();

        private native static int getVISIBILITYNative();

        private native static int getCOLORNative();

        private native static int getTRANSPARENCYNative();

        private native static int getNUMPREDEFINEDPARAMETERSNative();
    }

    /**
     * Receives the parameter as its native integer, not as the Java enum.
     */
    private native static void setPredefinedParameterNameImpl(long self, int parameter);

    private native static long ctorImpl();

    /**
     * A null buffer object arrives here as Inventor.ZeroHandle.
     */
    private native static long createPredefinedParameterImpl(int parameter, long bufferObject, int divisor);

    private native static String getPredefinedParameterNameImpl(int parameter);

    /**
     * Binds divisor after the inherited buffer-object fields are bound by the super call.
     */
    protected SoInstanceParameter(Inventor.ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
        this.initializeFields();
        divisor = ObjectManager.getManagedObjectFor(SoSFUInt32.class, getFieldHandle(this.getNativeResourceHandle(), "divisor"));
    }

    static native String getClassTypeId();

    /**
     * Constructor.
     *
     */
    public SoInstanceParameter() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    /**
     * Sets the instance parameter name to the name of the given predefined parameter.
     *
     */
    public void setPredefinedParameterName(/* Predefined parameter whose name is used. */
    com.calnedor.inventor.nodes.SoInstanceParameter.PredefinedParameters parameter) {
        // A null parameter throws NullPointerException here, before any native call.
        setPredefinedParameterNameImpl(this.getNativeResourceHandle(), parameter.getValue());
    }

    /**
     * Creates an instance parameter for a predefined name and returns it, using the given number of divisions.
     *
     */
    public static com.calnedor.inventor.nodes.SoInstanceParameter createPredefinedParameter(/* Predefined parameter to create. */
    com.calnedor.inventor.nodes.SoInstanceParameter.PredefinedParameters parameter, /* Buffer object to use. */com.calnedor.inventor.devices.SoBufferObject bufferObject, /* The number of consecutive elements to use with the same instance parameter. */int divisor) {
        // Wraps the new native handle in a managed Java object. A null bufferObject is sent as
        // Inventor.ZeroHandle, and a null parameter throws NullPointerException. The divisor is
        // passed unchecked. For example, a divisor of 2 gives elements 0 and 1 the first value and
        // elements 2 and 3 the second.
        return ObjectManager.getManagedObjectFor(SoInstanceParameter.class, createPredefinedParameterImpl(parameter.getValue(), (bufferObject != null) ? bufferObject.getNativeResourceHandle() : Inventor.ZeroHandle, divisor));
    }

    /**
     * Creates an instance parameter for a predefined name and returns it, with a divisor of 1.
     *
     */
    public static com.calnedor.inventor.nodes.SoInstanceParameter createPredefinedParameter(/* Predefined parameter to create. */
    com.calnedor.inventor.nodes.SoInstanceParameter.PredefinedParameters parameter, /* Buffer object to use. */
    com.calnedor.inventor.devices.SoBufferObject bufferObject) {
        // A divisor of 1 gives each consecutive element its own value.
        return createPredefinedParameter(parameter, bufferObject, 1);
    }

    /**
     * Gets the name of the given predefined parameter.
     *
     */
    public static String getPredefinedParameterName(com.calnedor.inventor.nodes.SoInstanceParameter.PredefinedParameters parameter) {
        // Static, so it needs no node. A null parameter throws NullPointerException.
        return getPredefinedParameterNameImpl(parameter.getValue());
    }
}
