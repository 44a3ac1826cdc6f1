package BriveVo;

/**
 * Reads a byte array as a bit stream, most significant bit first. The read position is byteOffset
 * whole bytes plus bitOffset (0 to 7) bits; byteLimit is where the readable data ends.
 */
public final class BitReader {
    public byte[] data;
    public int byteOffset;
    public int bitOffset;
    public int byteLimit;

    /** An empty reader; attach gives it data. */
    public BitReader() {
        this(new byte[0], 0);
    }

    public BitReader(byte[] data) {
        this(data, data.length);
    }

    public BitReader(byte[] data, int limit) {
        this.data = data;
        this.byteLimit = limit;
    }

    /** Reads the whole of data from its start. */
    public void attach(byte[] data) {
        this.data = data;
        this.byteOffset = 0;
        this.bitOffset = 0;
        this.byteLimit = data.length;
    }

    /** Reads the bytes of reader, from its position up to its limit. */
    public void attach(ByteReader reader) {
        attach(reader.data);
        byteLimit = reader.limit;
        setPosition(reader.position * 8);
    }

    public int bitsLeft() {
        return (byteLimit - byteOffset) * 8 - bitOffset;
    }

    /** The position in bits from the start of data. */
    public int getPosition() {
        return byteOffset * 8 + bitOffset;
    }

    public void setPosition(int position) {
        byteOffset = position / 8;
        bitOffset = position - byteOffset * 8;
    }

    public boolean readBit() {
        boolean bit = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
        skipBit();
        return bit;
    }

    /** The same as readBit. */
    public boolean readBoolean() {
        return readBit();
    }

    public void skipBit() {
        if (++bitOffset == 8) {
            bitOffset = 0;
            byteOffset++;
        }
    }

    // Reads numBits (0 to 32) as an unsigned value, so readBits(3) over 101... gives 5.
    public int readBits(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }

    public void skipBits(int numBits) {
        int numBytes = numBits / 8;
        byteOffset += numBytes;
        bitOffset += numBits - numBytes * 8;
        if (bitOffset > 7) {
            byteOffset++;
            bitOffset -= 8;
        }
    }

    /** Skips whole bytes; the reader must stand on a byte boundary. */
    public void skipBytes(int length) {
        if (bitOffset != 0) {
            throw new IllegalStateException();
        }
        byteOffset += length;
    }

    /** Fails when the position has left the readable data (the limit itself is allowed on a byte boundary). */
    public void assertValidOffset() {
        if (byteOffset < 0 || (byteOffset >= byteLimit && !(byteOffset == byteLimit && bitOffset == 0))) {
            throw new IllegalStateException();
        }
    }
}
