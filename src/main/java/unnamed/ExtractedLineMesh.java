/*
 * Wraps the segments and coordinates gathered by ExtractedMeshBuilder as a line mesh. The nested
 * topology keeps the node lists and input cell ids, and the geometry keeps the coordinates. Each
 * getCell call builds a fresh ExtractedLineCell over the stored node list.
 */
package unnamed;

import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import java.util.List;

/**
 * An extracted line mesh: segments over its own nodes, each segment knowing the input cell it
 * comes from (getInputCellIdI gives that cell's number, J and K give -1).
 */
public class ExtractedLineMesh implements MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> {

    private final Topology topology;
    private final ExtractedGeometry geometry;

    public ExtractedLineMesh(List<long[]> cells, long[] inputCellIds, double[][] coords) {
        // The cells list is kept as given, not copied. The node range is [0, coords.length).
        this.topology = new Topology(cells, inputCellIds, coords.length);
        this.geometry = new ExtractedGeometry(coords);
    }

    @Override
    public MeXLineTopologyExplicitI<MeXLineCell> getTopology() {
        return topology;
    }

    @Override
    public MeXGeometryI getGeometry() {
        return geometry;
    }

    private static class Topology extends ExtractedTopology implements MeXLineTopologyExplicitI<MeXLineCell> {

        Topology(List<long[]> cells, long[] inputCellIds, long numNodes) {
            super(cells, inputCellIds, numNodes);
        }

        @Override
        public MeXLineCell getCell(long id) {
            // No cell objects are cached. The new cell holds the stored node array itself, and an
            // id outside [0, getNumCells()) makes the list get throw.
            return new ExtractedLineCell(cells.get((int) id));
        }
    }
}
