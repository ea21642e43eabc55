package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorIj;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

/**
 * Extracts the kept cells of a curvilinear surface mesh (in the cell ranges, accepted by the cell
 * filter if any) as an extracted surface mesh of quadrangles (see QuadCellUtil) whose nodes stand for
 * the mesh nodes (i, j) they use (input node i + j (ni+1)), each quadrangle for its cell (input cell
 * i + j ni); scalar sets go onto it per node or per cell as their binding says.
 */
public class SurfaceExtractorCurvilinear extends IjRangeExtractor implements MiExtractorIj {

    private SurfaceExtractorCurvilinear(MiSurfaceMeshCurvilinear<?, ?> mesh) {
        super(mesh);
    }

    public static SurfaceExtractorCurvilinear create(MiSurfaceMeshCurvilinear<?, ?> mesh) {
        return new SurfaceExtractorCurvilinear(mesh);
    }

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extract(MiCellFilterIj cellFilter) {
        long nj = start(), ni = numCellsI;
        MiGeometryIj geometry = mesh.getGeometry();
        ExtractedMeshBuilder builder = new ExtractedMeshBuilder();
        long[] connect = new long[8];
        for (long j = 0; j < nj; j++)
            for (long i = 0; i < ni; i++) {
                if (!isKept(i, j, cellFilter))
                    continue;
                QuadCellUtil.getNodeIndices(i, j, connect);
                long[] nodes = new long[4];
                for (int n = 0; n < 4; n++)
                    nodes[n] = builder.sharedNode(inputNode(connect, n), node -> geometry.getCoord(node % (ni + 1), node / (ni + 1)));
                builder.addCell(nodes, i + j * ni);
            }
        built = builder;
        ExtractedSurfaceMesh result = builder.toSurfaceMesh();
        ranges.end(true, false);
        return result;
    }
}
