package unnamed;

/**
 * A line topology that gives all its coordinate indices at once.
 */
public interface IndexedLineTopology {

    public CoordIndexSource getCoordIndexSource();
}
