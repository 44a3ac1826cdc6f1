/*
 * Base for byte sequences whose subclasses supply size, byte access, slicing, copying, writing and
 * a partial hash. Equality, hashing, iteration and the debug string are fixed here on top of those
 * hooks. The hash is computed once and cached, and equality rejects early on size or on differing
 * cached hashes before comparing bytes. Static helpers validate index ranges and copy arrays into
 * new LiteralByteString values.
 */
package BriveVo;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Locale;

public abstract class ByteSequence2 implements Iterable, Serializable {
    public static final LiteralByteString EMPTY = new LiteralByteString(ByteArrayHash.EMPTY);
    /**
     * 0 means the hash is not yet computed; hashCode never stores 0, mapping a zero result to 1.
     */
    public int cachedHash = 0;

    public abstract byte byteAt(int index);

    public abstract boolean equalsBytes(ByteSequence2 other);

    public abstract int partialHash(int i, int i2);

    public abstract int size();

    public abstract ByteSequence2 substring(int i, int i2);

    public abstract void writeTo(ProtoWriter output);

    public abstract void copyTo(byte[] target, int targetOffset);

    static {
        // The copied code read a platform flag here only to initialise its holder.
        int value = 0;
    }

    /**
     * Returns end - i, the range length, when 0 <= i <= end <= i3. OR-ing i, end, the length and
     * i3 - end gives a negative result if any of them is negative, so one comparison covers all
     * cases. Example: (2, 5, 10) gives 3, while (4, 2, 10) makes the length -2 and reports the
     * begin index as larger than the end.
     */
    public static int checkRange(int i, int end, int i3) {
        int i4 = end - i;
        if ((i | end | i4 | (i3 - end)) >= 0) {
            return i4;
        }
        if (i < 0) {
            ScreenCaptureHelper.throwIndexOutOfBounds(StringUtils.joinWithNumber(i, "Beginning index: ", " < 0"));
        } else if (end < i) {
            ScreenCaptureHelper.throwIndexOutOfBounds(StringUtils.join("Beginning index larger than ending index: ", i, end, ", "));
        } else {
            ScreenCaptureHelper.throwIndexOutOfBounds(StringUtils.join("End index: ", end, i3, " >= "));
        }
        return 0;
    }

    public static LiteralByteString copyFrom(byte[] bArr, int offset, int i2) {
        // If offset + i2 overflows, i3 turns negative and checkRange rejects it.
        int i3 = offset + i2;
        try {
            if (false) {
                throw (InvalidProtocolBufferException) null;
            }
        } catch (InvalidProtocolBufferException e) {
            throw new AssertionError("Expected no InvalidProtocolBufferException as data UTF8 validity is not checked.", e);
        }
        checkRange(offset, i3, bArr.length);
        // The bytes go into a new array, so later writes to bArr do not change the returned value.
        byte[] bArr2 = new byte[i2];
        System.arraycopy(bArr, offset, bArr2, 0, i2);
        return new LiteralByteString(bArr2);
    }

    /**
     * Compares i3 bytes of bArr starting at i with bArr3 starting at i2, after checking both
     * ranges; an i3 of 0 returns true.
     */
    public static boolean rangeEquals(int i, int i2, int i3, byte[] bArr, byte[] bArr3) {
        int end = i + i3;
        checkRange(i, end, bArr.length);
        checkRange(i2, i3 + i2, bArr3.length);
        while (i < end) {
            if (bArr[i] != bArr3[i2]) {
                return false;
            }
            i++;
            i2++;
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof ByteSequence2)) {
                return false;
            }
            ByteSequence2 byteSequence2 = (ByteSequence2) obj;
            int size = size();
            if (size != byteSequence2.size()) {
                return false;
            }
            if (size != 0) {
                int i4 = this.cachedHash;
                int i5 = byteSequence2.cachedHash;
                // Cached hashes are only trusted when both are already computed; equal hashes
                // still fall through to the byte comparison.
                if (i4 != 0 && i5 != 0 && i4 != i5) {
                    return false;
                }
                return equalsBytes(byteSequence2);
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.cachedHash;
        if (i == 0) {
            int size = size();
            int partialHash = partialHash(size, size);
            i = partialHash == 0 ? 1 : partialHash;
            this.cachedHash = i;
        }
        return i;
    }

    @Override
    public final Iterator iterator() {
        return new ByteIterator(this);
    }

    @Override
    public final String toString() {
        Locale locale = Locale.ROOT;
        String hexString = Integer.toHexString(System.identityHashCode(this));
        int size = size();
        String str = "";
        // Sequences of up to 50 bytes are shown whole; longer ones show their first 47 bytes
        // followed by "...".
        if (size() <= 50) {
            int size2 = size();
            byte[] escapeBytes;
            if (size2 == 0) {
                escapeBytes = ByteArrayHash.EMPTY;
            } else {
                escapeBytes = new byte[size2];
                copyTo(escapeBytes, size2);
            }
            str = DeviceUtils.escapeBytes(escapeBytes);
        } else {
            ByteSequence2 substring = substring(0, 47);
            int size3 = substring.size();
            byte[] escapeBytes;
            if (size3 == 0) {
                escapeBytes = ByteArrayHash.EMPTY;
            } else {
                escapeBytes = new byte[size3];
                substring.copyTo(escapeBytes, size3);
            }
            str = DeviceUtils.escapeBytes(escapeBytes).concat("...");
        }
        StringBuilder sb = new StringBuilder("<ByteString@");
        sb.append(hexString);
        sb.append(" size=");
        sb.append(size);
        sb.append(" contents=\"");
        return StringUtils.appendWithSuffix(sb, str, "\">");
    }
}
