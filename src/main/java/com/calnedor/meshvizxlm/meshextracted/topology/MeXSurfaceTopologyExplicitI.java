/*
 * Combines explicit surface-cell lookup with the extracted topology's mapping of cells back to
 * input cell ids.
 */
package com.calnedor.meshvizxlm.meshextracted.topology;

import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;

public interface MeXSurfaceTopologyExplicitI<CellT extends MeXSurfaceCell> extends MiSurfaceTopologyExplicitI<CellT>, MeXTopologyI {
}
