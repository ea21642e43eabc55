/*
 * String set whose values are read by a single long index.
 */
package com.calnedor.meshvizxlm.mesh.data;

public interface MiStringSetI extends MiStringSet {
    public String get(long index);
}
