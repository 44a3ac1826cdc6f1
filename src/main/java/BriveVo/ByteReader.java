package BriveVo;

/**
 * Reads big-endian values from a byte array, from position up to limit.
 */
public final class ByteReader {
    public byte[] data;
    public int position;
    public int limit;

    public ByteReader(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        // The position may stand at the limit (nothing left) but not past it.
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void skipBytes(int bytes) {
        setPosition(position + bytes);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return ((data[position++] & 0xFF) << 8) | (data[position++] & 0xFF);
    }

    public int readInt() {
        return ((data[position++] & 0xFF) << 24) | ((data[position++] & 0xFF) << 16)
                | ((data[position++] & 0xFF) << 8) | (data[position++] & 0xFF);
    }

    // Four bytes, least significant first, as an unsigned value (Vorbis lengths are stored so)
    public long readUInt32() {
        return (data[position++] & 0xFFL) | ((data[position++] & 0xFFL) << 8)
                | ((data[position++] & 0xFFL) << 16) | ((data[position++] & 0xFFL) << 24);
    }

    public String readString(int length, java.nio.charset.Charset charset) {
        String text = new String(data, position, length, charset);
        position += length;
        return text;
    }

    /** Copies length bytes into buffer at offset and moves past them. */
    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedInt24() {
        return ((data[position++] & 0xFF) << 16) | ((data[position++] & 0xFF) << 8) | (data[position++] & 0xFF);
    }

    // Four bytes, most significant first, as an unsigned value
    public long readUnsignedInt() {
        return ((data[position++] & 0xFFL) << 24) | ((data[position++] & 0xFFL) << 16)
                | ((data[position++] & 0xFFL) << 8) | (data[position++] & 0xFFL);
    }

    /** readUnsignedInt for values that must fit an int; a larger value fails. */
    public int readUnsignedIntToInt() {
        int value = readInt();
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    /** Makes the reader hold limit bytes from position 0, growing the array when it is too small. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.limit = limit;
        this.position = 0;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public long readLong() {
        return ((data[position++] & 0xFFL) << 56) | ((data[position++] & 0xFFL) << 48)
                | ((data[position++] & 0xFFL) << 40) | ((data[position++] & 0xFFL) << 32)
                | ((data[position++] & 0xFFL) << 24) | ((data[position++] & 0xFFL) << 16)
                | ((data[position++] & 0xFFL) << 8) | (data[position++] & 0xFFL);
    }

    // The next byte, without moving past it
    public int peekUnsignedByte() {
        return data[position] & 0xFF;
    }

    /**
     * A value stored the way UTF-8 stores a code point (1 to 7 bytes, as FLAC frame numbers are).
     * A malformed lead or continuation byte throws NumberFormatException.
     */
    public long readUtf8EncodedLong() {
        int length = 0;
        long value = data[position];
        // The count of leading one bits in the first byte gives the byte count
        for (int j = 7; j >= 0; j--) {
            if ((value & (1 << j)) == 0) {
                if (j < 6) {
                    value &= (1 << j) - 1;
                    length = 7 - j;
                } else if (j == 7) {
                    length = 1;
                }
                break;
            }
        }
        if (length == 0) {
            throw new NumberFormatException("Invalid UTF-8 sequence first byte: " + value);
        }
        for (int i = 1; i < length; i++) {
            int x = data[position + i];
            if ((x & 0xC0) != 0x80) {
                throw new NumberFormatException("Invalid UTF-8 sequence continuation byte: " + value);
            }
            value = (value << 6) | (x & 0x3F);
        }
        position += length;
        return value;
    }
}
