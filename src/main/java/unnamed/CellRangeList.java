package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyI;

import java.util.ArrayList;
import java.util.List;

/**
 * The cell ranges and the callback that the managers give an extractor. A range holds, for each
 * index of a cell (1 for unstructured meshes, 2 for IJ, 3 for IJK meshes), the cells [begin, end);
 * a bound of -1 leaves that side open. A cell is in the list if it lies in one of the ranges, or if
 * the list holds no range.
 */
public class CellRangeList {

    private final List<long[]> ranges = new ArrayList<>();
    private MiExtractorCallback callback;

    public void setCallback(MiExtractorCallback callback) {
        this.callback = callback;
    }

    public void clear() {
        ranges.clear();
    }

    /** Adds a range given as its begins, then its ends. */
    public void add(long... bounds) {
        ranges.add(bounds.clone());
    }

    /** True if the cell (i, j, k) lies in the list; indices beyond the ranges' dimension are not looked at. */
    public boolean contains(long i, long j, long k) {
        if (ranges.isEmpty())
            return true;
        long[] index = {i, j, k};
        for (long[] r : ranges) {
            int dim = r.length / 2;
            boolean in = true;
            for (int c = 0; c < dim && in; c++)
                in = (r[c] < 0 || index[c] >= r[c]) && (r[dim + c] < 0 || index[c] < r[dim + c]);
            if (in)
                return true;
        }
        return false;
    }

    /** True if the cell of an unstructured mesh is in the list, alive and accepted by the filter (if any). */
    public boolean keeps(MiTopologyI topology, long cell, MiCellFilterI cellFilter) {
        return contains(cell, 0, 0) && !(topology.hasDeadCells() && topology.isDead(cell))
                && (cellFilter == null || cellFilter.acceptCell(cell));
    }

    /** Tells the callback (if any) that an extraction of the mesh or of data begins. */
    public void begin(boolean meshChanged, boolean dataChanged) {
        if (callback != null)
            callback.beginCallback(meshChanged, meshChanged, dataChanged);
    }

    public void end(boolean meshChanged, boolean dataChanged) {
        if (callback != null)
            callback.endCallback(meshChanged, meshChanged, dataChanged);
    }
}
