/*
 * Line pick detail that works out the I, J and K coordinates of the input cell under a picked
 * line.
 */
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
		// With no extracted mesh only the flat index is known, so J and K get -1 to mark it for
		// splitting below.
		if (this.meshRepresentationDetail == null) {
			cellI = lineIndex;
			cellJ = -1;
			cellK = -1;
		} else {
			MeXTopologyI topologie = (MeXTopologyI) this.meshRepresentationDetail.getExtractedMesh().getTopology();
			cellI = topologie.getInputCellIdI(lineIndex);
			cellJ = topologie.getInputCellIdJ(lineIndex);
			cellK = topologie.getInputCellIdK(lineIndex);
		}

		// A K of -1, set above or returned by the topology, means cellI holds a flat index;
		// mapCellIndices must then return at least three entries.
		if (cellK == -1) {
			long[] mapping = meshCellMapping.mapCellIndices(cellI, null);
			cellI = mapping[0];
			cellJ = mapping[1];
			cellK = mapping[2];
			
		}
	}

}
