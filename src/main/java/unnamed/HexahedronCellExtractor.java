package unnamed;

import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

/**
 * The cell extractor of hexahedron IJK meshes (see IjkCellExtractor): the corners of a cell are
 * the mesh nodes it names, and each extracted node stands for its mesh node, so per-node sets are
 * extracted onto them.
 */
public class HexahedronCellExtractor extends IjkCellExtractor implements MiCellExtractHexahedronIjk {

    private final MiVolumeMeshHexahedronIjk<?, ?> mesh;

    public HexahedronCellExtractor(MiVolumeMeshHexahedronIjk<?, ?> mesh) {
        super(mesh);
        this.mesh = mesh;
    }

    @Override
    protected double[][] corners(int i, int j, int k) {
        long[] nodes = mesh.getTopology().getCellNodeIndices(i, j, k);
        double[][] corners = new double[nodes.length][];
        for (int c = 0; c < nodes.length; c++)
            corners[c] = mesh.getGeometry().getCoord(nodes[c]);
        return corners;
    }

    @Override
    protected long[] inputNodes(int i, int j, int k, int[] n) {
        return mesh.getTopology().getCellNodeIndices(i, j, k);
    }

    /** Per-node values: each extracted node gets the value of its mesh node. Null if nothing was extracted yet. */
    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet) {
        return onBuilt(b -> b.scalarSet(DataBinding.PER_NODE, scalarSet::get, scalarSet.getName()));
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3Set) {
        return onBuilt(b -> b.vec3Set(DataBinding.PER_NODE, vec3Set::get, vec3Set.getName()));
    }
}
