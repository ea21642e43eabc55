package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;

/**
 * Node indices, corners, center and size of the quadrangle cell (i, j) of a curvilinear surface mesh,
 * whose nodes are (i, j), (i+1, j), (i+1, j+1) and (i, j+1).
 */
public class QuadCellUtil {

    /** Writes the (i, j) pairs of the 4 nodes of the cell into connect (8 values). */
    public static void getNodeIndices(long i, long j, long[] connect) {
        connect[0] = i;     connect[1] = j;
        connect[2] = i + 1; connect[3] = j;
        connect[4] = i + 1; connect[5] = j + 1;
        connect[6] = i;     connect[7] = j + 1;
    }

    /** Writes the coordinates of the 4 nodes given by connect into corners (12 values). */
    public static void getCorners(long[] connect, MiGeometryIj geometry, double[] corners) {
        for (int n = 0; n < 4; n++) {
            double[] p = geometry.getCoord(connect[2 * n], connect[2 * n + 1]);
            System.arraycopy(p, 0, corners, 3 * n, 3);
        }
    }

    /** Writes the mean of the 4 corners into center. */
    public static void getCenter(double[] corners, double[] center) {
        for (int c = 0; c < 3; c++)
            center[c] = (corners[c] + corners[3 + c] + corners[6 + c] + corners[9 + c]) / 4;
    }

    /** The length of the shortest edge of the cell. */
    public static double getMinSize(long i, long j, MiGeometryIj geometry) {
        long[] connect = new long[8];
        double[] corners = new double[12];
        getNodeIndices(i, j, connect);
        getCorners(connect, geometry, corners);
        double min = Double.MAX_VALUE;
        for (int n = 0; n < 4; n++) {
            int m = (n + 1) % 4;
            double dx = corners[3 * m] - corners[3 * n];
            double dy = corners[3 * m + 1] - corners[3 * n + 1];
            double dz = corners[3 * m + 2] - corners[3 * n + 2];
            min = Math.min(min, Math.sqrt(dx * dx + dy * dy + dz * dz));
        }
        return min;
    }
}
