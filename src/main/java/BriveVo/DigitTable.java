package BriveVo;

import java.util.Arrays;

/**
 * ASCII digit values for parsing: '0'-'9' map to 0-9, letters (either case) to 10-35, and every
 * other character below 0x80 to -1.
 */
public final class DigitTable {
    public static final byte[] DIGITS;

    static {
        byte[] digits = new byte[128];
        Arrays.fill(digits, (byte) -1);
        for (int i = 0; i < 10; i++) {
            digits['0' + i] = (byte) i;
        }
        for (int i = 0; i < 26; i++) {
            digits['A' + i] = (byte) (10 + i);
            digits['a' + i] = (byte) (10 + i);
        }
        DIGITS = digits;
    }
}
