package unnamed;

/**
 * The ids of the input cells that carry a vector, in drawing order.
 */
public class CellIndexMap {

    private final long[] cellIds;

    public CellIndexMap(long[] cellIds) {
        this.cellIds = cellIds;
    }

    public long getCellCount() {
        return cellIds.length;
    }

    public long getCellId(long index) {
        return cellIds[(int) index];
    }
}
