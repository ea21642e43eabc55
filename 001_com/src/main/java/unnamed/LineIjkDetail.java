package unnamed;

import com.calnedor.inventor.details.SoLineDetail;
import com.calnedor.meshvizxlm.mapping.details.MoLineDetailIjk;
import com.calnedor.meshvizxlm.mapping.details.MoLineMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

public class LineIjkDetail extends MoLineDetailIjk {

	public LineIjkDetail(SoLineDetail linedetail, MeshIndexMapper meshmapping, ArrayList<Long> voldet, MoLineMeshDetail myBB) {

		super(linedetail, meshmapping, voldet, myBB);

		if (l == null) {
			l_2 = b;
			B = -1;
			H = -1;
		} else {
			MeXTopologyI topo = (MeXTopologyI) l.getExtractedMesh().getTopology();
			l_2 = topo.getInputCellIdI(b);
			B = topo.getInputCellIdJ(b);
			H = 	topo.getInputCellIdK(b);
		}
		if(H == -1)
		{
			long[] ind= meshmapping.mapIndex(l_2,null);
			l_2=ind[0];
			B=ind[1];
			H=ind[2];
		}
	}

}
