/*
 * Builds the pick detail for a line on an IJK-indexed mesh and fills cellI, cellJ and cellK with
 * the input cell's indices. They come from the extracted topology when one exists; otherwise the
 * mapper splits the line index as a flat cell id.
 */
package unnamed;

import com.calnedor.inventor.details.SoLineDetail;
import com.calnedor.meshvizxlm.mapping.details.MoLineDetailIjk;
import com.calnedor.meshvizxlm.mapping.details.MoLineMeshDetail;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

public class LineIjkDetail extends MoLineDetailIjk {

	public LineIjkDetail(SoLineDetail linedetail, MeshIndexMapper meshmapping, ArrayList<Long> voldet, MoLineMeshDetail myBB) {

		super(linedetail, meshmapping, voldet, myBB);

		if (meshRepresentationDetail == null) {
			cellI = lineIndex;
			cellJ = -1;
			cellK = -1;
		} else {
			MeXTopologyI topo = (MeXTopologyI) meshRepresentationDetail.getExtractedMesh().getTopology();
			cellI = topo.getInputCellIdI(lineIndex);
			cellJ = topo.getInputCellIdJ(lineIndex);
			cellK = 	topo.getInputCellIdK(lineIndex);
		}
		// A K of -1 covers both the no-representation case and a topology with no K. The mapper
		// must return at least three entries for a null buffer, because all three are read.
		if(cellK == -1)
		{
			long[] ind= meshmapping.mapIndex(cellI,null);
			cellI=ind[0];
			cellJ=ind[1];
			cellK=ind[2];
		}
	}

}
