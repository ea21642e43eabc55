/*
 * Runs DentalPanoramicExtractor's Java-side setters, getters and copy on an extractor that has a
 * null input volume, and passes if none of them throws. A second test checks that a null arch
 * curve is refused with IllegalArgumentException.
 */
package com.calnedor.imageviz.workflows;

import static org.junit.jupiter.api.Assertions.*;

import com.calnedor.imageviz.SbStructuredQuadrilateralMesh;
import com.calnedor.inventor.SbVec3f;

import java.util.List;
import org.junit.jupiter.api.Test;

class DentalPanoramicExtractorTest {

    @Test
    void panoramicExtractionIsSetUpThroughTheJavaLayer() {
        DentalPanoramicExtractor extractor = new DentalPanoramicExtractor(null);
        // Three points that rise and fall back form the arch curve.
        extractor.setArchCurve(List.of(new SbVec3f(0, 0, 0), new SbVec3f(1, 2, 0), new SbVec3f(2, 0, 0)));
        extractor.setSlabThickness(5);
        extractor.setAutoThreshold(true);
        SbStructuredQuadrilateralMesh arch = extractor.getArchMesh();
        extractor.setArchMesh(arch);
        extractor.getPanoramicImage();

        // The copy is built on the same input volume, and setValue then takes over the first
        // extractor's settings.
        DentalPanoramicExtractor copy = new DentalPanoramicExtractor(extractor.getInputVolume());
        copy.setValue(extractor);
    }

    @Test
    void aMissingArchCurveIsRefusedBeforeTheEngine() {
        DentalPanoramicExtractor extractor = new DentalPanoramicExtractor(null);
        assertThrows(IllegalArgumentException.class, () -> extractor.setArchCurve(null));
    }
}
