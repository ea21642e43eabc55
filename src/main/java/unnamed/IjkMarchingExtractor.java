/*
 * Turns the cell ranges and the cell filter into a lazy walk over the kept cells, in k, then j,
 * then i order. The walk hands each cell to a MarchingExtractor consumer together with its id,
 * corner refs, corner coordinates and face list. Each nested class pairs that walk with one cut
 * function (plane, cylinder, sphere or iso) and passes both to surface. ijk turns a cell id back
 * into (i, j, k), so that per-cell sets and the iso mean can read the input set at that cell.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiCylinderSliceExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiPlaneSliceExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

import java.util.function.Consumer;

/**
 * The slices and isosurfaces (see MarchingExtractor) of IJK meshes of hexahedra: the kept cells are
 * those in the cell ranges and accepted by the cell filter (if any); a cell's id is i + j ni + k ni nj
 * and its corners are numbered as in IjkSkinMesh. In hexahedron meshes the corners' refs are the
 * input nodes (per-node sets are indexed by them); in vertex hexahedron meshes each cell holds its own
 * corners, ref 8 id + corner. IJK sets hold one value per cell; as iso sets, a node takes the mean of
 * the cells around it.
 */
public class IjkMarchingExtractor extends MarchingExtractor {

    /**
     * Lattice offset of each corner from its cell's (i, j, k); for example, corner 6 sits at (+1,
     * +1, +1) and corner 3 at (0, +1, 0).
     */
    private static final int[] DI = {0, 1, 1, 0, 0, 1, 1, 0}, DJ = {0, 0, 1, 1, 0, 0, 1, 1}, DK = {0, 0, 0, 0, 1, 1, 1, 1};

    private final MiMeshIjk<?> mesh;

    public IjkMarchingExtractor(MiMeshIjk<?> mesh) {
        this.mesh = mesh;
    }

    public void addCellRange(int beginI, int beginJ, int beginK, int endI, int endJ, int endK) {
        ranges.add(beginI, beginJ, beginK, endI, endJ, endK);
    }

    /**
     * Topology sizes are read when the consumer runs, not when the walk is built, so each surface
     * call uses the mesh's sizes at that time.
     */
    protected Consumer<CellConsumer> cells(MiCellFilterIjk cellFilter) {
        return consumer -> {
            MiTopologyIjk topology = mesh.getTopology();
            int ni = topology.getNumCellsI(), nj = topology.getNumCellsJ(), nk = topology.getNumCellsK();
            for (int k = 0; k < nk; k++)
                for (int j = 0; j < nj; j++)
                    for (int i = 0; i < ni; i++) {
                        // The range test comes first and short-circuits, so the filter is only
                        // asked about cells that lie in the ranges.
                        if (!ranges.contains(i, j, k) || (cellFilter != null && !cellFilter.acceptCell(i, j, k)))
                            continue;
                        // Casting to long before multiplying keeps large blocks from overflowing
                        // int; for example, ni = nj = 2000 and k = 1000 gives 4,000,000,000.
                        long id = i + (long) j * ni + (long) k * ni * nj;
                        long[] refs;
                        double[][] coords;
                        if (mesh instanceof MiVolumeMeshHexahedronIjk) {
                            MiVolumeMeshHexahedronIjk<?, ?> hexahedra = (MiVolumeMeshHexahedronIjk<?, ?>) mesh;
                            refs = hexahedra.getTopology().getCellNodeIndices(i, j, k);
                            coords = new double[8][];
                            for (int c = 0; c < 8; c++)
                                coords[c] = hexahedra.getGeometry().getCoord(refs[c]);
                        } else {
                            // Vertex cells carry their own corners, so refs are built per cell:
                            // for example, cell 3, corner 5 gets 29. This way neighbouring cells
                            // never share a ref.
                            coords = ((MiVolumeMeshVertexHexahedronIjk<?, ?>) mesh).getGeometry().getCellCoords(i, j, k);
                            refs = new long[8];
                            for (int c = 0; c < 8; c++)
                                refs[c] = 8 * id + c;
                        }
                        consumer.cell(id, refs, coords, IjkSkinMesh.FACES);
                    }
        };
    }

    /** The (i, j, k) of a cell id. */
    private int[] ijk(long cell) {
        MiTopologyIjk topology = mesh.getTopology();
        int ni = topology.getNumCellsI(), nj = topology.getNumCellsJ();
        // Inverts id = i + j ni + k ni nj. For example, with ni = 4 and nj = 3, id 29 gives i = 29
        // % 4 = 1, j = 29 / 4 % 3 = 1 and k = 29 / 12 = 2.
        return new int[] {(int) (cell % ni), (int) (cell / ni % nj), (int) (cell / ((long) ni * nj))};
    }

    /** The iso function of a per-cell set: at each corner, the mean of the cells around its node, minus the iso value. */
    protected CornerFunction iso(double isoValue, MiScalardSetIjk isoScalarSet) {
        MiTopologyIjk topology = mesh.getTopology();
        int[] n = {topology.getNumCellsI(), topology.getNumCellsJ(), topology.getNumCellsK()};
        // The corner's lattice node is (gi, gj, gk). The cells sharing it run from g - 1 to g on
        // each axis, clamped to [0, n - 1]. An interior node therefore averages 8 cells, but the
        // node at corner 0 of cell (0, 0, 0) averages only that one cell. count is never zero
        // because the cell itself is always in the range.
        return (cell, corner, ref, p) -> {
            int[] c = ijk(cell);
            int gi = c[0] + DI[corner], gj = c[1] + DJ[corner], gk = c[2] + DK[corner];
            double sum = 0;
            int count = 0;
            for (int k = Math.max(gk - 1, 0); k <= Math.min(gk, n[2] - 1); k++)
                for (int j = Math.max(gj - 1, 0); j <= Math.min(gj, n[1] - 1); j++)
                    for (int i = Math.max(gi - 1, 0); i <= Math.min(gi, n[0] - 1); i++) {
                        sum += isoScalarSet.get(i, j, k);
                        count++;
                    }
            // Subtracting isoValue puts the surface where this function changes sign. For example,
            // a mean of 5 with isoValue 3 gives 2.
            return sum / count - isoValue;
        };
    }

    /**
     * Per-cell binding: each extracted cell reads the set at the (i, j, k) of its input cell id.
     */
    public MeXScalardSetI extractScalarSet(MiScalardSetIjk scalarSet) {
        return scalarSet(DataBinding.PER_CELL, null, cell -> {
            int[] c = ijk(cell);
            return scalarSet.get(c[0], c[1], c[2]);
        }, scalarSet.getName());
    }

    public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk vec3Set) {
        return vec3Set(DataBinding.PER_CELL, null, cell -> {
            int[] c = ijk(cell);
            return vec3Set.get(c[0], c[1], c[2]);
        }, vec3Set.getName());
    }

    /**
     * Each slice class builds a fresh walk on every call, so the cell filter passed to that call
     * is the one applied.
     */
    public static class PlaneSlice extends IjkMarchingExtractor implements MiPlaneSliceExtractHexahedronIjk {
        public PlaneSlice(MiMeshIjk<?> mesh) {
            super(mesh);
        }

        @Override
        public ExtractedSurfaceMesh extractSlice(SbVec3d planeNormal, double planeDistance, MiCellFilterIjk cellFilter) {
            return surface(plane(planeNormal, planeDistance), cells(cellFilter));
        }
    }

    public static class CylinderSlice extends IjkMarchingExtractor implements MiCylinderSliceExtractHexahedronIjk {
        public CylinderSlice(MiMeshIjk<?> mesh) {
            super(mesh);
        }

        @Override
        public ExtractedSurfaceMesh extractSlice(SbVec3d center, double radius, SbVec3d axis, MiCellFilterIjk cellFilter) {
            return surface(cylinder(center, radius, axis), cells(cellFilter));
        }
    }

    public static class SphereSlice extends IjkMarchingExtractor implements MiSphereSliceExtractHexahedronIjk {
        public SphereSlice(MiMeshIjk<?> mesh) {
            super(mesh);
        }

        @Override
        public ExtractedSurfaceMesh extractSlice(SbVec3d center, double radius, MiCellFilterIjk cellFilter) {
            return surface(sphere(center, radius), cells(cellFilter));
        }
    }

    public static class Isosurface extends IjkMarchingExtractor implements MiIsosurfExtractHexahedronIjk {
        public Isosurface(MiMeshIjk<?> mesh) {
            super(mesh);
        }

        @Override
        public ExtractedSurfaceMesh extractIsovalue(double isoValue, MiScalardSetIjk isoScalarSet, MiCellFilterIjk cellFilter) {
            return surface(iso(isoValue, isoScalarSet), cells(cellFilter));
        }

        /**
         * This overload takes a set indexed by corner ref rather than by (i, j, k), and hands it
         * to nodeIso instead of averaging cells.
         */
        @Override
        public ExtractedSurfaceMesh extractIsovalue(double isoValue, MiScalardSetI isoScalarSet, MiCellFilterIjk cellFilter) {
            return surface(nodeIso(isoValue, isoScalarSet), cells(cellFilter));
        }
    }
}
