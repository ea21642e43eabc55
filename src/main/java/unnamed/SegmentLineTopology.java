package unnamed;

import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

/**
 * The topology of a polyline seen as an unstructured line mesh: cell c is the segment (c, c + 1).
 * Cell count, node range, dead cells, input cell ids and time stamp are those of the polyline's own topology.
 */
public class SegmentLineTopology implements MeXLineTopologyExplicitI<MeXLineCell> {

    private final MeXTopologyI source;

    public SegmentLineTopology(MeXTopologyI source) {
        this.source = source;
    }

    @Override
    public MeXLineCell getCell(long id) {
        return new SegmentLineCell(id);
    }

    @Override
    public long getNumCells() {
        return source.getNumCells();
    }

    @Override
    public boolean hasDeadCells() {
        return source.hasDeadCells();
    }

    @Override
    public boolean isDead(long cellIndex) {
        return source.isDead(cellIndex);
    }

    @Override
    public long getInputCellIdI(long cellIndex) {
        return source.getInputCellIdI(cellIndex);
    }

    @Override
    public boolean hasInputCellMapping() {
        return source.hasInputCellMapping();
    }

    @Override
    public long getTimeStamp() {
        return source.getTimeStamp();
    }

    @Override
    public long getInputCellIdJ(long cellIndex) {
        return source.getInputCellIdJ(cellIndex);
    }

    @Override
    public long getInputCellIdK(long cellIndex) {
        return source.getInputCellIdK(cellIndex);
    }

    @Override
    public long getBeginNodeId() {
        return source.getBeginNodeId();
    }

    @Override
    public long getEndNodeId() {
        return source.getEndNodeId();
    }
}
