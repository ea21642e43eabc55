/*
 * Scalar set whose values are read by a single long index.
 */
package com.calnedor.meshvizxlm.mesh.data;

public interface MiScalardSetI extends MiDataSet {
    public double get(long index);
}
