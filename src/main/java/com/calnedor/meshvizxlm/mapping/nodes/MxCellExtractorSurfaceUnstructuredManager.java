/*
 * Cell extractor manager for unstructured surface meshes. The constructor treats the given mesh as
 * an unstructured surface mesh and builds an unstructured cell extractor for it, inheriting the
 * rest from the unstructured manager base.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;

public class MxCellExtractorSurfaceUnstructuredManager<CellT extends MiSurfaceCell, TopologyT extends MiSurfaceTopologyExplicitI<CellT>, GeometryT extends MiGeometryI> extends
	MxCellExtractorUnstructuredManager<CellT, TopologyT, GeometryT> 
{
	
	/**
	 * Constructor
	 * @param mesh an unstructured surface mesh
	 */
	public MxCellExtractorSurfaceUnstructuredManager(MiMesh mesh) {
		super(mesh);
		MiSurfaceMeshUnstructured<CellT, MiSurfaceTopologyExplicitI<CellT>, MiGeometryI> surface = 
			(MiSurfaceMeshUnstructured<CellT, MiSurfaceTopologyExplicitI<CellT> ,MiGeometryI>) mesh;
		
		// The same extractor is stored in both fields, so generic and unstructured callers share
		// one instance; a mesh that is not an unstructured surface fails at the cast above.
		unstructuredExtractor = extractor = (MiCellExtractUnstructured<CellT, TopologyT, GeometryT>) MiCellExtractUnstructured.getNewInstance(surface);
	}
}
