/*
 * Face pick detail that works out which input cell a picked face belongs to.
 */
package unnamed;

import com.calnedor.inventor.details.SoFaceDetail;
import com.calnedor.meshvizxlm.mapping.details.MoFaceDetailI;
import com.calnedor.meshvizxlm.mapping.details.MoSurfaceMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

public class SurfaceFaceDetail extends MoFaceDetailI {

	public SurfaceFaceDetail(SoFaceDetail faceDetail, MeshCellDetail meshCellMapping, ArrayList<Long> materialIndices,
			MoSurfaceMeshDetail meshRepresentationDetail) {
		super(faceDetail, meshCellMapping, materialIndices, meshRepresentationDetail);

		// Without an extracted surface the face index is taken as the cell index; otherwise
		// getInputCellIdI on the extracted topology gives the input cell.
		if (this.meshRepresentationDetail == null) {
			cellIndex = faceIndex;
		} else {
			MeXTopologyI topologie = (MeXTopologyI) this.meshRepresentationDetail.getExtractedMesh().getTopology();
			cellIndex = topologie.getInputCellIdI(faceIndex);
		}
	}
}
