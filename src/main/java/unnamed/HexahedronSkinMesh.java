package unnamed;

import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The skin extractor of hexahedron IJK meshes (see IjkSkinMesh for the skin): the cells share the
 * mesh's nodes, and so do the skin faces, each skin node standing for one input node; per-node sets
 * are extracted onto the skin's nodes.
 */
public class HexahedronSkinMesh extends IjkSkinMesh implements MiSkinExtractHexahedronIjk {

    private final MiVolumeMeshHexahedronIjk<?, ?> mesh;
    private Map<Long, Long> skinNodeOfInputNode;
    /** The input node of each node of the last skin. */
    private List<Long> inputNodes;

    public HexahedronSkinMesh(MiVolumeMeshHexahedronIjk<?, ?> mesh) {
        super(mesh);
        this.mesh = mesh;
    }

    @Override
    protected void startNodes() {
        skinNodeOfInputNode = new HashMap<>();
        inputNodes = new ArrayList<>();
    }

    @Override
    protected long[] faceNodes(int i, int j, int k, int[] corners) {
        long[] cellNodes = mesh.getTopology().getCellNodeIndices(i, j, k);
        long[] nodes = new long[corners.length];
        for (int c = 0; c < corners.length; c++) {
            long inputNode = cellNodes[corners[c]];
            nodes[c] = skinNodeOfInputNode.computeIfAbsent(inputNode, n -> {
                coords.add(mesh.getGeometry().getCoord(n).clone());
                inputNodes.add(n);
                return (long) inputNodes.size() - 1;
            });
        }
        return nodes;
    }

    /** Per-node or per-cell values, as the set's binding says: each skin node or face gets the value of its input node or cell. Null if no skin was extracted yet. */
    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet) {
        if (getSkin() == null)
            return null;
        ranges.begin(false, true);
        boolean perNode = scalarSet.getBinding() == DataBinding.PER_NODE;
        double[] values = new double[perNode ? inputNodes.size() : (int) getSkin().getTopology().getNumCells()];
        for (int n = 0; n < values.length; n++)
            values[n] = scalarSet.get(perNode ? inputNodes.get(n) : getSkin().getTopology().getInputCellIdI(n));
        ranges.end(false, true);
        return new ExtractedScalarSet(values, scalarSet.getBinding(), scalarSet.getName());
    }

    /** Per-node or per-cell vectors, as the set's binding says, as extractScalarSet gives values. */
    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3Set) {
        if (getSkin() == null)
            return null;
        ranges.begin(false, true);
        boolean perNode = vec3Set.getBinding() == DataBinding.PER_NODE;
        double[][] values = new double[perNode ? inputNodes.size() : (int) getSkin().getTopology().getNumCells()][];
        for (int n = 0; n < values.length; n++)
            values[n] = vec3Set.get(perNode ? inputNodes.get(n) : getSkin().getTopology().getInputCellIdI(n));
        ranges.end(false, true);
        return new ExtractedVec3Set(values, vec3Set.getBinding(), vec3Set.getName());
    }
}
