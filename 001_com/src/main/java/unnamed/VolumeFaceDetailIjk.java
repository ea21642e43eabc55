package unnamed;

import com.calnedor.inventor.details.SoFaceDetail;
import com.calnedor.meshvizxlm.mapping.details.MoFaceDetailIjk;
import com.calnedor.meshvizxlm.mapping.details.MoSurfaceMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

public class VolumeFaceDetailIjk extends MoFaceDetailIjk {
	public VolumeFaceDetailIjk(SoFaceDetail faceDetail, MeshCellDetail meshCellMapping, ArrayList<Long> materialIndices,
			MoSurfaceMeshDetail meshRepresentationDetail) {
		super(faceDetail, meshCellMapping, materialIndices, meshRepresentationDetail);
		if (J == null) {
			l = a;
			J_2 = -1;
			K = -1;
		} else {
			MeXTopologyI topologie = (MeXTopologyI) J.getExtractedMesh().getTopology();
			l = topologie.getInputCellIdI(a);
			J_2 = topologie.getInputCellIdJ(a);
			K = topologie.getInputCellIdK(a);
		}

		if (K == -1) {
			long[] mapping = meshCellMapping.mapCellIndices(l, null);
			l = mapping[0];
			J_2 = mapping[1];
			K = mapping[2];
		}
	}

}
