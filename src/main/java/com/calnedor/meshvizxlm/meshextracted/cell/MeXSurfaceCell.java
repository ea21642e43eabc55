/*
 * Extracted-mesh marker type for surface cells that adds nothing to MiSurfaceCell.
 */
package com.calnedor.meshvizxlm.meshextracted.cell;

import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;

public interface MeXSurfaceCell extends MiSurfaceCell {
}
