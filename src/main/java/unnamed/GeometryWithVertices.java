package unnamed;

/**
 * A geometry that gives all its node coordinates at once.
 */
public interface GeometryWithVertices {

    public VertexData getVertexData();
}
