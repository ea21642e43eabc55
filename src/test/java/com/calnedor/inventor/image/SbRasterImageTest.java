/*
 * Checks that an SbRasterImage keeps the buffer object passed to its constructor reachable for as
 * long as the image itself lives.
 */
package com.calnedor.inventor.image;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.devices.SoCpuBufferObject;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import org.junit.jupiter.api.Test;

class SbRasterImageTest {

    @Test
    void theBufferGivenToTheConstructorLivesAsLongAsTheImage() throws Exception {
        WeakReference<SoBufferObject> buffer = new WeakReference<>(new SoCpuBufferObject());
        SbRasterImage image = new SbRasterImage(new SbVec2i32(2, 2), SbRasterImage.Components.RGB, buffer.get());
        // System.gc is only a request, so this loop tries up to five times and stops early once
        // the buffer is gone.
        for (int i = 0; i < 5 && buffer.get() != null; i++) {
            System.gc();
            Thread.sleep(20);
        }
        // The image still reads its pixels from this buffer.
        assertNotNull(buffer.get());
        // Keeps the image strongly reachable up to here; otherwise it could be collected after its
        // last use and the check above would prove nothing.
        Reference.reachabilityFence(image);
    }
}
