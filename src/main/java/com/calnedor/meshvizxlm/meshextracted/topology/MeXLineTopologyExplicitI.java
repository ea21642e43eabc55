/*
 * Combines explicit line-cell lookup with the extracted topology's mapping of cells back to input
 * cell ids.
 */
package com.calnedor.meshvizxlm.meshextracted.topology;

import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.mesh.topology.MiLineTopologyExplicitI;

public interface MeXLineTopologyExplicitI<CellT extends MeXLineCell> extends MiLineTopologyExplicitI<CellT>, MeXTopologyI {
}
