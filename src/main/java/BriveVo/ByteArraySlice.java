/*
 * Presents a window of length bytes, starting at offset inside a byte array, as a ByteStringUtils
 * value. The constructor stores the array reference without copying it. Every read, hash, copy,
 * stream and buffer operation adds offset to the caller's slice-relative index and works directly
 * on that backing array. The constructor checks the window once, and substring builds further
 * windows over the same array.
 */
package BriveVo;

import java.nio.ByteBuffer;

public final class ByteArraySlice extends ByteStringBase {

    public final byte[] bytes;
    public final int length;
    public final int offset;

    public ByteArraySlice(byte[] bytes, int offset, int length) {
        super();
        // Checks that the window fits in the array. For example, offset 4 and length 3 on a
        // 10-byte array covers indices 4 to 6.
        ByteStringUtils.checkRange(offset, offset + length, bytes.length);
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final boolean equalsByteString(ByteStringUtils bytestringutils) {
        // The two array-backed kinds are compared directly byte by byte. Any other kind is asked
        // to compare itself against this slice, so that type's own logic decides.
        if (bytestringutils instanceof ByteString2 || (bytestringutils instanceof ByteArraySlice)) {
            return rangeEquals(bytestringutils, 0, this.length);
        }
        return bytestringutils.equalsByteString(this);
    }

    @Override
    public final int partialHash(int hash, int index, int count) {
        byte[] bArr = this.bytes;
        // The index is relative to the slice, so it is shifted by offset into array coordinates
        // before hashing.
        return ByteHashing.partialHash(hash, this.offset + index, count, bArr);
    }

    @Override
    public final CodedInput newCodedInput() {
        byte[] bArr = this.bytes;
        int start = this.offset;
        int count = this.length;
        return CodedInput.newInstance(bArr, start, count);
    }

    @Override
    public final ByteStringUtils substring(int begin, int end) {
        int count = this.length;
        int rangeLength = ByteStringUtils.checkRange(begin, end, count);
        // checkRange's result becomes the new length. For example, begin 2 and end 5 on a slice at
        // offset 10 gives a slice at offset 12 of length 3. An empty range returns the shared
        // EMPTY value instead of a zero-length slice.
        return rangeLength == 0 ? ByteStringUtils.EMPTY : new ByteArraySlice(this.bytes, this.offset + begin, rangeLength);
    }

    @Override
    public final ByteStringUtils substringCopy(int begin, int end) {
        int rangeLength = ByteStringUtils.checkRange(begin, end, this.length);
        if (rangeLength == 0) {
            return ByteStringUtils.EMPTY;
        }

        return new ByteArraySlice(this.bytes, this.offset + begin, rangeLength);
    }

    @Override
    public final void copyTo(int sourceOffset, int targetOffset, int count, byte[] target) {
        // sourceOffset is relative to the slice and is shifted by offset. System.arraycopy throws
        // if count runs past either array.
        System.arraycopy(this.bytes, sourceOffset + this.offset, target, targetOffset, count);
    }

    @Override
    public final ByteBuffer asReadOnlyByteBuffer() {
        // The buffer wraps the backing array with position at offset and limit at offset + length.
        // Making it read-only stops callers from writing into the shared bytes.
        return ByteBuffer.wrap(this.bytes, this.offset, this.length).asReadOnlyBuffer();
    }

    @Override
    public final boolean rangeEquals(ByteStringUtils bytestringutils, int start, int count) {
        // count must not exceed the other value's size, and start + count must also fit within it.
        // Otherwise one of the two failure paths below runs.
        if (count <= bytestringutils.size()) {
            int end = start + count;
            if (end <= bytestringutils.size()) {
                if (bytestringutils instanceof ByteString2) {
                    byte[] bArr = this.bytes;
                    int thisOffset = this.offset;
                    ByteString2 byteString2 = (ByteString2) bytestringutils;
                    return ByteStringUtils.bytesEqual(thisOffset, start, count, bArr, byteString2.bytes);
                }
                if (bytestringutils instanceof ByteArraySlice) {
                    byte[] bArr2 = this.bytes;
                    int thisOffset = this.offset;
                    ByteArraySlice byteArraySlice = (ByteArraySlice) bytestringutils;
                    byte[] bArr3 = byteArraySlice.bytes;
                    int otherOffset = byteArraySlice.offset;
                    return ByteStringUtils.bytesEqual(thisOffset, otherOffset + start, count, bArr2, bArr3);
                }
                // For other kinds, both sides are cut to matching ranges and compared with equals.
                return bytestringutils.substringCopy(start, end).equals(substringCopy(0, count));
            }
            int size = bytestringutils.size();
            // "Ran off end of other: " is 22 characters, and the first ", " brings the fixed text
            // to 24. The second ", " adds 2 more. The digits of the three numbers make up the
            // rest, so the builder never has to grow.
            int capacity = String.valueOf(start).length() + 24 + String.valueOf(count).length() + 2 + String.valueOf(size).length();
            StringBuilder message = new StringBuilder(capacity);
            StringBuilderUtils.appendPair(message, "Ran off end of other: ", start, ", ", count);
            MultiTypeHandler.fail(StringUtils.appendAndBuild(size, ", ", message));
            return false;
        }
        int countDigits = String.valueOf(count).length();
        int ownLength = this.length;
        // 18 is the length of the "Length too large: " prefix.
        int capacity = countDigits + 18 + String.valueOf(ownLength).length();
        String message = new StringBuilder(capacity).append("Length too large: ").append(count).append(ownLength).toString();
        throw new IllegalArgumentException(message);
    }

    @Override
    public final byte byteAt(int index) {
        // The index is relative to the slice and is shifted by offset. Only the backing array's
        // own bounds are enforced.
        return this.bytes[this.offset + index];
    }

    @Override
    public final void writeTo(HashBase output) {
        byte[] bArr = this.bytes;
        int start = this.offset;
        int count = this.length;
        // Writes only the window, not the whole backing array.
        output.writeBytes(bArr, start, count);
    }
}
