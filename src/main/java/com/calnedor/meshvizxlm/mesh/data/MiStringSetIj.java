/*
 * String set whose values are read by an (i, j) index pair.
 */
package com.calnedor.meshvizxlm.mesh.data;

public interface MiStringSetIj extends MiStringSet {
    public String get(long i, long j);
}
