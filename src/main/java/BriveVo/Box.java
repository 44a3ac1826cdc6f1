package BriveVo;

import java.nio.ByteBuffer;

/**
 * One box (atom) of an ISO/MP4 file: a size, a four-character type and its content, which the box
 * reads from the source once its header has been read.
 */
public interface Box {
    /**
     * Reads the box's content from source, which stands just past the header; contentSize bytes
     * follow. parser reads the boxes nested in it.
     */
    void parse(ByteBufferReader source, ByteBuffer header, long contentSize, BoxParser parser);
}
