/*
 * Vector set that returns a double array for each (i, j) pair.
 */
package com.calnedor.meshvizxlm.mesh.data;

public interface MiVec3dSetIj extends MiDataSet {
    public double[] get(long i, long j);
}
