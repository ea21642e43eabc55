package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractIjk;
import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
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
 * The outline extractor of vertex hexahedron IJK meshes; getOutline gives the last extracted outline.
 * The outline is made of the edges of the skin faces (see IjkSkinMesh) where faces of different
 * directions (-I, +I, -J, ...) meet: the edges of the block's outer faces. Edges and nodes are those of
 * the IJK lattice (node (i, j, k) being a corner of the cells around it). Each segment knows the cell
 * of the first face it was met in (input cell id i + j ni + k ni nj), which gives it its cell values.
 */
public class IjkOutlineExtractorDefault implements MiOutlineExtractIjk {

    /** The lattice offsets (di, dj, dk) of the 8 corners of a cell, numbered as in IjkSkinMesh. */
    static final int[][] CORNERS = {{0, 0, 0}, {1, 0, 0}, {1, 1, 0}, {0, 1, 0}, {0, 0, 1}, {1, 0, 1}, {1, 1, 1}, {0, 1, 1}};

    private final MiMeshIjk<?> mesh;
    private final CellRangeList ranges = new CellRangeList();
    protected ExtractedMeshBuilder outline;
    private ExtractedLineMesh outlineMesh;
    private CellIndexer cellIndexer;

    public IjkOutlineExtractorDefault(MiVolumeMeshVertexHexahedronIjk<?, ?> mesh) {
        this.mesh = mesh;
    }

    protected IjkOutlineExtractorDefault(MiMeshIjk<?> mesh) {
        this.mesh = mesh;
    }

    /** A lattice edge met in skin faces: the cell and corners of its first face, and the directions of its faces. */
    private static final class Edge {
        final int i, j, k, a, b;
        int directions;

        Edge(int i, int j, int k, int a, int b) {
            this.i = i;
            this.j = j;
            this.k = k;
            this.a = a;
            this.b = b;
        }
    }

    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> getOutline() {
        return outlineMesh;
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
    public void addCellRange(int beginI, int beginJ, int beginK, int endI, int endJ, int endK) {
        ranges.add(beginI, beginJ, beginK, endI, endJ, endK);
    }

    @Override
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractOutline(MiCellFilterIjk cellFilter) {
        ranges.begin(true, false);
        MiTopologyIjk topology = mesh.getTopology();
        int[] n = {topology.getNumCellsI(), topology.getNumCellsJ(), topology.getNumCellsK()};
        cellIndexer = new CellIndexer(n[0], n[1]);
        Map<List<Long>, Edge> edges = new LinkedHashMap<>();
        for (int k = 0; k < n[2]; k++)
            for (int j = 0; j < n[1]; j++)
                for (int i = 0; i < n[0]; i++) {
                    if (!isKept(i, j, k, n, cellFilter))
                        continue;
                    for (int f = 0; f < 6; f++) {
                        int[] d = IjkSkinMesh.NEIGHBOURS[f];
                        if (isKept(i + d[0], j + d[1], k + d[2], n, cellFilter))
                            continue;
                        int[] face = IjkSkinMesh.FACES[f];
                        for (int e = 0; e < 4; e++) {
                            int a = face[e], b = face[(e + 1) % 4];
                            List<Long> key = UnstructuredSkinExtractor.key(latticeNode(i, j, k, a, n), latticeNode(i, j, k, b, n));
                            final int ci = i, cj = j, ck = k;
                            edges.computeIfAbsent(key, x -> new Edge(ci, cj, ck, a, b)).directions |= 1 << f;
                        }
                    }
                }
        ExtractedMeshBuilder builder = new ExtractedMeshBuilder();
        for (Edge edge : edges.values()) {
            if (Integer.bitCount(edge.directions) < 2)
                continue;
            long[] nodes = {node(builder, edge.i, edge.j, edge.k, edge.a, n), node(builder, edge.i, edge.j, edge.k, edge.b, n)};
            builder.addCell(nodes, edge.i + (long) edge.j * n[0] + (long) edge.k * n[0] * n[1]);
        }
        outline = builder;
        outlineMesh = builder.toLineMesh();
        ranges.end(true, false);
        return outlineMesh;
    }

    /** The lattice number of the corner of cell (i, j, k). */
    static long latticeNode(int i, int j, int k, int corner, int[] n) {
        int[] d = CORNERS[corner];
        return (i + d[0]) + (long) (j + d[1]) * (n[0] + 1) + (long) (k + d[2]) * (n[0] + 1) * (n[1] + 1);
    }

    /** The outline node of the corner of cell (i, j, k): here one node per lattice node, at the cell's own corner. */
    protected long node(ExtractedMeshBuilder builder, int i, int j, int k, int corner, int[] n) {
        return builder.sharedNode(latticeNode(i, j, k, corner, n),
                x -> ((MiVolumeMeshVertexHexahedronIjk<?, ?>) mesh).getGeometry().getCellCoords(i, j, k)[corner]);
    }

    private boolean isKept(int i, int j, int k, int[] n, MiCellFilterIjk cellFilter) {
        if (i < 0 || j < 0 || k < 0 || i >= n[0] || j >= n[1] || k >= n[2])
            return false;
        return ranges.contains(i, j, k) && (cellFilter == null || cellFilter.acceptCell(i, j, k));
    }

    /** Per-cell values: each segment gets the value of its cell. Null if no outline was extracted yet. */
    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetIjk scalarSet) {
        if (outline == null)
            return null;
        ranges.begin(false, true);
        int[] ijk = new int[3];
        MeXScalardSetI result = outline.scalarSet(DataBinding.PER_CELL, c -> {
            cellIndexer.map(c, ijk);
            return scalarSet.get(ijk[0], ijk[1], ijk[2]);
        }, scalarSet.getName());
        ranges.end(false, true);
        return result;
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk vec3Set) {
        if (outline == null)
            return null;
        ranges.begin(false, true);
        int[] ijk = new int[3];
        MeXVec3dSetI result = outline.vec3Set(DataBinding.PER_CELL, c -> {
            cellIndexer.map(c, ijk);
            return vec3Set.get(ijk[0], ijk[1], ijk[2]);
        }, vec3Set.getName());
        ranges.end(false, true);
        return result;
    }

    protected void begin(boolean meshChanged, boolean dataChanged) {
        ranges.begin(meshChanged, dataChanged);
    }

    protected void end(boolean meshChanged, boolean dataChanged) {
        ranges.end(meshChanged, dataChanged);
    }
}
