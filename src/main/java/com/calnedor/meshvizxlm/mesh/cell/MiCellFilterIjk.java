/*
 * Cell filter that accepts or rejects cells by (i, j, k) indices.
 */
package com.calnedor.meshvizxlm.mesh.cell;

public interface MiCellFilterIjk extends MiCellFilter {
    public boolean acceptCell(int i, int j, int k);
}
