package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.extractors.MiExtractorUnstructured;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;

import java.util.Arrays;

/**
 * Extracts the vectors of a vector set at the kept nodes or cells of an unstructured mesh (the cells
 * in the cell ranges, alive, accepted by the cell filter if any): a per-node set at the nodes of the kept cells (the
 * geometry is the mesh's), a per-cell set at the centers of the kept cells (the geometry gives the
 * center of a cell from its id). The cell index map lists these node or cell ids in increasing order;
 * the data id changes whenever they, the mesh's topology or its geometry change.
 */
public class UnstructuredExtractor extends CellRangeExtractor implements MiExtractorUnstructured {

    private final MiMeshUnstructuredI<?, ?, ?> mesh;
    private long[] lastIds;
    private long lastGeometryStamp;
    private long lastTopologyStamp;
    private long dataId = -1;

    private UnstructuredExtractor(MiMeshUnstructuredI<?, ?, ?> mesh) {
        this.mesh = mesh;
    }

    public static UnstructuredExtractor create(MiMeshUnstructuredI<?, ?, ?> mesh) {
        return new UnstructuredExtractor(mesh);
    }

    @Override
    public void addCellRange(long begin, long end) {
        ranges.add(begin, end);
    }

    public ExtractedVectors extract(MiVec3dSetI vectors, MiCellFilterI cellFilter) {
        ranges.begin(true, false);
        MiTopologyExplicitI<?> topology = mesh.getTopology();
        MiGeometryI geometry = mesh.getGeometry();
        boolean perNode = vectors.getBinding() == DataBinding.PER_NODE;
        long numCells = topology.getNumCells();
        long[] ids = new long[16];
        int count = 0;
        for (long c = 0; c < numCells; c++) {
            if (!ranges.keeps(topology, c, cellFilter))
                continue;
            MiCell cell = perNode ? topology.getCell(c) : null;
            int size = perNode ? cell.getNumNodes() : 1;
            if (count + size > ids.length)
                ids = Arrays.copyOf(ids, 2 * (count + size));
            for (int n = 0; n < size; n++)
                ids[count++] = perNode ? cell.getNodeIndex(n) : c;
        }
        ids = Arrays.copyOf(ids, count);
        if (perNode) {
            Arrays.sort(ids);
            count = 0;
            for (int n = 0; n < ids.length; n++)
                if (n == 0 || ids[n] != ids[n - 1])
                    ids[count++] = ids[n];
            ids = Arrays.copyOf(ids, count);
        }
        long geometryStamp = geometry.getTimeStamp(), topologyStamp = topology.getTimeStamp();
        if (dataId == -1 || !Arrays.equals(ids, lastIds) || geometryStamp != lastGeometryStamp || topologyStamp != lastTopologyStamp) {
            dataId = MxTimeStamp.getTimeStamp();
            lastIds = ids;
            lastGeometryStamp = geometryStamp;
            lastTopologyStamp = topologyStamp;
        }
        MiGeometryI origins = perNode ? geometry : new MiGeometryI() {
            @Override
            public double[] getCoord(long cell) {
                return topology.getCell(cell).getCenter(geometry);
            }

            @Override
            public String getNodeName(long cell) {
                return Long.toString(cell);
            }

            @Override
            public long getTimeStamp() {
                return geometry.getTimeStamp();
            }
        };
        ExtractedVectors result = new ExtractedVectors(dataId, origins, new CellIndexMap(ids));
        ranges.end(true, false);
        return result;
    }
}
