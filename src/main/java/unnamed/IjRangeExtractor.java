package unnamed;

import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

/**
 * What the extractors of curvilinear surface meshes share: a cell is kept if it lies in the cell
 * ranges and the cell filter (if any) accepts it; the nodes of an extract stand for the mesh nodes
 * (i, j) (input node i + j (ni+1)), its cells for the mesh cells (i, j) (input cell i + j ni), so that
 * sets go onto it per node or per cell as their binding says.
 */
public abstract class IjRangeExtractor extends CellRangeExtractor {

    protected final MiSurfaceMeshCurvilinear<?, ?> mesh;
    /** The number of cells in I of the last extract. */
    protected long numCellsI;

    protected IjRangeExtractor(MiSurfaceMeshCurvilinear<?, ?> mesh) {
        this.mesh = mesh;
    }

    /** Adds the cells [begin, end) in each direction; a bound of -1 leaves that side open. */
    public void addCellRange(long beginI, long beginJ, long endI, long endJ) {
        ranges.add(beginI, beginJ, endI, endJ);
    }

    /** Begins an extraction; returns the number of cells in J. */
    protected long start() {
        ranges.begin(true, false);
        MiTopologyIj topology = mesh.getTopology();
        numCellsI = topology.getNumCellsI();
        return topology.getNumCellsJ();
    }

    protected boolean isKept(long i, long j, MiCellFilterIj cellFilter) {
        return ranges.contains(i, j, 0) && (cellFilter == null || cellFilter.acceptCell(i, j));
    }

    /** The input node of node n of connect (see QuadCellUtil.getNodeIndices). */
    protected long inputNode(long[] connect, int n) {
        return connect[2 * n] + connect[2 * n + 1] * (numCellsI + 1);
    }

    /** The set onto the last extract, per node or per cell as its binding says. Null if nothing was extracted yet. */
    public MeXScalardSetI extractScalarSet(MiScalardSetIj scalarSet) {
        return onBuilt(b -> {
            long n = scalarSet.getBinding() == DataBinding.PER_NODE ? numCellsI + 1 : numCellsI;
            return b.scalarSet(scalarSet.getBinding(), id -> scalarSet.get(id % n, id / n), scalarSet.getName());
        });
    }

    protected MeXVec3dSetI vec3SetOf(MiVec3dSetIj vec3Set) {
        return onBuilt(b -> {
            long n = vec3Set.getBinding() == DataBinding.PER_NODE ? numCellsI + 1 : numCellsI;
            return b.vec3Set(vec3Set.getBinding(), id -> vec3Set.get(id % n, id / n), vec3Set.getName());
        });
    }
}
