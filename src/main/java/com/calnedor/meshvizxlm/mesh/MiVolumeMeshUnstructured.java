/*
 * Unstructured mesh restricted to volume cells, with an explicit volume-cell topology and
 * single-index node geometry.
 */
package com.calnedor.meshvizxlm.mesh;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

public interface MiVolumeMeshUnstructured<CellT extends MiVolumeCell, TopologyT extends MiVolumeTopologyExplicitI<CellT>, GeometryT extends MiGeometryI> extends MiMeshUnstructuredI<CellT, TopologyT, GeometryT> {
}
