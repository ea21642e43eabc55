/*
 * Builds the pick detail for a face on an IJK-indexed surface and fills cellI, cellJ and cellK
 * with the input cell's indices. The extracted topology supplies all three when it is present;
 * when no K index is known, the mapper decomposes cellI as a flat id.
 */
package unnamed;

import com.calnedor.inventor.details.SoFaceDetail;
import com.calnedor.meshvizxlm.mapping.details.MoFaceDetailIjk;
import com.calnedor.meshvizxlm.mapping.details.MoSurfaceMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

public class FaceIjkDetail extends MoFaceDetailIjk {

	public FaceIjkDetail(SoFaceDetail linedetail, MeshIndexMapper meshmapping, ArrayList<Long> voldet, MoSurfaceMeshDetail myBB) {

		super(linedetail, meshmapping, voldet, myBB);

		if (meshRepresentationDetail == null) {
			cellI = faceIndex;
			cellJ = -1;
			cellK = -1;
		} else {
			MeXTopologyI topo = (MeXTopologyI) meshRepresentationDetail.getExtractedMesh().getTopology();
			cellI = topo.getInputCellIdI(faceIndex);
			cellJ = topo.getInputCellIdJ(faceIndex);
			cellK = 	topo.getInputCellIdK(faceIndex);
		}
		// A K of -1 means the topology gave no K. The mapper must then return an array of at least
		// three entries for the null buffer, because the code reads ind[2].
		if(cellK == -1)
		{
			long[] ind= meshmapping.mapIndex(cellI,null);
			cellI=ind[0];
			cellJ=ind[1];
			cellK=ind[2];
		}
	}

}
