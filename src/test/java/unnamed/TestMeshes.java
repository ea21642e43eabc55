/*
 * Builds a block of ni x nj x nk unit hexahedra in two IJK forms: one with numbered shared nodes,
 * whose topology lists each cell's node indices, and one where each cell gives its own eight
 * corner coordinates. Both use the CORNERS order, so corner c of cell (i, j, k) lies at (i, j, k)
 * plus CORNERS[c] in either form.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

/** Small meshes implemented by the tests. */
public class TestMeshes {

    /**
     * Offsets of the eight corners: the bottom face counter-clockwise, then the top face in the
     * same order, so corner c + 4 lies above corner c.
     */
    private static final int[][] CORNERS = {{0, 0, 0}, {1, 0, 0}, {1, 1, 0}, {0, 1, 0}, {0, 0, 1}, {1, 0, 1}, {1, 1, 1}, {0, 1, 1}};

    /**
     * A block of ni x nj x nk unit hexahedra, nodes numbered n = i + j (ni+1) + k (ni+1)(nj+1) at (i, j, k).
     */
    public static MiVolumeMeshHexahedronIjk<MiHexahedronTopologyExplicitIjk, MiGeometryI> block(int ni, int nj, int nk) {
        MiHexahedronTopologyExplicitIjk topology = new MiHexahedronTopologyExplicitIjk() {
            public int getNumCellsI() { return ni; }
            public int getNumCellsJ() { return nj; }
            public int getNumCellsK() { return nk; }
            public String getCellName(int i, int j, int k) { return i + "," + j + "," + k; }
            public long[] getCellNodeIndices(int i, int j, int k) {
                long[] n = new long[8];
                for (int c = 0; c < 8; c++)
                    n[c] = node(i + CORNERS[c][0], j + CORNERS[c][1], k + CORNERS[c][2]);
                return n;
            }
            long node(int i, int j, int k) {
                // The long casts make each product long before it can overflow int; a row has ni +
                // 1 nodes, a layer (ni + 1)(nj + 1).
                return i + (long) j * (ni + 1) + (long) k * (ni + 1) * (nj + 1);
            }
        };
        MiGeometryI geometry = new MiGeometryI() {
            public double[] getCoord(long n) {
                // Inverse of node(): with ni = 3, nj = 4, node 25 gives i = 25 % 4 = 1, j = 6 % 5
                // = 1, k = 25 / 20 = 1.
                long i = n % (ni + 1), j = n / (ni + 1) % (nj + 1), k = n / ((long) (ni + 1) * (nj + 1));
                return new double[] {i, j, k};
            }
            public String getNodeName(long n) { return Long.toString(n); }
            public long getTimeStamp() { return 1; }
        };
        return new MiVolumeMeshHexahedronIjk<MiHexahedronTopologyExplicitIjk, MiGeometryI>() {
            public MiHexahedronTopologyExplicitIjk getTopology() { return topology; }
            public MiGeometryI getGeometry() { return geometry; }
        };
    }

    /** The same block as a vertex hexahedron IJK mesh: each cell holds its own 8 corners. */
    public static MiVolumeMeshVertexHexahedronIjk<MiTopologyIjk, MiGeometryHexahedronIjk> vertexBlock(int ni, int nj, int nk) {
        MiTopologyIjk topology = new MiTopologyIjk() {
            public int getNumCellsI() { return ni; }
            public int getNumCellsJ() { return nj; }
            public int getNumCellsK() { return nk; }
            public String getCellName(int i, int j, int k) { return i + "," + j + "," + k; }
        };
        MiGeometryHexahedronIjk geometry = new MiGeometryHexahedronIjk() {
            public double[][] getCellCoords(int i, int j, int k) {
                // New arrays on each call, computed from the cell index, so neighbouring cells
                // give equal but separate corner coordinates.
                double[][] corners = new double[8][];
                for (int c = 0; c < 8; c++)
                    corners[c] = new double[] {i + CORNERS[c][0], j + CORNERS[c][1], k + CORNERS[c][2]};
                return corners;
            }
            public long getTimeStamp() { return 1; }
        };
        return new MiVolumeMeshVertexHexahedronIjk<MiTopologyIjk, MiGeometryHexahedronIjk>() {
            public MiTopologyIjk getTopology() { return topology; }
            public MiGeometryHexahedronIjk getGeometry() { return geometry; }
        };
    }
}
