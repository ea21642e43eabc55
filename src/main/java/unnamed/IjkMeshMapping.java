package unnamed;

import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

public class IjkMeshMapping<TopologyT extends MiTopologyIjk>
        extends MeshCellDetail {
//============================================================================
// Constructors
//============================================================================
// Constructor
  public IjkMeshMapping(MiMesh pMesh, MoMeshVizDataMapping.MeshType pMeshType) {
    super(pMesh, pMeshType);
  }

// Constructor
  public IjkMeshMapping(MiMesh pMesh, MoMeshVizDataMapping.MeshType pMeshType,
          MiDataSet pDataSet) {
    super(pMesh, pMeshType, pDataSet);
  }
//============================================================================

//============================================================================
// Overridden methods
//============================================================================
  // Maps a cell number to its indices using the mesh's I and J cell counts
  @Override
  public long[] mapCellIndices(long pCellNr, long[] pCellIndices) {
    // The stored mesh must be an MiMeshIjk, or this cast throws ClassCastException.
    MiMeshIjk<?> mesh = ((MiMeshIjk<?>) this.mesh);
    CellIndexer lCellIndexer = new CellIndexer(
            mesh.getTopology().getNumCellsI(), mesh.getTopology().getNumCellsJ());

    return lCellIndexer.mapCellIndices(pCellNr, pCellIndices);
  }
//============================================================================
}
