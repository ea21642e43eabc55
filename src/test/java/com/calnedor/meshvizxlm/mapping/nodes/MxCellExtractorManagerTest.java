/*
 * Checks the cell extractors that MxCellExtractorManager.create builds for each mesh kind:
 * hexahedron IJK, vertex-hexahedron IJK, unstructured volume and surface, and curvilinear IJ. Each
 * extractor is fetched through getExtractor and then extracts chosen cells, optionally scaled.
 * Scalar sets extracted afterwards follow the cells of the last extraction. A cell range set on
 * the manager and a cell filter passed to the extractor both narrow which cells come out. In the
 * last test, the IJ manager's CellFilter reads a flat index array as (i, j) pairs.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static unnamed.ExtractionTestMeshes.scalars;
import static unnamed.ExtractionTestMeshes.scalarsIj;

import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractIj;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractIjk;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping.MeshType;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import unnamed.ExtractionTestMeshes;
import unnamed.TestMeshes;

class MxCellExtractorManagerTest {

    @Test
    void aChosenCellComesScaledAroundItsCenterWithItsNodeValuesAndName() throws Exception {
        // A 2×1×1 block of unit cells has 3×2×2 nodes, numbered i + 3j + 6k as the loop below
        // rebuilds them; cell (1,0,0) spans x 1..2, y 0..1, z 0..1.
        MxCellExtractorManager manager = MxCellExtractorManager.create(TestMeshes.block(2, 1, 1), MeshType.VOLUME_MESH_HEXAHEDRON_IJK);
        MiCellExtractHexahedronIjk extractor = (MiCellExtractHexahedronIjk) manager.getExtractor();
        MeXSurfaceMeshUnstructured<?, ?, ?> cell = extractor.extractCell(new int[] {1, 0, 0}, 0.5, null);

        // One hexahedron yields its six quad faces over its eight corners, and the factor 0.5
        // shrinks it about its center (1.5, 0.5, 0.5), so each bound moves 0.25 inward.
        assertEquals(6, cell.getTopology().getNumCells());
        assertEquals(8, cell.getGeometry().getSize());
        assertArrayEquals(new double[] {1.25, 0.25, 0.25}, cell.getGeometry().getMin());
        assertArrayEquals(new double[] {1.75, 0.75, 0.75}, cell.getGeometry().getMax());
        // The node set returns the input node index itself, so each extracted node must carry the
        // index of the input corner it was scaled from.
        MeXScalardSetI nodes = extractor.extractScalarSet(scalars(DataBinding.PER_NODE, n -> n));
        for (long n = 0; n < 8; n++) {
            double[] p = cell.getGeometry().getCoord(n);
            // A scaled corner lies on the side of the center nearest its input corner, for example
            // (1.75, 0.25, 0.75) comes from i=2, j=0, k=1, giving input node 2 + 0 + 6 = 8.
            long input = (p[0] > 1.5 ? 2 : 1) + 3 * (p[1] > 0.5 ? 1 : 0) + 6 * (p[2] > 0.5 ? 1 : 0);
            assertEquals(input, nodes.get(n));
        }
        // Passing null gives one name per extracted cell, named "i,j,k" and placed at the cell
        // center.
        List<MxCellExtractorManager.DisplayName> names = manager.getDisplayNamesOf(null);
        assertEquals(1, names.size());
        assertEquals("1,0,0", names.get(0).m_name);
        assertArrayEquals(new double[] {1.5, 0.5, 0.5}, names.get(0).m_pos);
    }

    @Test
    void onlyKeptCellsAreExtracted() {
        // Three vertex hexahedra in a row; the filter drops cell i=0, so two cells with six faces
        // each give 12.
        MxCellExtractorManager manager = MxCellExtractorManager.create(TestMeshes.vertexBlock(3, 1, 1), MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK);
        MiCellExtractIjk extractor = (MiCellExtractIjk) manager.getExtractor();
        MiCellFilterIjk notFirst = new MiCellFilterIjk() {
            public boolean acceptCell(int i, int j, int k) { return i > 0; }
            public long getTimeStamp() { return 1; }
        };
        assertEquals(12, extractor.extractCell(1, notFirst).getTopology().getNumCells());
        // The range end is exclusive here, so only cells 0 and 1 are in range; the filter then
        // drops cell 0, leaving one cell of six faces.
        manager.setCellRange(new long[] {-1, 0, 0}, new long[] {2, 1, 1});
        assertEquals(6, extractor.extractCell(1, notFirst).getTopology().getNumCells());
        // cells out of the mesh and a trailing partial triplet are left out
        assertEquals(6, extractor.extractCell(new int[] {1, 0, 0, 5, 0, 0, 0}, 1, null).getTopology().getNumCells());
        // A null index array extracts nothing rather than failing.
        assertEquals(0, extractor.extractCell(null, 1, null).getTopology().getNumCells());

        MiCellExtractUnstructured<?, ?, ?> tetra = (MiCellExtractUnstructured<?, ?, ?>) MxCellExtractorManager
                .create(ExtractionTestMeshes.tetraCube(), MeshType.VOLUME_MESH_UNSTRUCTURED).getExtractor();
        // Cell 9 adds no faces, so the 8 faces are the four of cell 0 and the four of cell 3.
        MeXSurfaceMeshUnstructured<?, ?, ?> cells = tetra.extractCell(new TreeSet<>(List.of(0L, 3L, 9L)), 1, null);
        assertEquals(8, cells.getTopology().getNumCells());
        // With a per-cell set of c -> c, each face reads its input cell id; the sorted set puts
        // cell 0's faces first.
        MeXScalardSetI ids = tetra.extractScalarSet(scalars(DataBinding.PER_CELL, c -> c));
        for (long f = 0; f < 8; f++)
            assertEquals(f < 4 ? 0 : 3, ids.get(f));

        MiCellExtractIj quads = (MiCellExtractIj) MxCellExtractorManager.create(ExtractionTestMeshes.grid(3, 2), MeshType.SURFACE_MESH_CURVILINEAR).getExtractor();
        // The grid is three cells wide, so cell (2,1) has input id 2 + 3·1 = 5.
        MeXSurfaceMeshUnstructured<?, ?, ?> quad = quads.extractCell(new long[] {2, 1}, 1, null);
        assertEquals(5, ((MeXTopologyI) quad.getTopology()).getInputCellIdI(0));
        // The per-cell IJ set reads as i + 10j, so cell (2,1) gives 12.
        assertEquals(12, quads.extractScalarSet(scalarsIj(DataBinding.PER_CELL)).get(0));
    }

    @Test
    void theCellRangeReachesTheUnstructuredExtractors() {
        MxCellExtractorManager volume = MxCellExtractorManager.create(ExtractionTestMeshes.tetraCube(), MeshType.VOLUME_MESH_UNSTRUCTURED);
        // The range [1, 2) keeps only tetrahedron 1, so of the two requested cells only its four
        // faces come out.
        volume.setCellRange(new long[] {1}, new long[] {2});
        MeXSurfaceMeshUnstructured<?, ?, ?> cells = ((MiCellExtractUnstructured<?, ?, ?>) volume.getExtractor()).extractCell(new TreeSet<>(List.of(0L, 1L)), 1, null);
        assertEquals(4, cells.getTopology().getNumCells());
        assertEquals(1, ((MeXTopologyI) cells.getTopology()).getInputCellIdI(0));

        MxCellExtractorManager surface = MxCellExtractorManager.create(ExtractionTestMeshes.quads(2, -1), MeshType.SURFACE_MESH_UNSTRUCTURED);
        // The range [0, 1) on the surface keeps only quad 0, so one face comes out.
        surface.setCellRange(new long[] {0}, new long[] {1});
        assertEquals(1, ((MiCellExtractUnstructured<?, ?, ?>) surface.getExtractor()).extractCell(new TreeSet<>(List.of(0L, 1L)), 1, null).getTopology().getNumCells());
    }

    @Test
    void theExcludedIjCellsAreReadAsWholePairs() {
        MxCellExtractorIjManager manager = (MxCellExtractorIjManager) MxCellExtractorManager.create(ExtractionTestMeshes.grid(3, 2), MeshType.SURFACE_MESH_CURVILINEAR);
        MxCellExtractorIjManager.CellFilter excluded = manager.new CellFilter();
        // The four values are two (i, j) pairs, (2,1) and (1,0), which are excluded; (1,1) and
        // (0,1) would only be hit if the values were paired with an offset, so they must stay
        // accepted.
        excluded.set(new long[] {2, 1, 1, 0}, null);
        assertEquals(List.of(false, false, true, true), List.of(excluded.acceptCell(2, 1), excluded.acceptCell(1, 0),
                excluded.acceptCell(1, 1), excluded.acceptCell(0, 1)));
    }
}
