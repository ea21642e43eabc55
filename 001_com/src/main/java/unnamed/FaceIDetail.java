package unnamed;

import com.calnedor.inventor.details.SoFaceDetail;
import com.calnedor.meshvizxlm.mapping.details.MoFaceDetailI;
import com.calnedor.meshvizxlm.mapping.details.MoSurfaceMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

public class FaceIDetail extends MoFaceDetailI {

	public FaceIDetail(SoFaceDetail linedetail, MeshIndexMapper meshmapping, ArrayList<Long> voldet, MoSurfaceMeshDetail myBB) {

		super(linedetail, meshmapping, voldet, myBB);

		if (b == null) {
			b_2 = B;
		} else {
			MeXTopologyI topo = (MeXTopologyI) b.getExtractedMesh().getTopology();
			b_2 = topo.getInputCellIdI(B);
		}
	}

}
