package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

/**
 * What the cell and outline extractors of IJK meshes share: a cell is kept if it lies in the cell
 * ranges and the cell filter (if any) accepts it; each cell of an extract stands for an input cell
 * (i, j, k), numbered i + j ni + k ni nj, whose value per-cell sets give it.
 */
public abstract class IjkRangeExtractor extends CellRangeExtractor {

    protected final MiMeshIjk<?> mesh;
    private CellIndexer cellIndexer;

    protected IjkRangeExtractor(MiMeshIjk<?> mesh) {
        this.mesh = mesh;
    }

    /** Adds the cells [begin, end) in each direction; a bound of -1 leaves that side open. */
    public void addCellRange(int beginI, int beginJ, int beginK, int endI, int endJ, int endK) {
        ranges.add(beginI, beginJ, beginK, endI, endJ, endK);
    }

    /** Begins an extraction; returns the numbers of cells in I, J and K. */
    protected int[] start() {
        ranges.begin(true, false);
        MiTopologyIjk topology = mesh.getTopology();
        int[] n = {topology.getNumCellsI(), topology.getNumCellsJ(), topology.getNumCellsK()};
        cellIndexer = new CellIndexer(n[0], n[1]);
        return n;
    }

    protected boolean isKept(int i, int j, int k, int[] n, MiCellFilterIjk cellFilter) {
        if (i < 0 || j < 0 || k < 0 || i >= n[0] || j >= n[1] || k >= n[2])
            return false;
        return ranges.contains(i, j, k) && (cellFilter == null || cellFilter.acceptCell(i, j, k));
    }

    /** The input cell id of cell (i, j, k). */
    static long cellId(int i, int j, int k, int[] n) {
        return i + (long) j * n[0] + (long) k * n[0] * n[1];
    }

    /** Per-cell values: each cell of the last extract gets the value of its input cell. Null if nothing was extracted yet. */
    public MeXScalardSetI extractScalarSet(MiScalardSetIjk scalarSet) {
        int[] ijk = new int[3];
        return onBuilt(b -> b.scalarSet(DataBinding.PER_CELL, c -> {
            cellIndexer.map(c, ijk);
            return scalarSet.get(ijk[0], ijk[1], ijk[2]);
        }, scalarSet.getName()));
    }

    public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk vec3Set) {
        int[] ijk = new int[3];
        return onBuilt(b -> b.vec3Set(DataBinding.PER_CELL, c -> {
            cellIndexer.map(c, ijk);
            return vec3Set.get(ijk[0], ijk[1], ijk[2]);
        }, vec3Set.getName()));
    }
}
