package unnamed;

/**
 * A surface topology that gives all its coordinate indices at once.
 */
public interface IndexedTopology {

    public CoordIndexSource getCoordIndexSource();
}
