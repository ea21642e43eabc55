/*
 * Exposes a topology and a geometry whose types come from its two parameters, each bounded by an
 * extracted-mesh interface rather than by a cell type.
 */
package com.calnedor.meshvizxlm.meshextracted;

import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.mesh.MiMesh;

public interface MeXLineMeshCurvilinear<TopologyT extends MeXTopologyI, GeometryT extends MeXGeometryI> extends MiMesh {
    public TopologyT getTopology();
    public GeometryT getGeometry();
}
