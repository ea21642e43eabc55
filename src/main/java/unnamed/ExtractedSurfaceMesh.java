/*
 * Wraps the polygons and coordinates gathered by ExtractedMeshBuilder as a surface mesh. The
 * nested topology holds the polygon node lists with their input cell ids, and the geometry holds
 * the coordinates. getCell builds a new ExtractedSurfaceCell on each call.
 */
package unnamed;

import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.List;

/**
 * An extracted surface mesh: polygons over its own nodes, each polygon knowing the input cell it
 * comes from (getInputCellIdI gives that cell's number, J and K give -1).
 */
public class ExtractedSurfaceMesh implements MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> {

    private final Topology topology;
    private final ExtractedGeometry geometry;

    public ExtractedSurfaceMesh(List<long[]> cells, long[] inputCellIds, double[][] coords) {
        // cells is stored without copying, so polygons added to that list afterwards show up in
        // getNumCells and getCell. The node range is [0, coords.length).
        this.topology = new Topology(cells, inputCellIds, coords.length);
        this.geometry = new ExtractedGeometry(coords);
    }

    @Override
    public MeXSurfaceTopologyExplicitI<MeXSurfaceCell> getTopology() {
        return topology;
    }

    @Override
    public MeXGeometryI getGeometry() {
        return geometry;
    }

    private static class Topology extends ExtractedTopology implements MeXSurfaceTopologyExplicitI<MeXSurfaceCell> {

        Topology(List<long[]> cells, long[] inputCellIds, long numNodes) {
            super(cells, inputCellIds, numNodes);
        }

        @Override
        public MeXSurfaceCell getCell(long id) {
            // The returned polygon uses the stored node array itself, not a copy, and an id
            // outside [0, getNumCells()) makes the list get throw.
            return new ExtractedSurfaceCell(cells.get((int) id));
        }
    }
}
