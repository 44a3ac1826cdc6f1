/*
 * Counts the UTF-8 bytes a string would encode to without encoding it, rejecting unpaired
 * surrogates and lengths that overflow int.
 */
package BriveVo;

/**
 * Utility class for calculating UTF-8 lengths.
 */
public abstract class Utf8Measure {
    public static final AppUtils STRATEGY =
            (VmFeatures.unsafeAvailable
                    && VmFeatures.unalignedAccess
                    && !VmFeatures.isAndroid())
                    ? new AppUtils(1)
                    : new AppUtils(0);

    public static int utf8Length(String name) {
        int utf16Length = name.length();
        int utf8Length = utf16Length;
        int index = 0;

        // The count starts at one byte per char, so leading ASCII needs no extra work.
        while (index < utf16Length && name.charAt(index) < 128) {
            index++;
        }

        while (index < utf16Length) {
            char c = name.charAt(index);
            if (c < 2048) {
                // Adds 1 only for c above 127: for c = 233, 127 - 233 is negative and the shifted
                // sign bit is 1.
                utf8Length += (127 - c) >>> 31;
                index++;
            } else {
                int length = name.length();
                int generalLength = 0;

                while (index < length) {
                    char c2 = name.charAt(index);
                    if (c2 < 2048) {
                        generalLength += (127 - c2) >>> 31;
                    } else {
                        generalLength += 2;
                        if ('\ud800' <= c2 && c2 <= '\udfff') {
                            int codePoint = Character.codePointAt(name, index);
                            if (codePoint < 65536) {
                                throw new UnpairedSurrogateException2(index, length);
                            }

                            // A valid pair adds 2 over its two chars, giving the 4 bytes of a
                            // supplementary code point; the low surrogate is skipped.
                            index++;
                        }
                    }
                    index++;
                }

                utf8Length += generalLength;
                break;
            }
        }

        // Expansion is at most threefold, so a wrapped sum falls below the char count; adding 2^32
        // reports the true length.
        if (utf8Length < utf16Length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + 4294967296L));
        } else {
            return utf8Length;
        }
    }
}
