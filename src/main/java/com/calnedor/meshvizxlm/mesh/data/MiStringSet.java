/*
 * Marker subtype of MiDataSet for string-valued sets; it adds no methods.
 */
package com.calnedor.meshvizxlm.mesh.data;

public interface MiStringSet extends MiDataSet {
}
