package unnamed;

import com.calnedor.inventor.details.SoFaceDetail;
import com.calnedor.meshvizxlm.mapping.details.MoFaceDetailIjk;
import com.calnedor.meshvizxlm.mapping.details.MoSurfaceMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

public class FaceIjkDetail extends MoFaceDetailIjk {

	public FaceIjkDetail(SoFaceDetail linedetail, MeshIndexMapper meshmapping, ArrayList<Long> voldet, MoSurfaceMeshDetail myBB) {

		super(linedetail, meshmapping, voldet, myBB);

		if (b == null) {
			b_2 = B;
			H = -1;
			l = -1;
		} else {
			MeXTopologyI topo = (MeXTopologyI) b.getExtractedMesh().getTopology();
			b_2 = topo.getInputCellIdI(B);
			H = topo.getInputCellIdJ(B);
			l = 	topo.getInputCellIdK(B);
		}
		if(l == -1)
		{
			long[] ind= meshmapping.mapIndex(b_2,null);
			b_2=ind[0];
			H=ind[1];
			l=ind[2];
		}
	}

}
