/*
 * Builds one immutable value: fromLineMesh and fromSurfaceMesh both call fromMesh, which differ
 * only in whether each cell's last node links back to its first, and the mean is computed once and
 * kept as a float.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiLineMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

/**
 * Gives the reference edge length of a line or surface mesh: the mean length of the edges of its
 * living cells (the segments between consecutive nodes of a line cell, the sides of a surface cell).
 */
public class MeshBounds {

    private final float referenceEdgeLength;

    private MeshBounds(float referenceEdgeLength) {
        this.referenceEdgeLength = referenceEdgeLength;
    }

    public float getReferenceEdgeLength() {
        return referenceEdgeLength;
    }

    public static MeshBounds fromLineMesh(MiLineMeshUnstructured<?, ?, ?> mesh) {
        return fromMesh(mesh, false);
    }

    public static MeshBounds fromSurfaceMesh(MiSurfaceMeshUnstructured<?, ?, ?> mesh) {
        return fromMesh(mesh, true);
    }

    private static MeshBounds fromMesh(MiMeshUnstructuredI<?, ?, ?> mesh, boolean closed) {
        MiGeometryI geometry = mesh.getGeometry();
        long numCells = mesh.getTopology().getNumCells();
        boolean hasDeadCells = mesh.getTopology().hasDeadCells();
        double sum = 0;
        long count = 0;
        for (long c = 0; c < numCells; c++) {
            if (hasDeadCells && mesh.getTopology().isDead(c))
                continue;
            MiCell cell = mesh.getTopology().getCell(c);
            int n = cell.getNumNodes();
            // A closed (surface) cell of n nodes has n sides, including the wrap from the last
            // node to the first, while an open (line) cell has n - 1 segments; for example, 4
            // nodes give 4 sides or 3 segments.
            int edges = closed ? n : n - 1;
            for (int e = 0; e < edges; e++) {
                double[] p = geometry.getCoord(cell.getNodeIndex(e));
                // The modulo only wraps on the closing side, e = n - 1, which is reached only when
                // closed is true.
                double[] q = geometry.getCoord(cell.getNodeIndex((e + 1) % n));
                double dx = q[0] - p[0], dy = q[1] - p[1], dz = q[2] - p[2];
                sum += Math.sqrt(dx * dx + dy * dy + dz * dz);
                count++;
            }
        }
        // With no edges counted (no living cells, or only one-node line cells), the length is 0
        // rather than a division by zero.
        return new MeshBounds(count == 0 ? 0.f : (float) (sum / count));
    }
}
