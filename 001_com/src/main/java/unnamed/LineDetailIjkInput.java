package unnamed;

import com.calnedor.inventor.details.SoLineDetail;
import com.calnedor.meshvizxlm.mapping.details.MoLineDetailIjk;
import com.calnedor.meshvizxlm.mapping.details.MoLineMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

public class LineDetailIjkInput extends MoLineDetailIjk {

	public LineDetailIjkInput(SoLineDetail lineDetail, MeshCellDetail meshCellMapping, ArrayList<Long> materialIndices,
			MoLineMeshDetail meshRepresentationDetail) {
		super(lineDetail, meshCellMapping, materialIndices, meshRepresentationDetail);
		if (K == null) {
			K_2 = a;
			l = -1;
			J = -1;
		} else {
			MeXTopologyI topologie = (MeXTopologyI) K.getExtractedMesh().getTopology();
			K_2 = topologie.getInputCellIdI(a);
			l = topologie.getInputCellIdJ(a);
			J = topologie.getInputCellIdK(a);
		}

		if (J == -1) {
			long[] mapping = meshCellMapping.mapCellIndices(K_2, null);
			K_2 = mapping[0];
			l = mapping[1];
			J = mapping[2];
			
		}
	}

}
