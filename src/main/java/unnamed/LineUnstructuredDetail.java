/*
 * Wraps an extracted unstructured line mesh and its extracted color scalars as a line mesh detail.
 * The same object is stored as mesh, viewed as an unstructured input mesh, and as extractedMesh,
 * so both fields refer to one instance.
 */
package unnamed;

import com.calnedor.meshvizxlm.mapping.details.MoLineMeshDetail;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

public class LineUnstructuredDetail extends MoLineMeshDetail {
	
	public LineUnstructuredDetail(MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractedMesh2,
			MeXScalardSetI extractedColorScalarSet) {
		super();
		// The cast throws ClassCastException unless the extracted mesh also implements
		// MiMeshUnstructuredI.
		mesh = (MiMeshUnstructuredI) extractedMesh2;

		this.extractedColorScalarSet = extractedColorScalarSet;
		extractedMesh = extractedMesh2;

	}


}
