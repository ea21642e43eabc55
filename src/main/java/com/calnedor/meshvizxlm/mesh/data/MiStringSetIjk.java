/*
 * String set whose values are read by (i, j, k) indices.
 */
package com.calnedor.meshvizxlm.mesh.data;

public interface MiStringSetIjk extends MiStringSet {
    public String get(int i, int j, int k);
}
