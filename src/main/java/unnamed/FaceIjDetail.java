package unnamed;

import com.calnedor.inventor.details.SoFaceDetail;
import com.calnedor.meshvizxlm.mapping.details.MoFaceDetailIj;
import com.calnedor.meshvizxlm.mapping.details.MoSurfaceMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

public class FaceIjDetail extends MoFaceDetailIj {

	public FaceIjDetail(SoFaceDetail linedetail, MeshIndexMapper meshmapping, ArrayList<Long> voldet, MoSurfaceMeshDetail myBB) {

		super(linedetail, meshmapping, voldet, myBB);

		if (meshRepresentationDetail == null) {
			cellI = faceIndex;
			cellJ = -1;
		} else {
			MeXTopologyI topo = (MeXTopologyI) meshRepresentationDetail.getExtractedMesh().getTopology();
			cellI = topo.getInputCellIdI(faceIndex);
			cellJ = topo.getInputCellIdJ(faceIndex);
		}
		// cellJ is -1 when there is no representation or when the topology returned -1. The mapper
		// must return at least two entries for a null buffer, as IjMeshIndexMapper does; the base
		// version returns the null it was given.
		if(cellJ == -1)
		{
			long[] ind= meshmapping.mapIndex(cellI,null);
			cellI=ind[0];
			cellJ=ind[1];
		}
	}

}
