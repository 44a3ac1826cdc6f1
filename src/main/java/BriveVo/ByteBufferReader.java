/*
 * Holds either a ByteBuffer to copy bytes from or a raw-deflate Inflater, with mode recording
 * which; close ends the Inflater. readInto and position2 cast source to ByteBuffer, so they suit
 * only the buffer form.
 */
package BriveVo;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.util.zip.Inflater;

public final class ByteBufferReader implements Closeable {
    public final int mode;
    public final Object source;

    public ByteBufferReader(ByteBuffer byteBuffer) {
        mode = 0; // 0 => reader mode
        source = byteBuffer.duplicate();
    }

    public ByteBufferReader() {
        mode = 1; // 1 => inflater mode
        source = new Inflater(true);
    }

    public int readInto(ByteBuffer byteBuffer) {
        ByteBuffer sourceBuffer = (ByteBuffer) source;
        // End of input gives -1 only when the destination has room; a full destination gives 0.
        // With 10 bytes of room and 4 left, 4 are copied and returned.
        if (sourceBuffer.remaining() == 0 && byteBuffer.remaining() > 0) {
            return -1;
        }
        int min = Math.min(byteBuffer.remaining(), sourceBuffer.remaining());
        byte[] bytes = new byte[min];
        sourceBuffer.get(bytes);
        byteBuffer.put(bytes);
        return min;
    }

    public long position2() {
        return ((ByteBuffer) source).position();
    }

    @Override
    public final void close() {
        switch (mode) {
            case 0:
                break;
            default:
                ((Inflater) source).end();
                break;
        }
    }
}
