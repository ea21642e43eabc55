package unnamed;

import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractIjk;
import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

/**
 * The cell extractor of vertex hexahedron IJK meshes: the chosen cells that are kept (in the cell
 * ranges, accepted by the cell filter if any) as a surface mesh, each cell by its 6 faces (see
 * IjkSkinMesh) scaled by factor around its center, over nodes of its own. Each face stands for its
 * cell (input cell id i + j ni + k ni nj) and gets its cell values. getExtract gives the last extract.
 */
public class IjkCellExtractor extends IjkRangeExtractor implements MiCellExtractIjk {

    private ExtractedSurfaceMesh extract;

    public IjkCellExtractor(MiVolumeMeshVertexHexahedronIjk<?, ?> mesh) {
        super(mesh);
    }

    protected IjkCellExtractor(MiMeshIjk<?> mesh) {
        super(mesh);
    }

    /** The kept cells among cellIds, given as (i, j, k) triplets (none if null). */
    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(int[] cellIds, double factor, MiCellFilterIjk cellFilter) {
        int[] n = start();
        ExtractedMeshBuilder builder = new ExtractedMeshBuilder();
        for (int c = 0; cellIds != null && c + 2 < cellIds.length; c += 3)
            addCell(builder, cellIds[c], cellIds[c + 1], cellIds[c + 2], n, factor, cellFilter);
        return finish(builder);
    }

    /** All the kept cells. */
    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(double factor, MiCellFilterIjk cellFilter) {
        int[] n = start();
        ExtractedMeshBuilder builder = new ExtractedMeshBuilder();
        for (int k = 0; k < n[2]; k++)
            for (int j = 0; j < n[1]; j++)
                for (int i = 0; i < n[0]; i++)
                    addCell(builder, i, j, k, n, factor, cellFilter);
        return finish(builder);
    }

    private ExtractedSurfaceMesh finish(ExtractedMeshBuilder builder) {
        built = builder;
        extract = builder.toSurfaceMesh();
        ranges.end(true, false);
        return extract;
    }

    private void addCell(ExtractedMeshBuilder builder, int i, int j, int k, int[] n, double factor, MiCellFilterIjk cellFilter) {
        if (!isKept(i, j, k, n, cellFilter))
            return;
        builder.addScaledCell(inputNodes(i, j, k, n), corners(i, j, k), IjkSkinMesh.FACES, factor, cellId(i, j, k, n));
    }

    /** The 8 corners of cell (i, j, k). */
    protected double[][] corners(int i, int j, int k) {
        return ((MiVolumeMeshVertexHexahedronIjk<?, ?>) mesh).getGeometry().getCellCoords(i, j, k);
    }

    /** The input nodes of the 8 corners of cell (i, j, k): here their lattice numbers (see IjkOutlineExtractorDefault). */
    protected long[] inputNodes(int i, int j, int k, int[] n) {
        long[] nodes = new long[8];
        for (int c = 0; c < 8; c++)
            nodes[c] = IjkOutlineExtractorDefault.latticeNode(i, j, k, c, n);
        return nodes;
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
        return extract;
    }
}
