package unnamed;

/**
 * The node coordinates of a geometry as x, y, z floats, either held in a buffer that the scene graph
 * can share (hasBuffer, see VertexBufferSource) or given as an array.
 */
public interface VertexData {

    public boolean hasBuffer();

    public float[] toArray();
}
