/*
 * Point probes over a VolumeLocator that each subclass supplies through locator(). The public
 * moveLocation turns its start hint into one cell id and its filter into a predicate
 * (locator.keeps), then calls move. move runs the locator's search between begin and end on the
 * shared cell ranges and stores the result in location. getValue and getCellId then read that
 * stored result, so a move whose location is non-null has to come before any getValue.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeUnstructured;
import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;

/**
 * The point probes of volume meshes: moving the probe locates the point (see VolumeLocator) and
 * the data sets are then read there, per-node sets interpolated with the weights of the cell's
 * corners, per-cell sets giving the cell's value. Until the probe is located, and after a move to a
 * point that no kept cell holds, its cell id is -1 (each of i, j, k for IJK meshes).
 */
public abstract class VolumePointProbe {

    /**
     * Result of the last move: null before any move and when locate returns no cell. cell() and
     * getCellId turn null into -1.
     */
    protected VolumeLocator.Location location;

    /**
     * Each subclass returns its own locator, and every method here goes through it. The ranges and
     * callback set on it therefore apply to all later moves.
     */
    protected abstract VolumeLocator locator();

    public void setExtractorCallback(MiExtractorCallback callback) {
        // The callback is stored on the locator's cell ranges, not on the probe.
        locator().getRanges().setCallback(callback);
    }

    public void clearCellRanges() {
        // Drops the ranges given through addCellRange on the same ranges object that move brackets
        // with begin and end.
        locator().getRanges().clear();
    }

    /**
     * hint is a flat cell id, and keeps says whether a cell may be chosen. The same flags (true,
     * false) open and close the ranges around locate, so the two calls stay paired.
     */
    protected boolean move(double[] point, long hint, java.util.function.LongPredicate keeps) {
        locator().getRanges().begin(true, false);
        location = locator().locate(point, hint, keeps, false);
        locator().getRanges().end(true, false);
        // True exactly when locate found a kept cell. On false, location is null and later
        // getValue calls have nothing to read.
        return location != null;
    }

    protected long cell() {
        return location == null ? -1 : location.cell;
    }

    public double getValue(MiScalardSetI scalarSet) {
        // A PER_NODE set is passed to interpolate as a node-id lookup, which blends the corner
        // values. Any other binding reads the single value stored for the located cell. Both
        // branches dereference location, so a failed move must not be followed by this call.
        return scalarSet.getBinding() == DataBinding.PER_NODE ? location.interpolate(scalarSet::get) : scalarSet.get(location.cell);
    }

    public double[] getValue(MiVec3dSetI vec3Set) {
        return vec3Set.getBinding() == DataBinding.PER_NODE ? location.interpolate(vec3Set::get) : vec3Set.get(location.cell);
    }

    public static class Unstructured extends VolumePointProbe implements MiPointProbeUnstructured {

        private final VolumeLocator.Unstructured locator;

        public Unstructured(MiVolumeMeshUnstructured<?, ?, ?> mesh) {
            locator = new VolumeLocator.Unstructured(mesh);
        }

        @Override
        protected VolumeLocator locator() {
            return locator;
        }

        @Override
        public void addCellRange(long begin, long end) {
            locator.getRanges().add(begin, end);
        }

        @Override
        public boolean moveLocation(double[] point, long startCellId, MiCellFilterI cellFilter) {
            // startCellId is passed through as the search hint, and the cell filter becomes the
            // keep predicate.
            return move(point, startCellId, locator.keeps(cellFilter));
        }

        @Override
        public long getCellId() {
            return cell();
        }
    }

    /** Probes hexahedron and vertex hexahedron IJK meshes (per-node sets only in the former). */
    public static class Ijk extends VolumePointProbe implements MiPointProbeHexahedronIjk {

        private final VolumeLocator.Ijk locator;

        public Ijk(MiMeshIjk<?> mesh) {
            locator = new VolumeLocator.Ijk(mesh);
        }

        @Override
        protected VolumeLocator locator() {
            return locator;
        }

        @Override
        public void addCellRange(int beginI, int beginJ, int beginK, int endI, int endJ, int endK) {
            locator.getRanges().add(beginI, beginJ, beginK, endI, endJ, endK);
        }

        @Override
        public boolean moveLocation(double[] point, int i, int j, int k, MiCellFilterIjk cellFilter) {
            // The (i, j, k) start cell is flattened by locator.id into the single id that move
            // takes as its hint.
            return move(point, locator.id(i, j, k), locator.keeps(cellFilter));
        }

        @Override
        public int[] getCellId() {
            // Returns a fresh {-1, -1, -1} when not located. Otherwise locator.ijk splits the flat
            // cell id back into its three indices.
            return location == null ? new int[] {-1, -1, -1} : locator.ijk(location.cell);
        }

        @Override
        public double getValue(MiScalardSetIjk scalarSet) {
            // IJK sets are read at the located cell's indices, with no interpolation and no check
            // of the binding.
            int[] c = locator.ijk(location.cell);
            return scalarSet.get(c[0], c[1], c[2]);
        }

        @Override
        public double[] getValue(MiVec3dSetIjk vec3Set) {
            int[] c = locator.ijk(location.cell);
            return vec3Set.get(c[0], c[1], c[2]);
        }
    }
}
