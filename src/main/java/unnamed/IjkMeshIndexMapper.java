/*
 * Converts a flat cell id of an IJK mesh into structured indices. MeshIndexMapper.create returns
 * this class for the two IJK hexahedron mesh types. The mesh must be a MiMeshIjk, or the cast in
 * mapIndex fails.
 */
package unnamed;

import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

public class IjkMeshIndexMapper<TopologyT extends MiTopologyIjk> extends MeshIndexMapper {

	public IjkMeshIndexMapper(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) {
		super(mesh,meshType);
	}

	public IjkMeshIndexMapper(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType, MiDataSet colorScalarSet) {
		super(mesh, meshType, colorScalarSet);
	}

	@Override
	public long[] mapIndex(long cellid, long[] inputindex)
	{
		MiMeshIjk mesh2=(MiMeshIjk)mesh;
		CellIndexer teste=new CellIndexer( mesh2.getTopology().getNumCellsI(), mesh2.getTopology().getNumCellsJ() );
		return teste.mapCellIndices(cellid, inputindex);
	}

}
