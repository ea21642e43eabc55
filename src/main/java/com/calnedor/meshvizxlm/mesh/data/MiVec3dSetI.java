/*
 * Vector set that returns a double array for each single long index.
 */
package com.calnedor.meshvizxlm.mesh.data;

public interface MiVec3dSetI extends MiDataSet {
    public double[] get(long index);
}
