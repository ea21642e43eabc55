package com.calnedor.inventor.lock;

/**
 * Loads the native libraries for the JniInitializer classes.
 */
public class SoLockManager {
    private SoLockManager() {}

    public static void loadLibrary(String name) {
        System.loadLibrary(name);
    }
}
