/*
 * Geometry that gives each IJK cell's coordinates as a two-dimensional array, plus a timestamp.
 */
package com.calnedor.meshvizxlm.mesh.geometry;

public interface MiGeometryHexahedronIjk {

    public double[][] getCellCoords(int i, int j, int k);

    public long getTimeStamp();
}
