package com.calnedor.inventor;

/**
 * Reads named settings. A Java system property of that name wins over an environment variable of
 * that name. Nothing here is native: the JniInitializers read it before any library is loaded.
 */
public class SoPreferences {
    private SoPreferences() {}

    /**
     * Returns the setting's value, or null when it is set nowhere.
     */
    public static String getValue(String name) {
        String value = System.getProperty(name);
        return value != null ? value : System.getenv(name);
    }

    /**
     * "1" and "true" (any case) are true; any other value is false; unset gives the default.
     */
    public static boolean getBoolean(String name, boolean defaultValue) {
        String value = getValue(name);
        if (value == null)
            return defaultValue;
        return value.equals("1") || value.equalsIgnoreCase("true");
    }

    /**
     * An unset value or one that is not an integer gives the default.
     */
    public static int getInteger(String name, int defaultValue) {
        String value = getValue(name);
        if (value == null)
            return defaultValue;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
