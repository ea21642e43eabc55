package unnamed;

import java.nio.ByteBuffer;

/**
 * Vertex data held in a buffer that the vertex field shares.
 */
public interface VertexBufferSource extends VertexData {

    public ByteBuffer getBuffer();
}
