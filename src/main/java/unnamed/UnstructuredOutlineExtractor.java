package unnamed;

import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The outline extractor of unstructured meshes, over the kept cells (in the cell ranges, alive,
 * accepted by the cell filter if any). For a surface mesh the outline is its border: the edges of
 * the kept cells that no other kept cell shares. For a volume mesh it is made of the edges of the
 * skin (see UnstructuredSkinExtractor) where the skin folds: edges not shared by exactly two skin
 * faces of the same plane. Each segment knows the cell of the first face (or cell) it was met in;
 * per-node sets go onto the outline's nodes, per-cell sets onto its segments.
 */
public class UnstructuredOutlineExtractor extends CellRangeExtractor implements MiOutlineExtractUnstructured {

    /** Two skin faces whose unit normals differ less than this lie in the same plane. */
    private static final double COPLANAR = 1e-6;

    private final MiMeshUnstructuredI<?, ?, ?> mesh;
    private final boolean volume;

    public UnstructuredOutlineExtractor(MiMeshUnstructuredI<?, ?, ?> mesh, boolean volume) {
        this.mesh = mesh;
        this.volume = volume;
    }

    /** An edge met in faces: its ends, the cell of its first face and the normals of its faces. */
    private static final class Edge {
        final long a, b, cell;
        final List<double[]> normals = new ArrayList<>();

        Edge(long a, long b, long cell) {
            this.a = a;
            this.b = b;
            this.cell = cell;
        }
    }

    @Override
    public void addCellRange(long begin, long end) {
        ranges.add(begin, end);
    }

    @Override
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractOutline(MiCellFilterI cellFilter) {
        ranges.begin(true, false);
        MiGeometryI geometry = mesh.getGeometry();
        Map<List<Long>, Edge> edges = new LinkedHashMap<>();
        if (volume) {
            for (UnstructuredSkinExtractor.Face face : UnstructuredSkinExtractor.skinFaces(mesh, ranges, cellFilter))
                addEdges(edges, face.nodes, face.cell, normal(geometry, face.nodes));
        } else {
            MiTopologyExplicitI<?> topology = mesh.getTopology();
            long numCells = topology.getNumCells();
            for (long c = 0; c < numCells; c++) {
                if (!ranges.keeps(topology, c, cellFilter))
                    continue;
                MiCell cell = topology.getCell(c);
                long[] nodes = new long[cell.getNumNodes()];
                for (int n = 0; n < nodes.length; n++)
                    nodes[n] = cell.getNodeIndex(n);
                addEdges(edges, nodes, c, null);
            }
        }
        ExtractedMeshBuilder builder = new ExtractedMeshBuilder();
        for (Edge edge : edges.values()) {
            if (!isOutline(edge))
                continue;
            builder.addCell(new long[] {builder.sharedNode(edge.a, geometry::getCoord), builder.sharedNode(edge.b, geometry::getCoord)}, edge.cell);
        }
        built = builder;
        ExtractedLineMesh result = builder.toLineMesh();
        ranges.end(true, false);
        return result;
    }

    private static void addEdges(Map<List<Long>, Edge> edges, long[] nodes, long cell, double[] normal) {
        for (int e = 0; e < nodes.length; e++) {
            long a = nodes[e], b = nodes[(e + 1) % nodes.length];
            Edge edge = edges.computeIfAbsent(UnstructuredSkinExtractor.key(a, b), k -> new Edge(a, b, cell));
            edge.normals.add(normal);
        }
    }

    private boolean isOutline(Edge edge) {
        int faces = edge.normals.size();
        if (!volume)
            return faces == 1;
        if (faces != 2)
            return true;
        double[] n = edge.normals.get(0), m = edge.normals.get(1);
        return 1 - (n[0] * m[0] + n[1] * m[1] + n[2] * m[2]) > COPLANAR;
    }

    /** The unit normal of a face (Newell's rule, so that a slightly warped quadrangle gets its mean normal). */
    private static double[] normal(MiGeometryI geometry, long[] nodes) {
        double[] n = new double[3];
        for (int e = 0; e < nodes.length; e++) {
            double[] p = geometry.getCoord(nodes[e]);
            double[] q = geometry.getCoord(nodes[(e + 1) % nodes.length]);
            n[0] += (p[1] - q[1]) * (p[2] + q[2]);
            n[1] += (p[2] - q[2]) * (p[0] + q[0]);
            n[2] += (p[0] - q[0]) * (p[1] + q[1]);
        }
        double length = Math.sqrt(n[0] * n[0] + n[1] * n[1] + n[2] * n[2]);
        for (int c = 0; c < 3 && length > 0; c++)
            n[c] /= length;
        return n;
    }

    /** The set onto the last outline, per node or per cell as its binding says. Null if no outline was extracted yet. */
    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet) {
        return onBuilt(b -> b.scalarSet(scalarSet.getBinding(), scalarSet::get, scalarSet.getName()));
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3Set) {
        return onBuilt(b -> b.vec3Set(vec3Set.getBinding(), vec3Set::get, vec3Set.getName()));
    }
}
