/*
 * Turns a volume unstructured mesh into slices and isosurfaces by handing its kept cells to the
 * MarchingExtractor routines surface and lines. The cells method returns a producer that, when
 * run, walks every cell, skips those the inherited ranges reject, and passes each kept cell's
 * number, node indices, coordinates and faces to the consumer. The iso method builds the corner
 * function for isosurfaces. Each nested subclass pairs one shape function (plane, cylinder, sphere
 * or iso) with cells and gives both to surface or lines. The ranges filled by addCellRange are
 * shared by every later extraction.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractUnstructured;
import com.calnedor.meshvizxlm.extractors.slice.MiCylinderSliceExtractUnstructured;
import com.calnedor.meshvizxlm.extractors.slice.MiPlaneSliceExtractUnstructured;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The slices and isosurfaces (see MarchingExtractor) of volume unstructured meshes: the kept cells
 * are those in the cell ranges, alive and accepted by the cell filter (if any); the corners' refs
 * are the input nodes. The cells' shape follows from their number of nodes, as in
 * UnstructuredSkinExtractor.
 */
public class UnstructuredMarchingExtractor extends MarchingExtractor {

    private final MiVolumeMeshUnstructured<?, ?, ?> mesh;

    public UnstructuredMarchingExtractor(MiVolumeMeshUnstructured<?, ?, ?> mesh) {
        this.mesh = mesh;
    }

    public void addCellRange(long begin, long end) {
        ranges.add(begin, end);
    }

    protected Consumer<CellConsumer> cells(MiCellFilterI cellFilter) {
        // The topology and geometry are read only when the producer runs, so it sees the mesh as
        // it is at extraction time, not as it was when cells was called.
        return consumer -> {
            MiTopologyExplicitI<?> topology = mesh.getTopology();
            MiGeometryI geometry = mesh.getGeometry();
            for (long c = 0; c < topology.getNumCells(); c++) {
                // A cell is kept only if it lies in the ranges, is alive and passes the cell
                // filter.
                if (!ranges.keeps(topology, c, cellFilter))
                    continue;
                MiCell cell = topology.getCell(c);
                // refs[n] and coords[n] share the cell's local node order, so the local node
                // numbers in facesOf index both arrays.
                long[] refs = new long[cell.getNumNodes()];
                double[][] coords = new double[refs.length][];
                for (int n = 0; n < refs.length; n++) {
                    refs[n] = cell.getNodeIndex(n);
                    coords[n] = geometry.getCoord(refs[n]);
                }
                // facesOf throws UnsupportedOperationException for a cell whose node count is not
                // 4, 5, 6 or 8, which stops the whole extraction.
                consumer.cell(c, refs, coords, UnstructuredSkinExtractor.facesOf(cell));
            }
        };
    }

    /** The iso function of a per-node set, or of a per-cell set seen at each node as the mean of its alive cells. */
    protected CornerFunction iso(double isoValue, MiScalardSetI isoScalarSet) {
        // A per-node set is used directly; any other binding is treated as per-cell and averaged
        // onto the nodes below.
        if (isoScalarSet.getBinding() == DataBinding.PER_NODE)
            return nodeIso(isoValue, isoScalarSet);
        MiTopologyExplicitI<?> topology = mesh.getTopology();
        // Each node index maps to {sum of its cells' values, number of those cells}.
        Map<Long, double[]> sums = new HashMap<>();
        for (long c = 0; c < topology.getNumCells(); c++) {
            // Dead cells add nothing to any node's mean.
            if (topology.hasDeadCells() && topology.isDead(c))
                continue;
            MiCell cell = topology.getCell(c);
            for (int n = 0; n < cell.getNumNodes(); n++) {
                double[] sum = sums.computeIfAbsent(cell.getNodeIndex(n), k -> new double[2]);
                sum[0] += isoScalarSet.get(c);
                sum[1]++;
            }
        }
        // For example, a node shared by alive cells with values 2.0 and 4.0 holds {6.0, 2}, so its
        // mean is 3.0; with isoValue 1.0 the function gives 2.0 there. The means are computed once
        // per call of iso, so changes to the set after that call are not seen.
        return (cell, corner, ref, p) -> sums.get(ref)[0] / sums.get(ref)[1] - isoValue;
    }

    public static class PlaneSlice extends UnstructuredMarchingExtractor implements MiPlaneSliceExtractUnstructured {
        public PlaneSlice(MiVolumeMeshUnstructured<?, ?, ?> mesh) {
            super(mesh);
        }

        @Override
        public ExtractedSurfaceMesh extractSlice(SbVec3d planeNormal, double planeDistance, MiCellFilterI cellFilter) {
            // plane builds the signed function of the plane, and surface runs it over the cells
            // that cells(cellFilter) produces.
            return surface(plane(planeNormal, planeDistance), cells(cellFilter));
        }

        @Override
        public SliceLineMesh extractLineSlice(SbVec3d planeNormal, double planeDistance, MiCellFilterI cellFilter) {
            return lines(plane(planeNormal, planeDistance), cells(cellFilter));
        }
    }

    public static class CylinderSlice extends UnstructuredMarchingExtractor implements MiCylinderSliceExtractUnstructured {
        public CylinderSlice(MiVolumeMeshUnstructured<?, ?, ?> mesh) {
            super(mesh);
        }

        @Override
        public ExtractedSurfaceMesh extractSlice(SbVec3d center, double radius, SbVec3d axis, MiCellFilterI cellFilter) {
            return surface(cylinder(center, radius, axis), cells(cellFilter));
        }
    }

    public static class SphereSlice extends UnstructuredMarchingExtractor implements MiSphereSliceExtractUnstructured {
        public SphereSlice(MiVolumeMeshUnstructured<?, ?, ?> mesh) {
            super(mesh);
        }

        @Override
        public ExtractedSurfaceMesh extractSlice(SbVec3d center, double radius, MiCellFilterI cellFilter) {
            return surface(sphere(center, radius), cells(cellFilter));
        }
    }

    public static class Isosurface extends UnstructuredMarchingExtractor implements MiIsosurfExtractUnstructured {
        public Isosurface(MiVolumeMeshUnstructured<?, ?, ?> mesh) {
            super(mesh);
        }

        @Override
        public ExtractedSurfaceMesh extractIsovalue(double isoValue, MiScalardSetI isoScalarSet, MiCellFilterI cellFilter) {
            return surface(iso(isoValue, isoScalarSet), cells(cellFilter));
        }

        @Override
        public SliceLineMesh extractLineIsovalue(double isoValue, MiScalardSetI isoScalarSet, MiCellFilterI cellFilter) {
            return lines(iso(isoValue, isoScalarSet), cells(cellFilter));
        }
    }
}
