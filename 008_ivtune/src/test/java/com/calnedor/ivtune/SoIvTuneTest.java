package com.calnedor.ivtune;

import static org.junit.jupiter.api.Assertions.*;

import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.nodes.SoCone;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoSeparator;

import org.junit.jupiter.api.Test;

class SoIvTuneTest {

    @Test
    void inspectorOpensOnASceneGraph() {
        SoSeparator root = new SoSeparator();
        root.addChild(new SoCone());
        SoIvTune.setShortcutValue(SoKeyboardEvent.Keys.F12);
        assertEquals(SoKeyboardEvent.Keys.F12, SoIvTune.getShortcutValue());
        SoIvTune.start(root);
        SoIvTune.processEvents();
        SoIvTune.stop();
    }

    @Test
    void aMissingSceneGraphIsPassedOnButAMissingShortcutIsRefused() {
        SoIvTune.start((SoNode) null);
        assertThrows(NullPointerException.class, () -> SoIvTune.setShortcutValue(null));
    }
}
