package com.calnedor.imageviz.internal;

/**
 * Jar-level setup: initializing this class loads the package's JNI library.
 */
public class JarInitializer {

    static {
        JniInitializer.checkInit();
    }

    /**
     * Calling this forces the class to load, which runs the static block.
     */
    public static void checkInit() {
    }
}
