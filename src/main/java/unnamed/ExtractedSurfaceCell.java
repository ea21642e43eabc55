package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;

/**
 * A planar polygon of an extracted surface mesh, given by its node indices in order.
 */
public class ExtractedSurfaceCell implements MeXSurfaceCell {

    private final long[] nodes;

    public ExtractedSurfaceCell(long[] nodes) {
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
        double[] center = new double[3];
        for (long n : nodes) {
            double[] p = geometry.getCoord(n);
            for (int c = 0; c < 3; c++)
                center[c] += p[c] / nodes.length;
        }
        return center;
    }

    /** The length of the shortest side. */
    @Override
    public double getRelativeSize(MiGeometryI geometry) {
        double min = Double.MAX_VALUE;
        for (int e = 0; e < nodes.length; e++) {
            double[] p = geometry.getCoord(nodes[e]);
            double[] q = geometry.getCoord(nodes[(e + 1) % nodes.length]);
            min = Math.min(min, Math.sqrt(sq(q[0] - p[0]) + sq(q[1] - p[1]) + sq(q[2] - p[2])));
        }
        return min;
    }

    /**
     * True if point lies in the polygon (within 1e-6 of its size off its plane). The polygon is seen
     * as the fan of triangles (0, n, n+1); weights get the barycentric coordinates of the point in
     * the triangle that holds it, 0 for the other nodes.
     */
    @Override
    public boolean isPointInsideCell(MiGeometryI geometry, double[] point, double[] weights) {
        double[] a = geometry.getCoord(nodes[0]);
        for (int t = 1; t + 1 < nodes.length; t++) {
            double[] b = geometry.getCoord(nodes[t]);
            double[] c = geometry.getCoord(nodes[t + 1]);
            double[] u = sub(b, a), v = sub(c, a), w = sub(point, a);
            double[] n = cross(u, v);
            double nn = dot(n, n);
            if (nn == 0)
                continue;
            if (sq(dot(w, n)) > 1e-12 * nn * Math.max(dot(u, u), dot(v, v)))
                return false;
            double beta = dot(cross(w, v), n) / nn;
            double gamma = dot(cross(u, w), n) / nn;
            double eps = 1e-9;
            if (beta >= -eps && gamma >= -eps && beta + gamma <= 1 + eps) {
                java.util.Arrays.fill(weights, 0, nodes.length, 0);
                weights[0] = 1 - beta - gamma;
                weights[t] = beta;
                weights[t + 1] = gamma;
                return true;
            }
        }
        return false;
    }

    private static double sq(double x) {
        return x * x;
    }

    private static double[] sub(double[] p, double[] q) {
        return new double[] {p[0] - q[0], p[1] - q[1], p[2] - q[2]};
    }

    private static double dot(double[] p, double[] q) {
        return p[0] * q[0] + p[1] * q[1] + p[2] * q[2];
    }

    private static double[] cross(double[] p, double[] q) {
        return new double[] {p[1] * q[2] - p[2] * q[1], p[2] * q[0] - p[0] * q[2], p[0] * q[1] - p[1] * q[0]};
    }
}
