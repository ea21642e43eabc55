/*
 * Scalar set whose values are read by an (i, j) index pair.
 */
package com.calnedor.meshvizxlm.mesh.data;

public interface MiScalardSetIj extends MiDataSet {
    public double get(long i, long j);
}
