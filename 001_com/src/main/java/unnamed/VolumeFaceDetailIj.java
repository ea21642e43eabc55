package unnamed;

import com.calnedor.inventor.details.SoFaceDetail;
import com.calnedor.meshvizxlm.mapping.details.MoFaceDetailIj;
import com.calnedor.meshvizxlm.mapping.details.MoSurfaceMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

public class VolumeFaceDetailIj extends MoFaceDetailIj {

	public VolumeFaceDetailIj(SoFaceDetail faceDetail, MeshCellDetail meshCellMapping, ArrayList<Long> materialIndices,
			MoSurfaceMeshDetail meshRepresentationDetail) {
		super(faceDetail, meshCellMapping, materialIndices, meshRepresentationDetail);
		if (J == null) {
			K = a;
			J_2 = -1;
		} else {
			MeXTopologyI topologie = (MeXTopologyI) J.getExtractedMesh().getTopology();
			K = topologie.getInputCellIdI(a);
			J_2 = topologie.getInputCellIdJ(a);
		}

		if (J_2 == -1) {
			long[] mapping = meshCellMapping.mapCellIndices(K, null);
			K = mapping[0];
			J_2 = mapping[1];

		}
	}

}
