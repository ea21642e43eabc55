/*
 * Curvilinear surface mesh that pairs its IJ topology with IJ-indexed node coordinates.
 */
package com.calnedor.meshvizxlm.mesh;

import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;

public interface MiSurfaceMeshCurvilinear<TopologyT extends MiTopologyIj, GeometryT extends MiGeometryIj> extends MiMeshIj<TopologyT> {
    public GeometryT getGeometry();
}
