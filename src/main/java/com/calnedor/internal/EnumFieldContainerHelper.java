package com.calnedor.internal;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.fields.SoFieldContainer;
import com.calnedor.inventor.internal.JniInitializer;

/**
 * Declares the names and values of an enum type on a native field container, so that enum fields
 * of that type can be read and written by name.
 */
public class EnumFieldContainerHelper {

    static {
        JniInitializer.checkInit();
    }

    private EnumFieldContainerHelper() {}

    /**
     * Returns whether the container already declares the enum type (by its simple name).
     */
    public static boolean hasEnumValues(SoFieldContainer container, Class<?> enumClass) {
        return hasEnumValuesImpl(container.getNativeResourceHandle(), enumClass.getSimpleName());
    }

    /**
     * Declares every constant of the enum type on the container, by name and getValue.
     */
    public static void addEnumValues(SoFieldContainer container, Class<?> enumClass) {
        long handle = container.getNativeResourceHandle();
        String typeName = enumClass.getSimpleName();
        for (Object constant : enumClass.getEnumConstants())
            addEnumValueImpl(handle, typeName, ((Enum<?>) constant).name(), ((IntegerValuedEnum) constant).getValue());
    }

    private static native boolean hasEnumValuesImpl(long containerHandle, String enumTypeName);

    private static native void addEnumValueImpl(long containerHandle, String enumTypeName, String name, int value);
}
