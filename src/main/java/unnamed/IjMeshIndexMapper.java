package unnamed;

import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiMeshIj;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;

public class IjMeshIndexMapper<TopologyT extends MiTopologyIj> extends MeshIndexMapper {

	public IjMeshIndexMapper(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType, MiDataSet colorScalarSet) {
		super(mesh, meshType, colorScalarSet);
	}

	@Override
	public long[] mapIndex(long cellid, long[] inputindex)
	{
		MiMeshIj mesh2=(MiMeshIj)mesh;
		// The indexer is rebuilt on every call from the current getNumCellsI, so the mesh must be
		// a MiMeshIj or the cast above throws.
		ICellIndexer teste=new ICellIndexer(mesh2.getTopology().getNumCellsI());
		// A null buffer gets a new two-entry array; a supplied array is filled in place, returned,
		// and must hold at least two entries.
		if(inputindex==null)
			inputindex= new long[2];
		inputindex[0]=teste.getI(cellid);
		inputindex[1]=teste.getJ(cellid);
		return inputindex;
	}

	public IjMeshIndexMapper(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) {
		super(mesh,meshType);
	}

}
