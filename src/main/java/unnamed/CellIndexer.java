package unnamed;

/**
 * Maps a cell number of an IJK mesh to its (i, j, k) indices, cells being numbered with i varying
 * fastest, then j, then k: cell = i + j * numCellsI + k * numCellsI * numCellsJ.
 */
public class CellIndexer {

    private final long numCellsI;
    private final long numCellsIJ;

    public CellIndexer(int numCellsI, int numCellsJ) {
        this.numCellsI = numCellsI;
        this.numCellsIJ = (long) numCellsI * numCellsJ;
    }

    /** Writes (i, j, k) into ijk. */
    public void map(long cellNumber, int[] ijk) {
        ijk[2] = (int) (cellNumber / numCellsIJ);
        long rest = cellNumber % numCellsIJ;
        ijk[1] = (int) (rest / numCellsI);
        ijk[0] = (int) (rest % numCellsI);
    }

    /** Returns (i, j, k) in cellIndices, or in a new array if cellIndices is null. */
    public long[] mapCellIndices(long cellNumber, long[] cellIndices) {
        if (cellIndices == null)
            cellIndices = new long[3];
        cellIndices[2] = cellNumber / numCellsIJ;
        long rest = cellNumber % numCellsIJ;
        cellIndices[1] = rest / numCellsI;
        cellIndices[0] = rest % numCellsI;
        return cellIndices;
    }
}
