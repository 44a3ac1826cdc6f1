/*
 * Exposes a ByteBuffer as an InputStream, reading straight from the buffer's remaining bytes.
 * Every read, skip or reset moves the wrapped buffer's own position. Mark and reset save and
 * restore that position, with no read limit.
 */
package BriveVo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    /**
     * Position saved by mark, or -1 while mark has never been called.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override // java.io.InputStream
    public final int available() {
        return buffer.remaining();
    }

    @Override // java.io.InputStream
    public final synchronized void mark(int readlimit) {
        // The read limit is ignored because the whole buffer stays in memory, so any earlier
        // position can be restored.
        markPosition = buffer.position();
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return true;
    }

    @Override // java.io.InputStream
    public final int read() {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Masking with 255 turns a signed byte into 0 to 255, which leaves -1 free to mean end of
        // stream.
        return buffer.get() & 255;
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        int i = this.markPosition;
        if (i == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) buffer).position(i);
    }

    @Override // java.io.InputStream
    public final long skip(long byteCount) {
        if (!this.buffer.hasRemaining()) {
            return -1L;
        }
        long min = Math.min(byteCount, this.buffer.remaining());
        ByteBuffer byteBuffer = this.buffer;
        ((Buffer) byteBuffer).position((int) (byteBuffer.position() + min));
        return min;
    }

    @Override // java.io.InputStream
    public final int read(byte[] bArr, int i, int i2) {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        int min = Math.min(i2, this.buffer.remaining());
        this.buffer.get(bArr, i, min);
        return min;
    }
}
