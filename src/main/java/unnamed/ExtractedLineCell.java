package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;

/**
 * A segment of an extracted line mesh, between two of its nodes.
 */
public class ExtractedLineCell implements MeXLineCell {

    private final long[] nodes;

    public ExtractedLineCell(long[] nodes) {
        this.nodes = nodes;
    }

    @Override
    public long getNodeIndex(int node) {
        return nodes[node];
    }

    @Override
    public int getNumNodes() {
        return nodes.length;
    }

    @Override
    public double[] getCenter(MiGeometryI geometry) {
        return center(geometry.getCoord(nodes[0]), geometry.getCoord(nodes[1]));
    }

    /** The length of the segment. */
    @Override
    public double getRelativeSize(MiGeometryI geometry) {
        return length(geometry.getCoord(nodes[0]), geometry.getCoord(nodes[1]));
    }

    /** As SegmentLineCell: true if point lies on the segment, weights getting (1 - t, t). */
    @Override
    public boolean isPointInsideCell(MiGeometryI geometry, double[] point, double[] weights) {
        return isPointOnSegment(geometry.getCoord(nodes[0]), geometry.getCoord(nodes[1]), point, weights);
    }

    /** The middle of the segment [p, q]. */
    static double[] center(double[] p, double[] q) {
        return new double[] {(p[0] + q[0]) / 2, (p[1] + q[1]) / 2, (p[2] + q[2]) / 2};
    }

    static double length(double[] p, double[] q) {
        double dx = q[0] - p[0], dy = q[1] - p[1], dz = q[2] - p[2];
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * True if point lies on the segment [p, q] (within 1e-6 of its length); weights then get the
     * linear shape functions (1 - t, t) of the point.
     */
    static boolean isPointOnSegment(double[] p, double[] q, double[] point, double[] weights) {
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
