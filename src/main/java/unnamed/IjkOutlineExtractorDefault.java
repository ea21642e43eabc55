package unnamed;

import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractIjk;
import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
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
public class IjkOutlineExtractorDefault extends IjkRangeExtractor implements MiOutlineExtractIjk {

    /** The lattice offsets (di, dj, dk) of the 8 corners of a cell, numbered as in IjkSkinMesh. */
    static final int[][] CORNERS = {{0, 0, 0}, {1, 0, 0}, {1, 1, 0}, {0, 1, 0}, {0, 0, 1}, {1, 0, 1}, {1, 1, 1}, {0, 1, 1}};

    private ExtractedLineMesh outlineMesh;

    public IjkOutlineExtractorDefault(MiVolumeMeshVertexHexahedronIjk<?, ?> mesh) {
        super(mesh);
    }

    protected IjkOutlineExtractorDefault(MiMeshIjk<?> mesh) {
        super(mesh);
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
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractOutline(MiCellFilterIjk cellFilter) {
        int[] n = start();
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
            builder.addCell(nodes, cellId(edge.i, edge.j, edge.k, n));
        }
        built = builder;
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
}
