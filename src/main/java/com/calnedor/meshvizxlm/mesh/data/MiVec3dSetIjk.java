/*
 * Vector set that returns a double array for each (i, j, k) cell.
 */
package com.calnedor.meshvizxlm.mesh.data;

public interface MiVec3dSetIjk extends MiDataSet {
    public double[] get(int i, int j, int k);
}
