/*
 * Marker subtype of MiCell for surface cells; it adds no methods.
 */
package com.calnedor.meshvizxlm.mesh.cell;

public interface MiSurfaceCell extends MiCell {
}
