/*
 * Declares a buffered byte source that is both an okio Source and an NIO ReadableByteChannel. It
 * offers lookahead (peek, peekBytes), availability checks (request, require), reads of primitives,
 * byte arrays, strings and lines, byte-string search, option selection and skipping.
 */
package BriveVo;
import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.PeekSource;
import okio.Source;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer buffer();

    InputStream inputStream();

    PeekSource peek();

    ByteString peekBytes(long j);

    boolean request(long j);

    void require(long j);

    byte readByte();

    byte[] readByteArray() throws EOFException;

    long readLong() throws EOFException;

    short readShort();

    int readInt();

    String readString(Charset charset);

    String readUtf8(long j) throws EOFException;

    String readUtf8Line() throws EOFException;

    long indexOfByteString(Buffer buffer2);

    int select(Options byteStringOptions);

    void skip(long j);
}
