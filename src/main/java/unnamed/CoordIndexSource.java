package unnamed;

/**
 * The coordinate indices of a topology (cells separated by -1), either held in a buffer that the
 * scene graph can share (hasBuffer, see IndexBufferSource) or given as an array.
 */
public interface CoordIndexSource {

    public boolean hasBuffer();

    public int[] toArray();
}
