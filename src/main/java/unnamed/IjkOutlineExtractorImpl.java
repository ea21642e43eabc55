package unnamed;

import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

/**
 * The outline extractor of hexahedron IJK meshes (see IjkOutlineExtractorDefault for the outline);
 * getOutline gives the last extracted outline. Its nodes stand for the mesh's nodes, so per-node sets
 * are extracted onto them.
 */
public class IjkOutlineExtractorImpl extends IjkOutlineExtractorDefault implements MiOutlineExtractHexahedronIjk {

    private final MiVolumeMeshHexahedronIjk<?, ?> mesh;

    public IjkOutlineExtractorImpl(MiVolumeMeshHexahedronIjk<?, ?> mesh) {
        super(mesh);
        this.mesh = mesh;
    }

    @Override
    protected long node(ExtractedMeshBuilder builder, int i, int j, int k, int corner, int[] n) {
        return builder.sharedNode(mesh.getTopology().getCellNodeIndices(i, j, k)[corner], mesh.getGeometry()::getCoord);
    }

    /** Per-node values: each outline node gets the value of its mesh node. Null if no outline was extracted yet. */
    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet) {
        return onBuilt(b -> b.scalarSet(DataBinding.PER_NODE, scalarSet::get, scalarSet.getName()));
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3Set) {
        return onBuilt(b -> b.vec3Set(DataBinding.PER_NODE, vec3Set::get, vec3Set.getName()));
    }
}
