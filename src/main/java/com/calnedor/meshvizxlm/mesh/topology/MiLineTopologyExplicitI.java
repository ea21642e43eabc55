/*
 * Explicit single-index topology specialised to line cells; it adds no methods.
 */
package com.calnedor.meshvizxlm.mesh.topology;

import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;

public interface MiLineTopologyExplicitI<CellT extends MiLineCell> extends MiTopologyExplicitI<CellT> {
}
