/*
 * Checks that getKeySym maps the AWT key code VK_META to the LEFT_META key of
 * SoKeyboardEvent.Keys.
 */
package com.calnedor.inventor.events;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class SoKeyboardEventTest {

    @Test
    void metaKeyIsReportedAsMeta() {
        assertEquals(SoKeyboardEvent.Keys.LEFT_META, SoKeyboardEvent.getKeySym(KeyEvent.VK_META));
    }
}
