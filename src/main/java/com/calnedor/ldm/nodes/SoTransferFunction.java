/*
 * Java wrapper for a native transfer-function node with one enum field, which picks a predefined
 * color map, and two integer fields. The public constructor creates the native node through
 * ctorImpl and hands its handle to the protected constructor, which binds each field wrapper by
 * name. The enum constants get their integer values from native getters while the enum class
 * initializes.
 */
package com.calnedor.ldm.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.ldm.internal.JarInitializer;
import com.calnedor.ldm.internal.JniInitializer;

/**
 * Transfer function that maps data values to colors.
 */
public class SoTransferFunction extends SoNode {

    static {
        JarInitializer.checkInit();
    }

    /**
     * Values for the predefColorMap field, read from native code while the enum initializes.
     */
    public enum PredefColorMaps implements IntegerValuedEnum {
        /**
         * Each constant's value comes from a native call made during enum initialization.
         */
        STANDARD(getSTANDARD()),
        SEISMIC(getSEISMIC());

        private int value;
        PredefColorMaps(int value) { this.value = value; }
        public int getValue() { return value; }
        /**
         * Maps a native integer back to its constant through the shared helper. What comes back
         * for a value that no constant holds depends on that helper.
         */
        public static PredefColorMaps valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(PredefColorMaps.class, value); }

        /**
         * A nested enum initializes on its own, possibly before the outer class's static block has
         * run. So the JNI check comes first here, before the native call.
         */
        private static int getSTANDARD() { JniInitializer.checkInit(); return getSTANDARDNative(); }
        private static native int getSTANDARDNative();
        private static int getSEISMIC() { JniInitializer.checkInit(); return getSEISMICNative(); }
        private static native int getSEISMICNative();
    }

    public final SoSFEnum<PredefColorMaps> predefColorMap;
    public final SoSFInt32 minValue;
    public final SoSFInt32 maxValue;

    private static native long ctorImpl();

    public SoTransferFunction() {
        // ctorImpl creates the native node first, and its handle goes to the protected constructor
        // with CreateInstance.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl());
    }

    protected SoTransferFunction(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        // The unchecked cast is needed because the raw SoSFEnum class is passed.
        // PredefColorMaps.class goes along as an extra argument.
        predefColorMap = (SoSFEnum<PredefColorMaps>) ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "predefColorMap"), PredefColorMaps.class);
        minValue = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "minValue"));
        maxValue = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "maxValue"));
    }

    static native String getClassTypeId();
}
