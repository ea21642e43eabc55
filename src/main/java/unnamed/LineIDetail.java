/*
 * Builds the pick detail for a line on an I-indexed mesh and resolves the input cell it came from.
 * With an extracted representation, the line index goes through the extracted topology; without
 * one, it is used directly as the cell index.
 */
package unnamed;

import com.calnedor.inventor.details.SoLineDetail;
import com.calnedor.meshvizxlm.mapping.details.MoLineDetailI;
import com.calnedor.meshvizxlm.mapping.details.MoLineMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

public class LineIDetail extends MoLineDetailI {

	public LineIDetail(SoLineDetail linedetail, MeshIndexMapper meshmapping, ArrayList<Long> voldet, MoLineMeshDetail myBB) {

		super(linedetail, meshmapping, voldet, myBB);

		if (meshRepresentationDetail == null) {
			cellIndex = lineIndex;
		} else {
			MeXTopologyI topo = (MeXTopologyI) meshRepresentationDetail.getExtractedMesh().getTopology();
			cellIndex = topo.getInputCellIdI(lineIndex);
		}
	}

}
