package unnamed;

import java.nio.ByteBuffer;

/**
 * Coordinate indices held in a buffer that the coordIndex field shares.
 */
public interface IndexBufferSource extends CoordIndexSource {

    public ByteBuffer getBuffer();
}
