package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractIj;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The outline extractor of curvilinear surface meshes: the border of the kept cells (in the cell
 * ranges, accepted by the cell filter if any), that is the sides of the kept quadrangles (see
 * QuadCellUtil) that no other kept cell shares. Outline nodes stand for the mesh nodes (i, j) (input
 * node i + j (ni+1)), segments for their cell (input cell i + j ni); sets go per node or per cell as
 * their binding says.
 */
public class IjOutlineExtractor implements MiOutlineExtractIj {

    private final MiSurfaceMeshCurvilinear<?, ?> mesh;
    private final CellRangeList ranges = new CellRangeList();
    private ExtractedMeshBuilder outline;
    private long numCellsI;

    public IjOutlineExtractor(MiSurfaceMeshCurvilinear<?, ?> mesh) {
        this.mesh = mesh;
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

    @Override
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractOutline(MiCellFilterIj cellFilter) {
        ranges.begin(true, false);
        MiTopologyIj topology = mesh.getTopology();
        MiGeometryIj geometry = mesh.getGeometry();
        long ni = topology.getNumCellsI(), nj = topology.getNumCellsJ();
        numCellsI = ni;
        long[] connect = new long[8];
        Map<List<Long>, long[]> sides = new LinkedHashMap<>();
        for (long j = 0; j < nj; j++)
            for (long i = 0; i < ni; i++) {
                if (!ranges.contains(i, j, 0) || (cellFilter != null && !cellFilter.acceptCell(i, j)))
                    continue;
                QuadCellUtil.getNodeIndices(i, j, connect);
                for (int e = 0; e < 4; e++) {
                    int m = (e + 1) % 4;
                    long a = connect[2 * e] + connect[2 * e + 1] * (ni + 1);
                    long b = connect[2 * m] + connect[2 * m + 1] * (ni + 1);
                    List<Long> key = UnstructuredSkinExtractor.key(a, b);
                    if (sides.remove(key) == null)
                        sides.put(key, new long[] {a, b, i + j * ni});
                }
            }
        ExtractedMeshBuilder builder = new ExtractedMeshBuilder();
        for (long[] side : sides.values()) {
            long[] nodes = new long[2];
            for (int n = 0; n < 2; n++)
                nodes[n] = builder.sharedNode(side[n], node -> geometry.getCoord(node % (ni + 1), node / (ni + 1)));
            builder.addCell(nodes, side[2]);
        }
        outline = builder;
        ExtractedLineMesh result = builder.toLineMesh();
        ranges.end(true, false);
        return result;
    }

    /** The set onto the last outline, per node or per cell as its binding says. Null if no outline was extracted yet. */
    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetIj scalarSet) {
        if (outline == null)
            return null;
        ranges.begin(false, true);
        long n = scalarSet.getBinding() == DataBinding.PER_NODE ? numCellsI + 1 : numCellsI;
        MeXScalardSetI result = outline.scalarSet(scalarSet.getBinding(), id -> scalarSet.get(id % n, id / n), scalarSet.getName());
        ranges.end(false, true);
        return result;
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetIj vec3Set) {
        if (outline == null)
            return null;
        ranges.begin(false, true);
        long n = vec3Set.getBinding() == DataBinding.PER_NODE ? numCellsI + 1 : numCellsI;
        MeXVec3dSetI result = outline.vec3Set(vec3Set.getBinding(), id -> vec3Set.get(id % n, id / n), vec3Set.getName());
        ranges.end(false, true);
        return result;
    }
}
