/*
 * Marker subtype of MiCell for volume cells; it adds no methods.
 */
package com.calnedor.meshvizxlm.mesh.cell;

public interface MiVolumeCell extends MiCell {
}
