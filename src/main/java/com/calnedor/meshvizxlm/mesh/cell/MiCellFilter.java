/*
 * Base cell filter carrying only a timestamp; the indexed variants add acceptCell.
 */
package com.calnedor.meshvizxlm.mesh.cell;

public interface MiCellFilter {
    public long getTimeStamp();
}
