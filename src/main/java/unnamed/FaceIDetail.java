/*
 * Builds the pick detail for a face on an I-indexed surface and resolves which input cell the face
 * came from. With an extracted representation, the face index is translated through the extracted
 * topology; without one, the face index itself is used as the cell index.
 */
package unnamed;

import com.calnedor.inventor.details.SoFaceDetail;
import com.calnedor.meshvizxlm.mapping.details.MoFaceDetailI;
import com.calnedor.meshvizxlm.mapping.details.MoSurfaceMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

public class FaceIDetail extends MoFaceDetailI {

	public FaceIDetail(SoFaceDetail linedetail, MeshIndexMapper meshmapping, ArrayList<Long> voldet, MoSurfaceMeshDetail myBB) {

		super(linedetail, meshmapping, voldet, myBB);

		if (meshRepresentationDetail == null) {
			cellIndex = faceIndex;
		} else {
			MeXTopologyI topo = (MeXTopologyI) meshRepresentationDetail.getExtractedMesh().getTopology();
			cellIndex = topo.getInputCellIdI(faceIndex);
		}
	}

}
