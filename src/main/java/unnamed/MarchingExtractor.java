package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshFromPolyhedralMesh;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.LongFunction;
import java.util.function.LongToDoubleFunction;

/**
 * The slices and isosurfaces of volume meshes: the surface where a function f of the cells' corners
 * crosses 0 (a corner with f >= 0 counts as above), computed cell by cell. Each kept cell is cut
 * into tetrahedra (8-node cells into 6 around their diagonal 0-6, so that neighbouring IJK cells cut
 * their shared faces alike) and each tetrahedron that f crosses gives a triangle or a quadrangle,
 * turned towards growing f, whose nodes lie on the tetrahedron's edges where the linear
 * interpolation of f is 0. Plane, cylinder and sphere slices take f as the signed distance to the
 * shape, isosurfaces the scalar minus the iso value. The line extraction gives instead the segments
 * where f crosses the cells' faces (each once); both extractions number the nodes alike.
 * Each node stands between two input corners (refs) with a weight, so that per-node sets are
 * interpolated onto it; each polygon or segment knows its input cell, whose value per-cell sets
 * give it. The data sets go onto the last extracted mesh.
 */
public abstract class MarchingExtractor extends CellRangeExtractor {

    static final int[][] TETRAHEDRON = {{0, 1, 2, 3}};
    static final int[][] PYRAMID = {{0, 1, 2, 4}, {0, 2, 3, 4}};
    static final int[][] WEDGE = {{0, 1, 2, 5}, {0, 1, 5, 4}, {0, 4, 5, 3}};
    static final int[][] HEXAHEDRON = {{0, 1, 2, 6}, {0, 2, 3, 6}, {0, 3, 7, 6}, {0, 7, 4, 6}, {0, 4, 5, 6}, {0, 5, 1, 6}};

    /** f at a corner of a cell: corner is its number in the cell, ref the input node it stands for, p its coordinates. */
    public interface CornerFunction {
        double at(long cell, int corner, long ref, double[] p);
    }

    /** Receives a kept cell: its id, the ref and the coordinates of each corner, and its faces (for lines). */
    public interface CellConsumer {
        void cell(long cell, long[] refs, double[][] coords, int[][] faces);
    }

    /** The line mesh of the line extractions, as the nodes take it. */
    public static class SliceLineMesh extends ExtractedLineMesh implements MeXLineMeshFromPolyhedralMesh {
        SliceLineMesh(List<long[]> cells, long[] inputCellIds, double[][] coords) {
            super(cells, inputCellIds, coords);
        }
    }

    private Slice last;

    public static CornerFunction plane(SbVec3d normal, double distance) {
        double[] n = unit(normal.array);
        return (cell, corner, ref, p) -> dot(n, p) - distance;
    }

    public static CornerFunction sphere(SbVec3d center, double radius) {
        double[] c = center.array.clone();
        return (cell, corner, ref, p) -> {
            double[] d = sub(p, c);
            return Math.sqrt(dot(d, d)) - radius;
        };
    }

    public static CornerFunction cylinder(SbVec3d center, double radius, SbVec3d axis) {
        double[] c = center.array.clone(), a = unit(axis.array);
        return (cell, corner, ref, p) -> {
            double[] d = sub(p, c);
            double h = dot(d, a);
            return Math.sqrt(Math.max(0, dot(d, d) - h * h)) - radius;
        };
    }

    /** The scalars of a per-node set (indexed by the corners' refs) minus the iso value. */
    public static CornerFunction nodeIso(double isoValue, MiScalardSetI isoScalarSet) {
        return (cell, corner, ref, p) -> isoScalarSet.get(ref) - isoValue;
    }

    protected ExtractedSurfaceMesh surface(CornerFunction f, Consumer<CellConsumer> cells) {
        ranges.begin(true, false);
        Slice slice = march(f, cells, false);
        ExtractedSurfaceMesh result = new ExtractedSurfaceMesh(slice.cells, slice.inputCellIds(), slice.coords.toArray(new double[0][]));
        ranges.end(true, false);
        return result;
    }

    protected SliceLineMesh lines(CornerFunction f, Consumer<CellConsumer> cells) {
        ranges.begin(true, false);
        Slice slice = march(f, cells, true);
        SliceLineMesh result = new SliceLineMesh(slice.cells, slice.inputCellIds(), slice.coords.toArray(new double[0][]));
        ranges.end(true, false);
        return result;
    }

    private Slice march(CornerFunction f, Consumer<CellConsumer> cells, boolean lines) {
        Slice slice = new Slice();
        cells.accept((cell, refs, coords, faces) -> slice.cut(f, cell, refs, coords, faces, lines));
        last = slice;
        return slice;
    }

    /** The set onto the last extracted mesh: per node (values of the refs interpolated) or per cell, as binding says. Null if nothing was extracted yet. */
    protected MeXScalardSetI scalarSet(DataBinding binding, LongToDoubleFunction valueOfRef, LongToDoubleFunction valueOfCell, String name) {
        if (last == null)
            return null;
        ranges.begin(false, true);
        boolean perNode = binding == DataBinding.PER_NODE;
        double[] values = new double[perNode ? last.coords.size() : last.cells.size()];
        for (int n = 0; n < values.length; n++) {
            if (!perNode) {
                values[n] = valueOfCell.applyAsDouble(last.inputCells.get(n));
                continue;
            }
            long[] ends = last.ends.get(n);
            double t = last.weights.get(n);
            values[n] = t == 0 ? valueOfRef.applyAsDouble(ends[0]) : (1 - t) * valueOfRef.applyAsDouble(ends[0]) + t * valueOfRef.applyAsDouble(ends[1]);
        }
        ranges.end(false, true);
        return new ExtractedScalarSet(values, binding, name);
    }

    protected MeXVec3dSetI vec3Set(DataBinding binding, LongFunction<double[]> valueOfRef, LongFunction<double[]> valueOfCell, String name) {
        if (last == null)
            return null;
        ranges.begin(false, true);
        boolean perNode = binding == DataBinding.PER_NODE;
        double[][] values = new double[perNode ? last.coords.size() : last.cells.size()][];
        for (int n = 0; n < values.length; n++) {
            if (!perNode) {
                values[n] = valueOfCell.apply(last.inputCells.get(n));
                continue;
            }
            long[] ends = last.ends.get(n);
            double t = last.weights.get(n);
            double[] a = valueOfRef.apply(ends[0]), b = t == 0 ? a : valueOfRef.apply(ends[1]);
            values[n] = new double[] {a[0] + t * (b[0] - a[0]), a[1] + t * (b[1] - a[1]), a[2] + t * (b[2] - a[2])};
        }
        ranges.end(false, true);
        return new ExtractedVec3Set(values, binding, name);
    }

    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet) {
        return scalarSet(scalarSet.getBinding(), scalarSet::get, scalarSet::get, scalarSet.getName());
    }

    public MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3Set) {
        return vec3Set(vec3Set.getBinding(), vec3Set::get, vec3Set::get, vec3Set.getName());
    }

    static int[][] tetrahedraOf(int numCorners) {
        switch (numCorners) {
        case 4:
            return TETRAHEDRON;
        case 5:
            return PYRAMID;
        case 6:
            return WEDGE;
        case 8:
            return HEXAHEDRON;
        default:
            throw new UnsupportedOperationException("cell of " + numCorners + " nodes");
        }
    }

    /** The nodes, polygons or segments of one extraction. */
    private static final class Slice {
        final Map<List<Long>, Long> nodes = new HashMap<>();
        final List<long[]> ends = new ArrayList<>();
        final List<Double> weights = new ArrayList<>();
        final List<double[]> coords = new ArrayList<>();
        final List<long[]> cells = new ArrayList<>();
        final List<Long> inputCells = new ArrayList<>();
        final Set<List<Long>> segments = new HashSet<>();

        void cut(CornerFunction f, long cell, long[] refs, double[][] p, int[][] faces, boolean lines) {
            double[] v = new double[refs.length];
            for (int c = 0; c < refs.length; c++)
                v[c] = f.at(cell, c, refs[c], p[c]);
            for (int[] tet : tetrahedraOf(refs.length)) {
                int[] above = new int[4], below = new int[4];
                int na = 0, nb = 0;
                for (int c : tet) {
                    if (v[c] >= 0)
                        above[na++] = c;
                    else
                        below[nb++] = c;
                }
                if (na == 0 || nb == 0)
                    continue;
                long[] polygon;
                if (na == 2)
                    polygon = new long[] {node(refs, p, v, above[0], below[0]), node(refs, p, v, above[0], below[1]),
                            node(refs, p, v, above[1], below[1]), node(refs, p, v, above[1], below[0])};
                else {
                    int apex = na == 1 ? above[0] : below[0];
                    int[] others = na == 1 ? below : above;
                    polygon = new long[] {node(refs, p, v, apex, others[0]), node(refs, p, v, apex, others[1]), node(refs, p, v, apex, others[2])};
                }
                if (!lines)
                    addPolygon(polygon, direction(p, above, na, below, nb), cell);
            }
            if (lines)
                for (int[] face : faces) {
                    List<Long> crossings = new ArrayList<>();
                    for (int e = 0; e < face.length; e++) {
                        int a = face[e], b = face[(e + 1) % face.length];
                        if ((v[a] >= 0) != (v[b] >= 0))
                            crossings.add(node(refs, p, v, a, b));
                    }
                    for (int s = 0; s + 1 < crossings.size(); s += 2)
                        addSegment(crossings.get(s), crossings.get(s + 1), cell);
                }
        }

        /** The node where f crosses the edge (a, b), computed from the end of smaller ref so that cells sharing the edge agree. */
        long node(long[] refs, double[][] p, double[] v, int a, int b) {
            if (refs[a] > refs[b]) {
                int s = a;
                a = b;
                b = s;
            }
            double t = v[a] / (v[a] - v[b]);
            if (t <= 0 || t >= 1) {
                int c = t <= 0 ? a : b;
                return nodes.computeIfAbsent(List.of(refs[c]), k -> add(refs[c], refs[c], 0, p[c].clone()));
            }
            double[] q = {p[a][0] + t * (p[b][0] - p[a][0]), p[a][1] + t * (p[b][1] - p[a][1]), p[a][2] + t * (p[b][2] - p[a][2])};
            long ra = refs[a], rb = refs[b];
            return nodes.computeIfAbsent(List.of(ra, rb), k -> add(ra, rb, t, q));
        }

        long add(long a, long b, double t, double[] q) {
            ends.add(new long[] {a, b});
            weights.add(t);
            coords.add(q);
            return coords.size() - 1;
        }

        /** Adds the polygon without its repeated nodes, turned along direction, if 3 nodes remain. */
        void addPolygon(long[] polygon, double[] direction, long cell) {
            List<Long> kept = new ArrayList<>();
            for (int n = 0; n < polygon.length; n++)
                if (polygon[n] != polygon[(n + 1) % polygon.length])
                    kept.add(polygon[n]);
            if (new HashSet<>(kept).size() < 3)
                return;
            double[] normal = new double[3];
            for (int n = 0; n < kept.size(); n++) {
                double[] a = coords.get(kept.get(n).intValue()), b = coords.get(kept.get((n + 1) % kept.size()).intValue());
                normal[0] += (a[1] - b[1]) * (a[2] + b[2]);
                normal[1] += (a[2] - b[2]) * (a[0] + b[0]);
                normal[2] += (a[0] - b[0]) * (a[1] + b[1]);
            }
            long[] nodeIds = new long[kept.size()];
            boolean reverse = dot(normal, direction) < 0;
            for (int n = 0; n < nodeIds.length; n++)
                nodeIds[n] = kept.get(reverse ? nodeIds.length - 1 - n : n);
            cells.add(nodeIds);
            inputCells.add(cell);
        }

        void addSegment(long a, long b, long cell) {
            if (a != b && segments.add(List.of(Math.min(a, b), Math.max(a, b)))) {
                cells.add(new long[] {a, b});
                inputCells.add(cell);
            }
        }

        long[] inputCellIds() {
            long[] ids = new long[inputCells.size()];
            for (int c = 0; c < ids.length; c++)
                ids[c] = inputCells.get(c);
            return ids;
        }

        /** From the mean of the corners below to the mean of those above. */
        static double[] direction(double[][] p, int[] above, int na, int[] below, int nb) {
            double[] d = new double[3];
            for (int c = 0; c < 3; c++) {
                for (int n = 0; n < na; n++)
                    d[c] += p[above[n]][c] / na;
                for (int n = 0; n < nb; n++)
                    d[c] -= p[below[n]][c] / nb;
            }
            return d;
        }
    }

    static double dot(double[] a, double[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }

    static double[] sub(double[] a, double[] b) {
        return new double[] {a[0] - b[0], a[1] - b[1], a[2] - b[2]};
    }

    static double[] unit(double[] a) {
        double l = Math.sqrt(dot(a, a));
        return new double[] {a[0] / l, a[1] / l, a[2] / l};
    }
}
