/*
 * Narrows the explicit topology so that getCell returns volume cells, with no new methods.
 */
package com.calnedor.meshvizxlm.mesh.topology;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;

public interface MiVolumeTopologyExplicitI<CellT extends MiVolumeCell> extends MiTopologyExplicitI<CellT> {
}
