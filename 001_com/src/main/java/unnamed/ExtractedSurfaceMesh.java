package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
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

    private static class Topology implements MeXSurfaceTopologyExplicitI<MeXSurfaceCell> {

        private final List<long[]> cells;
        private final long[] inputCellIds;
        private final long numNodes;
        private final long timeStamp = MxTimeStamp.getTimeStamp();

        Topology(List<long[]> cells, long[] inputCellIds, long numNodes) {
            this.cells = cells;
            this.inputCellIds = inputCellIds;
            this.numNodes = numNodes;
        }

        @Override
        public MeXSurfaceCell getCell(long id) {
            return new ExtractedSurfaceCell(cells.get((int) id));
        }

        @Override
        public long getNumCells() {
            return cells.size();
        }

        @Override
        public boolean hasDeadCells() {
            return false;
        }

        @Override
        public boolean isDead(long cellIndex) {
            return false;
        }

        @Override
        public long getBeginNodeId() {
            return 0;
        }

        @Override
        public long getEndNodeId() {
            return numNodes;
        }

        @Override
        public long getTimeStamp() {
            return timeStamp;
        }

        @Override
        public long getInputCellIdI(long cellIndex) {
            return inputCellIds[(int) cellIndex];
        }

        @Override
        public long getInputCellIdJ(long cellIndex) {
            return -1;
        }

        @Override
        public long getInputCellIdK(long cellIndex) {
            return -1;
        }

        @Override
        public boolean hasInputCellMapping() {
            return true;
        }
    }
}
