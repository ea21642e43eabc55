package unnamed;

import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.Iterator;
import java.util.SortedSet;
import java.util.stream.LongStream;

/**
 * The cell extractor of unstructured meshes: the chosen cells that are kept (in the cell ranges,
 * alive, accepted by the cell filter if any) as a surface mesh, each cell by all its faces (a
 * volume cell, see UnstructuredSkinExtractor) or by itself (a surface cell), scaled by factor around
 * its center, over nodes of its own. Each extracted node stands for its input node, each face for
 * its cell; sets go per node or per cell as their binding says. getExtract gives the last extract.
 */
public class UnstructuredCellExtractor<CellT extends MiCell, TopologyT extends MiTopologyExplicitI<CellT>, GeometryT extends MiGeometryI>
        extends CellRangeExtractor implements MiCellExtractUnstructured<CellT, TopologyT, GeometryT> {

    private final MiMeshUnstructuredI<CellT, TopologyT, GeometryT> mesh;
    private final boolean volume;
    private ExtractedSurfaceMesh extract;

    public UnstructuredCellExtractor(MiMeshUnstructuredI<CellT, TopologyT, GeometryT> mesh, boolean volume) {
        this.mesh = mesh;
        this.volume = volume;
    }

    @Override
    public void addCellRange(long begin, long end) {
        ranges.add(begin, end);
    }

    /** The kept cells among cellIds. */
    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(SortedSet<Long> cellIds, double factor, MiCellFilterI cellFilter) {
        return extract(cellIds.iterator(), factor, cellFilter);
    }

    /** All the kept cells. */
    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(double factor, MiCellFilterI cellFilter) {
        return extract(LongStream.range(0, mesh.getTopology().getNumCells()).iterator(), factor, cellFilter);
    }

    private ExtractedSurfaceMesh extract(Iterator<Long> cellIds, double factor, MiCellFilterI cellFilter) {
        ranges.begin(true, false);
        TopologyT topology = mesh.getTopology();
        MiGeometryI geometry = mesh.getGeometry();
        long numCells = topology.getNumCells();
        ExtractedMeshBuilder builder = new ExtractedMeshBuilder();
        while (cellIds.hasNext()) {
            long c = cellIds.next();
            if (c < 0 || c >= numCells || !ranges.keeps(topology, c, cellFilter))
                continue;
            CellT cell = topology.getCell(c);
            int numNodes = cell.getNumNodes();
            long[] nodes = new long[numNodes];
            double[][] corners = new double[numNodes][];
            int[][] faces = volume ? UnstructuredSkinExtractor.facesOf(cell) : new int[][] {new int[numNodes]};
            for (int n = 0; n < numNodes; n++) {
                nodes[n] = cell.getNodeIndex(n);
                corners[n] = geometry.getCoord(nodes[n]);
                if (!volume)
                    faces[0][n] = n;
            }
            builder.addScaledCell(nodes, corners, faces, factor, c);
        }
        built = builder;
        extract = builder.toSurfaceMesh();
        ranges.end(true, false);
        return extract;
    }

    @Override
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract() {
        return extract;
    }

    /** The set onto the last extract, per node or per cell as its binding says. Null if nothing was extracted yet. */
    @Override
    public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet) {
        return onBuilt(b -> b.scalarSet(scalarSet.getBinding(), scalarSet::get, scalarSet.getName()));
    }

    @Override
    public MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3Set) {
        return onBuilt(b -> b.vec3Set(vec3Set.getBinding(), vec3Set::get, vec3Set.getName()));
    }
}
