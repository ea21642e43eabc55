/*
 * Extends the geometry contract with a size and with min and max coordinate arrays.
 */
package com.calnedor.meshvizxlm.meshextracted.geometry;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

public interface MeXGeometryI extends MiGeometryI {

    public long getSize();

    public double[] getMin();

    public double[] getMax();
}
