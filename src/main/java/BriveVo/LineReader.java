/*
 * Reads US-ASCII lines from a FileInputStream through an 8192-byte buffer, with position and limit
 * marking its unread part. readLine returns the text before the next \n, dropping a \r just before
 * it. When no \n is buffered, it moves the pending bytes into a ReaderBuffer and keeps refilling
 * until one appears. Both methods lock on the stream, and close drops the buffer so later reads
 * throw IOException.
 */
package BriveVo;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Reads a file as lines of text.
 */
public final class LineReader implements Closeable {
    public int position;
    public int limit;
    public final FileInputStream stream;
    public final Charset charset;
    public byte[] buffer;

    /** Creates a new instance that will read lines from the given stream. */
    public LineReader(FileInputStream stream, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        }
        // Only the US-ASCII charset from FileUtils is accepted.
        if (!charset.equals(FileUtils.US_ASCII)) {
            MultiTypeHandler.failIllegalArgument("Unsupported encoding");
            throw new NullPointerException();
        }
        this.stream = stream;
        this.charset = charset;
        buffer = new byte[8192];
    }

    public final String readLine() throws IOException {
        synchronized (stream) {
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            int bufferPos = position;
            if (bufferPos >= limit) {
                int read = stream.read(buffer, 0, buffer.length);
                // End of stream with nothing buffered throws EOFException rather than returning
                // null.
                if (read == -1) {
                    throw (new EOFException());
                }
                position = bufferPos = 0;
                limit = read;
            }
            for (int i = bufferPos; i != limit; i++) {
                if (buffer[i] == '\n') {
                    // A \r right before the \n is dropped, e.g. bytes a b \r \n give "ab", and
                    // position moves past the \n.
                    int lineEnd = (i != bufferPos && buffer[i - 1] == '\r') ? i - 1 : i;
                    String result = new String(buffer, bufferPos, lineEnd - bufferPos, charset.name());
                    this.position = i + 1;
                    return result;
                }
            }

            // The line continues past the buffered bytes; collect it in a growable buffer.
            ReaderBuffer buf = new ReaderBuffer(this, (limit - position) + 80);
            while (true) {
                buf.write(buffer, position, limit - position);

                // If the read below throws, limit -1 makes the next readLine refill the buffer
                // instead of reusing these bytes.
                limit = -1;
                InputStream input = stream;
                int n = input.read(buffer, 0, buffer.length);
                if (n == -1) {
                    throw (new EOFException());
                }
                position = bufferPos = 0;
                limit = n;

                for (int i = bufferPos; i != limit; i++) {
                    if (buffer[i] == '\n') {
                        // A \r ending the line stays in buf here; ReaderBuffer.toString removes
                        // it.
                        if (i != bufferPos) {
                            buf.write(buffer, bufferPos, i - bufferPos);
                        }
                        this.position = i + 1;
                        return buf.toString();
                    }
                }
            }
        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (stream) {
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }
}
