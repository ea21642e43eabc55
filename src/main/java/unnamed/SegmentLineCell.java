package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;

/**
 * The segment between the nodes first and first + 1 of a polyline.
 */
public class SegmentLineCell implements MeXLineCell {

    private final long first;

    public SegmentLineCell(long first) {
        this.first = first;
    }

    @Override
    public long getNodeIndex(int node) {
        return first + node;
    }

    @Override
    public int getNumNodes() {
        return 2;
    }

    @Override
    public double[] getCenter(MiGeometryI geometry) {
        return ExtractedLineCell.center(geometry.getCoord(first), geometry.getCoord(first + 1));
    }

    /** The length of the segment. */
    @Override
    public double getRelativeSize(MiGeometryI geometry) {
        return ExtractedLineCell.length(geometry.getCoord(first), geometry.getCoord(first + 1));
    }

    /**
     * True if point lies on the segment (within 1e-6 of its length); weights then get the linear
     * shape functions (1 - t, t) of the point.
     */
    @Override
    public boolean isPointInsideCell(MiGeometryI geometry, double[] point, double[] weights) {
        return ExtractedLineCell.isPointOnSegment(geometry.getCoord(first), geometry.getCoord(first + 1), point, weights);
    }
}
