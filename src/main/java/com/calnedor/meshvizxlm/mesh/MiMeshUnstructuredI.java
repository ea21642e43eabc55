/*
 * Base for unstructured meshes: an explicit topology of one cell type, plus node geometry indexed
 * by a single node index.
 */
package com.calnedor.meshvizxlm.mesh;

import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;

public interface MiMeshUnstructuredI<CellT extends MiCell, TopologyT extends MiTopologyExplicitI<CellT>, GeometryT extends MiGeometryI> extends MiMesh {
    public TopologyT getTopology();
    public GeometryT getGeometry();
}
