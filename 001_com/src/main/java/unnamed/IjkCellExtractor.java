package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractIjk;
import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

/**
 * The cell extractor of vertex hexahedron IJK meshes: the chosen cells that are kept (in the cell
 * ranges, accepted by the cell filter if any) as a surface mesh, each cell by its 6 faces (see
 * IjkSkinMesh) scaled by factor around its center, over nodes of its own. Each face stands for its
 * cell (input cell id i + j ni + k ni nj) and gets its cell values. getExtract gives the last extract.
 */
public class IjkCellExtractor implements MiCellExtractIjk {

    private final MiMeshIjk<?> mesh;
    private final CellRangeList ranges = new CellRangeList();
    protected ExtractedMeshBuilder cells;
    private ExtractedSurfaceMesh extract;
    private CellIndexer cellIndexer;

    public IjkCellExtractor(MiVolumeMeshVertexHexahedronIjk<?, ?> mesh) {
        this.mesh = mesh;
    }

    protected IjkCellExtractor(MiMeshIjk<?> mesh) {
        this.mesh = mesh;
    }

    @Override
    public void setExtractorCallback(MiExtractorCallback callback) {
        ranges.setCallback(callback);
    }

    @Override
    public void clearCellRanges() {
        ranges.clear();
    }

    /** Adds the cells [begin, end) in each direction; a bound of -1 leaves that side open. */
    @Override
    public void addCellRange(int beginI, int beginJ, int beginK, int endI, int endJ, int endK) {
        ranges.add(beginI, beginJ, beginK, endI, endJ, endK);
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

    private int[] start() {
        ranges.begin(true, false);
        MiTopologyIjk topology = mesh.getTopology();
        int[] n = {topology.getNumCellsI(), topology.getNumCellsJ(), topology.getNumCellsK()};
        cellIndexer = new CellIndexer(n[0], n[1]);
        return n;
    }

    private ExtractedSurfaceMesh finish(ExtractedMeshBuilder builder) {
        cells = builder;
        extract = builder.toSurfaceMesh();
        ranges.end(true, false);
        return extract;
    }

    private void addCell(ExtractedMeshBuilder builder, int i, int j, int k, int[] n, double factor, MiCellFilterIjk cellFilter) {
        if (i < 0 || j < 0 || k < 0 || i >= n[0] || j >= n[1] || k >= n[2] || !ranges.contains(i, j, k)
                || (cellFilter != null && !cellFilter.acceptCell(i, j, k)))
            return;
        builder.addScaledCell(inputNodes(i, j, k, n), corners(i, j, k), IjkSkinMesh.FACES, factor, i + (long) j * n[0] + (long) k * n[0] * n[1]);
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

    /** Per-cell values: each face gets the value of its cell. Null if nothing was extracted yet. */
    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetIjk scalarSet) {
        if (cells == null)
            return null;
        ranges.begin(false, true);
        int[] ijk = new int[3];
        MeXScalardSetI result = cells.scalarSet(DataBinding.PER_CELL, c -> {
            cellIndexer.map(c, ijk);
            return scalarSet.get(ijk[0], ijk[1], ijk[2]);
        }, scalarSet.getName());
        ranges.end(false, true);
        return result;
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk vec3Set) {
        if (cells == null)
            return null;
        ranges.begin(false, true);
        int[] ijk = new int[3];
        MeXVec3dSetI result = cells.vec3Set(DataBinding.PER_CELL, c -> {
            cellIndexer.map(c, ijk);
            return vec3Set.get(ijk[0], ijk[1], ijk[2]);
        }, vec3Set.getName());
        ranges.end(false, true);
        return result;
    }

    protected void begin(boolean meshChanged, boolean dataChanged) {
        ranges.begin(meshChanged, dataChanged);
    }

    protected void end(boolean meshChanged, boolean dataChanged) {
        ranges.end(meshChanged, dataChanged);
    }
}
