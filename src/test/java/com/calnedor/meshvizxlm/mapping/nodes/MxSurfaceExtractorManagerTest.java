/*
 * Checks the surface extractor manager on an unstructured quad surface and a curvilinear grid.
 * Each test reaches the extractor the manager built for its mesh type, extracts the kept cells,
 * and maps node or cell values onto them. The second test picks a face of an extracted curvilinear
 * surface. It checks that the face detail turns the face index back into the i and j of its input
 * cell.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static unnamed.ExtractionTestMeshes.scalars;
import static unnamed.ExtractionTestMeshes.scalarsIj;

import com.calnedor.inventor.details.SoFaceDetail;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping.MeshType;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import org.junit.jupiter.api.Test;

import unnamed.ExtractionTestMeshes;
import unnamed.MeshCellDetail;
import unnamed.SurfaceExtractorCurvilinear;
import unnamed.SurfaceExtractorUnstructured;
import unnamed.UnstructuredSurfaceDetail;
import unnamed.VolumeFaceDetailIj;

class MxSurfaceExtractorManagerTest {

    @Test
    void theKeptCellsOfASurfaceShareTheirNodesAndCarryTheirValues() {
        MxSurfaceExtractorManager manager = new MxSurfaceExtractorManager(ExtractionTestMeshes.quads(3, 1), MeshType.SURFACE_MESH_UNSTRUCTURED);
        // Cast to the class the manager creates for an unstructured surface mesh type.
        SurfaceExtractorUnstructured extractor = (SurfaceExtractorUnstructured) manager.unstructuredExtractor;
        MeXSurfaceMeshUnstructured<?, ?, ?> surface = extractor.extract(null);
        assertEquals(2, surface.getTopology().getNumCells());
        assertEquals(8, surface.getGeometry().getSize());
        // Values 0 and 20 show the two extracted cells are input cells 0 and 2.
        MeXScalardSetI cells = extractor.extractScalarSet(scalars(DataBinding.PER_CELL, c -> 10 * c));
        assertEquals(0, cells.get(0));
        assertEquals(20, cells.get(1));

        MxSurfaceExtractorManager grid = new MxSurfaceExtractorManager(ExtractionTestMeshes.grid(3, 2), MeshType.SURFACE_MESH_CURVILINEAR);
        SurfaceExtractorCurvilinear curvilinear = (SurfaceExtractorCurvilinear) grid.ijExtractor;
        // j runs from 1 up to but not including 2 and i is open, so only row j = 1 is kept. The
        // filter then drops i = 1, leaving cells 3 and 5, numbered i + 3j.
        grid.setCellRange(new long[] {0, 1}, new long[] {-1, 2});
        MeXSurfaceMeshUnstructured<?, ?, ?> row = curvilinear.extract(new MiCellFilterIj() {
            public boolean acceptCell(long i, long j) { return i != 1; }
            public long getTimeStamp() { return 1; }
        });
        assertEquals(2, row.getTopology().getNumCells());
        assertEquals(3, ((MeXTopologyI) row.getTopology()).getInputCellIdI(0));
        assertEquals(5, ((MeXTopologyI) row.getTopology()).getInputCellIdI(1));
        // The two kept quads are not adjacent, so they share no node and bring 4 each.
        assertEquals(8, row.getGeometry().getSize());
        // Each extracted node must carry the value of its input node, checked against the node's
        // own coordinates.
        MeXScalardSetI nodes = curvilinear.extractScalarSet(scalarsIj(DataBinding.PER_NODE));
        for (long n = 0; n < 8; n++) {
            double[] p = row.getGeometry().getCoord(n);
            assertEquals(p[0] + 10 * p[1], nodes.get(n));
        }
    }

    @Test
    void aPickedFaceOfACurvilinearSurfaceMapsBackToTheIjOfItsCell() {
        var grid = ExtractionTestMeshes.grid(3, 3);
        MxSurfaceExtractorManager manager = new MxSurfaceExtractorManager(grid, MeshType.SURFACE_MESH_CURVILINEAR);
        // flat cell 4 alone is kept: it is face 0 of the surface
        var surface = ((SurfaceExtractorCurvilinear) manager.ijExtractor).extract(new MiCellFilterIj() {
            // Only cell (1,1) passes, as i + 3j = 4 for it alone in a 3x3 grid.
            public boolean acceptCell(long i, long j) { return i + 3 * j == 4; }
            public long getTimeStamp() { return 1; }
        });
        SoFaceDetail face = new SoFaceDetail();
        face.setFaceIndex(0);
        // Face 0 resolves through the surface to input cell 4, which the detail splits back into i
        // = 1, j = 1.
        VolumeFaceDetailIj picked = new VolumeFaceDetailIj(face, MeshCellDetail.create(grid, MeshType.SURFACE_MESH_CURVILINEAR),
                null, new UnstructuredSurfaceDetail(surface, null));
        assertEquals(1, picked.getCellIndexI());
        assertEquals(1, picked.getCellIndexJ());
    }
}
