package unnamed;

import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractIj;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

/**
 * The cell extractor of curvilinear surface meshes: the chosen cells that are kept (in the cell
 * ranges, accepted by the cell filter if any) as quadrangles (see QuadCellUtil) scaled by factor
 * around their center, over nodes of their own. Each extracted node stands for its mesh node (i, j)
 * (input node i + j (ni+1)), each quadrangle for its cell (input cell i + j ni); sets go per node or
 * per cell as their binding says. getExtract gives the last extract.
 */
public class IjCellExtractor extends IjRangeExtractor implements MiCellExtractIj {

    private static final int[][] QUAD = {{0, 1, 2, 3}};

    private ExtractedSurfaceMesh extract;

    public IjCellExtractor(MiSurfaceMeshCurvilinear<?, ?> mesh) {
        super(mesh);
    }

    /** The kept cells among cellIds, given as (i, j) pairs (none if null). */
    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(long[] cellIds, double factor, MiCellFilterIj cellFilter) {
        start();
        ExtractedMeshBuilder builder = new ExtractedMeshBuilder();
        for (int c = 0; cellIds != null && c + 1 < cellIds.length; c += 2)
            addCell(builder, cellIds[c], cellIds[c + 1], factor, cellFilter);
        return finish(builder);
    }

    /** All the kept cells. */
    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(double factor, MiCellFilterIj cellFilter) {
        long nj = start();
        ExtractedMeshBuilder builder = new ExtractedMeshBuilder();
        for (long j = 0; j < nj; j++)
            for (long i = 0; i < numCellsI; i++)
                addCell(builder, i, j, factor, cellFilter);
        return finish(builder);
    }

    private ExtractedSurfaceMesh finish(ExtractedMeshBuilder builder) {
        built = builder;
        extract = builder.toSurfaceMesh();
        ranges.end(true, false);
        return extract;
    }

    private void addCell(ExtractedMeshBuilder builder, long i, long j, double factor, MiCellFilterIj cellFilter) {
        long ni = numCellsI;
        if (i < 0 || j < 0 || i >= ni || j >= mesh.getTopology().getNumCellsJ() || !isKept(i, j, cellFilter))
            return;
        MiGeometryIj geometry = mesh.getGeometry();
        long[] connect = new long[8];
        QuadCellUtil.getNodeIndices(i, j, connect);
        long[] nodes = new long[4];
        double[][] corners = new double[4][];
        for (int n = 0; n < 4; n++) {
            nodes[n] = inputNode(connect, n);
            corners[n] = geometry.getCoord(connect[2 * n], connect[2 * n + 1]);
        }
        builder.addScaledCell(nodes, corners, QUAD, factor, i + j * ni);
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
        return extract;
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetIj vec3Set) {
        return vec3SetOf(vec3Set);
    }
}
