/*
 * Line pick detail that works out which input cell a picked line belongs to.
 */
package unnamed;

import com.calnedor.inventor.details.SoLineDetail;
import com.calnedor.meshvizxlm.mapping.details.MoLineDetailI;
import com.calnedor.meshvizxlm.mapping.details.MoLineMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

public class LineDetailI extends MoLineDetailI {

	public LineDetailI(SoLineDetail lineDetail, MeshCellDetail meshCellMapping, ArrayList<Long> materialIndices, MoLineMeshDetail meshRepresentationDetail) {
		super(lineDetail, meshCellMapping, materialIndices, meshRepresentationDetail);
		if (this.meshRepresentationDetail==null) {
			cellIndex = lineIndex;
		}
		else {
			MeXTopologyI topologie = (MeXTopologyI)this.meshRepresentationDetail.getExtractedMesh().getTopology();
			cellIndex = topologie.getInputCellIdI(lineIndex);
		}
	}

}
