/*
 * Gives the Euclidean length of a 3D vector; for example, (3, 4, 12) gives 13.
 */
package com.calnedor.meshvizxlm.internal;

public class MathUtils {

    public static double getVectorLength(double x, double y, double z) {
        return Math.sqrt(x * x + y * y + z * z);
    }
}
