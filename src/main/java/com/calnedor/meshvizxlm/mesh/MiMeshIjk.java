/*
 * Structured three-index mesh that exposes only its IJK topology.
 */
package com.calnedor.meshvizxlm.mesh;

import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

public interface MiMeshIjk<TopologyT extends MiTopologyIjk> extends MiMesh {
    public TopologyT getTopology();
}
