/*
 * Buffers writes for a wrapped Sink. Each write method appends to the Buffer2 and then calls
 * emitCompleteSegments, which hands the sink only the byte count reported by
 * completeSegmentByteCount and leaves the rest buffered. flush pushes the whole buffer and flushes
 * the sink. close pushes what is left, closes the sink and sets closed. Every write and flush
 * checks closed first and reports through ErrorLogger.failIllegalState when it is set.
 */
package BriveVo;

import java.nio.ByteBuffer;

public final class BufferedSinkImpl implements BufferedSink {
    public final Sink sink;
    public final Buffer2 buffer;
    /**
     * Set only by close; once it is true, writes, flush and emitCompleteSegments report
     * failIllegalState instead of touching the buffer.
     */
    public boolean closed;

    public BufferedSink emitCompleteSegments() {
        if (this.closed) {
            ErrorLogger.failIllegalState ("closed");
            return null;
        }
        // Nothing goes to the sink when the count is 0, so small writes stay in the buffer until a
        // later write, flush or close.
        long fullChunks = buffer.completeSegmentByteCount();
        if (fullChunks > 0L)  {
            sink.write2 (buffer, fullChunks);
        }
        return this;
    }

    public BufferedSinkImpl(Sink sink) {
        this.sink = sink;
        this.buffer = new Buffer2();
        this.closed = false;
    }

    @Override
    public Buffer2 buffer2() {
        return this.buffer;
    }

    @Override
    public BufferedSink write(byte[] source) {
        if (this.closed) {
            ErrorLogger.failIllegalState ("closed");
            return null;

        } else {
            this.buffer.write(source, 0, source.length);
            return this.emitCompleteSegments();
        }
    }

    @Override
    public BufferedSink writeBytes(byte[] source, int byteCount) {
        if (this.closed) {
            ErrorLogger.failIllegalState ("closed");
            return null;

        } else {
            this.buffer.write(source, 0, byteCount);
            return this.emitCompleteSegments();
        }
    }

    /**
     * Returns the count from buffer.write(source), not the number of bytes passed on to the sink.
     */
    @Override
    public int write(ByteBuffer source) {
        if (!closed) {
            int result = this.buffer.write(source);
            emitCompleteSegments();
            return (int)(result);

        } else {
            ErrorLogger.failIllegalState ("closed");
            return 0;
        }

    }

    /**
     * Passes source and byteCount to buffer.write2, then forwards complete segments the same way
     * every other write does.
     */
    @Override
    public void write2(Buffer2 source, long byteCount) {
        if (!closed) {
            this.buffer.write2(source, byteCount);
            this.emitCompleteSegments();
        }
        else {
            ErrorLogger.failIllegalState ("closed");
        }
    }

    @Override
    public boolean isOpen() {
        return this.closed != true;
    }

    @Override
    public BufferedSink writeByte(int b) {
        if (!this.closed) {
            buffer.appendByte (b);
            this.emitCompleteSegments();
            return this;
        } else {
            ErrorLogger.failIllegalState ("closed");
            return null;
        }
    }

    @Override
    public BufferedSink writeShort(int sh) {
        if (!closed) {
            buffer.appendShort(sh);
            this.emitCompleteSegments();
            return this;
        } else {
            ErrorLogger.failIllegalState("closed");
            return null;
        }
    }

    @Override
    public BufferedSink writeInt(int i) {
        if (!closed) {
            buffer.appendInt (i);
            this.emitCompleteSegments();
            return this;
        } else {
            ErrorLogger.failIllegalState("closed");
            return null;
        }
    }

    @Override
    public BufferedSink writeDecimalLong(long v) {
        if (!closed) {
            buffer.appendDecimalLong(v);
            this.emitCompleteSegments();
            return this;
        } else {
            ErrorLogger.failIllegalState("closed");
            return null;
        }
    }

    @Override
    public BufferedSink writeHexadecimalLong(long v) {
        if (!closed) {
            buffer.appendHexadecimalLong(v);
            this.emitCompleteSegments();
            return this;
        } else {
            ErrorLogger.failIllegalState("closed");
            return null;
        }
    }

    @Override
    public BufferedSink writeUtf8(String string) {
        if (!closed) {
            buffer.appendUtf8(string);
            this.emitCompleteSegments();
            return this;
        } else {
            ErrorLogger.failIllegalState("closed");
            return null;
        }
    }

    @Override
    public BufferedSink writeByteString(ByteString byteString) {
        if (!closed) {
            buffer.appendByteString(byteString);
            this.emitCompleteSegments();
            return this;
        } else {
            ErrorLogger.failIllegalState("closed");
            return null;
        }
    }

    /**
     * 把緩衝區剩下的寫出去再關掉底層；兩步都會做，先發生的錯誤最後丟出。
     */
    @Override
    public void close() {
        if (this.closed) {
            return;
        }

        // The first failure is kept, so the sink is still closed even when writing the remainder
        // throws.
        Throwable failure = null;

        try {
            if (this.buffer.size > 0L)
                this.sink.write2(this.buffer, this.buffer.size);
        }
        catch (Throwable throwable) {
            failure = throwable;
        }

        // Runs even after a failed write, so the wrapped sink is always closed; its own failure is
        // dropped if an earlier one was kept.
        try { 
            this.sink.close();
        }
        catch (Throwable throwable) {
            if (failure == null) {
                failure = throwable;
            }
        }

        // Set before rethrowing, so a second close returns at once even when the first one failed.
        this.closed = true;
        if (failure != null) { 
            // Rethrows the original Throwable, checked or not, without wrapping it; the throw
            // keyword tells the compiler the method ends here.
            throw BufferedSinkImpl.<RuntimeException>sneakyThrow(failure);
        }
    }

    @Override
    public void flush() {
        if (!closed) {
            // Unlike emitCompleteSegments, this sends the whole buffer, including any partial
            // segment, before flushing the sink.
            if (this.buffer.size > 0L) {
                this.sink.write2(this.buffer, this.buffer.size);
            }

            sink.flush();
        } else {
            ErrorLogger.failIllegalState("closed");
            return;
        }

    }

    @Override
    public Timeout timeout() {
        // Timeouts belong to the wrapped sink; this wrapper keeps none of its own.
        return this.sink.timeout();

    }

    @Override
    public String toString() {
        return "buffer(" + this.sink + ")";
    }

    /** 不宣告 throws 就把任何 Throwable 原樣丟出。 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throw passes any Throwable through even
        // though the signature declares only T.
        throw (T) thrown;
    }

}
