package BriveVo;

import java.io.IOException;

/** Reads the next box from a source: its header, then the box of that type parses its content. */
public interface BoxParser {
    /** The box at the source's position; the source then stands just past it. */
    Box parse(ByteBufferReader source, BoxIterator parent) throws IOException;
}
