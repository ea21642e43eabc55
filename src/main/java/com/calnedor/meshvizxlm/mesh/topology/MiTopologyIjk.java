/*
 * Describes a three-index cell grid, with cell counts along I, J and K and a name for each cell.
 */
package com.calnedor.meshvizxlm.mesh.topology;

public interface MiTopologyIjk {
    public int getNumCellsI();
    public int getNumCellsJ();
    public int getNumCellsK();

    public String getCellName(int i, int j, int k);
}
