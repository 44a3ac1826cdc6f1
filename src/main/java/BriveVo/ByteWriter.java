package BriveVo;

/**
 * A growable big-endian byte buffer for class-file style output: data holds the bytes and length
 * says how many of them are written.
 */
public final class ByteWriter {
    public byte[] data;
    public int length;

    public ByteWriter() {
        this.data = new byte[64];
    }

    public ByteWriter putByte(int b) {
        ensure(1);
        data[length++] = (byte) b;
        return this;
    }

    /** Two bytes, high byte first. */
    public ByteWriter putShort(int s) {
        ensure(2);
        data[length++] = (byte) (s >>> 8);
        data[length++] = (byte) s;
        return this;
    }

    /** One byte then a two-byte value, as in a tag followed by its index. */
    public ByteWriter putByteAndShort(int b, int s) {
        ensure(3);
        data[length++] = (byte) b;
        data[length++] = (byte) (s >>> 8);
        data[length++] = (byte) s;
        return this;
    }

    public ByteWriter putInt(int i) {
        ensure(4);
        data[length++] = (byte) (i >>> 24);
        data[length++] = (byte) (i >>> 16);
        data[length++] = (byte) (i >>> 8);
        data[length++] = (byte) i;
        return this;
    }

    /** Copies count bytes of bytes from offset; a null array writes count zero bytes. */
    public ByteWriter putBytes(byte[] bytes, int offset, int count) {
        ensure(count);
        if (bytes != null) {
            System.arraycopy(bytes, offset, data, length, count);
        }
        length += count;
        return this;
    }

    /** Grows the buffer to at least double its size, or to fit extra more bytes. */
    private void ensure(int extra) {
        if (length + extra > data.length) {
            byte[] grown = new byte[Math.max(data.length * 2, length + extra)];
            System.arraycopy(data, 0, grown, 0, length);
            data = grown;
        }
    }
}
