/*
 * Adds to the base topology a per-cell mapping to I, J and K input cell ids, plus a flag telling
 * whether that mapping is present.
 */
package com.calnedor.meshvizxlm.meshextracted.topology;

import com.calnedor.meshvizxlm.mesh.topology.MiTopologyI;

public interface MeXTopologyI extends MiTopologyI {

    public long getInputCellIdI(long cellIndex);

    public boolean hasInputCellMapping();

    public long getInputCellIdJ(long cellIndex);

    public long getInputCellIdK(long cellIndex);
}
