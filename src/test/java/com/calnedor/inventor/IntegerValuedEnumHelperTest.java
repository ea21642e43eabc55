/*
 * Tests that IntegerValuedEnumHelper looks constants up by getValue rather than by ordinal. It
 * also checks that sets of constants convert to bit fields and back.
 */
package com.calnedor.inventor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class IntegerValuedEnumHelperTest {

    /** Declaration order differs from value order, and ALL is a composite of two flags. */
    enum Parts implements IntegerValuedEnum {
        /**
         * SIDES has ordinal 2 and value 1, and BOTTOM has ordinal 1 and value 2. A lookup by
         * ordinal would therefore swap them.
         */
        NONE(0), BOTTOM(2), SIDES(1), ALL(3), TOP(4);

        private final int value;

        Parts(int value) { this.value = value; }

        @Override
        public int getValue() { return value; }
    }

    @Test
    void fromIntValueMatchesOnValueNotOrdinal() {
        assertSame(Parts.SIDES, IntegerValuedEnumHelper.fromIntValue(Parts.class, 1));
        assertSame(Parts.TOP, IntegerValuedEnumHelper.fromIntValue(Parts.class, 4));
        // No constant has value 8, so the lookup yields null rather than throwing.
        assertNull(IntegerValuedEnumHelper.fromIntValue(Parts.class, 8));
    }

    @Test
    void bitFieldRoundTripKeepsOnlyFullyCoveredNonzeroConstants() {
        // SIDES (1) OR TOP (4) gives 5.
        int bits = IntegerValuedEnumHelper.valueOf(EnumSet.of(Parts.SIDES, Parts.TOP));
        assertEquals(5, bits);
        // ALL needs both SIDES and BOTTOM; NONE (0) is never part of a set.
        assertEquals(EnumSet.of(Parts.SIDES, Parts.TOP), IntegerValuedEnumHelper.enumSetOf(Parts.class, bits));
        // Bits 3 = 1 | 2 cover SIDES and BOTTOM, and also ALL, whose value 3 lies entirely within
        // the bits.
        assertEquals(EnumSet.of(Parts.SIDES, Parts.BOTTOM, Parts.ALL),
                IntegerValuedEnumHelper.enumSetOf(Parts.class, 3));
    }
}
