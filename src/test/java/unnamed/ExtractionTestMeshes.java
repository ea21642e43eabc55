/*
 * Builds small in-memory meshes and data sets for extraction tests: a unit cube split into
 * tetrahedra, a strip of quadrangles with an optional dead cell, an IJ grid, and scalar and vector
 * sets computed from caller-given functions. The unstructured meshes share the private Cell type,
 * which serves both as volume and surface cell, and their node geometry comes from one helper that
 * computes coordinates from the node index.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

import java.util.function.LongFunction;
import java.util.function.LongToDoubleFunction;

/** Unstructured and IJ meshes, and data sets, implemented by the extraction tests. */
public class ExtractionTestMeshes {

    /**
     * The unit cube cut into 5 tetrahedra over its 8 corners (node x + 2y + 4z at (x, y, z)): cell 0
     * is the central one (1, 2, 4, 7), cells 1-4 the corner ones at nodes 0, 3, 5, 6.
     */
    public static MiVolumeMeshUnstructured<MiVolumeCell, MiVolumeTopologyExplicitI<MiVolumeCell>, MiGeometryI> tetraCube() {
        // The topology captures these arrays, and the loop below may swap their second and third
        // entries, so cells report the reordered node lists.
        long[][] cells = {{1, 2, 4, 7}, {0, 1, 2, 4}, {3, 1, 2, 7}, {5, 1, 4, 7}, {6, 2, 4, 7}};
        // Node n splits into bits: node 6 = 0 + 2 * 1 + 4 * 1 is at (0, 1, 1).
        MiGeometryI geometry = geometry(n -> new double[] {n % 2, n / 2 % 2, n / 4});
        for (long[] c : cells) {
            double[] a = geometry.getCoord(c[0]), b = geometry.getCoord(c[1]), d = geometry.getCoord(c[2]), e = geometry.getCoord(c[3]);
            double[] u = {b[0] - a[0], b[1] - a[1], b[2] - a[2]}, v = {d[0] - a[0], d[1] - a[1], d[2] - a[2]};
            double[] w = {e[0] - a[0], e[1] - a[1], e[2] - a[2]};
            // The triple product (u x v) . w is six times the signed volume; when it is negative,
            // swapping nodes 1 and 2 makes it positive, so every cell gets the same orientation.
            // Cell 2 (3, 1, 2, 7) gives u = (0, -1, 0), v = (-1, 0, 0), w = (0, 0, 1), product -1,
            // and becomes (3, 2, 1, 7).
            if ((u[1] * v[2] - u[2] * v[1]) * w[0] + (u[2] * v[0] - u[0] * v[2]) * w[1] + (u[0] * v[1] - u[1] * v[0]) * w[2] < 0) {
                long t = c[1];
                c[1] = c[2];
                c[2] = t;
            }
        }
        MiVolumeTopologyExplicitI<MiVolumeCell> topology = new MiVolumeTopologyExplicitI<MiVolumeCell>() {
            // The id is cast to int to index the array, so only ids 0 to 4 are valid.
            public MiVolumeCell getCell(long id) { return new Cell(cells[(int) id]); }
            public long getNumCells() { return cells.length; }
            public boolean hasDeadCells() { return false; }
            public boolean isDead(long cellIndex) { return false; }
            public long getBeginNodeId() { return 0; }
            // Nodes 0 to 7, the end id being one past the last node.
            public long getEndNodeId() { return 8; }
            public long getTimeStamp() { return 1; }
        };
        return new MiVolumeMeshUnstructured<MiVolumeCell, MiVolumeTopologyExplicitI<MiVolumeCell>, MiGeometryI>() {
            public MiVolumeTopologyExplicitI<MiVolumeCell> getTopology() { return topology; }
            public MiGeometryI getGeometry() { return geometry; }
        };
    }

    /** A row of ni unit quadrangles in the plane z = 0 (node i + j (ni+1) at (i, j)); cell deadCell (if >= 0) is dead. */
    public static MiSurfaceMeshUnstructured<MiSurfaceCell, MiSurfaceTopologyExplicitI<MiSurfaceCell>, MiGeometryI> quads(int ni, long deadCell) {
        MiSurfaceTopologyExplicitI<MiSurfaceCell> topology = new MiSurfaceTopologyExplicitI<MiSurfaceCell>() {
            // Cell i runs counter-clockwise over (i, 0), (i + 1, 0), (i + 1, 1), (i, 1); with ni =
            // 3, cell 1 uses nodes 1, 2, 6, 5.
            public MiSurfaceCell getCell(long i) { return new Cell(new long[] {i, i + 1, i + ni + 2, i + ni + 1}); }
            public long getNumCells() { return ni; }
            // A negative deadCell means no dead cells, and isDead then matches no valid cell
            // index.
            public boolean hasDeadCells() { return deadCell >= 0; }
            public boolean isDead(long cellIndex) { return cellIndex == deadCell; }
            public long getBeginNodeId() { return 0; }
            // Two rows of ni + 1 nodes each.
            public long getEndNodeId() { return 2 * (ni + 1); }
            public long getTimeStamp() { return 1; }
        };
        // Node n is at column n % (ni + 1) and row n / (ni + 1): with ni = 3, node 6 is at (2, 1,
        // 0).
        MiGeometryI geometry = geometry(n -> new double[] {n % (ni + 1), n / (ni + 1), 0});
        return new MiSurfaceMeshUnstructured<MiSurfaceCell, MiSurfaceTopologyExplicitI<MiSurfaceCell>, MiGeometryI>() {
            public MiSurfaceTopologyExplicitI<MiSurfaceCell> getTopology() { return topology; }
            public MiGeometryI getGeometry() { return geometry; }
        };
    }

    /** A grid of ni x nj unit quadrangles, node (i, j) at (i, j, 0). */
    public static MiSurfaceMeshCurvilinear<MiTopologyIj, MiGeometryIj> grid(int ni, int nj) {
        MiTopologyIj topology = new MiTopologyIj() {
            public int getNumCellsI() { return ni; }
            public int getNumCellsJ() { return nj; }
            public String getCellName(long i, long j) { return i + "," + j; }
        };
        MiGeometryIj geometry = new MiGeometryIj() {
            // An ni x nj grid has (ni + 1) x (nj + 1) nodes, each at its own index.
            public double[] getCoord(long i, long j) { return new double[] {i, j, 0}; }
            public String getNodeName(long i, long j) { return i + "," + j; }
        };
        return new MiSurfaceMeshCurvilinear<MiTopologyIj, MiGeometryIj>() {
            public MiTopologyIj getTopology() { return topology; }
            public MiGeometryIj getGeometry() { return geometry; }
        };
    }

    public static MiScalardSetI scalars(DataBinding binding, LongToDoubleFunction values) {
        return new MiScalardSetI() {
            // Values are computed on each call, not stored; the index is read per the binding
            // given.
            public double get(long index) { return values.applyAsDouble(index); }
            public DataBinding getBinding() { return binding; }
            public String getName() { return "s"; }
            public long getTimeStamp() { return 1; }
        };
    }

    public static MiScalardSetIj scalarsIj(DataBinding binding) {
        return new MiScalardSetIj() {
            // The value i + 10 j makes each position recognizable: (2, 3) gives 32.
            public double get(long i, long j) { return i + 10 * j; }
            public DataBinding getBinding() { return binding; }
            public String getName() { return "ij"; }
            public long getTimeStamp() { return 1; }
        };
    }

    public static MiVec3dSetI vectors(DataBinding binding, LongFunction<double[]> values) {
        return new MiVec3dSetI() {
            public double[] get(long index) { return values.apply(index); }
            public DataBinding getBinding() { return binding; }
            public String getName() { return "v"; }
            public long getTimeStamp() { return 1; }
        };
    }

    private static MiGeometryI geometry(LongFunction<double[]> coords) {
        return new MiGeometryI() {
            public double[] getCoord(long n) { return coords.apply(n); }
            public String getNodeName(long n) { return Long.toString(n); }
            public long getTimeStamp() { return 1; }
        };
    }

    /** A cell over the given nodes; only what the extractors call. */
    private static class Cell implements MiVolumeCell, MiSurfaceCell {
        private final long[] nodes;

        Cell(long[] nodes) {
            // The array is kept as given, so the cells of tetraCube report its reordered node
            // lists.
            this.nodes = nodes;
        }

        public long getNodeIndex(int node) { return nodes[node]; }
        public int getNumNodes() { return nodes.length; }
        public double[] getCenter(MiGeometryI geometry) {
            double[] center = new double[3];
            for (long n : nodes)
                for (int c = 0; c < 3; c++)
                    center[c] += geometry.getCoord(n)[c] / nodes.length;
            return center;
        }
        /**
         * A constant size of 1 for every cell.
         */
        public double getRelativeSize(MiGeometryI geometry) { return 1; }
        /** Tetrahedra only: weights get the barycentric coordinates of point, which must all be >= 0. */
        public boolean isPointInsideCell(MiGeometryI geometry, double[] point, double[] weights) {
            // Cells without exactly four nodes report no point inside and leave the weights
            // untouched.
            if (nodes.length != 4)
                return false;
            double[][] e = new double[4][3];
            double[] a = geometry.getCoord(nodes[0]);
            for (int n = 0; n < 4; n++)
                for (int c = 0; c < 3; c++)
                    e[n][c] = (n == 0 ? point[c] : geometry.getCoord(nodes[n])[c]) - a[c];
            double volume = det(e[1], e[2], e[3]);
            // Cramer's rule: putting row 0 in place of one edge gives that node's weight; for the
            // point at node 1 the weights are (0, 1, 0, 0).
            weights[1] = det(e[0], e[2], e[3]) / volume;
            weights[2] = det(e[1], e[0], e[3]) / volume;
            weights[3] = det(e[1], e[2], e[0]) / volume;
            weights[0] = 1 - weights[1] - weights[2] - weights[3];
            // The 1e-12 tolerance keeps points on faces and corners, where a weight rounds to a
            // tiny negative, inside.
            return weights[0] >= -1e-12 && weights[1] >= -1e-12 && weights[2] >= -1e-12 && weights[3] >= -1e-12;
        }

        private static double det(double[] u, double[] v, double[] w) {
            // Determinant of the 3 x 3 matrix with rows u, v, w, equal to the triple product u .
            // (v x w).
            return u[0] * (v[1] * w[2] - v[2] * w[1]) - u[1] * (v[0] * w[2] - v[2] * w[0]) + u[2] * (v[0] * w[1] - v[1] * w[0]);
        }
    }
}
