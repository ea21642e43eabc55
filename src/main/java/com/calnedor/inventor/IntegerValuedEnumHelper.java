package com.calnedor.inventor;

import java.util.EnumSet;
import java.util.Set;

/**
 * Converts between IntegerValuedEnum constants and the integers used by the native side. The match
 * is made on getValue, not on the ordinal.
 */
public class IntegerValuedEnumHelper {
    private IntegerValuedEnumHelper() {}

    /**
     * Returns the first constant of enumClass whose value is the given one, or null if none has it.
     */
    public static <T extends Enum<T> & IntegerValuedEnum> T fromIntValue(Class<T> enumClass, int value) {
        for (T constant : enumClass.getEnumConstants()) {
            if (constant.getValue() == value)
                return constant;
        }
        return null;
    }

    /**
     * Returns the constants whose nonzero value has all its bits set in the given bit field.
     */
    public static <T extends Enum<T> & IntegerValuedEnum> EnumSet<T> enumSetOf(Class<T> enumClass, int bits) {
        EnumSet<T> set = EnumSet.noneOf(enumClass);
        for (T constant : enumClass.getEnumConstants()) {
            int value = constant.getValue();
            if (value != 0 && (bits & value) == value)
                set.add(constant);
        }
        return set;
    }

    /**
     * Returns the bitwise OR of the values of the given constants.
     */
    public static int valueOf(Set<? extends IntegerValuedEnum> constants) {
        int bits = 0;
        for (IntegerValuedEnum constant : constants)
            bits |= constant.getValue();
        return bits;
    }
}
