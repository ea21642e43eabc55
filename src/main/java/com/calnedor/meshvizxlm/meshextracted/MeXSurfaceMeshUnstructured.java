/*
 * Binds the generic unstructured surface mesh to extracted-mesh types: the cell must be a
 * MeXSurfaceCell, the topology a MeXSurfaceTopologyExplicitI over that same cell type, and the
 * geometry a MeXGeometryI.
 */
package com.calnedor.meshvizxlm.meshextracted;

import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;

public interface MeXSurfaceMeshUnstructured<CellT extends MeXSurfaceCell, TopologyT extends MeXSurfaceTopologyExplicitI<CellT>, GeometryT extends MeXGeometryI> extends MiSurfaceMeshUnstructured<CellT, TopologyT, GeometryT> {
}
