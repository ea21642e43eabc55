package unnamed;

import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiMeshIj;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;

public class IjMeshDetail<TopologyT extends MiTopologyIj> extends MeshCellDetail {

	@Override
	public long[] mapCellIndices(long cellIndex, long[] mappedCellIndices) {
		MiMeshIj mesh = (MiMeshIj) this.mesh;
		ICellIndexer cellCoord = new ICellIndexer(mesh.getTopology().getNumCellsI());
		// A null array is replaced by a new two-entry one; a supplied array needs at least two
		// entries, is overwritten and is returned.
		if (mappedCellIndices == null) {
			mappedCellIndices = new long[2];
		}
		mappedCellIndices[0] = cellCoord.getI(cellIndex);
		mappedCellIndices[1] = cellCoord.getJ(cellIndex);
		return mappedCellIndices;
	}
	
	public IjMeshDetail(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) {
		super(mesh, meshType);
	}

	public IjMeshDetail(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType, MiDataSet dataSet) {
		super(mesh, meshType, dataSet);
	}
}
