package unnamed;

/**
 * Maps a cell number of an IJ mesh to its (i, j) indices, i varying fastest: cell = i + j * numCellsI.
 */
public class ICellIndexer {

    private final long numCellsI;

    public ICellIndexer(long numCellsI) {
        this.numCellsI = numCellsI;
    }

    public long getI(long cellNumber) {
        return cellNumber % numCellsI;
    }

    public long getJ(long cellNumber) {
        return cellNumber / numCellsI;
    }
}
