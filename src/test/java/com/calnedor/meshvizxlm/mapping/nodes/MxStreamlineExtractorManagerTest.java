/*
 * Drives streamline extraction through the manager. setIntegration fixes the limits, step, step
 * count and direction, and setCellRange narrows the cells. The hexahedron or unstructured
 * extractor the manager exposes then integrates a vector field from each start point. Each
 * extractStreamlines call returns one line per start point and becomes the target of the next
 * extractScalarSet. That call returns one set per line, and null before any line exists.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static unnamed.ExtractionTestMeshes.scalars;
import static unnamed.ExtractionTestMeshes.vectors;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractHexahedronIjk;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping.MeshType;
import com.calnedor.meshvizxlm.mapping.nodes.MoMeshStreamline.IntegrationDirection;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.ExtractionTestMeshes;
import unnamed.TestMeshes;

/** Streamlines, extracted through their manager as a streamline node sets and calls it. */
class MxStreamlineExtractorManagerTest {

    /**
     * Large enough that a time or length limit set to it never ends a line in these small meshes.
     */
    private static final double NO_LIMIT = 1e9;
    /**
     * The centre of cell (0,0,0) in a block of unit cells.
     */
    private static final double[] MIDDLE = {0.5, 0.5, 0.5};

    private static MiVec3dSetI uniform(double... v) {
        // The same vector at every node, so each line is straight.
        return vectors(DataBinding.PER_NODE, n -> v);
    }

    private static double[] last(MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI> line) {
        // The last point of a line, where integration stopped.
        return line.getGeometry().getCoord(line.getGeometry().getSize() - 1);
    }

    @Test
    void aStreamlineInAUniformFieldIsAStraightLineStoppedByTheMeshBoundary() throws Exception {
        var block = TestMeshes.block(3, 1, 1);
        MxStreamlineExtractorManager manager = new MxStreamlineExtractorManager(block, MeshType.VOLUME_MESH_HEXAHEDRON_IJK);
        List<String> calls = new ArrayList<>();
        manager.setCallback(new MiExtractorCallback() {
            public void beginCallback(boolean meshChanged, boolean topologyChanged, boolean dataChanged) { calls.add("begin " + meshChanged + " " + dataChanged); }
            public void endCallback(boolean meshChanged, boolean topologyChanged, boolean dataChanged) { calls.add("end " + meshChanged + " " + dataChanged); }
        });
        manager.setIntegration(NO_LIMIT, NO_LIMIT, 0, 0.3, 100, IntegrationDirection.FORWARD);
        MiStreamlineExtractHexahedronIjk extractor = manager.getHexahedronIjkExtractor();
        // No streamlines exist yet, so there are none to carry values.
        assertNull(extractor.extractScalarSet(scalars(DataBinding.PER_NODE, n -> n)));

        var lines = extractor.extractStreamlines(uniform(1, 0, 0), null, new double[][] {MIDDLE, {5, 5, 5}});
        // x is linear in space, so at each line point the interpolated value must equal that
        // point's own x.
        var x = extractor.extractScalarSet(scalars(DataBinding.PER_NODE, n -> block.getGeometry().getCoord(n)[0]));

        assertEquals(lines, manager.getStreamlines());
        var line = lines.get(0);
        assertEquals(10, line.getGeometry().getSize()); // 0.5, 0.8, ... 2.9, then the boundary
        assertEquals(9, line.getTopology().getNumCells());
        // Points n = 0 to 8 are 0.5 + 0.3n, all below x = 3, and point 9 is clipped to the
        // boundary.
        for (long n = 0; n < 10; n++) {
            double[] p = line.getGeometry().getCoord(n);
            assertArrayEquals(new double[] {n < 9 ? 0.5 + 0.3 * n : 3, 0.5, 0.5}, p, 1e-9);
            assertEquals(p[0], x.get(0).get(n), 1e-9);
        }
        // Segment 0 starts in cell 0, and segment 8, from 2.9 to 3, lies in cell 2.
        assertEquals(0, line.getTopology().getInputCellIdI(0));
        assertEquals(2, line.getTopology().getInputCellIdI(8));
        // a start point outside the mesh gives an empty line
        assertEquals(0, lines.get(1).getGeometry().getSize());
        assertEquals(0, lines.get(1).getTopology().getNumCells());
        // The streamline extraction flags the mesh as changed, the scalar set the data.
        assertEquals(List.of("begin true false", "end true false", "begin false true", "end false true"), calls);
    }

    @Test
    void backwardIntegrationGoesTheOtherWayThroughTheCells() throws Exception {
        MxStreamlineExtractorManager manager = new MxStreamlineExtractorManager(ExtractionTestMeshes.tetraCube(), MeshType.VOLUME_MESH_UNSTRUCTURED);
        double[][] start = {{0.3, 0.4, 0.6}};

        manager.setIntegration(NO_LIMIT, NO_LIMIT, 0, 0.3, 100, IntegrationDirection.FORWARD);
        var forward = manager.getStreamlineUnstructured().extractStreamlines(uniform(0, 0, 1), null, start);
        manager.setIntegration(NO_LIMIT, NO_LIMIT, 0, 0.3, 100, IntegrationDirection.BACKWARD);
        var backward = manager.getStreamlineUnstructured().extractStreamlines(uniform(0, 0, 1), null, start);

        // Moving along z from z = 0.6, the forward line stops at the top face z = 1 and the
        // backward one at the bottom face z = 0, both keeping x and y.
        assertArrayEquals(new double[] {0.3, 0.4, 1}, last(forward.get(0)), 1e-9);
        assertArrayEquals(new double[] {0.3, 0.4, 0}, last(backward.get(0)), 1e-9);
        // The set follows the last extraction, the backward line, so indexing it by that line's
        // size minus one reads its end point.
        MeXScalardSetI cells = manager.getStreamlineUnstructured().extractScalarSet(scalars(DataBinding.PER_CELL, c -> c)).get(0);
        assertEquals(0, cells.get(0)); // starts in the central tetrahedron
        assertEquals(1, cells.get(backward.get(0).getGeometry().getSize() - 1)); // ends in the one at node 0
    }

    @Test
    void eachLimitStopsTheLineWhereItSays() throws Exception {
        MxStreamlineExtractorManager manager = new MxStreamlineExtractorManager(TestMeshes.block(10, 1, 1), MeshType.VOLUME_MESH_HEXAHEDRON_IJK);
        MiVec3dSetIjk speed2 = new MiVec3dSetIjk() {
            public double[] get(int i, int j, int k) { return new double[] {2, 0, 0}; }
            public DataBinding getBinding() { return DataBinding.PER_CELL; }
            public String getName() { return "v"; }
            public long getTimeStamp() { return 1; }
        };
        double[][] start = {MIDDLE};

        // Speed 2 from x = 0.5 with a length limit of 1.1 ends at x = 1.6.
        manager.setIntegration(NO_LIMIT, 1.1, 0, 0.25, 100, IntegrationDirection.FORWARD);
        assertEquals(1.6, last(manager.getHexahedronIjkExtractor().extractStreamlines(speed2, null, start).get(0))[0], 1e-12);
        // A time limit of 0.3 at speed 2 covers 0.6, ending at x = 1.1.
        manager.setIntegration(0.3, NO_LIMIT, 0, 0.25, 100, IntegrationDirection.FORWARD);
        assertEquals(1.1, last(manager.getHexahedronIjkExtractor().extractStreamlines(speed2, null, start).get(0))[0], 1e-12);
        // Three steps give the start point plus 3 more.
        manager.setIntegration(NO_LIMIT, NO_LIMIT, 0, 0.25, 3, IntegrationDirection.FORWARD);
        assertEquals(4, manager.getHexahedronIjkExtractor().extractStreamlines(speed2, null, start).get(0).getGeometry().getSize());
        // A third argument of 2 against a field of speed 2 leaves only the start point.
        manager.setIntegration(NO_LIMIT, NO_LIMIT, 2, 0.25, 100, IntegrationDirection.FORWARD);
        assertEquals(1, manager.getHexahedronIjkExtractor().extractStreamlines(speed2, null, start).get(0).getGeometry().getSize());
    }

    @Test
    void aLineRunsInTheKeptCellsOnly() throws Exception {
        MxStreamlineExtractorManager manager = new MxStreamlineExtractorManager(TestMeshes.block(4, 1, 1), MeshType.VOLUME_MESH_HEXAHEDRON_IJK);
        manager.setIntegration(NO_LIMIT, NO_LIMIT, 0, 0.3, 100, IntegrationDirection.FORWARD);
        MiCellFilterIjk notI2 = new MiCellFilterIjk() {
            public boolean acceptCell(int i, int j, int k) { return i != 2; }
            public long getTimeStamp() { return 1; }
        };

        // With cell i = 2 filtered out, the line from the middle of cell 0 stops at x = 2, where
        // cell 1 meets it.
        assertEquals(2, last(manager.getHexahedronIjkExtractor().extractStreamlines(uniform(1, 0, 0), notI2, new double[][] {MIDDLE}).get(0))[0], 1e-9);
        // A max of -1 is open on each axis, so cells from i = 1 on are kept and the start point in
        // cell 0 gives an empty line.
        manager.setCellRange(new long[] {1, 0, 0}, new long[] {-1, -1, -1});
        assertEquals(0, manager.getHexahedronIjkExtractor().extractStreamlines(uniform(1, 0, 0), null, new double[][] {MIDDLE}).get(0).getGeometry().getSize());
    }

    @Test
    void theCellRangeReachesTheUnstructuredExtractor() throws Exception {
        MxStreamlineExtractorManager manager = new MxStreamlineExtractorManager(ExtractionTestMeshes.tetraCube(), MeshType.VOLUME_MESH_UNSTRUCTURED);
        manager.setIntegration(NO_LIMIT, NO_LIMIT, 0, 0.3, 100, IntegrationDirection.FORWARD);
        // Only cell 1 is kept, with 2 as an exclusive max.
        manager.setCellRange(new long[] {1}, new long[] {2});
        // the start point lies in cell 0, out of the range
        assertEquals(0, manager.getStreamlineUnstructured().extractStreamlines(uniform(0, 0, 1), null, new double[][] {{0.3, 0.4, 0.6}}).get(0).getGeometry().getSize());
    }
}
