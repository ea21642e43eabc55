/*
 * IJK volume mesh whose geometry supplies coordinates for each cell directly by i, j, k instead of
 * through node indices.
 */
package com.calnedor.meshvizxlm.mesh;

import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;

public interface MiVolumeMeshVertexHexahedronIjk<TopologyT extends MiTopologyIjk, GeometryT extends MiGeometryHexahedronIjk> extends MiMeshIjk<TopologyT> {
    public GeometryT getGeometry();
}
