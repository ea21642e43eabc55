package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.MiExtractorIj;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

/**
 * Extracts the kept cells of a curvilinear surface mesh (in the cell ranges, accepted by the cell
 * filter if any) as an extracted surface mesh of quadrangles (see QuadCellUtil) whose nodes stand for
 * the mesh nodes (i, j) they use (input node i + j (ni+1)), each quadrangle for its cell (input cell
 * i + j ni); scalar sets go onto it per node or per cell as their binding says.
 */
public class SurfaceExtractorCurvilinear implements MiExtractorIj {

    private final MiSurfaceMeshCurvilinear<?, ?> mesh;
    private final CellRangeList ranges = new CellRangeList();
    private ExtractedMeshBuilder surface;
    private long numCellsI;

    private SurfaceExtractorCurvilinear(MiSurfaceMeshCurvilinear<?, ?> mesh) {
        this.mesh = mesh;
    }

    public static SurfaceExtractorCurvilinear create(MiSurfaceMeshCurvilinear<?, ?> mesh) {
        return new SurfaceExtractorCurvilinear(mesh);
    }

    @Override
    public void setExtractorCallback(MiExtractorCallback callback) {
        ranges.setCallback(callback);
    }

    @Override
    public void clearCellRanges() {
        ranges.clear();
    }

    /** Adds the cells [begin, end) in each direction; a bound of -1 leaves that side open. */
    @Override
    public void addCellRange(long beginI, long beginJ, long endI, long endJ) {
        ranges.add(beginI, beginJ, endI, endJ);
    }

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extract(MiCellFilterIj cellFilter) {
        ranges.begin(true, false);
        MiTopologyIj topology = mesh.getTopology();
        MiGeometryIj geometry = mesh.getGeometry();
        long ni = topology.getNumCellsI(), nj = topology.getNumCellsJ();
        numCellsI = ni;
        ExtractedMeshBuilder builder = new ExtractedMeshBuilder();
        long[] connect = new long[8];
        for (long j = 0; j < nj; j++)
            for (long i = 0; i < ni; i++) {
                if (!ranges.contains(i, j, 0) || (cellFilter != null && !cellFilter.acceptCell(i, j)))
                    continue;
                QuadCellUtil.getNodeIndices(i, j, connect);
                long[] nodes = new long[4];
                for (int n = 0; n < 4; n++)
                    nodes[n] = builder.sharedNode(connect[2 * n] + connect[2 * n + 1] * (ni + 1),
                            node -> geometry.getCoord(node % (ni + 1), node / (ni + 1)));
                builder.addCell(nodes, i + j * ni);
            }
        surface = builder;
        ExtractedSurfaceMesh result = builder.toSurfaceMesh();
        ranges.end(true, false);
        return result;
    }

    /** The set onto the last surface, per node or per cell as its binding says. Null if nothing was extracted yet. */
    public MeXScalardSetI extractScalarSet(MiScalardSetIj scalarSet) {
        if (surface == null)
            return null;
        ranges.begin(false, true);
        long n = scalarSet.getBinding() == DataBinding.PER_NODE ? numCellsI + 1 : numCellsI;
        MeXScalardSetI result = surface.scalarSet(scalarSet.getBinding(), id -> scalarSet.get(id % n, id / n), scalarSet.getName());
        ranges.end(false, true);
        return result;
    }
}
