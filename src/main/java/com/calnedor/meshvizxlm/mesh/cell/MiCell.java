/*
 * Cell contract covering node indices and node count, plus geometry-based center, relative size
 * and point-in-cell tests.
 */
package com.calnedor.meshvizxlm.mesh.cell;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

public interface MiCell {

    public long getNodeIndex(int node);

    public int getNumNodes();

    public double[] getCenter(MiGeometryI geometry);

    public double getRelativeSize(MiGeometryI geometry);

    public boolean isPointInsideCell(MiGeometryI geometry, double[] point, double[] weights);
}
