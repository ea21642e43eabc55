/*
 * Cell filter that accepts or rejects cells by an (i, j) pair.
 */
package com.calnedor.meshvizxlm.mesh.cell;

public interface MiCellFilterIj extends MiCellFilter {
    public boolean acceptCell(long i, long j);
}
