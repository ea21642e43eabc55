/*
 * Wraps an extracted unstructured surface mesh and its extracted color scalars as a surface mesh
 * detail. One instance is stored both as mesh, viewed through the unstructured input interface,
 * and as extractedMesh.
 */
package unnamed;

import com.calnedor.meshvizxlm.mapping.details.MoSurfaceMeshDetail;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public class SurfaceUnstructuredDetail extends MoSurfaceMeshDetail {

	public SurfaceUnstructuredDetail(MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractedMesh2,
			MeXScalardSetI extractedColorScalarSet) {
		super();
		// The cast throws ClassCastException unless the extracted surface mesh also implements
		// MiMeshUnstructuredI.
		mesh = (MiMeshUnstructuredI) extractedMesh2;

		this.extractedColorScalarSet = extractedColorScalarSet;
		extractedMesh = extractedMesh2;

	}
}
