package com.calnedor.inventor;

/**
 * Base of the value types (vectors, matrices, boxes, ...) that hold their data in Java arrays and
 * are built from a native handle through their (long) constructor by ObjectManager.getBasicObjectFor.
 */
public abstract class SbBasic {

    /** A hash of the values in which -0 and 0, which compare as equal, hash alike. */
    protected static int hashOf(float[] values) {
        int hash = 1;
        for (float v : values) {
            hash = 31 * hash + Float.hashCode(v + 0.0f);
        }
        return hash;
    }

    /** A hash of the values in which -0 and 0, which compare as equal, hash alike. */
    protected static int hashOf(double[] values) {
        int hash = 1;
        for (double v : values) {
            hash = 31 * hash + Double.hashCode(v + 0.0);
        }
        return hash;
    }
}
