package BriveVo;

/**
 * Reads an image header byte by byte (the role of Glide's package-private
 * DefaultImageHeaderParser.Reader); TaskQueue kind 5 reads a ByteBuffer this way.
 */
public interface ImageHeaderReader {
    int read(byte[] buffer, int byteCount);

    short readUnsignedByte() throws EndOfFileException;

    int readUInt16() throws EndOfFileException;

    long skip(long total);
}
