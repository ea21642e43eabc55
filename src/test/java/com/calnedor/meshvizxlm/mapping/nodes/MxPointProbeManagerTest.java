/*
 * Checks the point probes that MxPointProbeManager builds for unstructured, hexahedron IJK and
 * vertex-hexahedron IJK meshes. A probe starts with no cell (id -1 in every index). moveLocation
 * takes the previous cell as a hint, looks for the cell that holds the point, and returns whether
 * it found one. getValue then interpolates node sets at that point and reads cell sets at that
 * cell. A range on the manager, a filter passed to moveLocation and a callback set on the manager
 * all take part in the search.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static unnamed.ExtractionTestMeshes.scalars;
import static unnamed.ExtractionTestMeshes.vectors;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeIjk;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping.MeshType;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.ExtractionTestMeshes;
import unnamed.TestMeshes;

/** Point probes, moved through their managers as MxPointProbeManager.moveProbe moves them. */
class MxPointProbeManagerTest {

    /**
     * The field is linear, so the probe's interpolation should reproduce it to rounding error.
     */
    private static double linear(double[] p) {
        return 1 + 2 * p[0] + 3 * p[1] + 4 * p[2];
    }

    private static MiScalardSetI linear(MiGeometryI geometry) {
        return scalars(DataBinding.PER_NODE, n -> linear(geometry.getCoord(n)));
    }

    @Test
    void aProbeOfALinearFieldGivesItsExactValueInsideAndNoCellOutside() {
        var mesh = ExtractionTestMeshes.tetraCube();
        MiPointProbeUnstructured probe = new MxPointProbeManager(mesh, MeshType.VOLUME_MESH_UNSTRUCTURED).getUnstructuredProbe();
        // A new probe holds no cell until its first move.
        assertEquals(-1, probe.getCellId());

        double[] p = {0.2, 0.3, 0.6};
        assertTrue(probe.moveLocation(p, probe.getCellId(), null));
        assertEquals(0, probe.getCellId()); // the central tetrahedron
        assertEquals(linear(p), probe.getValue(linear(mesh.getGeometry())), 1e-12);
        assertArrayEquals(p, probe.getValue(vectors(DataBinding.PER_NODE, mesh.getGeometry()::getCoord)), 1e-12);
        // The per-cell set gives 10 + c, so cell 0 reads 10.
        assertEquals(10, probe.getValue(scalars(DataBinding.PER_CELL, c -> 10 + c)));

        // x = 1.5 is outside the unit cube, so no cell holds the point and the id goes back to -1.
        assertFalse(probe.moveLocation(new double[] {1.5, 0.5, 0.5}, probe.getCellId(), null));
        assertEquals(-1, probe.getCellId());
    }

    @Test
    void anIjkProbeInterpolatesNodeSetsAndReadsTheCellSetsOfTheCellThatHoldsThePoint() {
        var block = TestMeshes.block(2, 2, 2);
        MiPointProbeHexahedronIjk probe = new MxPointProbeManager(block, MeshType.VOLUME_MESH_HEXAHEDRON_IJK).getHexahedronProbe();
        MiScalardSetIjk cellSet = new MiScalardSetIjk() {
            public double get(int i, int j, int k) { return i + 10 * j + 100 * k; }
            public DataBinding getBinding() { return DataBinding.PER_CELL; }
            public String getName() { return "ijk"; }
            public long getTimeStamp() { return 1; }
        };
        // With unit cells, x 1.5 gives i=1, y 0.25 gives j=0 and z 1.75 gives k=1, so the cell set
        // reads 1 + 0 + 100 = 101.
        double[] p = {1.5, 0.25, 1.75};
        int[] id = probe.getCellId();
        assertArrayEquals(new int[] {-1, -1, -1}, id);

        assertTrue(probe.moveLocation(p, id[0], id[1], id[2], null));
        assertArrayEquals(new int[] {1, 0, 1}, probe.getCellId());
        assertEquals(linear(p), probe.getValue(linear(block.getGeometry())), 1e-12);
        assertEquals(101, probe.getValue(cellSet));

        // vertex hexahedra hold their own corners
        MiPointProbeIjk vertexProbe = new MxPointProbeManager(TestMeshes.vertexBlock(2, 2, 2), MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK).getIjkProbe();
        // The hint (0,0,0) is the wrong cell, so reading 101 shows the search goes past the hinted
        // cell.
        assertTrue(vertexProbe.moveLocation(p, 0, 0, 0, null));
        assertEquals(101, vertexProbe.getValue(cellSet));
    }

    @Test
    void onlyTheCellsInTheRangeAndAcceptedByTheFilterHoldThePoint() {
        MxPointProbeManager manager = new MxPointProbeManager(TestMeshes.block(2, 2, 2), MeshType.VOLUME_MESH_HEXAHEDRON_IJK);
        // Here begin (0,0,0) and end (1,-1,-1) keep only i = 0, and -1 leaves j and k unbounded.
        manager.setCellRange(new long[] {0, 0, 0}, new long[] {1, -1, -1}); // i = 0 only
        MiPointProbeIjk probe = manager.getIjkProbe();
        MiCellFilterIjk belowK1 = new MiCellFilterIjk() {
            public boolean acceptCell(int i, int j, int k) { return k < 1; }
            public long getTimeStamp() { return 1; }
        };

        // x = 1.5 falls in i = 1, which is out of range.
        assertFalse(probe.moveLocation(new double[] {1.5, 0.5, 0.5}, -1, -1, -1, null));
        assertArrayEquals(new int[] {-1, -1, -1}, probe.getCellId());
        assertTrue(probe.moveLocation(new double[] {0.5, 0.5, 1.5}, -1, -1, -1, null));
        // The point is in cell (0,0,1), which the filter rejects since k is not below 1.
        assertFalse(probe.moveLocation(new double[] {0.5, 0.5, 1.5}, 0, 0, 1, belowK1));
        // on the face between a kept and a filtered-out cell, the kept one holds the point
        assertTrue(probe.moveLocation(new double[] {0.5, 0.5, 1}, 0, 0, 1, belowK1));
        assertArrayEquals(new int[] {0, 0, 0}, probe.getCellId());
    }

    @Test
    void anIjkProbeWeighsTheCornersOfItsHexahedronAsTheHexahedronDoes() {
        var block = TestMeshes.block(2, 2, 2);
        MiPointProbeHexahedronIjk probe = new MxPointProbeManager(block, MeshType.VOLUME_MESH_HEXAHEDRON_IJK).getHexahedronProbe();
        MiScalardSetI xyz = scalars(DataBinding.PER_NODE, n -> { double[] p = block.getGeometry().getCoord(n); return p[0] * p[1] * p[2]; });
        MiScalardSetI xy = scalars(DataBinding.PER_NODE, n -> { double[] p = block.getGeometry().getCoord(n); return p[0] * p[1]; });

        assertTrue(probe.moveLocation(new double[] {0.5, 0.5, 0.5}, -1, -1, -1, null));
        // Products such as x·y·z are matched exactly only if the corner weights reproduce product
        // terms, as trilinear hexahedron weights do: 0.5³ = 0.125, 1.5³ = 3.375 and 0.25·0.75 =
        // 0.1875.
        assertEquals(0.125, probe.getValue(xyz), 1e-12);
        assertTrue(probe.moveLocation(new double[] {1.5, 1.5, 1.5}, -1, -1, -1, null));
        assertEquals(3.375, probe.getValue(xyz), 1e-12);
        assertTrue(probe.moveLocation(new double[] {0.25, 0.75, 0.5}, -1, -1, -1, null));
        assertEquals(0.1875, probe.getValue(xy), 1e-12);
    }

    @Test
    void theCellRangeAndCallbackReachTheUnstructuredProbe() {
        MxPointProbeManager manager = new MxPointProbeManager(ExtractionTestMeshes.tetraCube(), MeshType.VOLUME_MESH_UNSTRUCTURED);
        List<String> calls = new ArrayList<>();
        // The callback logs each begin and end so the test can check that one move sends exactly
        // one pair.
        manager.setCallback(new MiExtractorCallback() {
            public void beginCallback(boolean meshChanged, boolean topologyChanged, boolean dataChanged) { calls.add("begin"); }
            public void endCallback(boolean meshChanged, boolean topologyChanged, boolean dataChanged) { calls.add("end"); }
        });
        // The range [1, 2) keeps only tetrahedron 1, so a point in cell 0 finds no cell.
        manager.setCellRange(new long[] {1}, new long[] {2});
        assertFalse(manager.getUnstructuredProbe().moveLocation(new double[] {0.2, 0.3, 0.6}, -1, null)); // in cell 0
        assertEquals(-1, manager.getUnstructuredProbe().getCellId());
        assertEquals(List.of("begin", "end"), calls);
    }
}
