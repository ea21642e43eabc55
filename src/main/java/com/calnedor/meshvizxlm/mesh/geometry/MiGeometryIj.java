/*
 * Node geometry by (i, j) pair, giving coordinates and node name.
 */
package com.calnedor.meshvizxlm.mesh.geometry;

public interface MiGeometryIj {
    public double[] getCoord(long i, long j);

    public String getNodeName(long i, long j);
}
