package BriveVo;

public abstract class Utf8Utils
{
    /**
     * Chosen once at class load: variant 1 only with Unsafe, unaligned access and a non-Android
     * platform, otherwise variant 0.
     */
    public static final AppUtils STRATEGY =
            (VmFeatures.unsafeAvailable && VmFeatures.unalignedAccess && !VmFeatures.isAndroid())
                    ? new AppUtils(1)
                    : new AppUtils(0);

    // Packs the bytes of an incomplete sequence, or returns -1 if they are malformed.
    public static int combineTwo(int byte1, int byte2) {
        // Bytes are signed, so -12 is 0xF4, the highest lead byte, and -65 is 0xBF, the top of the
        // continuation range.
        if (byte1 <= -12 && byte2 <= -65) {
            // Sign bits cancel: 0xE2, 0x82 (-30, -126) gives 0x00007DE2, so the result is never
            // -1.
            return byte1 ^ (byte2 << 8);
        } else {
            return -1;
        }
    }

    // Packs the bytes of an incomplete sequence, or returns -1 if they are malformed.
    public static int combineThree(int byte1, int byte2, int byte3) {
        if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) {
            // The low byte is byte1, at most 0xF4, so the result can never be -1.
            return byte1 ^ (byte2 << 8) ^ (byte3 << 16);
        } else {
            return -1;
        }
    }

    /**
     * Returns the number of bytes in the UTF-8-encoded form of {@code sequence}. For a string,
     * this method is equivalent to {@code string.getBytes(UTF_8).length}, but is more efficient in
     * both time and space.
     *
     * @throws IllegalArgumentException if {@code sequence} contains ill-formed UTF-16 (unpaired
     *                                  surrogates)
     */
    public static int utf8Length(String sequence) {
        int utf16Length = sequence.length();
        // Every char counts one byte to start with; the loops add only the extra bytes.
        int utf8Length = utf16Length;
        int i = 0;

        // This loop optimizes for pure ASCII.
        while (i < utf16Length && sequence.charAt(i) < 0x80) {
            i++;
        }

        // This loop optimizes for chars less than 0x800.
        for (; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                // The expression is 1 only for c above 0x7f, adding the second byte of
                // 0x80..0x7FF.
                utf8Length += ((0x7f - c) >>> 31); // branch free!
            } else {
                // The rest of the string is counted here: 3-byte chars add 2, and a surrogate pair
                // adds 2 for its two chars, 4 bytes in all.
                int generalLength = 0;
                for (; i < utf16Length; i++) {
                    char c2 = sequence.charAt(i);
                    if (c2 < 0x800) {
                        generalLength += ((0x7f - c2) >>> 31); // branch free!
                    } else {
                        generalLength += 2;
                        if (Character.isSurrogate(c2)) {
                            // codePointAt returns the lone char when no valid pair starts here, so
                            // a value below 0x10000 means unpaired.
                            if (Character.codePointAt(sequence, i) < 0x10000) {
                                throw new UnpairedSurrogateException(i, utf16Length);
                            }
                            // Skips the low surrogate, which the pair has already counted.
                            i++;
                        }
                    }
                }
                utf8Length += generalLength;
                // The inner loop has consumed the rest of the string.
                break;
            }
        }

        if (utf8Length < utf16Length) {
            // Necessary and sufficient condition for overflow because of maximum 3x expansion
            throw new IllegalArgumentException("UTF-8 length does not fit in int: "
                    + (utf8Length + (1L << 32)));
        }
        return utf8Length;
    }

    // Describes the incomplete sequence between index - 1 and limit, or returns -1 if it is malformed.
    public static int malformedLength(byte[] bytes, int index, int limit) {
        // index must be at least 1; between 0 and 2 continuation bytes may follow, and any other
        // count raises AssertionError.
        final byte byte1 = bytes[index - 1];
        switch (limit - index) {
            case 0:
                return byte1 > -12 ? -1 : byte1;
            case 1:
                return combineTwo(byte1, bytes[index]);
            case 2:
                return combineThree(byte1, bytes[index], bytes[index + 1]);
            default:
                throw new AssertionError();
        }
    }
}
