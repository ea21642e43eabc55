package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;

import java.util.Arrays;

/**
 * Extracts the vectors of a hexahedron IJK mesh: those of a per-node vector set at the nodes of the
 * kept cells (the cell index map lists these nodes, the geometry is the mesh's), and, as
 * VertexHexExtractor, those of a per-cell set at the centers (see HexaCell) of the kept cells.
 */
public class HexExtractor extends VertexHexExtractor {

    private final MiVolumeMeshHexahedronIjk<?, ?> mesh;

    private HexExtractor(MiVolumeMeshHexahedronIjk<?, ?> mesh) {
        super(mesh);
        this.mesh = mesh;
    }

    public static HexExtractor create(MiVolumeMeshHexahedronIjk<?, ?> mesh) {
        return new HexExtractor(mesh);
    }

    public ExtractedVectors extract(MiVec3dSetI vectors, MiCellFilterIjk cellFilter) {
        if (vectors.getBinding() == DataBinding.PER_CELL)
            return super.extract((MiVec3dSetIjk) null, cellFilter); // the cell path reads only the kept cells and their centers
        ranges.begin(true, false);
        long[] cells = keptCells(cellFilter);
        CellIndexer indexer = new CellIndexer(mesh.getTopology().getNumCellsI(), mesh.getTopology().getNumCellsJ());
        int[] ijk = new int[3];
        long[] nodes = new long[8 * cells.length];
        for (int c = 0; c < cells.length; c++) {
            indexer.map(cells[c], ijk);
            System.arraycopy(mesh.getTopology().getCellNodeIndices(ijk[0], ijk[1], ijk[2]), 0, nodes, 8 * c, 8);
        }
        Arrays.sort(nodes);
        int count = 0;
        for (int n = 0; n < nodes.length; n++)
            if (n == 0 || nodes[n] != nodes[n - 1])
                nodes[count++] = nodes[n];
        ExtractedVectors result = result(Arrays.copyOf(nodes, count), mesh.getGeometry());
        ranges.end(true, false);
        return result;
    }

    @Override
    protected double[] getCenter(int i, int j, int k) {
        HexaCell cell = new HexaCell();
        cell.set(mesh.getTopology(), new int[] {i, j, k});
        return cell.getCenter(mesh.getGeometry());
    }

    @Override
    protected long getGeometryStamp() {
        return mesh.getGeometry().getTimeStamp();
    }
}
