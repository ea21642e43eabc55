/*
 * Extracted-mesh marker type for line cells that adds nothing to MiLineCell.
 */
package com.calnedor.meshvizxlm.meshextracted.cell;

import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;

public interface MeXLineCell extends MiLineCell {
}
