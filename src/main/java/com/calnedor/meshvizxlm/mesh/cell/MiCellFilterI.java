/*
 * Cell filter that accepts or rejects cells by a single index.
 */
package com.calnedor.meshvizxlm.mesh.cell;

public interface MiCellFilterI extends MiCellFilter {
    public boolean acceptCell(long cellIndex);
}
