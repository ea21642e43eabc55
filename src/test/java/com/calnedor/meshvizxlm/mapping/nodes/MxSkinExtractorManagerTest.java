/*
 * Checks the skin extractor manager on IJK hexahedron and vertex-hexahedron blocks. extractSkin
 * keeps only the faces of kept cells that no other kept cell shares. extractScalarSet then maps
 * node or cell values onto the skin from the last extractSkin call. facesPerCell turns a skin into
 * face counts per input cell id, so each expectation is a small map.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFInt64;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

import unnamed.TestMeshes;

class MxSkinExtractorManagerTest {

    private static MxSkinExtractorManager hexaManager(int ni, int nj, int nk) {
        return new MxSkinExtractorManager(TestMeshes.block(ni, nj, nk), MoMeshVizDataMapping.MeshType.VOLUME_MESH_HEXAHEDRON_IJK);
    }

    /** The number of skin faces of each input cell. */
    private static Map<Long, Integer> facesPerCell(MeXSurfaceMeshUnstructured<?, ?, ?> skin) {
        MeXTopologyI topology = (MeXTopologyI) skin.getTopology();
        Map<Long, Integer> faces = new TreeMap<>();
        // Each skin face adds one to the count of its input cell; Map equality ignores the
        // TreeMap's key order.
        for (long c = 0; c < topology.getNumCells(); c++)
            faces.merge(topology.getInputCellIdI(c), 1, Integer::sum);
        return faces;
    }

    @Test
    void theSkinOfABlockIsItsOuterFacesOverItsOuterNodesWithTheirValues() throws Exception {
        MxSkinExtractorManager manager = hexaManager(2, 2, 2);
        MeXSurfaceMeshUnstructured<?, ?, ?> skin = manager.extractSkin(null);

        // A 2x2x2 block has six sides of 2x2 faces, so 24 skin faces, and each of its 8 cells is a
        // corner with 3 outer faces.
        assertEquals(24, skin.getTopology().getNumCells());
        facesPerCell(skin).values().forEach(n -> assertEquals(3, n));
        assertEquals(8, facesPerCell(skin).size());
        // The block has 3x3x3 = 27 nodes, and only the centre node lies on no outer face, leaving
        // 26.
        assertEquals(26, skin.getGeometry().getSize());

        MiScalardSetI xyz = new MiScalardSetI() {
            // Reads node n as grid point (n%3, n/3%3, n/9) and encodes it as x + 10y + 100z, e.g.
            // node 13 is (1,1,1) giving 111, so the loop passes only if each skin node carries its
            // input node's value.
            public double get(long n) { return n % 3 + 10 * (n / 3 % 3) + 100 * (n / 9); }
            public DataBinding getBinding() { return DataBinding.PER_NODE; }
            public String getName() { return "xyz"; }
            public long getTimeStamp() { return 1; }
        };
        MeXScalardSetI onSkin = manager.extractScalarSet(xyz);
        assertEquals(DataBinding.PER_NODE, onSkin.getBinding());
        for (long n = 0; n < 26; n++) {
            double[] p = skin.getGeometry().getCoord(n);
            assertEquals(p[0] + 10 * p[1] + 100 * p[2], onSkin.get(n));
        }
    }

    @Test
    void theSkinOfAVertexBlockHasItsOwnNodesPerFaceAndCarriesCellValues() throws Exception {
        MxSkinExtractorManager manager = new MxSkinExtractorManager(TestMeshes.vertexBlock(2, 1, 1),
                MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK);
        MeXSurfaceMeshUnstructured<?, ?, ?> skin = manager.extractSkin(null);
        // The two cells each lose the one face they share, leaving 5 each.
        assertEquals(Map.of(0L, 5, 1L, 5), facesPerCell(skin));
        // A vertex block gives each face its own 4 nodes: 10 faces make 40 nodes.
        assertEquals(40, skin.getGeometry().getSize());

        MiScalardSetIjk cellI = new MiScalardSetIjk() {
            // With one cell in j and k the cell id equals i, so each face's value must equal its
            // input cell id.
            public double get(int i, int j, int k) { return i; }
            public DataBinding getBinding() { return DataBinding.PER_CELL; }
            public String getName() { return "i"; }
            public long getTimeStamp() { return 1; }
        };
        MeXScalardSetI onSkin = manager.extractScalarSet(cellI);
        MeXTopologyI topology = (MeXTopologyI) skin.getTopology();
        for (long f = 0; f < 10; f++)
            assertEquals(topology.getInputCellIdI(f), onSkin.get(f));
    }

    @Test
    void aFilteredOutCornerCellLeavesItsNeighboursInnerFacesInTheSkin() throws Exception {
        MiCellFilterIjk noCorner = new MiCellFilterIjk() {
            // Rejects only cell 0: its 3 outer faces go, while neighbours 1, 2 and 4 each expose
            // the face they shared with it, so the total stays 24 - 3 + 3 = 24.
            public boolean acceptCell(int i, int j, int k) { return i + j + k > 0; }
            public long getTimeStamp() { return 1; }
        };
        MeXSurfaceMeshUnstructured<?, ?, ?> skin = hexaManager(2, 2, 2).extractSkin(noCorner);

        Map<Long, Integer> faces = facesPerCell(skin);
        assertEquals(24, skin.getTopology().getNumCells());
        assertTrue(!faces.containsKey(0L));
        assertEquals(Map.of(1L, 4, 2L, 4, 3L, 3, 4L, 4, 5L, 3, 6L, 3, 7L, 3), faces);
    }

    /** A cell range field holding values (null: an empty field). */
    private static SoMFInt64 field(long... values) {
        // Returns the given array whatever start is passed, so the manager reads exactly these
        // values, or null.
        return new SoMFInt64(Inventor.ConstructorCommand.DontCreateInstance, 0L) {
            @Override
            public long[] getValues(int start) {
                return values;
            }
        };
    }

    @Test
    void cellRangeFieldsIncludeTheirLastCellAndABoundOfTheWrongSizeIsOpen() throws Exception {
        MxSkinExtractorManager manager = hexaManager(3, 1, 1);
        // Min and max both (1,0,0) keep cell 1 alone, so the max is inclusive and the lone cell
        // shows all 6 faces.
        manager.setCellRanges(field(1, 0, 0), field(1, 0, 0));
        assertEquals(Map.of(1L, 6), facesPerCell(manager.extractSkin(null)));

        // A one-value min is the wrong size for an IJK mesh and is treated as open, so cells 0 and
        // 1 are kept.
        manager.setCellRanges(field(1), field(1, 0, 0));
        assertEquals(Map.of(0L, 5, 1L, 5), facesPerCell(manager.extractSkin(null)));

        // Null fields leave both bounds open: all 3 cells, the middle one showing only 4 faces.
        manager.setCellRanges(field((long[]) null), field((long[]) null));
        assertEquals(Map.of(0L, 5, 1L, 4, 2L, 5), facesPerCell(manager.extractSkin(null)));

        // The recorder logs each call of the unstructured extractor: every setCellRanges clears
        // first, an inclusive max of 5 is passed as 6, and a two-value min becomes -1.
        manager.unstructuredExtractor = new RecordingExtractors.Unstructured();
        manager.setCellRanges(field(2), field(5));
        manager.setCellRanges(field(1, 2), field(5));
        assertEquals(List.of("clear", "add[2, 6]", "clear", "add[-1, 6]"),
                ((RecordingExtractors.Unstructured) manager.unstructuredExtractor).calls);
    }
}
