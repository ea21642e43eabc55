/*
 * Surface mesh detail built from an extracted unstructured surface mesh and its color scalar set.
 */
package unnamed;

import com.calnedor.meshvizxlm.mapping.details.MoSurfaceMeshDetail;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public class UnstructuredSurfaceDetail extends MoSurfaceMeshDetail {
	public UnstructuredSurfaceDetail(
	MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> mesh,
	MeXScalardSetI colorScalarSet) {
		// One mesh object is stored as both the input mesh and the extracted mesh; the cast throws
		// ClassCastException unless it also implements MiMeshUnstructuredI.
		super();
		this.mesh = (MiMeshUnstructuredI) mesh;
		this.extractedColorScalarSet = colorScalarSet;
		this.extractedMesh = mesh;
	}

}
