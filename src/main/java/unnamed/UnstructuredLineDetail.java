/*
 * Line mesh detail built from an extracted unstructured line mesh and its color scalar set.
 */
package unnamed;

import com.calnedor.meshvizxlm.mapping.details.MoLineMeshDetail;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

public class UnstructuredLineDetail extends MoLineMeshDetail {
	public UnstructuredLineDetail(MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> mesh, MeXScalardSetI colorScalarSet) {
		// The same mesh object fills both the input-mesh and extracted-mesh fields; the cast
		// throws ClassCastException if it does not also implement MiMeshUnstructuredI.
		super();
		this.mesh = (MiMeshUnstructuredI) mesh;
		this.extractedColorScalarSet = colorScalarSet;
		this.extractedMesh = mesh;
	}

}
