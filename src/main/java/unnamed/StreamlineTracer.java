/*
 * Each call to trace locates every start point, integrates one Line from it and stores the
 * resulting list in lines. getExtract copies that list, and scalarSets and vec3Sets walk it to put
 * set values on the nodes, so those two only give data after a trace. A Line keeps, for each node,
 * its coordinates, the VolumeLocator.Location that holds it and its input cell, and serves as its
 * own topology. The subclasses Unstructured and Ijk supply the locator and the input cell
 * numbering, and turn the mesh's sets into functions of a Location. The locator's cell ranges are
 * begun and ended around each trace and each set extraction.
 */
package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.streamline.IntegrationDirection;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.LongPredicate;
import java.util.function.ToDoubleFunction;

/**
 * The streamlines of volume meshes: from each start point held by a kept cell (see VolumeLocator),
 * the vector field (reversed for BACKWARD integration) is integrated with 4th-order Runge-Kutta
 * steps whose length is the step length factor times the size of the current cell (its shortest
 * corner-to-corner distance). A line stops after the max step number of steps, on reaching the max
 * length or the max lifetime (its last step shortened to end there), where the speed is not above
 * the min speed, or where it leaves the kept cells (its last point then lies on their boundary).
 * A step whose Runge-Kutta points leave the kept cells is taken as an Euler step. Each start point
 * gives a line (with no node if no kept cell holds it); the data sets go onto the nodes of the last
 * extracted lines, interpolated in the cell that holds each node (per-cell sets give its value).
 */
public abstract class StreamlineTracer {

    private IntegrationDirection direction = IntegrationDirection.FORWARD;
    /**
     * The step length is this factor times the size of the current cell, so 0.3 with a cell of
     * size 2 gives steps of 0.6 before any clamping.
     */
    private double stepLengthFactor = 0.3;
    private int maxStepNumber = 1000;
    /**
     * Double.MAX_VALUE for the length and lifetime leaves lines bounded in practice by the other
     * stop conditions.
     */
    private double maxLength = Double.MAX_VALUE;
    private double maxLifeTime = Double.MAX_VALUE;
    /**
     * With 0, a line stops where the field is zero, which also keeps dt = h / speed from dividing
     * by zero.
     */
    private double minSpeed = 0;
    /**
     * Null until the first trace; each trace replaces it with the new lines.
     */
    private List<Line> lines;

    protected abstract VolumeLocator locator();

    /** The (i, j, k) of an input cell as the lines' topology gives it. */
    protected abstract long[] inputCell(long cell);

    public void setExtractorCallback(MiExtractorCallback callback) {
        // The callback is held by the locator's ranges, which are begun and ended around both
        // tracing and set extraction.
        locator().getRanges().setCallback(callback);
    }

    public void clearCellRanges() {
        locator().getRanges().clear();
    }

    public void setIntegrationDirection(IntegrationDirection direction) {
        this.direction = direction;
    }

    public void setIntegrationStepLengthFactor(double factor) {
        this.stepLengthFactor = factor;
    }

    public void setIntegrationMaxStepNumber(int maxStepNumber) {
        this.maxStepNumber = maxStepNumber;
    }

    public void setMaxLength(double maxLength) {
        this.maxLength = maxLength;
    }

    public void setMaxLifeTime(double maxLifeTime) {
        this.maxLifeTime = maxLifeTime;
    }

    public void setMinSpeed(double minSpeed) {
        this.minSpeed = minSpeed;
    }

    public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> getExtract() {
        // A new list on each call, so changing it leaves lines as it is; the Line objects
        // themselves are shared.
        return lines == null ? null : new ArrayList<>(lines);
    }

    protected List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> trace(Function<VolumeLocator.Location, double[]> field, LongPredicate keeps, double[][] startPoints) {
        // Opened with (true, false) here and with (false, true) around set extraction, each
        // matched by an end with the same flags.
        locator().getRanges().begin(true, false);
        List<Line> traced = new ArrayList<>();
        for (double[] start : startPoints)
            traced.add(trace(field, keeps, start.clone()));
        // Set only after every start point is traced.
        lines = traced;
        locator().getRanges().end(true, false);
        return getExtract();
    }

    private Line trace(Function<VolumeLocator.Location, double[]> field, LongPredicate keeps, double[] p) {
        Line line = new Line();
        // A null location means no kept cell holds the start point, so the line is finished with
        // no node and no cell.
        VolumeLocator.Location at = locator().locate(p, -1, keeps, false);
        if (at == null)
            return line.done();
        line.add(p, at, inputCell(at.cell));
        double sign = direction == IntegrationDirection.BACKWARD ? -1 : 1;
        double length = 0, time = 0;
        // Length and time are checked before each step; the clamps below can also end the loop
        // through last.
        for (int step = 0; step < maxStepNumber && length < maxLength && time < maxLifeTime; step++) {
            double[] v = scale(field.apply(at), sign);
            double speed = Math.sqrt(MarchingExtractor.dot(v, v));
            if (speed <= minSpeed)
                break;
            boolean last = false;
            double h = stepLengthFactor * at.size;
            // Example: maxLength 10, length 9.8 and h 0.6 give h = 0.2 and mark the step as the
            // last.
            if (h >= maxLength - length) {
                h = maxLength - length;
                last = true;
            }
            // Example: h 0.6 and speed 3 give dt = 0.2, which is then clamped to the remaining
            // lifetime.
            double dt = h / speed;
            if (dt >= maxLifeTime - time) {
                dt = maxLifeTime - time;
                last = true;
            }
            // A Runge-Kutta step that fails, or that ends outside the kept cells, is redone as an
            // Euler step p + v dt.
            double[] q = rungeKutta(field, keeps, sign, p, v, dt, at);
            VolumeLocator.Location next = q == null ? null : locator().locate(q, at.cell, keeps, false);
            if (next == null) {
                q = add(p, v, dt);
                next = locator().locate(q, at.cell, keeps, false);
            }
            if (next == null) {
                // the line leaves the kept cells between p and q: it ends on their boundary
                double in = 0, out = 1;
                // 50 halvings shrink [in, out] to 2^-50 of the step; in stays at the last
                // parameter found inside the kept cells and next at its location.
                for (int i = 0; i < 50; i++) {
                    double t = (in + out) / 2;
                    // The search starts from the last cell found inside, or from the current cell
                    // until one is found.
                    VolumeLocator.Location l = locator().locate(lerp(p, q, t), next == null ? at.cell : next.cell, keeps, true);
                    if (l != null) {
                        in = t;
                        next = l;
                    } else
                        out = t;
                }
                // If no midpoint was inside, nothing is added and the line ends at p.
                if (next != null)
                    line.add(lerp(p, q, in), next, inputCell(next.cell));
                break;
            }
            double[] d = MarchingExtractor.sub(q, p);
            double stepLength = Math.sqrt(MarchingExtractor.dot(d, d));
            // The chord of a Runge-Kutta step can be longer than h, so the length limit is applied
            // again; with length 9.5, maxLength 10 and a chord of 1, the step is cut at t = 0.5.
            if (length + stepLength > maxLength) {
                double[] cut = lerp(p, q, (maxLength - length) / stepLength);
                next = locator().locate(cut, next.cell, keeps, false);
                // If the cut point lies in no kept cell, the line ends at p without it.
                if (next == null)
                    break;
                q = cut;
                stepLength = maxLength - length;
                last = true;
            }
            line.add(q, next, inputCell(next.cell));
            length += stepLength;
            // The whole dt is added even when the step was cut for length.
            time += dt;
            p = q;
            at = next;
            if (last)
                break;
        }
        // Builds the geometry from the nodes gathered so far.
        return line.done();
    }

    /** The end of a Runge-Kutta step from p (where the field is v) over dt, or null if one of its points is held by no kept cell. */
    private double[] rungeKutta(Function<VolumeLocator.Location, double[]> field, LongPredicate keeps, double sign, double[] p, double[] v, double dt, VolumeLocator.Location at) {
        // sum starts as k1 = v and gathers 2 k2 + 2 k3 + k4; each stage is taken from p along the
        // previous k over dt/2, dt/2, then dt, and the result is p + sum dt / 6.
        double[] sum = v.clone(), k = v;
        double[] weights = {dt / 2, dt / 2, dt};
        for (int s = 0; s < 3; s++) {
            // Each stage point is located starting from the current cell; a point outside the kept
            // cells aborts the whole step.
            VolumeLocator.Location l = locator().locate(add(p, k, weights[s]), at.cell, keeps, false);
            if (l == null)
                return null;
            k = scale(field.apply(l), sign);
            for (int c = 0; c < 3; c++)
                sum[c] += (s < 2 ? 2 : 1) * k[c];
        }
        return add(p, sum, dt / 6);
    }

    /**
     * These helpers always return new arrays, so coordinates already stored in a line stay
     * untouched.
     */
    private static double[] scale(double[] v, double factor) {
        return new double[] {v[0] * factor, v[1] * factor, v[2] * factor};
    }

    private static double[] add(double[] p, double[] v, double factor) {
        return new double[] {p[0] + factor * v[0], p[1] + factor * v[1], p[2] + factor * v[2]};
    }

    /**
     * t = 0 gives p and t = 1 gives q; the bisection and the length cut use values in between.
     */
    private static double[] lerp(double[] p, double[] q, double t) {
        return new double[] {p[0] + t * (q[0] - p[0]), p[1] + t * (q[1] - p[1]), p[2] + t * (q[2] - p[2])};
    }

    /** The sets on the nodes of the last extracted lines, one per line; null if nothing was extracted yet. */
    protected List<MeXScalardSetI> scalarSets(ToDoubleFunction<VolumeLocator.Location> value, String name) {
        // Nothing has been traced yet, so there are no nodes to carry values.
        if (lines == null)
            return null;
        locator().getRanges().begin(false, true);
        List<MeXScalardSetI> sets = new ArrayList<>();
        for (Line line : lines) {
            // One value per node, taken from the Location stored with that node; a line with no
            // node gets an empty set.
            double[] values = new double[line.locations.size()];
            for (int n = 0; n < values.length; n++)
                values[n] = value.applyAsDouble(line.locations.get(n));
            sets.add(new ExtractedScalarSet(values, DataBinding.PER_NODE, name));
        }
        locator().getRanges().end(false, true);
        return sets;
    }

    protected List<MeXVec3dSetI> vec3Sets(Function<VolumeLocator.Location, double[]> value, String name) {
        if (lines == null)
            return null;
        locator().getRanges().begin(false, true);
        List<MeXVec3dSetI> sets = new ArrayList<>();
        for (Line line : lines) {
            double[][] values = new double[line.locations.size()][];
            for (int n = 0; n < values.length; n++)
                values[n] = value.apply(line.locations.get(n));
            sets.add(new ExtractedVec3Set(values, DataBinding.PER_NODE, name));
        }
        locator().getRanges().end(false, true);
        return sets;
    }

    protected static ToDoubleFunction<VolumeLocator.Location> valueOf(MiScalardSetI set) {
        // A per-node set is interpolated at the location through its interpolate; any other
        // binding gives the value of the cell that holds the point. The binding is read on each
        // call.
        return l -> set.getBinding() == DataBinding.PER_NODE ? l.interpolate(set::get) : set.get(l.cell);
    }

    protected static Function<VolumeLocator.Location, double[]> valueOf(MiVec3dSetI set) {
        return l -> set.getBinding() == DataBinding.PER_NODE ? l.interpolate(set::get) : set.get(l.cell);
    }

    /**
     * A streamline: a polyline over its nodes, numbered from 0; segment c joins the nodes c and c + 1
     * and comes from the input cell that holds node c.
     */
    public static class Line implements MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>, MeXTopologyI {

        /**
         * Parallel lists with one entry per node, filled by add in node order.
         */
        private final List<double[]> coords = new ArrayList<>();
        private final List<VolumeLocator.Location> locations = new ArrayList<>();
        private final List<long[]> inputCells = new ArrayList<>();
        /**
         * Set by done; null before that.
         */
        private ExtractedGeometry geometry;
        /**
         * Taken once, when the line is created.
         */
        private final long timeStamp = MxTimeStamp.getTimeStamp();

        void add(double[] p, VolumeLocator.Location location, long[] inputCell) {
            coords.add(p);
            locations.add(location);
            inputCells.add(inputCell);
        }

        Line done() {
            // Copies the coordinates gathered so far; nodes added after this call are not in the
            // geometry.
            geometry = new ExtractedGeometry(coords.toArray(new double[0][]));
            return this;
        }

        @Override
        public MeXTopologyI getTopology() {
            return this;
        }

        @Override
        public MeXGeometryI getGeometry() {
            return geometry;
        }

        @Override
        public long getNumCells() {
            // One segment fewer than nodes: 5 nodes give 4 cells, and 0 or 1 node gives 0.
            return Math.max(0, coords.size() - 1);
        }

        @Override
        public boolean hasDeadCells() {
            return false;
        }

        @Override
        public boolean isDead(long cellIndex) {
            return false;
        }

        @Override
        public long getBeginNodeId() {
            return 0;
        }

        @Override
        public long getEndNodeId() {
            // Equal to the node count, with node ids starting at 0.
            return coords.size();
        }

        @Override
        public long getTimeStamp() {
            return timeStamp;
        }

        @Override
        public long getInputCellIdI(long cellIndex) {
            // Segment c takes the input cell stored with its first node, c.
            return inputCells.get((int) cellIndex)[0];
        }

        @Override
        public long getInputCellIdJ(long cellIndex) {
            return inputCells.get((int) cellIndex)[1];
        }

        @Override
        public long getInputCellIdK(long cellIndex) {
            return inputCells.get((int) cellIndex)[2];
        }

        @Override
        public boolean hasInputCellMapping() {
            return true;
        }
    }

    public static class Unstructured extends StreamlineTracer implements MiStreamlineExtractUnstructured {

        private final VolumeLocator.Unstructured locator;

        public Unstructured(MiVolumeMeshUnstructured<?, ?, ?> mesh) {
            locator = new VolumeLocator.Unstructured(mesh);
        }

        @Override
        protected VolumeLocator locator() {
            return locator;
        }

        @Override
        protected long[] inputCell(long cell) {
            // An unstructured cell is given as i = its id, with j and k set to -1.
            return new long[] {cell, -1, -1};
        }

        @Override
        public void addCellRange(long begin, long end) {
            locator.getRanges().add(begin, end);
        }

        @Override
        public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> extractStreamlines(MiVec3dSetI vec3Set, MiCellFilterI cellFilter, double[][] startPoints) {
            // The vector set becomes the field function and the cell filter becomes the predicate
            // for kept cells.
            return trace(valueOf(vec3Set), locator.keeps(cellFilter), startPoints);
        }

        @Override
        public List<MeXScalardSetI> extractScalarSet(MiScalardSetI scalarSet) {
            return scalarSets(valueOf(scalarSet), scalarSet.getName());
        }

        @Override
        public List<MeXVec3dSetI> extractVec3Set(MiVec3dSetI vec3Set) {
            return vec3Sets(valueOf(vec3Set), vec3Set.getName());
        }
    }

    /** Streamlines of hexahedron and vertex hexahedron IJK meshes (per-node sets only in the former). */
    public static class Ijk extends StreamlineTracer implements MiStreamlineExtractHexahedronIjk {

        private final VolumeLocator.Ijk locator;

        public Ijk(MiMeshIjk<?> mesh) {
            locator = new VolumeLocator.Ijk(mesh);
        }

        @Override
        protected VolumeLocator locator() {
            return locator;
        }

        @Override
        protected long[] inputCell(long cell) {
            // Converts the locator's cell index into its (i, j, k).
            int[] c = locator.ijk(cell);
            return new long[] {c[0], c[1], c[2]};
        }

        @Override
        public void addCellRange(int beginI, int beginJ, int beginK, int endI, int endJ, int endK) {
            locator.getRanges().add(beginI, beginJ, beginK, endI, endJ, endK);
        }

        /**
         * This IJK vector set is read at the (i, j, k) of the cell that holds the point, so its
         * value is constant over a cell.
         */
        private Function<VolumeLocator.Location, double[]> valueOf(MiVec3dSetIjk set) {
            return l -> {
                int[] c = locator.ijk(l.cell);
                return set.get(c[0], c[1], c[2]);
            };
        }

        @Override
        public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> extractStreamlines(MiVec3dSetIjk vec3Set, MiCellFilterIjk cellFilter, double[][] startPoints) {
            return trace(valueOf(vec3Set), locator.keeps(cellFilter), startPoints);
        }

        @Override
        public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> extractStreamlines(MiVec3dSetI vec3Set, MiCellFilterIjk cellFilter, double[][] startPoints) {
            return trace(valueOf(vec3Set), locator.keeps(cellFilter), startPoints);
        }

        @Override
        public List<MeXScalardSetI> extractScalarSet(MiScalardSetIjk scalarSet) {
            // Like the IJK vector set, the value is that of the holding cell's (i, j, k), with no
            // interpolation.
            return scalarSets(l -> {
                int[] c = locator.ijk(l.cell);
                return scalarSet.get(c[0], c[1], c[2]);
            }, scalarSet.getName());
        }

        @Override
        public List<MeXScalardSetI> extractScalarSet(MiScalardSetI scalarSet) {
            return scalarSets(valueOf(scalarSet), scalarSet.getName());
        }

        @Override
        public List<MeXVec3dSetI> extractVec3Set(MiVec3dSetIjk vec3Set) {
            return vec3Sets(valueOf(vec3Set), vec3Set.getName());
        }

        @Override
        public List<MeXVec3dSetI> extractVec3Set(MiVec3dSetI vec3Set) {
            return vec3Sets(valueOf(vec3Set), vec3Set.getName());
        }
    }
}
