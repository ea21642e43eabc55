/*
 * Adds per-id cell lookup, typed by CellT, to the base topology contract.
 */
package com.calnedor.meshvizxlm.mesh.topology;

import com.calnedor.meshvizxlm.mesh.cell.MiCell;

public interface MiTopologyExplicitI<CellT extends MiCell> extends MiTopologyI {
    public CellT getCell(long id);
}
