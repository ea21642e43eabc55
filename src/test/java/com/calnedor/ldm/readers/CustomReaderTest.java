/*
 * Tests a volume reader written in Java by reflectively calling the private static callbacks of
 * SoVolumeReader with the reader's native handle and direct output buffers. The Reader subclass
 * returns whatever DataInfo and min-max array a test puts in its fields. The callbacks are
 * expected to write these into the buffers in native byte order and return an error code or a
 * found flag.
 */
package com.calnedor.ldm.readers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.ldm.nodes.SoDataSet;
import com.calnedor.velmeto.nodes.SoVolumeData;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.jupiter.api.Test;

/** A reader written in Java, called back the way the engine calls it. */
class CustomReaderTest {

    static class Reader extends SoVolumeReader {
        /**
         * Returned unchanged by getDataChar, so a test can hand back a complete or an incomplete
         * answer.
         */
        DataInfo info;
        /**
         * Left null in the first min-max case to stand for a reader without a range.
         */
        long[] minMax;

        @Override
        public DataInfo getDataChar() {
            return info;
        }

        @Override
        public long[] getMinMax() {
            return minMax;
        }
    }

    private static Object callBack(String name, Class<?>[] types, Object... args) throws Exception {
        Method m = SoVolumeReader.class.getDeclaredMethod(name, types);
        m.setAccessible(true);
        // The receiver is null because the callbacks are static; an exception they throw comes
        // back wrapped in InvocationTargetException.
        return m.invoke(null, args);
    }

    /**
     * A direct buffer starts in big-endian order, so the tests switch to native order before
     * reading back what a callback wrote.
     */
    private static ByteBuffer buffer(int bytes) {
        return ByteBuffer.allocateDirect(bytes);
    }

    @Test
    void volumeDataReadsTheJavaReader() throws Exception {
        Reader reader = new Reader();
        reader.info = new SoVolumeReader.DataInfo();
        reader.info.size = new SbBox3f(new float[] { 0, 0, 0, 1, 2, 3 });
        reader.info.type = SoDataSet.DataTypes.UNSIGNED_SHORT;
        reader.info.dim = new SbVec3i32(4, 5, 6);
        reader.info.readError = SoVolumeReader.ReadErrors.RD_NO_ERROR;
        new SoVolumeData().setReader(reader);

        Class<?>[] types = { long.class, ByteBuffer.class, int[].class, ByteBuffer.class };
        // 24 bytes hold the box's six floats and 12 bytes the three int dimensions.
        ByteBuffer size = buffer(24), dim = buffer(12);
        // One-element array through which the callback returns the data type's integer value.
        int[] type = new int[1];
        Object error = callBack("notifyGetDataChar", types, reader.getNativeResourceHandle(), size, type, dim);

        assertEquals(SoVolumeReader.ReadErrors.RD_NO_ERROR.getValue(), error);
        assertEquals(SoDataSet.DataTypes.UNSIGNED_SHORT.getValue(), type[0]);
        // Float 5 starts at byte 20: the last of the box values 0, 0, 0, 1, 2, 3, which is 3.
        assertEquals(3f, size.order(ByteOrder.nativeOrder()).getFloat(20));
        // Int 1 starts at byte 4: the second dimension of (4, 5, 6), which is 5.
        assertEquals(5, dim.order(ByteOrder.nativeOrder()).getInt(4));

        // An incomplete answer of the reader is reported as an unknown read error.
        reader.info.dim = null;
        assertEquals(SoVolumeReader.ReadErrors.RD_UNKNOWN_ERROR.getValue(),
                callBack("notifyGetDataChar", types, reader.getNativeResourceHandle(), size, type, dim));
    }

    @Test
    void minMaxIsReportedOnlyWhenTheReaderHasOne() throws Exception {
        Reader reader = new Reader();
        Class<?>[] types = { long.class, ByteBuffer.class };
        // Room for two longs of 8 bytes each.
        ByteBuffer out = buffer(16);
        // minMax is still null here, so the callback is expected to report false.
        assertFalse((Boolean) callBack("notifyGetMinMax", types, reader.getNativeResourceHandle(), out));

        reader.minMax = new long[] { -7, 300 };
        assertTrue((Boolean) callBack("notifyGetMinMax", types, reader.getNativeResourceHandle(), out));
        long[] written = new long[2];
        // Reads both longs in native order; -7 and 300 must arrive unchanged, the negative one
        // included.
        out.order(ByteOrder.nativeOrder()).asLongBuffer().get(written);
        assertArrayEquals(reader.minMax, written);
    }
}
