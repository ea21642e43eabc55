package unnamed;

import com.calnedor.meshvizxlm.extractors.slab.MiSlabExtractHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.Dimension;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;

/**
 * The slab extractor of hexahedron IJK meshes: the skin (see HexahedronSkinMesh) of the kept cells
 * whose index along the slab's dimension lies in [index, index + thickness).
 */
public class HexahedronSlabMesh extends HexahedronSkinMesh implements MiSlabExtractHexahedronIjk {

    private final int[] slab = new int[3];

    public HexahedronSlabMesh(MiVolumeMeshHexahedronIjk<?, ?> mesh) {
        super(mesh);
    }

    @Override
    public ExtractedSurfaceMesh extractSlab(int index, int thickness, Dimension dimension, MiCellFilterIjk cellFilter) {
        IjkSlabMesh.setSlab(slab, index, thickness, dimension);
        return (ExtractedSurfaceMesh) extractSkin(cellFilter);
    }

    @Override
    public ExtractedSurfaceMesh getExtract() {
        return (ExtractedSurfaceMesh) getSkin();
    }

    @Override
    protected boolean isKept(int i, int j, int k, int[] n, MiCellFilterIjk cellFilter) {
        return IjkSlabMesh.inSlab(slab, i, j, k) && super.isKept(i, j, k, n, cellFilter);
    }
}
