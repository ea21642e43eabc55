package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorUnstructured;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

/**
 * Extracts the kept cells of an unstructured surface mesh (in the cell ranges, alive, accepted by the
 * cell filter if any) as an extracted surface mesh whose nodes stand for the mesh nodes they use, and
 * scalar sets onto it, per node or per cell as their binding says.
 */
public class SurfaceExtractorUnstructured extends CellRangeExtractor implements MiExtractorUnstructured {

    private final MiSurfaceMeshUnstructured<?, ?, ?> mesh;

    private SurfaceExtractorUnstructured(MiSurfaceMeshUnstructured<?, ?, ?> mesh) {
        this.mesh = mesh;
    }

    public static SurfaceExtractorUnstructured create(MiSurfaceMeshUnstructured<?, ?, ?> mesh) {
        return new SurfaceExtractorUnstructured(mesh);
    }

    @Override
    public void addCellRange(long begin, long end) {
        ranges.add(begin, end);
    }

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extract(MiCellFilterI cellFilter) {
        ranges.begin(true, false);
        MiTopologyExplicitI<?> topology = mesh.getTopology();
        MiGeometryI geometry = mesh.getGeometry();
        ExtractedMeshBuilder builder = new ExtractedMeshBuilder();
        long numCells = topology.getNumCells();
        for (long c = 0; c < numCells; c++) {
            if (!ranges.keeps(topology, c, cellFilter))
                continue;
            MiCell cell = topology.getCell(c);
            long[] nodes = new long[cell.getNumNodes()];
            for (int n = 0; n < nodes.length; n++)
                nodes[n] = builder.sharedNode(cell.getNodeIndex(n), geometry::getCoord);
            builder.addCell(nodes, c);
        }
        built = builder;
        ExtractedSurfaceMesh result = builder.toSurfaceMesh();
        ranges.end(true, false);
        return result;
    }

    /** The set onto the last surface, per node or per cell as its binding says. Null if nothing was extracted yet. */
    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet) {
        return onBuilt(b -> b.scalarSet(scalarSet.getBinding(), scalarSet::get, scalarSet.getName()));
    }
}
