/*
 * Binds the generic unstructured line mesh to extracted-mesh types: the cell must be a
 * MeXLineCell, the topology a MeXLineTopologyExplicitI over that same cell type, and the geometry
 * a MeXGeometryI.
 */
package com.calnedor.meshvizxlm.meshextracted;

import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.mesh.MiLineMeshUnstructured;

public interface MeXLineMeshUnstructured<CellT extends MeXLineCell, TopologyT extends MeXLineTopologyExplicitI<CellT>, GeometryT extends MeXGeometryI> extends MiLineMeshUnstructured<CellT, TopologyT, GeometryT> {
}
