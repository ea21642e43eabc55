package com.calnedor.remoteviz.rendering;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class ServiceSettingsLicenceTest {

    @Test
    void onlyTheMeshExtensionNeedsTheLicence() {
        ServiceSettings settings = new ServiceSettings();
        assertThrows(IllegalStateException.class, () -> settings.setOivUsedExtensions(
                EnumSet.of(ServiceSettings.Extensions.VELMETO, ServiceSettings.Extensions.MESHVIZXLM)));
        assertDoesNotThrow(() -> settings.setOivUsedExtensions(EnumSet.of(ServiceSettings.Extensions.VELMETO)));
    }
}
