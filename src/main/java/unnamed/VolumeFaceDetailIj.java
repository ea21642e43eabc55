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
		// Without an extracted mesh the face index is a flat cell index, and J = -1 marks it for
		// splitting below.
		if (this.meshRepresentationDetail == null) {
			cellI = faceIndex;
			cellJ = -1;
		} else {
			MeXTopologyI topologie = (MeXTopologyI) this.meshRepresentationDetail.getExtractedMesh().getTopology();
			cellI = topologie.getInputCellIdI(faceIndex);
			cellJ = topologie.getInputCellIdJ(faceIndex);
		}

		// A J of -1, set above or returned by the topology, triggers mapCellIndices, which must
		// then return at least two entries.
		if (cellJ == -1) {
			long[] mapping = meshCellMapping.mapCellIndices(cellI, null);
			cellI = mapping[0];
			cellJ = mapping[1];

		}
	}

}
