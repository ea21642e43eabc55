package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

/**
 * Node manager for 3D cell extractor node.
 */
public class MxCellExtractorVolumeUnstructuredManager<CellT extends MiVolumeCell, TopologyT extends MiVolumeTopologyExplicitI<CellT>, GeometryT extends MiGeometryI> extends MxCellExtractorUnstructuredManager<CellT, TopologyT, GeometryT> {

	/**
	 * Create a new node manager for an unstructured mesh.
	 *
	 * @param mesh	Mesh model.
	 */
	public MxCellExtractorVolumeUnstructuredManager(MiMesh mesh) {
		super(mesh);
		MiVolumeMeshUnstructured volumeMesh = (MiVolumeMeshUnstructured) mesh;
		unstructuredExtractor = this.extractor = MiCellExtractUnstructured.getNewInstance(volumeMesh);
	}
}
