/*
 * Checks the vector extractors the manager creates per mesh type. For per-cell data each extract
 * call places one vector at the centre of each kept cell; for per-node data, one at each node of
 * the kept cells. A cell index map reports which input ids were kept. The tests also follow the
 * data id, which stays while the kept cells and geometry stay and changes otherwise. They also
 * check that the manager's cell range and callback reach the unstructured extractor.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static unnamed.ExtractionTestMeshes.vectors;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping.MeshType;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.CellIndexMap;
import unnamed.ExtractedVectors;
import unnamed.ExtractionTestMeshes;
import unnamed.HexExtractor;
import unnamed.TestMeshes;
import unnamed.UnstructuredExtractor;
import unnamed.VertexHexExtractor;

class MxVectorExtractorManagerTest {

    /**
     * Lists the input ids in the order the map holds them.
     */
    private static long[] ids(CellIndexMap map) {
        long[] ids = new long[(int) map.getCellCount()];
        for (int i = 0; i < ids.length; i++)
            ids[i] = map.getCellId(i);
        return ids;
    }

    private static final MiVec3dSetIjk CELL_VECTORS = new MiVec3dSetIjk() {
        // The x component is i + 1, so the vector of cell i has length i + 1.
        public double[] get(int i, int j, int k) { return new double[] {i + 1, 0, 0}; }
        public DataBinding getBinding() { return DataBinding.PER_CELL; }
        public String getName() { return "v"; }
        public long getTimeStamp() { return 1; }
    };

    @Test
    void cellVectorsStandAtTheCentersOfTheKeptCells() {
        MxVectorExtractorManager manager = new MxVectorExtractorManager(TestMeshes.vertexBlock(3, 1, 1), MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK);
        VertexHexExtractor extractor = (VertexHexExtractor) manager.ijkExtractor;
        MiCellFilterIjk notMiddle = new MiCellFilterIjk() {
            public boolean acceptCell(int i, int j, int k) { return i != 1; }
            public long getTimeStamp() { return 1; }
        };
        // Dropping the middle cell keeps cells 0 and 2.
        ExtractedVectors arrows = extractor.extract(CELL_VECTORS, notMiddle);
        assertArrayEquals(new long[] {0, 2}, ids(arrows.getCellIndexMap()));
        // Geometry is indexed by input id: index 2 gives the centre of cell 2, though it is only
        // the second kept cell.
        assertArrayEquals(new double[] {2.5, 0.5, 0.5}, arrows.getGeometry().getCoord(2));
        // toVectorSet re-indexes the IJK set by cell number, so entry 2 is cell i = 2 with x = 3.
        MiVec3dSetI byNumber = extractor.toVectorSet(CELL_VECTORS);
        assertArrayEquals(new double[] {3, 0, 0}, byNumber.get(2));
        // Averaged over the kept cells only, lengths 1 and 3 give 2.
        assertEquals(2, MxVectors.averageLength(arrows.getCellIndexMap(), byNumber));

        // the data id stays while the kept cells do
        assertEquals(arrows.getDataId(), extractor.extract(CELL_VECTORS, notMiddle).getDataId());
        assertNotEquals(arrows.getDataId(), extractor.extract(CELL_VECTORS, null).getDataId());

        // a hexahedron mesh gives its cell vectors at the same places, and its node vectors at the nodes of the kept cells
        MxVectorExtractorManager hexa = new MxVectorExtractorManager(TestMeshes.block(3, 1, 1), MeshType.VOLUME_MESH_HEXAHEDRON_IJK);
        assertArrayEquals(new double[] {2.5, 0.5, 0.5}, ((VertexHexExtractor) hexa.ijkExtractor).extract(CELL_VECTORS, notMiddle).getGeometry().getCoord(2));
        // The max {3,1,1} is exclusive, so only cell 2 is kept.
        hexa.setCellRange(new long[] {2, 0, 0}, new long[] {3, 1, 1});
        ExtractedVectors nodes = ((HexExtractor) hexa.ijkExtractor).extract(vectors(DataBinding.PER_NODE, n -> new double[] {0, 0, 1}), null);
        // The nodes of a 3x1x1 block form a 4x2x2 grid numbered i + 4j + 8k, and cell 2 uses those
        // with i of 2 or 3.
        assertArrayEquals(new long[] {2, 3, 6, 7, 10, 11, 14, 15}, ids(nodes.getCellIndexMap()));
        // Node 15 is i = 3, j = 1, k = 1.
        assertArrayEquals(new double[] {3, 1, 1}, nodes.getGeometry().getCoord(15));
    }

    @Test
    void cellVectorsOfAHexahedronMeshGivenByCellNumberStandAtTheCellCenters() {
        MxVectorExtractorManager hexa = new MxVectorExtractorManager(TestMeshes.block(3, 1, 1), MeshType.VOLUME_MESH_HEXAHEDRON_IJK);
        HexExtractor extractor = (HexExtractor) hexa.ijkExtractor;
        // With no filter all three cells are kept, and the by-number set still lands at the cell
        // centres.
        ExtractedVectors arrows = extractor.extract(extractor.toVectorSet(CELL_VECTORS), null);
        assertArrayEquals(new long[] {0, 1, 2}, ids(arrows.getCellIndexMap()));
        assertArrayEquals(new double[] {2.5, 0.5, 0.5}, arrows.getGeometry().getCoord(2));
    }

    @Test
    void unstructuredVectorsStandAtTheNodesOrCentersOfTheKeptCellsAsTheirBindingSays() {
        UnstructuredExtractor extractor = UnstructuredExtractor.create(ExtractionTestMeshes.tetraCube());
        MiCellFilterI corners = new MiCellFilterI() {
            public boolean acceptCell(long c) { return c == 1 || c == 2; }
            public long getTimeStamp() { return 1; }
        };
        // Cells 1 and 2 together use 6 of the cube's 8 nodes, and node 7 sits at the far corner
        // (1,1,1).
        ExtractedVectors nodes = extractor.extract(vectors(DataBinding.PER_NODE, n -> new double[] {1, 0, 0}), corners);
        assertArrayEquals(new long[] {0, 1, 2, 3, 4, 7}, ids(nodes.getCellIndexMap()));
        assertArrayEquals(new double[] {1, 1, 1}, nodes.getGeometry().getCoord(7));

        ExtractedVectors cells = extractor.extract(vectors(DataBinding.PER_CELL, c -> new double[] {1, 0, 0}), corners);
        assertArrayEquals(new long[] {1, 2}, ids(cells.getCellIndexMap()));
        // Cell 1 is the corner tetrahedron at the origin, so its centroid is 0.25 on each axis.
        assertArrayEquals(new double[] {0.25, 0.25, 0.25}, cells.getGeometry().getCoord(1));
        // The same cells with a different binding give a different data id.
        assertNotEquals(nodes.getDataId(), cells.getDataId());
    }

    @Test
    void theDataIdOfCellVectorsChangesWhenTheCellsMove() {
        var block = TestMeshes.vertexBlock(2, 1, 1);
        // A one-element array lets the anonymous geometry read the lift set later in the test.
        double[] lift = {0};
        MiVolumeMeshVertexHexahedronIjk<MiTopologyIjk, MiGeometryHexahedronIjk> moving = new MiVolumeMeshVertexHexahedronIjk<MiTopologyIjk, MiGeometryHexahedronIjk>() {
            public MiTopologyIjk getTopology() { return block.getTopology(); }
            public MiGeometryHexahedronIjk getGeometry() {
                return new MiGeometryHexahedronIjk() {
                    // Each call raises every corner of the block's cell by the current lift.
                    public double[][] getCellCoords(int i, int j, int k) {
                        double[][] corners = block.getGeometry().getCellCoords(i, j, k);
                        for (double[] p : corners)
                            p[2] += lift[0];
                        return corners;
                    }
                    // The time stamp grows with the lift, so moved cells also report a new
                    // geometry stamp.
                    public long getTimeStamp() { return 1 + (long) lift[0]; }
                };
            }
        };
        VertexHexExtractor extractor = VertexHexExtractor.create(moving);
        long dataId = extractor.extract(CELL_VECTORS, null).getDataId();

        lift[0] = 1;
        ExtractedVectors moved = extractor.extract(CELL_VECTORS, null);
        // Cell 1's centre rises from z = 0.5 to 1.5.
        assertArrayEquals(new double[] {1.5, 0.5, 1.5}, moved.getGeometry().getCoord(1));
        assertNotEquals(dataId, moved.getDataId());
    }

    @Test
    void theCellRangeAndCallbackReachTheUnstructuredExtractor() {
        MxVectorExtractorManager manager = new MxVectorExtractorManager(ExtractionTestMeshes.tetraCube(), MeshType.VOLUME_MESH_UNSTRUCTURED);
        List<String> calls = new ArrayList<>();
        manager.setCallback(new MiExtractorCallback() {
            public void beginCallback(boolean meshChanged, boolean topologyChanged, boolean dataChanged) { calls.add("begin"); }
            public void endCallback(boolean meshChanged, boolean topologyChanged, boolean dataChanged) { calls.add("end"); }
        });
        // Only cell 1 is kept, with 2 as an exclusive max.
        manager.setCellRange(new long[] {1}, new long[] {2});
        ExtractedVectors cells = ((UnstructuredExtractor) manager.unstructuredExtractor).extract(vectors(DataBinding.PER_CELL, c -> new double[] {1, 0, 0}), null);
        assertArrayEquals(new long[] {1}, ids(cells.getCellIndexMap()));
        // The single extraction calls the callback once on each side.
        assertEquals(List.of("begin", "end"), calls);
    }
}
