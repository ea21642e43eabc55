package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.LongFunction;
import java.util.function.LongPredicate;
import java.util.function.LongToDoubleFunction;

/**
 * Finds the cell of a volume mesh that holds a point, among the kept cells (in the cell ranges,
 * alive, accepted by the cell filter if any), and the weights of the cell's corners there. The
 * search tries the hinted cell, then the cells around it, then (unless near only) all the cells.
 * Unstructured cells tell themselves whether they hold the point (MiCell.isPointInsideCell);
 * hexahedra of IJK meshes hold the point if one of the 6 tetrahedra of MarchingExtractor.HEXAHEDRON
 * does (so that neighbouring cells cut their shared faces alike) and weigh their corners trilinearly.
 */
public abstract class VolumeLocator {

    /** A located point: its cell, the refs (input nodes) of the cell's corners with their weights, the cell's size. */
    public static final class Location {
        public final long cell;
        public final long[] refs;
        public final double[] weights;
        public final double size;

        Location(long cell, long[] refs, double[] weights, double size) {
            this.cell = cell;
            this.refs = refs;
            this.weights = weights;
            this.size = size;
        }

        /** The per-node values weighted at the point. */
        public double interpolate(LongToDoubleFunction valueOfRef) {
            double value = 0;
            for (int c = 0; c < refs.length; c++)
                if (weights[c] != 0)
                    value += weights[c] * valueOfRef.applyAsDouble(refs[c]);
            return value;
        }

        public double[] interpolate(LongFunction<double[]> valueOfRef) {
            double[] value = new double[3];
            for (int c = 0; c < refs.length; c++)
                if (weights[c] != 0) {
                    double[] v = valueOfRef.apply(refs[c]);
                    for (int i = 0; i < 3; i++)
                        value[i] += weights[c] * v[i];
                }
            return value;
        }
    }

    protected final CellRangeList ranges = new CellRangeList();

    public CellRangeList getRanges() {
        return ranges;
    }

    protected abstract long getNumCells();

    /** The cells around cell (itself excluded or not). */
    protected abstract Iterable<Long> neighbours(long cell);

    /** The refs of the corners of cell. */
    protected abstract long[] refs(long cell);

    protected abstract double[][] coords(long cell, long[] refs);

    /** The weights of the corners at p, or null if the cell does not hold p. */
    protected double[] weights(long cell, long[] refs, double[][] coords, double[] p) {
        double[] weights = new double[coords.length];
        for (int[] tet : MarchingExtractor.tetrahedraOf(coords.length)) {
            double[] a = coords[tet[0]];
            double[] u = MarchingExtractor.sub(coords[tet[1]], a), v = MarchingExtractor.sub(coords[tet[2]], a);
            double[] w = MarchingExtractor.sub(coords[tet[3]], a), d = MarchingExtractor.sub(p, a);
            double volume = det(u, v, w);
            if (volume == 0)
                continue;
            double l1 = det(d, v, w) / volume, l2 = det(u, d, w) / volume, l3 = det(u, v, d) / volume;
            double l0 = 1 - l1 - l2 - l3;
            double eps = -1e-10;
            if (l0 >= eps && l1 >= eps && l2 >= eps && l3 >= eps) {
                weights[tet[0]] = l0;
                weights[tet[1]] = l1;
                weights[tet[2]] = l2;
                weights[tet[3]] = l3;
                return weights;
            }
        }
        return null;
    }

    private static double det(double[] u, double[] v, double[] w) {
        return u[0] * (v[1] * w[2] - v[2] * w[1]) - u[1] * (v[0] * w[2] - v[2] * w[0]) + u[2] * (v[0] * w[1] - v[1] * w[0]);
    }

    /** The location of p in the kept cell hint (if >= 0), or around it, or (unless nearOnly) anywhere; null if no kept cell holds p. */
    public Location locate(double[] p, long hint, LongPredicate keeps, boolean nearOnly) {
        long numCells = getNumCells();
        if (hint >= 0 && hint < numCells) {
            Location l = locateIn(hint, p, keeps);
            if (l != null)
                return l;
            for (long c : neighbours(hint))
                if (c != hint && (l = locateIn(c, p, keeps)) != null)
                    return l;
        }
        if (nearOnly)
            return null;
        for (long c = 0; c < numCells; c++) {
            Location l = locateIn(c, p, keeps);
            if (l != null)
                return l;
        }
        return null;
    }

    private Location locateIn(long cell, double[] p, LongPredicate keeps) {
        if (!keeps.test(cell))
            return null;
        long[] refs = refs(cell);
        double[][] coords = coords(cell, refs);
        double[] weights = weights(cell, refs, coords, p);
        if (weights == null)
            return null;
        double size = Double.MAX_VALUE;
        for (int a = 0; a < coords.length; a++)
            for (int b = a + 1; b < coords.length; b++) {
                double[] d = MarchingExtractor.sub(coords[a], coords[b]);
                double length = Math.sqrt(MarchingExtractor.dot(d, d));
                if (length > 0)
                    size = Math.min(size, length);
            }
        return new Location(cell, refs, weights, size);
    }

    /** Volume unstructured meshes: the cells around a cell are those that share a node with it. */
    public static class Unstructured extends VolumeLocator {

        private final MiVolumeMeshUnstructured<?, ?, ?> mesh;
        private Map<Long, List<Long>> cellsOfNode;
        private long topologyTimeStamp;

        public Unstructured(MiVolumeMeshUnstructured<?, ?, ?> mesh) {
            this.mesh = mesh;
        }

        public LongPredicate keeps(MiCellFilterI cellFilter) {
            MiTopologyExplicitI<?> topology = mesh.getTopology();
            return c -> ranges.keeps(topology, c, cellFilter);
        }

        @Override
        protected long getNumCells() {
            return mesh.getTopology().getNumCells();
        }

        @Override
        protected Iterable<Long> neighbours(long cell) {
            MiTopologyExplicitI<?> topology = mesh.getTopology();
            if (cellsOfNode == null || topologyTimeStamp != topology.getTimeStamp()) {
                cellsOfNode = new HashMap<>();
                topologyTimeStamp = topology.getTimeStamp();
                for (long c = 0; c < topology.getNumCells(); c++) {
                    MiCell cl = topology.getCell(c);
                    for (int n = 0; n < cl.getNumNodes(); n++)
                        cellsOfNode.computeIfAbsent(cl.getNodeIndex(n), k -> new ArrayList<>()).add(c);
                }
            }
            Set<Long> cells = new LinkedHashSet<>();
            for (long ref : refs(cell))
                cells.addAll(cellsOfNode.getOrDefault(ref, List.of()));
            return cells;
        }

        @Override
        protected long[] refs(long cell) {
            MiCell c = mesh.getTopology().getCell(cell);
            long[] refs = new long[c.getNumNodes()];
            for (int n = 0; n < refs.length; n++)
                refs[n] = c.getNodeIndex(n);
            return refs;
        }

        @Override
        protected double[][] coords(long cell, long[] refs) {
            double[][] coords = new double[refs.length][];
            for (int n = 0; n < refs.length; n++)
                coords[n] = mesh.getGeometry().getCoord(refs[n]);
            return coords;
        }

        @Override
        protected double[] weights(long cell, long[] refs, double[][] coords, double[] p) {
            double[] weights = new double[refs.length];
            return mesh.getTopology().getCell(cell).isPointInsideCell(mesh.getGeometry(), p, weights) ? weights : null;
        }
    }

    /**
     * IJK meshes of hexahedra: a cell's id is i + j ni + k ni nj, the cells around it are the 26 that
     * touch it; the corners' refs are as in IjkMarchingExtractor (input nodes, or 8 id + corner in
     * vertex hexahedron meshes).
     */
    public static class Ijk extends VolumeLocator {

        private final MiMeshIjk<?> mesh;

        public Ijk(MiMeshIjk<?> mesh) {
            this.mesh = mesh;
        }

        public LongPredicate keeps(MiCellFilterIjk cellFilter) {
            return c -> {
                int[] ijk = ijk(c);
                return ranges.contains(ijk[0], ijk[1], ijk[2]) && (cellFilter == null || cellFilter.acceptCell(ijk[0], ijk[1], ijk[2]));
            };
        }

        public long id(int i, int j, int k) {
            MiTopologyIjk topology = mesh.getTopology();
            int ni = topology.getNumCellsI(), nj = topology.getNumCellsJ();
            if (i < 0 || j < 0 || k < 0 || i >= ni || j >= nj || k >= topology.getNumCellsK())
                return -1;
            return i + (long) j * ni + (long) k * ni * nj;
        }

        public int[] ijk(long cell) {
            MiTopologyIjk topology = mesh.getTopology();
            int ni = topology.getNumCellsI(), nj = topology.getNumCellsJ();
            return new int[] {(int) (cell % ni), (int) (cell / ni % nj), (int) (cell / ((long) ni * nj))};
        }

        @Override
        protected long getNumCells() {
            MiTopologyIjk topology = mesh.getTopology();
            return (long) topology.getNumCellsI() * topology.getNumCellsJ() * topology.getNumCellsK();
        }

        @Override
        protected Iterable<Long> neighbours(long cell) {
            int[] c = ijk(cell);
            List<Long> cells = new ArrayList<>();
            for (int k = c[2] - 1; k <= c[2] + 1; k++)
                for (int j = c[1] - 1; j <= c[1] + 1; j++)
                    for (int i = c[0] - 1; i <= c[0] + 1; i++) {
                        long id = id(i, j, k);
                        if (id >= 0)
                            cells.add(id);
                    }
            return cells;
        }

        @Override
        protected long[] refs(long cell) {
            if (mesh instanceof MiVolumeMeshHexahedronIjk) {
                int[] c = ijk(cell);
                return ((MiVolumeMeshHexahedronIjk<?, ?>) mesh).getTopology().getCellNodeIndices(c[0], c[1], c[2]);
            }
            long[] refs = new long[8];
            for (int c = 0; c < 8; c++)
                refs[c] = 8 * cell + c;
            return refs;
        }

        @Override
        protected double[][] coords(long cell, long[] refs) {
            if (mesh instanceof MiVolumeMeshHexahedronIjk) {
                double[][] coords = new double[8][];
                for (int c = 0; c < 8; c++)
                    coords[c] = ((MiVolumeMeshHexahedronIjk<?, ?>) mesh).getGeometry().getCoord(refs[c]);
                return coords;
            }
            int[] c = ijk(cell);
            return ((MiVolumeMeshVertexHexahedronIjk<?, ?>) mesh).getGeometry().getCellCoords(c[0], c[1], c[2]);
        }

        /**
         * The trilinear weights of the corners at p (Newton's method from the center of the cell), if one
         * of the cell's tetrahedra holds p; its barycentric weights where Newton's method fails (flat cells).
         */
        @Override
        protected double[] weights(long cell, long[] refs, double[][] coords, double[] p) {
            double[] tetrahedron = super.weights(cell, refs, coords, p);
            double[] r = {0.5, 0.5, 0.5}, weights = new double[8];
            for (int iteration = 0; tetrahedron != null && iteration < 20; iteration++) {
                double[] d = p.clone();
                double[][] j = new double[3][3];
                for (int c = 0; c < 8; c++) {
                    int[] corner = IjkOutlineExtractorDefault.CORNERS[c];
                    double[] f = new double[3];
                    for (int a = 0; a < 3; a++)
                        f[a] = corner[a] == 1 ? r[a] : 1 - r[a];
                    weights[c] = f[0] * f[1] * f[2];
                    for (int x = 0; x < 3; x++) {
                        d[x] -= weights[c] * coords[c][x];
                        j[0][x] += (2 * corner[0] - 1) * f[1] * f[2] * coords[c][x];
                        j[1][x] += (2 * corner[1] - 1) * f[0] * f[2] * coords[c][x];
                        j[2][x] += (2 * corner[2] - 1) * f[0] * f[1] * coords[c][x];
                    }
                }
                double volume = det(j[0], j[1], j[2]);
                double[] step = {det(d, j[1], j[2]) / volume, det(j[0], d, j[2]) / volume, det(j[0], j[1], d) / volume};
                if (Math.abs(step[0]) + Math.abs(step[1]) + Math.abs(step[2]) <= 1e-12)
                    return weights;
                for (int a = 0; a < 3; a++)
                    r[a] += step[a];
            }
            return tetrahedron;
        }
    }
}
