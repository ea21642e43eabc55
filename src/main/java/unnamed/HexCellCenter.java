package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;

/**
 * The center (mean of the 8 nodes) of the cell (i, j, k) of a vertex hexahedron IJK mesh.
 */
public class HexCellCenter {

    private final double[] center = new double[3];

    public void setIndices(MiGeometryHexahedronIjk geometry, int i, int j, int k) {
        double[][] nodes = geometry.getCellCoords(i, j, k);
        center[0] = center[1] = center[2] = 0;
        for (double[] p : nodes)
            for (int c = 0; c < 3; c++)
                center[c] += p[c] / nodes.length;
    }

    public double[] getCenter() {
        return center.clone();
    }
}
