/*
 * Expects checkMVizXLMLP to throw IllegalStateException in the test environment, where no licence
 * is available.
 */
package com.calnedor.internal;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class LicenseManagerTest {

    @Test
    void meshExtensionCheckRefusesWithoutLicence() {
        assertThrows(IllegalStateException.class, LicenseManager::checkMVizXLMLP);
    }
}
