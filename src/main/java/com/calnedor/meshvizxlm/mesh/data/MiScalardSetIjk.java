/*
 * Scalar set whose values are read by (i, j, k) indices.
 */
package com.calnedor.meshvizxlm.mesh.data;

public interface MiScalardSetIjk extends MiDataSet {
    public double get(int i, int j, int k);
}
