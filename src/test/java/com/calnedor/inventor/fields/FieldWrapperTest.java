/*
 * Tests the argument checks of field wrappers. setValuesBuffer on a multi-valued int32 field must
 * refuse a zero-capacity, heap, wrongly ordered or read-only buffer. A bit-mask field must be
 * constructible with a null container.
 */
package com.calnedor.inventor.fields;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.calnedor.inventor.nodes.SoLineSet;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

class FieldWrapperTest {

    @Test
    void userBufferMustBeADirectWritableBufferInNativeOrder() {
        SoMFInt32 numVertices = new SoLineSet().numVertices;
        // Picks whichever byte order is not the platform's, so the third case tests a wrong order
        // on big- and little-endian machines alike.
        ByteOrder otherOrder = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
        assertThrows(IllegalArgumentException.class, () -> numVertices.setValuesBuffer(ByteBuffer.allocateDirect(0)));
        // allocate gives a heap buffer, so this case checks the direct-buffer rule with a non-zero
        // capacity.
        assertThrows(IllegalArgumentException.class, () -> numVertices.setValuesBuffer(ByteBuffer.allocate(8)));
        assertThrows(IllegalArgumentException.class, () -> numVertices.setValuesBuffer(ByteBuffer.allocateDirect(8).order(otherOrder)));
        // The buffer is direct and in native order, so the read-only view alone is expected to
        // cause the refusal.
        assertThrows(IllegalArgumentException.class,
                () -> numVertices.setValuesBuffer(ByteBuffer.allocateDirect(8).order(ByteOrder.nativeOrder()).asReadOnlyBuffer()));
    }

    @Test
    void bitMaskFieldCanBeBuiltWithoutAContainer() {
        assertDoesNotThrow(() -> new SoSFBitMask<SoField.FieldTypes>(null, "mask", SoField.FieldTypes.EXPOSED_FIELD,
                SoField.FieldTypes.class, SoField.FieldTypes.EVENT_IN));
    }
}
