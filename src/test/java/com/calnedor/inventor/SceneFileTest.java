/*
 * Writes a separator holding a cone to a temporary file with SoWriteAction and reads it back
 * through SoDB.readAll. RecordingInput overrides setBuffer to capture the bytes that openURL
 * passes on. This lets the tests check that the whole file arrives and that bad URLs never reach
 * the reader.
 */
package com.calnedor.inventor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.calnedor.inventor.actions.SoWriteAction;
import com.calnedor.inventor.nodes.SoCone;
import com.calnedor.inventor.nodes.SoSeparator;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SceneFileTest {

    /** Keeps what openURL hands to the native reader. */
    static class RecordingInput extends SoInput {
        /**
         * Stays null until setBuffer is called; the refusal test relies on that.
         */
        byte[] handed;

        @Override
        public void setBuffer(byte[] buffer, int numBytes) {
            // Only the first numBytes are kept, since the buffer passed in may be larger than its
            // content.
            handed = Arrays.copyOf(buffer, numBytes);
            // Still hands the buffer on, so reading carries on as normal.
            super.setBuffer(buffer, numBytes);
        }
    }

    @TempDir
    Path dir;

    @Test
    void writesASceneFileAndReadsItBack() throws Exception {
        SoSeparator root = new SoSeparator();
        root.addChild(new SoCone());
        String file = dir.resolve("scene.iv").toString();

        SoOutput out = new SoOutput();
        out.openFile(file);
        new SoWriteAction(out).apply(root);
        out.closeFile();

        SoInput in = new SoInput();
        in.openFile(file);
        // The written root was a separator, so the read must yield a separator.
        assertInstanceOf(SoSeparator.class, SoDB.readAll(in));
        in.closeFile();
    }

    @Test
    void openUrlHandsTheWholeFileToTheReader() throws Exception {
        // More than the 8 KiB start buffer holds, so openURL has to grow it.
        byte[] content = new byte[3 * 4096 + 123];
        // A fixed seed makes the 3 * 4096 + 123 = 12411 bytes the same on every run. That is more
        // than the 8192-byte start buffer.
        new Random(7).nextBytes(content);
        Path file = Files.write(dir.resolve("big.iv"), content);

        RecordingInput in = new RecordingInput();
        in.openURL(file.toUri().toURL());
        // The captured bytes must match the file byte for byte, so growing the buffer loses and
        // adds nothing.
        assertArrayEquals(content, in.handed);
    }

    @Test
    void openUrlRefusesNoUrlAnEmptyFileAndAMissingFile() throws Exception {
        RecordingInput in = new RecordingInput();
        // Each of three cases returns false: no URL, a zero-length file, and a path that does not
        // exist.
        assertFalse(in.openURL(null));
        assertFalse(in.openURL(Files.write(dir.resolve("empty.iv"), new byte[0]).toUri().toURL()));
        assertFalse(in.openURL(dir.resolve("missing.iv").toUri().toURL()));
        // Still null, so none of the three refused inputs reached setBuffer.
        assertNull(in.handed);
    }
}
