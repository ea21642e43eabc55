package unnamed;

import com.calnedor.inventor.details.SoFaceDetail;
import com.calnedor.meshvizxlm.mapping.details.MoFaceDetailIj;
import com.calnedor.meshvizxlm.mapping.details.MoSurfaceMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

public class FaceIjDetail extends MoFaceDetailIj {

	public FaceIjDetail(SoFaceDetail linedetail, MeshIndexMapper meshmapping, ArrayList<Long> voldet, MoSurfaceMeshDetail myBB) {

		super(linedetail, meshmapping, voldet, myBB);

		if (b == null) {
			l = B;
			b_2 = -1;
		} else {
			MeXTopologyI topo = (MeXTopologyI) b.getExtractedMesh().getTopology();
			l = topo.getInputCellIdI(B);
			b_2 = topo.getInputCellIdJ(B);
		}
		if(b_2 == -1)
		{
			long[] ind= meshmapping.mapIndex(l,null);
			l=ind[0];
			b_2=ind[1];
		}
	}

}
