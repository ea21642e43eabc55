/*
 * Wraps native resource parameters and exposes the load policy as an enum field whose int values
 * come from native code.
 */
package com.calnedor.ldm.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.ldm.internal.JarInitializer;
import com.calnedor.ldm.internal.JniInitializer;

/**
 * Resource parameters of a data set, held by its ldmResourceParameters field.
 */
public class SoLDMResourceParameters extends SoFieldContainer {

    static {
        JarInitializer.checkInit();
    }

    /**
     * Values for the loadPolicy field, read from native code while the enum initializes.
     */
    public enum LoadPolicies implements IntegerValuedEnum {
        /**
         * Its int value is fetched while the enum initializes, which can happen before the outer
         * class's static block runs, hence the explicit library load in getALWAYS.
         */
        ALWAYS(getALWAYS());

        private int value;
        LoadPolicies(int value) { this.value = value; }
        public int getValue() { return value; }
        /**
         * Maps a native int back to its constant through the shared helper.
         */
        public static LoadPolicies valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(LoadPolicies.class, value); }

        /**
         * Loads the library first, then asks native code for the value.
         */
        private static int getALWAYS() { JniInitializer.checkInit(); return getALWAYSNative(); }
        private static native int getALWAYSNative();
    }

    public final SoSFEnum<LoadPolicies> loadPolicy;

    protected SoLDMResourceParameters(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        // The raw SoSFEnum lookup is given the enum class as well, binding the field to
        // LoadPolicies; the cast to the generic type is unchecked.
        loadPolicy = (SoSFEnum<LoadPolicies>) ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "loadPolicy"), LoadPolicies.class);
    }

    static native String getClassTypeId();
}
