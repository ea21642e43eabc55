/*
 * Marks an unstructured mesh whose cells are line cells, tying that cell type to a matching
 * explicit line topology.
 */
package com.calnedor.meshvizxlm.mesh;

import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiLineTopologyExplicitI;

public interface MiLineMeshUnstructured<CellT extends MiLineCell, TopologyT extends MiLineTopologyExplicitI<CellT>, GeometryT extends MiGeometryI> extends MiMeshUnstructuredI<CellT, TopologyT, GeometryT> {
}
