package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.List;

/**
 * The topology of an extracted line or surface mesh: its cells over its own nodes, each cell knowing
 * the input cell it comes from (getInputCellIdI gives that cell's number, J and K give -1).
 */
abstract class ExtractedTopology implements MeXTopologyI {

    protected final List<long[]> cells;
    private final long[] inputCellIds;
    private final long numNodes;
    private final long timeStamp = MxTimeStamp.getTimeStamp();

    ExtractedTopology(List<long[]> cells, long[] inputCellIds, long numNodes) {
        this.cells = cells;
        this.inputCellIds = inputCellIds;
        this.numNodes = numNodes;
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
