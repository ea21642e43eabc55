package com.calnedor.meshvizxlm.mesh.topology;

public interface MiTopologyIj {
    public int getNumCellsI();
    public int getNumCellsJ();

    /**
     * The indices are long, although the counts above are int.
     */
    public String getCellName(long i, long j);
}
