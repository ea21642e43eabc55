/*
 * Node geometry by single index, giving coordinates, node name and timestamp.
 */
package com.calnedor.meshvizxlm.mesh.geometry;

public interface MiGeometryI {
    public double[] getCoord(long nodeIndex);

    public String getNodeName(long nodeIndex);

    public long getTimeStamp();
}
