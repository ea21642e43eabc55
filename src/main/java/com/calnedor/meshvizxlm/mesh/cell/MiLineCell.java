/*
 * Marker subtype of MiCell for line cells; it adds no methods.
 */
package com.calnedor.meshvizxlm.mesh.cell;

public interface MiLineCell extends MiCell {
}
