/*
 * Checks how MxExtractorManager passes a cell range to whichever of its IJK, IJ or unstructured
 * extractors is set. Each range change clears the extractor's ranges and then adds begin followed
 * by end. The RecordingExtractors stubs log those calls so the tests can compare the exact
 * sequence. A null bound sends nothing at all. updateRange applies the range from the mesh
 * settings on first use, and afterwards only when newCellRange is set.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class MxExtractorManagerTest {

    @Test
    void cellRangeGoesToTheExtractorOfTheMeshKindReplacingThePreviousOne() {
        MxExtractorManager manager = new MxExtractorManager();
        RecordingExtractors.Ijk ijk = new RecordingExtractors.Ijk();
        // The extractor field is set directly, so only that kind receives the range.
        manager.ijkExtractor = ijk;
        manager.setCellRange(new long[] {1, 2, 3}, new long[] {4, 5, 6});
        // The add call gets begin and end joined into one array, three values each for IJK.
        assertEquals(List.of("clear", "add[1, 2, 3, 4, 5, 6]"), ijk.calls);

        RecordingExtractors.Ij ij = new RecordingExtractors.Ij();
        manager = new MxExtractorManager();
        manager.ijExtractor = ij;
        manager.setCellRange(new long[] {1, 2}, new long[] {3, 4});
        assertEquals(List.of("clear", "add[1, 2, 3, 4]"), ij.calls);

        RecordingExtractors.Unstructured unstructured = new RecordingExtractors.Unstructured();
        manager = new MxExtractorManager();
        manager.unstructuredExtractor = unstructured;
        manager.setCellRange(new long[] {7}, new long[] {9});
        assertEquals(List.of("clear", "add[7, 9]"), unstructured.calls);
    }

    @Test
    void aMissingBoundLeavesTheRangesAsTheyAre() {
        MxExtractorManager manager = new MxExtractorManager();
        RecordingExtractors.Ijk ijk = new RecordingExtractors.Ijk();
        manager.ijkExtractor = ijk;
        // With either bound null, no clear is sent, so a previously applied range stays in force.
        manager.setCellRange(null, new long[] {4, 5, 6});
        manager.setCellRange(new long[] {1, 2, 3}, null);
        assertTrue(ijk.calls.isEmpty());
    }

    @Test
    void theRangeIsAppliedOnFirstUseThenOnlyWhenItChanged() {
        MxExtractorManager manager = new MxExtractorManager();
        RecordingExtractors.Unstructured unstructured = new RecordingExtractors.Unstructured();
        manager.unstructuredExtractor = unstructured;
        MxAttributesManager.Mesh settings = new MxAttributesManager.Mesh();
        settings.begin = new long[] {0};
        settings.end = new long[] {5};

        // newCellRange is false, yet the first update still applies the range, as its two recorded
        // calls show.
        settings.newCellRange = false;
        manager.updateRange(settings);
        assertEquals(2, unstructured.calls.size());
        assertFalse(manager.needsRangeUpdate(settings));
        // Once the range has been applied and newCellRange is still false, a second update sends
        // nothing.
        manager.updateRange(settings);
        assertEquals(2, unstructured.calls.size());

        settings.newCellRange = true;
        settings.end = new long[] {8};
        manager.updateRange(settings);
        // Setting newCellRange with a new end sends a fresh clear and add.
        assertEquals(List.of("clear", "add[0, 5]", "clear", "add[0, 8]"), unstructured.calls);
    }
}
