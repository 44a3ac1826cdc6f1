package BriveVo;

/**
 * Reads a byte array as a bit stream, most significant bit first.
 */
public final class BitReader {
    public final byte[] data;
    // Position in bits from the start of data.
    public int position;

    public BitReader(byte[] data) {
        this.data = data;
    }

    public int bitsLeft() {
        return data.length * 8 - position;
    }

    public boolean readBit() {
        boolean bit = (data[position >> 3] & (0x80 >> (position & 7))) != 0;
        position++;
        return bit;
    }

    public void skipBit() {
        position++;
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
        position += numBits;
    }
}
