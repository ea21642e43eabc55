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
        double[] p = geometry.getCoord(first);
        double[] q = geometry.getCoord(first + 1);
        return new double[] {(p[0] + q[0]) / 2, (p[1] + q[1]) / 2, (p[2] + q[2]) / 2};
    }

    /** The length of the segment. */
    @Override
    public double getRelativeSize(MiGeometryI geometry) {
        double[] p = geometry.getCoord(first);
        double[] q = geometry.getCoord(first + 1);
        double dx = q[0] - p[0], dy = q[1] - p[1], dz = q[2] - p[2];
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * True if point lies on the segment (within 1e-6 of its length); weights then get the linear
     * shape functions (1 - t, t) of the point.
     */
    @Override
    public boolean isPointInsideCell(MiGeometryI geometry, double[] point, double[] weights) {
        double[] p = geometry.getCoord(first);
        double[] q = geometry.getCoord(first + 1);
        double[] d = {q[0] - p[0], q[1] - p[1], q[2] - p[2]};
        double len2 = d[0] * d[0] + d[1] * d[1] + d[2] * d[2];
        if (len2 == 0)
            return false;
        double t = ((point[0] - p[0]) * d[0] + (point[1] - p[1]) * d[1] + (point[2] - p[2]) * d[2]) / len2;
        if (t < 0 || t > 1)
            return false;
        double ex = p[0] + t * d[0] - point[0], ey = p[1] + t * d[1] - point[1], ez = p[2] + t * d[2] - point[2];
        if (ex * ex + ey * ey + ez * ez > 1e-12 * len2)
            return false;
        weights[0] = 1 - t;
        weights[1] = t;
        return true;
    }
}
