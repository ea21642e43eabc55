/*
 * Checks MxOutlineExtractorManager outlines of hexahedron IJK, vertex-hexahedron IJK, tetrahedral,
 * unstructured-surface and curvilinear meshes. All test cells have unit size, so summing segment
 * lengths with the length helper gives the same number as counting segments. After
 * extractOutline2, extractScalarSet5 maps node and cell sets onto the outline just extracted.
 * getOutlineMesh returns that same outline. A cell filter passed to extractOutline2 and a cell
 * range set on the manager both change which cells the outline bounds.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static unnamed.ExtractionTestMeshes.scalars;
import static unnamed.ExtractionTestMeshes.scalarsIj;

import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping.MeshType;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import org.junit.jupiter.api.Test;

import unnamed.ExtractionTestMeshes;
import unnamed.TestMeshes;

class MxOutlineExtractorManagerTest {

    /** The sum of the lengths of the segments of an outline. */
    private static double length(MeXLineMeshUnstructured<?, ?, ?> outline) {
        double length = 0;
        for (long c = 0; c < outline.getTopology().getNumCells(); c++)
            length += outline.getTopology().getCell(c).getRelativeSize(outline.getGeometry());
        return length;
    }

    private static MeXLineMeshUnstructured<?, ?, ?> outline(MiMesh mesh, MeshType type) throws Exception {
        return new MxOutlineExtractorManager(mesh, type).extractOutline2(null);
    }

    @Test
    void theOutlineOfABlockIsItsTwelveEdgesCarryingNodeAndCellValues() throws Exception {
        MxOutlineExtractorManager manager = new MxOutlineExtractorManager(TestMeshes.block(2, 2, 2), MeshType.VOLUME_MESH_HEXAHEDRON_IJK);
        MeXLineMeshUnstructured<?, ?, ?> outline = manager.extractOutline2(null);
        // The twelve edges of a 2×2×2 box each pass through a midpoint node, so they split into 24
        // unit segments over 8 corners plus 12 midpoints, giving 20 nodes.
        assertEquals(24, outline.getTopology().getNumCells());
        assertEquals(20, outline.getGeometry().getSize());
        assertEquals(24, length(outline));
        assertEquals(outline, manager.getOutlineMesh());

        // On the 3×3×3 node grid, n % 3, n / 3 % 3 and n / 9 recover i, j and k, which equal x, y
        // and z for unit spacing.
        MeXScalardSetI xyz = manager.extractScalarSet5(scalars(DataBinding.PER_NODE, n -> n % 3 + 10 * (n / 3 % 3) + 100 * (n / 9)));
        for (long n = 0; n < 20; n++) {
            double[] p = outline.getGeometry().getCoord(n);
            assertEquals(p[0] + 10 * p[1] + 100 * p[2], xyz.get(n));
        }
        MeXScalardSetI cells = manager.extractScalarSet5(new MiScalardSetIjk() {
            // i + 2j + 4k is the linear index of cell (i, j, k) in a 2×2×2 block, so each segment
            // must read its own input cell id.
            public double get(int i, int j, int k) { return i + 2 * j + 4 * k; }
            public DataBinding getBinding() { return DataBinding.PER_CELL; }
            public String getName() { return "cell"; }
            public long getTimeStamp() { return 1; }
        });
        for (long s = 0; s < 24; s++)
            assertEquals(((MeXTopologyI) outline.getTopology()).getInputCellIdI(s), cells.get(s));
    }

    @Test
    void aMissingCornerCellAddsTheEdgesOfItsNotch() throws Exception {
        MiCellFilterIjk noCorner = new MiCellFilterIjk() {
            public boolean acceptCell(int i, int j, int k) { return i + j + k > 0; }
            public long getTimeStamp() { return 1; }
        };
        MxOutlineExtractorManager manager = new MxOutlineExtractorManager(TestMeshes.vertexBlock(2, 2, 2), MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK);
        // The box keeps 21 of its 24 segments once the three unit pieces at the removed corner go.
        // The notch adds its three inner edges and two edges on each of the three cut faces: 21 +
        // 3 + 6 = 30.
        MeXLineMeshUnstructured<?, ?, ?> outline = manager.extractOutline2(noCorner);
        assertEquals(30, outline.getTopology().getNumCells());
        assertEquals(30, length(outline));
        assertEquals(outline, manager.getOutlineMesh());
    }

    @Test
    void theOutlineOfTetrahedraIsWhereTheirSkinFolds() throws Exception {
        // The cube's faces are split into triangles whose diagonals lie flat, so only the 12 cube
        // edges over its 8 corners remain.
        MeXLineMeshUnstructured<?, ?, ?> outline = outline(ExtractionTestMeshes.tetraCube(), MeshType.VOLUME_MESH_UNSTRUCTURED);
        assertEquals(12, outline.getTopology().getNumCells());
        assertEquals(8, outline.getGeometry().getSize());
        assertEquals(12, length(outline));
    }

    @Test
    void theOutlineOfASurfaceIsTheBorderOfItsKeptCells() throws Exception {
        // Three unit quads in a row have a border of 2·(3+1) = 8.
        assertEquals(8, length(outline(ExtractionTestMeshes.quads(3, -1), MeshType.SURFACE_MESH_UNSTRUCTURED)));
        // a dead middle cell leaves two squares
        assertEquals(8, outline(ExtractionTestMeshes.quads(3, 1), MeshType.SURFACE_MESH_UNSTRUCTURED).getTopology().getNumCells());

        MxOutlineExtractorManager manager = new MxOutlineExtractorManager(ExtractionTestMeshes.grid(3, 2), MeshType.SURFACE_MESH_CURVILINEAR);
        // A 3×2 grid of unit cells has a border of 2·(3+2) = 10.
        assertEquals(10, length(manager.extractOutline2(null)));
        // Only i = 1 is kept, and an end of -1 leaves j unbounded. The column is one cell wide and
        // two high, so its border is 2·(1+2) = 6 segments.
        manager.setCellRange(new long[] {1, 0}, new long[] {2, -1});
        MeXLineMeshUnstructured<?, ?, ?> column = manager.extractOutline2(null);
        assertEquals(6, column.getTopology().getNumCells());
        MeXScalardSetI ij = manager.extractScalarSet5(scalarsIj(DataBinding.PER_NODE));
        for (long n = 0; n < column.getGeometry().getSize(); n++) {
            double[] p = column.getGeometry().getCoord(n);
            // Node (i, j) sits at (i, j), so the per-node IJ set gives x + 10y.
            assertEquals(p[0] + 10 * p[1], ij.get(n));
        }
        MeXScalardSetI cells = manager.extractScalarSet5(scalarsIj(DataBinding.PER_CELL));
        assertEquals(DataBinding.PER_CELL, cells.getBinding());
        for (long s = 0; s < 6; s++)
            assertEquals(1 + 10 * (((MeXTopologyI) column.getTopology()).getInputCellIdI(s) / 3), cells.get(s));
    }
}
