/*
 * Matches exactly one char and prints itself as a CharMatcher.is call, with the char written as a
 * Java unicode escape of four hex digits.
 */
package BriveVo;

public final class SingleCharMatcher extends CharMatcher {
    public final char character;

    public SingleCharMatcher(char c) {
        this.character = c;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.character;
    }

    @Override
    public final String toString() {
        char[] chars = new char[6];
        int i = 0;
        chars[0] = '\\';
        chars[1] = 'u';
        chars[2] = 0;
        chars[3] = 0;
        chars[4] = 0;
        chars[5] = 0;
        char c = this.character;
        // Fills in the four hex digits, lowest digit last.
        while (i < 4) {
            // Each pass takes the low four bits, e.g. 'A' (0x41) fills positions 2 to 5 with 0, 0,
            // 4, 1.
            chars[5 - i] = "0123456789ABCDEF".charAt(c & 15);
            c = (char) (c >> 4);
            i++;
        }
        return StringUtils.appendAll(new StringBuilder(String.valueOf(String.copyValueOf(chars)).length() + 18), "CharMatcher.is('", String.copyValueOf(chars), "')");
    }
}
