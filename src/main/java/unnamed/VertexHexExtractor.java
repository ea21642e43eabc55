package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.extractors.MiExtractorIjk;
import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

import java.util.Arrays;

/**
 * Extracts the vectors of a per-cell vector set at the centers of the kept cells (in the cell ranges,
 * accepted by the cell filter if any) of a vertex hexahedron IJK mesh: the cell index map lists the
 * kept cells by number (i + j ni + k ni nj), the geometry gives the center of a cell from its number.
 * toScalarSet and toVectorSet give per-cell IJK sets as sets indexed by cell number. The data id
 * changes whenever the kept cells or their geometry's time stamp change.
 */
public class VertexHexExtractor extends CellRangeExtractor implements MiExtractorIjk {

    private final MiMeshIjk<?> mesh;
    private long[] lastIds;
    private long lastGeometryStamp;
    private long dataId = -1;

    protected VertexHexExtractor(MiMeshIjk<?> mesh) {
        this.mesh = mesh;
    }

    public static VertexHexExtractor create(MiVolumeMeshVertexHexahedronIjk<?, ?> mesh) {
        return new VertexHexExtractor(mesh);
    }

    /** Adds the cells [begin, end) in each direction; a bound of -1 leaves that side open. */
    @Override
    public void addCellRange(int beginI, int beginJ, int beginK, int endI, int endJ, int endK) {
        ranges.add(beginI, beginJ, beginK, endI, endJ, endK);
    }

    public ExtractedVectors extract(MiVec3dSetIjk vectors, MiCellFilterIjk cellFilter) {
        ranges.begin(true, false);
        CellIndexer indexer = cellIndexer();
        MiGeometryI centers = new MiGeometryI() {
            private final int[] ijk = new int[3];

            @Override
            public double[] getCoord(long cell) {
                indexer.map(cell, ijk);
                return getCenter(ijk[0], ijk[1], ijk[2]);
            }

            @Override
            public String getNodeName(long cell) {
                indexer.map(cell, ijk);
                return mesh.getTopology().getCellName(ijk[0], ijk[1], ijk[2]);
            }

            @Override
            public long getTimeStamp() {
                return getGeometryStamp();
            }
        };
        ExtractedVectors result = result(keptCells(cellFilter), centers);
        ranges.end(true, false);
        return result;
    }

    /** The numbers of the kept cells, in increasing order. */
    protected long[] keptCells(MiCellFilterIjk cellFilter) {
        MiTopologyIjk topology = mesh.getTopology();
        int ni = topology.getNumCellsI(), nj = topology.getNumCellsJ(), nk = topology.getNumCellsK();
        long[] ids = new long[16];
        int count = 0;
        for (int k = 0; k < nk; k++)
            for (int j = 0; j < nj; j++)
                for (int i = 0; i < ni; i++) {
                    if (!ranges.contains(i, j, k) || (cellFilter != null && !cellFilter.acceptCell(i, j, k)))
                        continue;
                    if (count == ids.length)
                        ids = Arrays.copyOf(ids, 2 * count);
                    ids[count++] = i + (long) j * ni + (long) k * ni * nj;
                }
        return Arrays.copyOf(ids, count);
    }

    /** The extracted vectors at ids of geometry, with a new data id if ids or the geometry changed since the last extraction. */
    protected ExtractedVectors result(long[] ids, MiGeometryI geometry) {
        long geometryStamp = geometry.getTimeStamp();
        if (dataId == -1 || !Arrays.equals(ids, lastIds) || geometryStamp != lastGeometryStamp) {
            dataId = MxTimeStamp.getTimeStamp();
            lastIds = ids;
            lastGeometryStamp = geometryStamp;
        }
        return new ExtractedVectors(dataId, geometry, new CellIndexMap(ids));
    }

    /** The center of cell (i, j, k): here the mean of its 8 corners. */
    protected double[] getCenter(int i, int j, int k) {
        HexCellCenter center = new HexCellCenter();
        center.setIndices(((MiVolumeMeshVertexHexahedronIjk<?, ?>) mesh).getGeometry(), i, j, k);
        return center.getCenter();
    }

    /** The time stamp of the cell positions: the geometry's. */
    protected long getGeometryStamp() {
        return ((MiVolumeMeshVertexHexahedronIjk<?, ?>) mesh).getGeometry().getTimeStamp();
    }

    private CellIndexer cellIndexer() {
        return new CellIndexer(mesh.getTopology().getNumCellsI(), mesh.getTopology().getNumCellsJ());
    }

    /** The per-cell set indexed by cell number; null if scalarSet is null. */
    public MiScalardSetI toScalarSet(MiScalardSetIjk scalarSet) {
        if (scalarSet == null)
            return null;
        CellIndexer indexer = cellIndexer();
        return new MiScalardSetI() {
            private final int[] ijk = new int[3];

            @Override
            public double get(long cell) {
                indexer.map(cell, ijk);
                return scalarSet.get(ijk[0], ijk[1], ijk[2]);
            }

            @Override
            public DataBinding getBinding() {
                return scalarSet.getBinding();
            }

            @Override
            public String getName() {
                return scalarSet.getName();
            }

            @Override
            public long getTimeStamp() {
                return scalarSet.getTimeStamp();
            }
        };
    }

    /** The per-cell set indexed by cell number; null if vec3Set is null. */
    public MiVec3dSetI toVectorSet(MiVec3dSetIjk vec3Set) {
        if (vec3Set == null)
            return null;
        CellIndexer indexer = cellIndexer();
        return new MiVec3dSetI() {
            private final int[] ijk = new int[3];

            @Override
            public double[] get(long cell) {
                indexer.map(cell, ijk);
                return vec3Set.get(ijk[0], ijk[1], ijk[2]);
            }

            @Override
            public DataBinding getBinding() {
                return vec3Set.getBinding();
            }

            @Override
            public String getName() {
                return vec3Set.getName();
            }

            @Override
            public long getTimeStamp() {
                return vec3Set.getTimeStamp();
            }
        };
    }
}
