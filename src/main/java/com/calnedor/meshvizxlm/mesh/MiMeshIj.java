/*
 * Structured two-index mesh that exposes only its IJ topology.
 */
package com.calnedor.meshvizxlm.mesh;

import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;

public interface MiMeshIj<TopologyT extends MiTopologyIj> extends MiMesh {
    public TopologyT getTopology();
}
