/*
 * IJK topology that lists the node indices of each (i, j, k) cell.
 */
package com.calnedor.meshvizxlm.mesh.topology;

public interface MiHexahedronTopologyExplicitIjk extends MiTopologyIjk {

    public long[] getCellNodeIndices(int i, int j, int k);
}
