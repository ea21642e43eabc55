/*
 * Narrows the explicit topology so that getCell returns surface cells, with no new methods.
 */
package com.calnedor.meshvizxlm.mesh.topology;

import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;

public interface MiSurfaceTopologyExplicitI<CellT extends MiSurfaceCell> extends MiTopologyExplicitI<CellT> {
}
