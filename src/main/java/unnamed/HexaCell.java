package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;

/**
 * The hexahedron cell (i, j, k) of a hexahedron IJK mesh: its 8 node ids (0-3 one face, 4-7 the
 * opposite face, 0-4, 1-5, 2-6, 3-7 being edges), its center and its size.
 */
public class HexaCell {

    private long[] nodeIds = new long[8];

    public void set(MiHexahedronTopologyExplicitIjk topology, int[] ijk) {
        nodeIds = topology.getCellNodeIndices(ijk[0], ijk[1], ijk[2]);
    }

    public long getNodeId(int node) {
        return nodeIds[node];
    }

    public double[] getCenter(MiGeometryI geometry) {
        double[] center = new double[3];
        for (long nodeId : nodeIds) {
            double[] p = geometry.getCoord(nodeId);
            for (int c = 0; c < 3; c++)
                center[c] += p[c] / 8;
        }
        return center;
    }

    /** The length of the shortest of the 12 edges. */
    public double getMinSize(MiGeometryI geometry) {
        double min = Double.MAX_VALUE;
        for (int face = 0; face < 2; face++) {
            for (int n = 0; n < 4; n++) {
                min = Math.min(min, distance(geometry, nodeIds[4 * face + n], nodeIds[4 * face + (n + 1) % 4]));
                if (face == 0)
                    min = Math.min(min, distance(geometry, nodeIds[n], nodeIds[n + 4]));
            }
        }
        return min;
    }

    private static double distance(MiGeometryI geometry, long a, long b) {
        double[] p = geometry.getCoord(a);
        double[] q = geometry.getCoord(b);
        double dx = q[0] - p[0], dy = q[1] - p[1], dz = q[2] - p[2];
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
