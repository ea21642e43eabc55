/*
 * Tests the slice, isosurface and slab extractor managers on small meshes whose results can be
 * checked by hand. The checks cover areas, coordinates, the input cell behind each output polygon,
 * and the data sets carried onto the output. The helpers build per-node scalar sets from a
 * coordinate function and explicit unstructured meshes from node and cell arrays, including a unit
 * cube made from TestMeshes.block. Polygons are measured by their vector area. Several tests
 * narrow the input with cell ranges and cell filters and check which input cell ids remain.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping.MeshType;
import com.calnedor.meshvizxlm.mesh.Dimension;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshFromPolyhedralMesh;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.ToDoubleFunction;

import org.junit.jupiter.api.Test;

import unnamed.ExtractionTestMeshes;
import unnamed.TestMeshes;

/** Slices, isosurfaces and slabs, extracted through their managers as the nodes call them. */
class MarchingExtractorManagersTest {

    /** A per-node scalar set of the given function of the nodes' coordinates. */
    private static MiScalardSetI nodeSet(MiGeometryI geometry, ToDoubleFunction<double[]> f) {
        // Each value is computed on request from the node's coordinates, and the time stamp stays
        // 1.
        return new MiScalardSetI() {
            public double get(long n) { return f.applyAsDouble(geometry.getCoord(n)); }
            public DataBinding getBinding() { return DataBinding.PER_NODE; }
            public String getName() { return "f"; }
            public long getTimeStamp() { return 1; }
        };
    }

    /**
     * A volume unstructured mesh over the given nodes; each cell is a list of node indices, its
     * shape following from their number.
     */
    private static MiVolumeMeshUnstructured<MiVolumeCell, MiVolumeTopologyExplicitI<MiVolumeCell>, MiGeometryI> unstructured(double[][] nodes, long[][] cells) {
        // A new cell object is built on each getCell call and reads its node indices straight from
        // the cells array. getCenter, getRelativeSize and isPointInsideCell return null, 0 and
        // false, so only the node indices and their count carry information.
        MiVolumeTopologyExplicitI<MiVolumeCell> topology = new MiVolumeTopologyExplicitI<MiVolumeCell>() {
            public MiVolumeCell getCell(long id) {
                return new MiVolumeCell() {
                    public long getNodeIndex(int node) { return cells[(int) id][node]; }
                    public int getNumNodes() { return cells[(int) id].length; }
                    public double[] getCenter(MiGeometryI geometry) { return null; }
                    public double getRelativeSize(MiGeometryI geometry) { return 0; }
                    public boolean isPointInsideCell(MiGeometryI geometry, double[] point, double[] weights) { return false; }
                };
            }
            public long getNumCells() { return cells.length; }
            public boolean hasDeadCells() { return false; }
            public boolean isDead(long cellIndex) { return false; }
            public long getBeginNodeId() { return 0; }
            // Node ids run from 0 up to, but not including, nodes.length.
            public long getEndNodeId() { return nodes.length; }
            public long getTimeStamp() { return 1; }
        };
        MiGeometryI geometry = new MiGeometryI() {
            // Returns a copy, so a caller that changes the array leaves the mesh's nodes as they
            // were.
            public double[] getCoord(long n) { return nodes[(int) n].clone(); }
            public String getNodeName(long n) { return Long.toString(n); }
            public long getTimeStamp() { return 1; }
        };
        return new MiVolumeMeshUnstructured<MiVolumeCell, MiVolumeTopologyExplicitI<MiVolumeCell>, MiGeometryI>() {
            public MiVolumeTopologyExplicitI<MiVolumeCell> getTopology() { return topology; }
            public MiGeometryI getGeometry() { return geometry; }
        };
    }

    /** The unit cube cut into n x n x n hexahedra, as an unstructured mesh. */
    private static MiVolumeMeshUnstructured<MiVolumeCell, MiVolumeTopologyExplicitI<MiVolumeCell>, MiGeometryI> unitCube(int n) {
        MiGeometryI block = TestMeshes.block(n, n, n).getGeometry();
        // (n + 1)^3 nodes; for n = 2 that is 27.
        double[][] nodes = new double[(n + 1) * (n + 1) * (n + 1)][];
        // Node p here is node p of the block, so the block's cell node indices stay valid, and
        // each coordinate is divided by n to scale the block down.
        for (int p = 0; p < nodes.length; p++) {
            nodes[p] = block.getCoord(p);
            for (int c = 0; c < 3; c++)
                nodes[p][c] /= n;
        }
        // Cell id is i + n * j + n * n * k, so i varies fastest. For n = 2, the four cells with k
        // = 0 get ids 0 to 3, for example (1, 1, 0) gets 3.
        long[][] cells = new long[n * n * n][];
        for (int k = 0; k < n; k++)
            for (int j = 0; j < n; j++)
                for (int i = 0; i < n; i++)
                    cells[i + n * j + n * n * k] = TestMeshes.block(n, n, n).getTopology().getCellNodeIndices(i, j, k);
        return unstructured(nodes, cells);
    }

    /** The sum of the polygons' areas. */
    private static double area(MeXSurfaceMeshUnstructured<?, ?, ?> surface) {
        double area = 0;
        for (long c = 0; c < surface.getTopology().getNumCells(); c++) {
            double[] normal = normal(surface, c);
            // Half the length of the doubled vector area is the polygon's area.
            area += Math.sqrt(normal[0] * normal[0] + normal[1] * normal[1] + normal[2] * normal[2]) / 2;
        }
        return area;
    }

    /** Twice the vector area of a polygon. */
    private static double[] normal(MeXSurfaceMeshUnstructured<?, ?, ?> surface, long cell) {
        var polygon = surface.getTopology().getCell(cell);
        double[] normal = new double[3];
        // Sums the cross products of consecutive vertices, wrapping from the last to the first.
        // For a planar polygon the result is perpendicular to it, twice its area long, and points
        // according to the vertex order.
        for (int n = 0; n < polygon.getNumNodes(); n++) {
            double[] a = surface.getGeometry().getCoord(polygon.getNodeIndex(n));
            double[] b = surface.getGeometry().getCoord(polygon.getNodeIndex((n + 1) % polygon.getNumNodes()));
            normal[0] += a[1] * b[2] - a[2] * b[1];
            normal[1] += a[2] * b[0] - a[0] * b[2];
            normal[2] += a[0] * b[1] - a[1] * b[0];
        }
        return normal;
    }

    /**
     * The TreeSet drops duplicates, so a cell that yields several polygons counts once.
     */
    private static Set<Long> inputCells(MeXSurfaceMeshUnstructured<?, ?, ?> surface) {
        Set<Long> cells = new TreeSet<>();
        for (long c = 0; c < surface.getTopology().getNumCells(); c++)
            cells.add(((MeXTopologyI) surface.getTopology()).getInputCellIdI(c));
        return cells;
    }

    /**
     * Indices are at least 0, so only cell (0, 0, 0) has a sum of 0 and is rejected.
     */
    private static final MiCellFilterIjk ALL_BUT_FIRST = new MiCellFilterIjk() {
        public boolean acceptCell(int i, int j, int k) { return i + j + k > 0; }
        public long getTimeStamp() { return 1; }
    };

    @Test
    void aPlaneAtHalfHeightThroughAUnitCubeOfCellsGivesASquareOfArea1WhereZIsHalfEverywhere() throws Exception {
        var mesh = unitCube(2);
        MxPlaneSliceExtractorManager manager = new MxPlaneSliceExtractorManager(mesh, MeshType.VOLUME_MESH_UNSTRUCTURED);
        List<String> calls = new ArrayList<>();
        // Records every begin and end call with its mesh-changed and data-changed flags, in order.
        manager.setCallback(new MiExtractorCallback() {
            public void beginCallback(boolean meshChanged, boolean topologyChanged, boolean dataChanged) { calls.add("begin " + meshChanged + " " + dataChanged); }
            public void endCallback(boolean meshChanged, boolean topologyChanged, boolean dataChanged) { calls.add("end " + meshChanged + " " + dataChanged); }
        });
        SbVec3d up = new SbVec3d(0, 0, 1);

        // as MoMeshPlaneSlice.updateSlice does with edges and faces shown: the lines, then the surface, then the data
        MeXLineMeshUnstructured<?, ?, ?> lines = manager.getUnstructuredExtractor().extractLineSlice(up, 0.5, null);
        MeXSurfaceMeshUnstructured<?, ?, ?> slice = manager.getUnstructuredExtractor().extractSlice(up, 0.5, null);
        MeXScalardSetI z = manager.getUnstructuredExtractor().extractScalarSet(nodeSet(mesh.getGeometry(), p -> p[2]));

        // A horizontal plane through the unit cube cuts a 1 x 1 square, so the polygons add up to
        // 1.
        assertEquals(1, area(slice), 1e-12);
        // The line slice and the surface slice are expected to share the same number of nodes.
        assertEquals(slice.getGeometry().getSize(), lines.getGeometry().getSize());
        for (long n = 0; n < slice.getGeometry().getSize(); n++) {
            assertEquals(0.5, slice.getGeometry().getCoord(n)[2], 1e-12);
            // z comes from the node function p[2], so its value at each slice node equals that
            // node's height of 0.5.
            assertEquals(0.5, z.get(n), 1e-12);
        }
        assertEquals(Set.of(0L, 1L, 2L, 3L), inputCells(slice)); // the plane lies on the top of the lower cells only
        // Both geometry extractions report a mesh change, and the data extraction that follows
        // reports only a data change.
        assertEquals(List.of("begin true false", "end true false", "begin true false", "end true false", "begin false true", "end false true"), calls);

        // the lines are the cells' faces cut by the plane, each once: the square's 4 sides and its 2 inner lines
        assertTrue(lines instanceof MeXLineMeshFromPolyhedralMesh);
        double length = 0;
        for (long s = 0; s < lines.getTopology().getNumCells(); s++) {
            double[] a = lines.getGeometry().getCoord(lines.getTopology().getCell(s).getNodeIndex(0));
            double[] b = lines.getGeometry().getCoord(lines.getTopology().getCell(s).getNodeIndex(1));
            length += Math.hypot(Math.hypot(a[0] - b[0], a[1] - b[1]), a[2] - b[2]);
        }
        // Each of the 4 sides and 2 inner lines has length 1, so the total is 6.
        assertEquals(6, length, 1e-12);
    }

    @Test
    void theIsosurfaceOfXAtAQuarterOnATwoCellBlockIsThePlaneXAQuarterTurnedTowardsGrowingX() throws Exception {
        var block = TestMeshes.block(2, 1, 1);
        MxIsosurfExtractorManager manager = new MxIsosurfExtractorManager(block, MeshType.VOLUME_MESH_HEXAHEDRON_IJK);
        // With the data equal to x, the value 0.25 is reached on the plane x = 0.25.
        MeXSurfaceMeshUnstructured<?, ?, ?> iso = manager.getHexahedronExtractor().extractIsovalue(0.25, nodeSet(block.getGeometry(), p -> p[0]), null);

        assertEquals(1, area(iso), 1e-12);
        for (long n = 0; n < iso.getGeometry().getSize(); n++)
            assertEquals(0.25, iso.getGeometry().getCoord(n)[0], 1e-12);
        for (long c = 0; c < iso.getTopology().getNumCells(); c++)
            assertTrue(normal(iso, c)[0] > 0);
        assertEquals(Set.of(0L), inputCells(iso));
    }

    @Test
    void aSphereThatMissesTheMeshGivesAnEmptySlice() {
        MxSphereSliceExtractorManager manager = new MxSphereSliceExtractorManager(TestMeshes.block(2, 2, 2), MeshType.VOLUME_MESH_HEXAHEDRON_IJK);
        // Called before any slice has been extracted, extractScalarSet is expected to return null.
        assertNull(manager.getHexahedronIjkExtractor().extractScalarSet(nodeSet(TestMeshes.block(2, 2, 2).getGeometry(), p -> p[0])));

        // A sphere of radius 1 around (10, 10, 10) is expected to miss the block and give an empty
        // mesh rather than null.
        MeXSurfaceMeshUnstructured<?, ?, ?> slice = manager.getHexahedronIjkExtractor().extractSlice(new SbVec3d(10, 10, 10), 1, null);
        assertEquals(0, slice.getTopology().getNumCells());
        assertEquals(0, slice.getGeometry().getSize());
    }

    @Test
    void aCylinderSliceLiesAtItsRadiusFromItsAxisInTheCellsItCrosses() {
        var block = TestMeshes.block(2, 2, 1);
        MxCylinderSliceExtractorManager manager = new MxCylinderSliceExtractorManager(block, MeshType.VOLUME_MESH_HEXAHEDRON_IJK);
        // The axis passes through (1, 1, 5) along (0, 0, 2), which is not a unit vector, with
        // radius 0.5. Only x and y of each node matter for the distance check below.
        MeXSurfaceMeshUnstructured<?, ?, ?> slice = manager.getHexahedronExtractor().extractSlice(new SbVec3d(1, 1, 5), 0.5, new SbVec3d(0, 0, 2), null);

        Set<Double> heights = new TreeSet<>();
        for (long n = 0; n < slice.getGeometry().getSize(); n++) {
            double[] p = slice.getGeometry().getCoord(n);
            assertEquals(0.5, Math.hypot(p[0] - 1, p[1] - 1), 1e-12);
            heights.add(p[2]);
        }
        // Nodes at both z = 0 and z = 1 show that the slice spans the full height of the block.
        assertTrue(heights.contains(0.0) && heights.contains(1.0));
        // A circle of radius 0.5 around (1, 1) reaches into each of the four cells of the 2 x 2 x
        // 1 block.
        assertEquals(Set.of(0L, 1L, 2L, 3L), inputCells(slice));
    }

    @Test
    void aSlabIsTheSkinOfItsCellsWithinTheCellRanges() {
        MxSlabExtractorManager manager = new MxSlabExtractorManager(TestMeshes.block(3, 2, 1), MeshType.VOLUME_MESH_HEXAHEDRON_IJK);
        MeXSurfaceMeshUnstructured<?, ?, ?> slab = manager.extractSlab(1, 1, Dimension.I, null);
        // Two hexahedra have 12 faces, and the face they share is inside the slab, leaving 12 - 2
        // = 10.
        assertEquals(10, slab.getTopology().getNumCells());
        assertEquals(Set.of(1L, 4L), inputCells(slab));
        // getSurfaceMesh is expected to return the mesh of the latest extractSlab call.
        assertEquals(slab, manager.getSurfaceMesh());

        // With the data equal to x, each slab node's value must equal its own x, which shows that
        // the values follow the node order.
        MeXScalardSetI x = manager.extractScalarSet(nodeSet(TestMeshes.block(3, 2, 1).getGeometry(), p -> p[0]));
        for (long n = 0; n < slab.getGeometry().getSize(); n++)
            assertEquals(slab.getGeometry().getCoord(n)[0], x.get(n));

        // By the expected results, the bound 1 on j keeps only j = 0, while -1 on i and k leaves
        // those directions open.
        manager.setCellRange(new long[] {0, 0, 0}, new long[] {-1, 1, -1});
        assertEquals(Set.of(1L), inputCells(manager.extractSlab(1, 1, Dimension.I, null)));
        // The K slab takes the single layer, and the range leaves cells 0, 1 and 2 of row j = 0.
        // The filter then drops cell 0.
        assertEquals(Set.of(1L, 2L), inputCells(manager.extractSlab(0, 5, Dimension.K, ALL_BUT_FIRST)));
    }

    @Test
    void slicesKeepOnlyTheCellsInTheRangesThatTheFilterAccepts() {
        MxPlaneSliceExtractorManager manager = new MxPlaneSliceExtractorManager(TestMeshes.vertexBlock(2, 2, 1), MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK);
        SbVec3d up = new SbVec3d(0, 0, 1);
        manager.setCellRange(new long[] {0, 0, 0}, new long[] {-1, 1, -1});
        assertEquals(Set.of(0L, 1L), inputCells(manager.getIjkExtractor().extractSlice(up, 0.5, null)));
        MeXSurfaceMeshUnstructured<?, ?, ?> slice = manager.getIjkExtractor().extractSlice(up, 0.5, ALL_BUT_FIRST);
        assertEquals(Set.of(1L), inputCells(slice));
        // Only cell 1 remains, and its cut is expected to have area 1.
        assertEquals(1, area(slice), 1e-12);
        MxPlaneSliceExtractorManager unstructured = new MxPlaneSliceExtractorManager(unitCube(2), MeshType.VOLUME_MESH_UNSTRUCTURED);
        // For an unstructured mesh the range is on the linear cell id: 0 to 2 keeps cells 0 and 1,
        // so the upper bound is excluded.
        unstructured.setCellRange(new long[] {0}, new long[] {2});
        assertEquals(Set.of(0L, 1L), inputCells(unstructured.getUnstructuredExtractor().extractSlice(up, 0.5, null)));

        // IJK sets hold a value per cell, which each polygon takes
        MiScalardSetIjk cellI = new MiScalardSetIjk() {
            // 10 + i + 2j; cell 1 at (1, 0, 0) gives 11.
            public double get(int i, int j, int k) { return 10 + i + 2 * j; }
            public DataBinding getBinding() { return DataBinding.PER_CELL; }
            public String getName() { return "i"; }
            public long getTimeStamp() { return 1; }
        };
        MeXScalardSetI values = manager.getIjkExtractor().extractScalarSet(cellI);
        assertEquals(DataBinding.PER_CELL, values.getBinding());
        // The set is extracted after the filtered slice, so its values follow that slice's
        // polygons, which all come from cell 1.
        for (long c = 0; c < slice.getTopology().getNumCells(); c++)
            assertEquals(11, values.get(c));
    }

    @Test
    void aPerCellIsoSetTakesAtEachNodeTheMeanOfTheCellsAroundIt() throws Exception {
        MxIsosurfExtractorManager manager = new MxIsosurfExtractorManager(TestMeshes.vertexBlock(2, 1, 1), MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK);
        MiScalardSetIjk cellI = new MiScalardSetIjk() {
            public double get(int i, int j, int k) { return i; }
            public DataBinding getBinding() { return DataBinding.PER_CELL; }
            public String getName() { return "i"; }
            public long getTimeStamp() { return 1; }
        };
        // the nodes at x = 0, 1, 2 take 0, 0.5, 1
        MeXSurfaceMeshUnstructured<?, ?, ?> iso = manager.getIjkExtractor().extractIsovalue(0.25, cellI, null);
        assertEquals(1, area(iso), 1e-12);
        // Between node values 0 at x = 0 and 0.5 at x = 1, the value 0.25 is reached halfway, at x
        // = 0.5.
        for (long n = 0; n < iso.getGeometry().getSize(); n++)
            assertEquals(0.5, iso.getGeometry().getCoord(n)[0], 1e-12);
    }

    @Test
    void tetrahedraPyramidsAndWedgesAreCutWhole() {
        double[][] nodes = {{0, 0, 0}, {1, 0, 0}, {1, 1, 0}, {0, 1, 0}, {0, 0, 1}, {1, 0, 1}, {0, 1, 1}};
        // a tetrahedron, a pyramid over the unit square and a wedge over a half square
        var mesh = unstructured(nodes, new long[][] {{0, 1, 3, 4}, {0, 1, 2, 3, 4}, {0, 1, 3, 4, 5, 6}});
        MxPlaneSliceExtractorManager manager = new MxPlaneSliceExtractorManager(mesh, MeshType.VOLUME_MESH_UNSTRUCTURED);
        // The ranges are cleared and reset on each pass, so each slice covers only the cells from
        // cell up to cell + 1, excluded.
        for (long cell = 0; cell < 3; cell++) {
            manager.getUnstructuredExtractor().clearCellRanges();
            manager.getUnstructuredExtractor().addCellRange(cell, cell + 1);
            MeXSurfaceMeshUnstructured<?, ?, ?> slice = manager.getUnstructuredExtractor().extractSlice(new SbVec3d(0, 0, 1), 0.5, null);
            // At z = 0.5 the tetrahedron gives a triangle with legs 0.5, of area 0.125. The
            // pyramid, apex at (0, 0, 1), gives a square of side 0.5, of area 0.25. The wedge
            // keeps its half-square section, of area 0.5.
            assertEquals(new double[] {0.125, 0.25, 0.5}[(int) cell], area(slice), 1e-12);
        }

        // A seven-node cell matches none of the handled shapes, so slicing it is expected to throw
        // UnsupportedOperationException.
        var heptahedron = unstructured(nodes, new long[][] {{0, 1, 2, 3, 4, 5, 6}});
        MxPlaneSliceExtractorManager unsupported = new MxPlaneSliceExtractorManager(heptahedron, MeshType.VOLUME_MESH_UNSTRUCTURED);
        assertThrows(UnsupportedOperationException.class, () -> unsupported.getUnstructuredExtractor().extractSlice(new SbVec3d(0, 0, 1), 0.5, null));
    }

    @Test
    void aPerCellSetOnAHexahedronSlabGivesEachFaceTheValueOfItsCell() {
        MxSlabExtractorManager manager = new MxSlabExtractorManager(TestMeshes.block(3, 2, 1), MeshType.VOLUME_MESH_HEXAHEDRON_IJK);
        MeXSurfaceMeshUnstructured<?, ?, ?> slab = manager.extractSlab(1, 1, Dimension.I, null);
        MeXScalardSetI values = manager.extractScalarSet(ExtractionTestMeshes.scalars(DataBinding.PER_CELL, c -> 1000 + c));
        MeXVec3dSetI vectors = manager.getHexahedronExtractor().extractVec3Set(ExtractionTestMeshes.vectors(DataBinding.PER_CELL, c -> new double[] {c, 0, 0}));
        assertEquals(DataBinding.PER_CELL, values.getBinding());
        assertEquals(DataBinding.PER_CELL, vectors.getBinding());
        // cells 1 = (1, 0, 0) below y = 1 and 4 = (1, 1, 0) above it, 5 faces each
        for (long f = 0; f < 10; f++) {
            var face = slab.getTopology().getCell(f);
            double y = 0;
            // The mean y of a face's four nodes tells its cell. Faces of cell 1 have y of 0 or
            // 0.5, those of cell 4 have 1.5 or 2, and the shared face at y = 1 is absent.
            for (int n = 0; n < 4; n++)
                y += slab.getGeometry().getCoord(face.getNodeIndex(n))[1] / 4;
            // The per-cell values 1000 + c give 1001 and 1004, and each vector's x is the cell id
            // itself.
            assertEquals(y < 1 ? 1001 : 1004, values.get(f));
            assertEquals(y < 1 ? 1 : 4, vectors.get(f)[0]);
        }
    }
}
