package BriveVo;

/**
 * A range of an array seen as a byte string (protobuf's bounded byte string): LiteralByteString
 * whose bytes start at bytesOffset and run for bytesLength.
 */
public final class BoundedByteString extends LiteralByteString {
    public final byte[] data;
    public final int bytesOffset;
    public final int bytesLength;

    public BoundedByteString(byte[] data, int offset, int length) {
        super(data);
        checkRange(offset, offset + length, data.length);
        this.data = data;
        this.bytesOffset = offset;
        this.bytesLength = length;
    }

    @Override
    public byte byteAt(int index) {
        checkRange(index, index + 1, this.bytesLength);
        return this.data[this.bytesOffset + index];
    }

    @Override
    public byte internalByteAt(int index) {
        return this.data[this.bytesOffset + index];
    }

    @Override
    public int offset() {
        return this.bytesOffset;
    }

    @Override
    public int size() {
        return this.bytesLength;
    }

    @Override
    public void copyTo(byte[] target, int num) {
        System.arraycopy(this.data, this.bytesOffset, target, 0, num);
    }
}
