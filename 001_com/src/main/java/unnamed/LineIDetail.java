package unnamed;

import com.calnedor.inventor.details.SoLineDetail;
import com.calnedor.meshvizxlm.mapping.details.MoLineDetailI;
import com.calnedor.meshvizxlm.mapping.details.MoLineMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

public class LineIDetail extends MoLineDetailI {

	public LineIDetail(SoLineDetail linedetail, MeshIndexMapper meshmapping, ArrayList<Long> voldet, MoLineMeshDetail myBB) {

		super(linedetail, meshmapping, voldet, myBB);

		if (l == null) {
			l_2 = b;
		} else {
			MeXTopologyI topo = (MeXTopologyI) l.getExtractedMesh().getTopology();
			l_2 = topo.getInputCellIdI(b);
		}
	}

}
