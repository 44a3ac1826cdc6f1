/*
 * Reads bytes from an upstream source's buffer without removing them, by copying from a growing
 * offset. The constructor snapshots the buffer's head segment and its start position. Each read
 * first checks that the snapshot still matches, because consumption by the upstream moves the head
 * and would shift every offset. read then asks upstream to buffer one byte past position and
 * copies what is available.
 */
package BriveVo;

import okio.Buffer;
import okio.Segment;
import okio.Source;
import okio.Timeout;

/**
 * 預覽上游緩衝區內容而不消耗它的 Source
 */
public final class PeekBufferSource implements Source {
    public final BufferedSource upstream;
    public final Buffer buffer;
    public boolean closed;

    public Segment segment;
    public int segmentPos;
    /**
     * Offset into the upstream buffer of the next byte to peek; it only grows.
     */
    public long position;

    public PeekBufferSource(BufferedSource upstream) {
        this.upstream = upstream;
        this.buffer = upstream.buffer();
        this.segment = buffer.head;
        this.segmentPos = (segment != null) ? segment.pos : -1;
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        if (byteCount < 0L) {
            MultiTypeHandler.failWithValue("byteCount < 0: " + byteCount);
            return 0;
        }
        if (closed) {
            MultiTypeHandler.failIllegalState("closed");
            return 0;
        }

        // If the buffer was empty at construction, segment is null and the check is skipped. An
        // emptied head makes the first comparison true before head.pos is read.
        if (this.segment != null && (this.segment != buffer.head || this.segmentPos != buffer.head.pos)) {
            MultiTypeHandler.failIllegalState("Peek source is invalid because upstream source was used");
            return 0;
        }

        if (byteCount == 0) return 0L;
        // Requesting position + 1 guarantees at least one unpeeked byte; false means upstream is
        // exhausted, reported as -1.
        if (!upstream.request(position + 1)) return -1L;

        if (this.segment == null && buffer.head != null) {
            this.segment = buffer.head;
            this.segmentPos = buffer.head.pos;
        }

        // For example, a buffer of size 100, a position of 40 and a byteCount of 8192 copy 60
        // bytes and leave position at 100.
        long toCopy = Math.min(byteCount, buffer.size() - position);
        this.buffer.copyTo(sink, position, toCopy);
        position += toCopy;
        return toCopy;
    }

    /**
     * Only marks this peek as closed; the upstream source stays open.
     */
    @Override public void close() {
        closed = true;
    }

    @Override public Timeout timeout() {
        return upstream.timeout();
    }
}
