/*
 * Checks skin extraction on a cube cut into tetrahedra. The counts show cell 0 as an inner
 * tetrahedron sharing every face, and cells 1 to 4 as corners with 3 outer faces each. The tests
 * cover node and cell values on the skin, sets following a line skin, filters and ranges
 * uncovering shared faces, and callback flags. extractScalarSet maps onto whatever the last skin
 * or line skin extraction produced, and gives null before any.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static unnamed.ExtractionTestMeshes.scalars;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import unnamed.ExtractionTestMeshes;

class MxSkinExtractorUnstructuredTest {

    private static MxSkinExtractorManager manager() {
        return new MxSkinExtractorManager(ExtractionTestMeshes.tetraCube(), MoMeshVizDataMapping.MeshType.VOLUME_MESH_UNSTRUCTURED);
    }

    private static MiCellFilterI without(long cell) {
        return new MiCellFilterI() {
            public boolean acceptCell(long c) { return c != cell; }
            public long getTimeStamp() { return 1; }
        };
    }

    /** The number of skin faces of each input cell. */
    private static Map<Long, Integer> facesPerCell(MeXSurfaceMeshUnstructured<?, ?, ?> skin) {
        MeXTopologyI topology = (MeXTopologyI) skin.getTopology();
        Map<Long, Integer> faces = new TreeMap<>();
        for (long c = 0; c < topology.getNumCells(); c++)
            faces.merge(topology.getInputCellIdI(c), 1, Integer::sum);
        return faces;
    }

    @Test
    void theSkinOfTetrahedraIsTheirUnsharedFacesCarryingNodeAndCellValues() throws Exception {
        MxSkinExtractorManager manager = manager();
        MeXSurfaceMeshUnstructured<?, ?, ?> skin = manager.extractSkin(null);

        assertEquals(Map.of(1L, 3, 2L, 3, 3L, 3, 4L, 3), facesPerCell(skin));
        assertEquals(8, skin.getGeometry().getSize());
        // Encodes node n at (n%2, n/2%2, n/4) as x + 10y + 100z, so each of the 8 skin nodes must
        // carry the value of the cube corner it sits on.
        MeXScalardSetI xyz = manager.extractScalarSet(scalars(DataBinding.PER_NODE, n -> n % 2 + 10 * (n / 2 % 2) + 100 * (n / 4)));
        assertEquals(DataBinding.PER_NODE, xyz.getBinding());
        for (long n = 0; n < 8; n++) {
            double[] p = skin.getGeometry().getCoord(n);
            assertEquals(p[0] + 10 * p[1] + 100 * p[2], xyz.get(n));
        }
        MeXScalardSetI cellIds = manager.extractScalarSet(scalars(DataBinding.PER_CELL, c -> c));
        // The 4 corner cells with 3 faces each give the 12 faces checked here.
        for (long f = 0; f < 12; f++)
            assertEquals(((MeXTopologyI) skin.getTopology()).getInputCellIdI(f), cellIds.get(f));

        // the line skin: the 12 edges of the cube and the 6 diagonals of its faces
        assertEquals(18, manager.getUnstructuredExtractor().extractLineSkin(null).getTopology().getNumCells());
    }

    @Test
    void setsAfterALineSkinGoOntoItsSegments() throws Exception {
        MxSkinExtractorManager manager = manager();
        // Extracting the line skin makes it the target of later sets, so the cell ids land on its
        // segments.
        MeXTopologyI lines = (MeXTopologyI) manager.getUnstructuredExtractor().extractLineSkin(null).getTopology();
        MeXScalardSetI cellIds = manager.extractScalarSet(scalars(DataBinding.PER_CELL, c -> c));
        for (long s = 0; s < lines.getNumCells(); s++)
            assertEquals(lines.getInputCellIdI(s), cellIds.get(s));
    }

    @Test
    void aCellFilteredOutOrOutOfTheRangeUncoversTheFacesItShared() throws Exception {
        MxSkinExtractorManager manager = manager();
        // With corner 1 filtered out, inner cell 0 exposes the one face it shared with it.
        assertEquals(Map.of(0L, 1, 2L, 3, 3L, 3, 4L, 3), facesPerCell(manager.extractSkin(without(1))));

        // The max is exclusive here: {0} to {2} keeps cells 0 and 1, so cell 0 exposes the 3 faces
        // it shared with cells 2, 3 and 4.
        manager.setCellRange(new long[] {0}, new long[] {2});
        assertEquals(Map.of(0L, 3, 1L, 3), facesPerCell(manager.extractSkin(null)));
        // A max of -1 leaves the top open, keeping cells 3 and 4, which share no face and show all
        // 4 each.
        manager.setCellRange(new long[] {3}, new long[] {-1});
        assertEquals(Map.of(3L, 4, 4L, 4), facesPerCell(manager.extractSkin(null)));
    }

    @Test
    void noDataComesBeforeASkinAndAnEmptySelectionGivesAnEmptySkin() throws Exception {
        MxSkinExtractorManager manager = manager();
        // No skin exists yet, so there is nothing to map values onto.
        assertNull(manager.extractScalarSet(scalars(DataBinding.PER_NODE, n -> n)));

        MeXSurfaceMeshUnstructured<?, ?, ?> skin = manager.extractSkin(new MiCellFilterI() {
            public boolean acceptCell(long c) { return false; }
            public long getTimeStamp() { return 1; }
        });
        assertEquals(0, skin.getTopology().getNumCells());
        assertEquals(0, skin.getGeometry().getSize());
    }

    @Test
    void extractionsTellTheCallbackWhetherTheMeshOrTheDataChanges() throws Exception {
        List<String> calls = new ArrayList<>();
        MxSkinExtractorManager manager = manager();
        manager.setCallback(new MiExtractorCallback() {
            // Skin extraction reports mesh and topology changed and data not; the scalar set
            // reports the reverse.
            public void beginCallback(boolean mesh, boolean topology, boolean data) { calls.add("begin " + mesh + topology + data); }
            public void endCallback(boolean mesh, boolean topology, boolean data) { calls.add("end " + mesh + topology + data); }
        });
        manager.extractSkin(null);
        manager.extractScalarSet(scalars(DataBinding.PER_NODE, n -> n));
        assertEquals(List.of("begin truetruefalse", "end truetruefalse", "begin falsefalsetrue", "end falsefalsetrue"), calls);
    }
}
