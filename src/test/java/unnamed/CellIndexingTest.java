package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.MiMesh;

import org.junit.jupiter.api.Test;

class CellIndexingTest {

    @Test
    void aCellNumberMapsToItsIjkWithIFastestThenJThenK() {
        CellIndexer indexer = new CellIndexer(3, 4);
        int[] ijk = new int[3];
        for (int k = 0; k < 5; k++)
            for (int j = 0; j < 4; j++)
                for (int i = 0; i < 3; i++) {
                    // 12 is the 3 x 4 cells of one K layer.
                    long cell = i + 3L * j + 12L * k;
                    indexer.map(cell, ijk);
                    assertArrayEquals(new int[] {i, j, k}, ijk);
                    assertArrayEquals(new long[] {i, j, k}, indexer.mapCellIndices(cell, null));
                }
        long[] given = new long[3];
        // 59 = 2 + 3 * 3 + 12 * 4, so (2, 3, 4); a given array is filled and returned itself,
        // while a null one gets a new array.
        assertSame(given, indexer.mapCellIndices(59, given));
        assertArrayEquals(new long[] {2, 3, 4}, given);

        ICellIndexer ij = new ICellIndexer(3);
        // With 3 cells in I, 11 = 2 + 3 * 3, so i = 2 and j = 3.
        assertEquals(2, ij.getI(11));
        assertEquals(3, ij.getJ(11));
    }

    @Test
    void createMapsIjkMeshesThroughTheirCellCountsAndLeavesOtherIndicesAsGiven() {
        MiMesh block = TestMeshes.block(3, 4, 5);
        MeshIndexMapper hexa = MeshIndexMapper.create(block, MoMeshVizDataMapping.MeshType.VOLUME_MESH_HEXAHEDRON_IJK);
        MeshIndexMapper vertexHexa = MeshIndexMapper.create(block, MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK);
        assertEquals(IjkMeshIndexMapper.class, hexa.getClass());
        assertEquals(IjkMeshIndexMapper.class, vertexHexa.getClass());
        // On the 3 x 4 x 5 block, 23 = 2 + 3 * 3 + 12 * 1 gives (2, 3, 1), and 49 = 1 + 0 + 12 * 4
        // gives (1, 0, 4), for both IJK mesh types.
        assertArrayEquals(new long[] {2, 3, 1}, hexa.mapIndex(23, null));
        assertArrayEquals(new long[] {1, 0, 4}, vertexHexa.mapIndex(49, new long[3]));

        MeshIndexMapper other = MeshIndexMapper.create(block, MoMeshVizDataMapping.MeshType.VOLUME_MESH_UNSTRUCTURED);
        assertEquals(MeshIndexMapper.class, other.getClass());
        long[] indices = {23};
        // For other mesh types the array passed in comes back as the same object.
        assertSame(indices, other.mapIndex(23, indices));
    }
}
