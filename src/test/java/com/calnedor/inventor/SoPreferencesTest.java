/*
 * Checks that SoPreferences returns an environment variable's value unless a system property of
 * the same name overrides it, and null for a name set in neither. getBoolean and getInteger are
 * checked to parse the property and fall back to the default when it is unset or unparsable.
 */
package com.calnedor.inventor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SoPreferencesTest {

    /**
     * The test expects this name to be set neither in the environment nor as a property. clear()
     * removes the property after each test.
     */
    private static final String NAME = "SO_PREFERENCES_TEST_SETTING";

    @AfterEach
    void clear() {
        System.clearProperty(NAME);
    }

    @Test
    void readsEnvironmentUnlessASystemPropertyOverridesIt() {
        // Picks an environment variable with no property of the same name, so the expected value
        // is the environment's. orElseThrow fails the test if there is none.
        Map.Entry<String, String> env = System.getenv().entrySet().stream()
                .filter(e -> System.getProperty(e.getKey()) == null).findFirst().orElseThrow();
        assertEquals(env.getValue(), SoPreferences.getValue(env.getKey()));
        try {
            System.setProperty(env.getKey(), "from-property");
            assertEquals("from-property", SoPreferences.getValue(env.getKey()));
        } finally {
            // Removes the property in finally, so later checks and tests see the environment value
            // again.
            System.clearProperty(env.getKey());
        }
        assertNull(SoPreferences.getValue(NAME));
    }

    @Test
    void booleanAndIntegerFallBackToTheDefault() {
        assertTrue(SoPreferences.getBoolean(NAME, true));
        assertEquals(120, SoPreferences.getInteger(NAME, 120));

        // The upper-case "TRUE" is read as true.
        System.setProperty(NAME, "TRUE");
        assertTrue(SoPreferences.getBoolean(NAME, false));
        System.setProperty(NAME, "0");
        assertFalse(SoPreferences.getBoolean(NAME, true));
        // "0" parses to 0 rather than falling back to 120.
        assertEquals(0, SoPreferences.getInteger(NAME, 120));
        System.setProperty(NAME, "not a number");
        // Unparsable text falls back to the default, 120.
        assertEquals(120, SoPreferences.getInteger(NAME, 120));
    }
}
