/*
 * Smoke test: opens the inspector on a one-cone scene graph, processes its events once and stops
 * it, checking only that nothing throws.
 */
package com.calnedor.ivtune;

import com.calnedor.inventor.nodes.SoCone;
import com.calnedor.inventor.nodes.SoSeparator;

import org.junit.jupiter.api.Test;

class SoIvTuneTest {

    @Test
    void inspectorOpensOnASceneGraph() {
        SoSeparator root = new SoSeparator();
        root.addChild(new SoCone());
        SoIvTune.start(root);
        SoIvTune.processEvents();
        SoIvTune.stop();
    }
}
