/*
 * IJK volume mesh whose cells are addressed by i, j, k and list node indices that are resolved
 * through a single-index geometry.
 */
package com.calnedor.meshvizxlm.mesh;

import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

public interface MiVolumeMeshHexahedronIjk<TopologyT extends MiHexahedronTopologyExplicitIjk, GeometryT extends MiGeometryI> extends MiMeshIjk<TopologyT> {
    public GeometryT getGeometry();
}
