package unnamed;

import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The skin extractor of volume unstructured meshes: the skin is made of the faces of the kept cells
 * (in the cell ranges, alive, accepted by the cell filter if any) that no other kept cell shares.
 * The skin nodes stand for input nodes; per-node sets go onto the skin's nodes, per-cell sets onto
 * each face from its cell, as the set's binding says.
 * The faces of a cell follow from its number of nodes: tetrahedron (4: 0, 1, 2 counterclockwise seen
 * from 3), pyramid (5: base 0-3, apex 4), wedge (6: 0-2 and 3-5, 3 above 0) and hexahedron (8, as
 * in IjkSkinMesh); faces are given outward-oriented.
 */
public class UnstructuredSkinExtractor extends CellRangeExtractor implements MiSkinExtractUnstructured {

    static final int[][] TETRAHEDRON = {{0, 2, 1}, {0, 1, 3}, {1, 2, 3}, {2, 0, 3}};
    static final int[][] PYRAMID = {{0, 3, 2, 1}, {0, 1, 4}, {1, 2, 4}, {2, 3, 4}, {3, 0, 4}};
    static final int[][] WEDGE = {{0, 2, 1}, {3, 4, 5}, {0, 1, 4, 3}, {1, 2, 5, 4}, {2, 0, 3, 5}};

    private final MiVolumeMeshUnstructured<?, ?, ?> mesh;

    public UnstructuredSkinExtractor(MiVolumeMeshUnstructured<?, ?, ?> mesh) {
        this.mesh = mesh;
    }

    /** The faces of a volume cell, as lists of its local node numbers. */
    static int[][] facesOf(MiCell cell) {
        switch (cell.getNumNodes()) {
        case 4:
            return TETRAHEDRON;
        case 5:
            return PYRAMID;
        case 6:
            return WEDGE;
        case 8:
            return IjkSkinMesh.FACES;
        default:
            throw new UnsupportedOperationException("cell of " + cell.getNumNodes() + " nodes");
        }
    }

    /** A face of a kept cell: its corners (input nodes, outward) and its cell. */
    static final class Face {
        final long[] nodes;
        final long cell;
        int count = 1;

        Face(long[] nodes, long cell) {
            this.nodes = nodes;
            this.cell = cell;
        }
    }

    /** The faces of the kept cells that no other kept cell shares, in the order of the cells. */
    static Collection<Face> skinFaces(MiMeshUnstructuredI<?, ?, ?> mesh, CellRangeList ranges, MiCellFilterI cellFilter) {
        MiTopologyExplicitI<?> topology = mesh.getTopology();
        Map<List<Long>, Face> faces = new LinkedHashMap<>();
        long numCells = topology.getNumCells();
        for (long c = 0; c < numCells; c++) {
            if (!ranges.keeps(topology, c, cellFilter))
                continue;
            MiCell cell = topology.getCell(c);
            for (int[] f : facesOf(cell)) {
                long[] nodes = new long[f.length];
                for (int n = 0; n < f.length; n++)
                    nodes[n] = cell.getNodeIndex(f[n]);
                List<Long> key = key(nodes);
                Face face = faces.get(key);
                if (face != null)
                    face.count++;
                else
                    faces.put(key, new Face(nodes, c));
            }
        }
        faces.values().removeIf(f -> f.count != 1);
        return faces.values();
    }

    /** The nodes in increasing order, as a key that does not depend on where a face starts or turns. */
    static List<Long> key(long... nodes) {
        long[] sorted = nodes.clone();
        Arrays.sort(sorted);
        List<Long> key = new ArrayList<>(sorted.length);
        for (long n : sorted)
            key.add(n);
        return key;
    }

    @Override
    public void addCellRange(long begin, long end) {
        ranges.add(begin, end);
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSkin(MiCellFilterI cellFilter) {
        ranges.begin(true, false);
        MiGeometryI geometry = mesh.getGeometry();
        ExtractedMeshBuilder builder = new ExtractedMeshBuilder();
        for (Face face : skinFaces(mesh, ranges, cellFilter)) {
            long[] nodes = new long[face.nodes.length];
            for (int n = 0; n < nodes.length; n++)
                nodes[n] = builder.sharedNode(face.nodes[n], geometry::getCoord);
            builder.addCell(nodes, face.cell);
        }
        built = builder;
        ExtractedSurfaceMesh result = builder.toSurfaceMesh();
        ranges.end(true, false);
        return result;
    }

    /** The edges of the skin faces, each once, as segments that know the cell of their first face. */
    @Override
    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractLineSkin(MiCellFilterI cellFilter) {
        ranges.begin(true, false);
        MiGeometryI geometry = mesh.getGeometry();
        ExtractedMeshBuilder builder = new ExtractedMeshBuilder();
        Set<List<Long>> edges = new HashSet<>();
        for (Face face : skinFaces(mesh, ranges, cellFilter)) {
            for (int e = 0; e < face.nodes.length; e++) {
                long a = face.nodes[e], b = face.nodes[(e + 1) % face.nodes.length];
                if (edges.add(key(a, b)))
                    builder.addCell(new long[] {builder.sharedNode(a, geometry::getCoord), builder.sharedNode(b, geometry::getCoord)}, face.cell);
            }
        }
        built = builder;
        ExtractedLineMesh result = builder.toLineMesh();
        ranges.end(true, false);
        return result;
    }

    /** The set onto the last skin, per node or per cell as its binding says. Null if no skin was extracted yet. */
    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet) {
        return onBuilt(b -> b.scalarSet(scalarSet.getBinding(), scalarSet::get, scalarSet.getName()));
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3Set) {
        return onBuilt(b -> b.vec3Set(vec3Set.getBinding(), vec3Set::get, vec3Set.getName()));
    }
}
