package com.calnedor.inventor.fields;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.nodes.SoCone;
import com.calnedor.inventor.nodes.SoLineSet;
import com.calnedor.inventor.nodes.SoSeparator;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

class FieldWrapperTest {

    @Test
    void fieldWrappersAreReusedAndEnumFieldsConvertThroughTheirEnumClass() {
        SoCone cone = new SoCone();
        assertSame(cone.height, ObjectManager.getManagedObjectFor(SoSFFloat.class, cone.height.getNativeResourceHandle()));
        assertSame(cone.height, ObjectManager.getManagedObjectFor(SoField.class, cone.height.getNativeResourceHandle()));

        SoSeparator separator = new SoSeparator();
        separator.renderCaching.setValue(SoSeparator.Cachings.OFF);
        assertSame(SoSeparator.Cachings.OFF, separator.renderCaching.getValue(SoSeparator.Cachings.class));
    }

    @Test
    void userBufferMustBeADirectWritableBufferInNativeOrder() {
        SoMFInt32 numVertices = new SoLineSet().numVertices;
        ByteOrder otherOrder = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
        assertThrows(IllegalArgumentException.class, () -> numVertices.setValuesBuffer(ByteBuffer.allocateDirect(0)));
        assertThrows(IllegalArgumentException.class, () -> numVertices.setValuesBuffer(ByteBuffer.allocate(8)));
        assertThrows(IllegalArgumentException.class, () -> numVertices.setValuesBuffer(ByteBuffer.allocateDirect(8).order(otherOrder)));
        assertThrows(IllegalArgumentException.class,
                () -> numVertices.setValuesBuffer(ByteBuffer.allocateDirect(8).order(ByteOrder.nativeOrder()).asReadOnlyBuffer()));
    }
}
