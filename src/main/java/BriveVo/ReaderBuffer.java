/*
 * Extends ByteArrayOutputStream with two behaviours chosen by the constructor. Mode 0 is the line
 * accumulator that LineReader fills and reads back through toString. Mode 1 grows by swapping
 * pooled arrays and hands its array back on close or finalization. The lock field holds the owning
 * LineReader or the pool, and each method casts it according to mode.
 */
package BriveVo;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Growable byte buffer. In mode 0 it collects the rest of a long line for a
 * {@link LineReader}; in mode 1 its storage is taken from and given back to a
 * {@link ByteArrayPool}.
 */
public final class ReaderBuffer extends ByteArrayOutputStream {
    public final int mode;
    public final Object lock;

    public ReaderBuffer(LineReader reader, int initialSize) {
        super(initialSize);
        mode = 0;
        lock = reader;
    }

    public ReaderBuffer(ByteArrayPool pool, int initialSize) {
        super();
        mode = 1;
        lock = pool;
        // The pooled array, at least 256 bytes, replaces the default array allocated by super().
        buf = pool.getBuf(Math.max(initialSize, 256));
    }

    @Override
    public void write(byte[] bytes, int offset, int length) {
        switch (mode) {
            case 1:
                // Mode 1 writes synchronize on this so the capacity check and the copy happen
                // together.
                synchronized (this) {
                    ensureCapacity(length);
                    super.write(bytes, offset, length);
                }
                return;
            default:
                super.write(bytes, offset, length);
                return;
        }
    }

    /** Swaps in a larger pooled buffer when {@code extra} more bytes would not fit. */
    public void ensureCapacity(int extra) {
        int count = this.count;
        if (count + extra <= buf.length) {
            return;
        }
        ByteArrayPool pool = (ByteArrayPool) lock;
        int needed = count + extra;
        // Asks for twice the needed size, e.g. 300 bytes held plus 100 more asks the pool for 800.
        // Only the first count bytes are copied before the old array goes back to the pool.
        byte[] bytes = pool.getBuf(needed + needed);
        System.arraycopy(buf, 0, bytes, 0, this.count);
        pool.returnBuf(buf);
        buf = bytes;
    }

    @Override
    public void close() throws IOException {
        switch (mode) {
            case 1:
                ((ByteArrayPool) lock).returnBuf(buf);
                buf = null;
                super.close();
                return;
            default:
                super.close();
                return;
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (mode) {
            case 1:
                ((ByteArrayPool) lock).returnBuf(buf);
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public String toString()
    {
        switch (mode) {
            case 0:
                {
                    int length = this.count;
                    if (length > 0) {
                        byte[] bytes = this.buf;
                        // A \r left at the end by LineReader's last write is dropped, so a \r\n
                        // split across two reads still loses the \r.
                        if (bytes[length - 1] == '\r') {
                            length--;
                        }
                    }
                    try {
                        return new String(this.buf, 0, length, ((LineReader) lock).charset.name());
                    } catch (UnsupportedEncodingException e) {
                        // failAssertion receives the encoding error; null is returned if it
                        // returns normally.
                        MultiTypeHandler.failAssertion(e.toString());
                        return null;
                    }
                }
            default:
                // Mode 1 uses the standard ByteArrayOutputStream conversion with the platform
                // default charset.
                return super.toString();
        }
    }

    @Override
    public void write(int value) {
        switch (mode) {
            case 1:
                synchronized (this) {
                    ensureCapacity(1);
                    super.write(value);
                }
                return;
            default:
                super.write(value);
                return;
        }
    }
}
