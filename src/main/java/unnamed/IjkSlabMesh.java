package unnamed;

import com.calnedor.meshvizxlm.extractors.slab.MiSlabExtractIjk;
import com.calnedor.meshvizxlm.mesh.Dimension;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;

/**
 * The slab extractor of vertex hexahedron IJK meshes: the slab is the skin (see IjkSkinMesh) of the
 * kept cells whose index along the slab's dimension lies in [index, index + thickness).
 */
public class IjkSlabMesh extends IjkSkinMesh implements MiSlabExtractIjk {

    /** The slab's dimension (0 for I, 1 for J, 2 for K), its first cell and its end (exclusive). */
    private final int[] slab = new int[3];

    public IjkSlabMesh(MiVolumeMeshVertexHexahedronIjk<?, ?> mesh) {
        super(mesh);
    }

    @Override
    public ExtractedSurfaceMesh extractSlab(int index, int thickness, Dimension dimension, MiCellFilterIjk cellFilter) {
        setSlab(slab, index, thickness, dimension);
        return (ExtractedSurfaceMesh) extractSkin(cellFilter);
    }

    @Override
    public ExtractedSurfaceMesh getExtract() {
        return (ExtractedSurfaceMesh) getSkin();
    }

    @Override
    protected boolean isKept(int i, int j, int k, int[] n, MiCellFilterIjk cellFilter) {
        return inSlab(slab, i, j, k) && super.isKept(i, j, k, n, cellFilter);
    }

    static void setSlab(int[] slab, int index, int thickness, Dimension dimension) {
        slab[0] = dimension.getValue();
        slab[1] = index;
        slab[2] = index + thickness;
    }

    static boolean inSlab(int[] slab, int i, int j, int k) {
        int index = slab[0] == 0 ? i : slab[0] == 1 ? j : k;
        return index >= slab[1] && index < slab[2];
    }
}
