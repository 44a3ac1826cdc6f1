package BriveVo;

public abstract class JsonEscapeTable {
    public  static final byte[] escapeFlags;
    public  static final String[] escapes;
    public static final char hexDigit(int digit) {
        // Only the low four bits count; e.g. 0x1b keeps 11, which becomes 'b'.
        digit &= 0xf;
        return (char)(digit < 10 ? digit + '0' : digit + ('a' - 10));
    }

    static {
        int control = '\u0020';
        final String backslash = "\\";
        final String unicodePrefix = backslash + 'u';
        final String[] esc = new String['\\' + 1];
        final byte[] flags = new byte['\\' + 1];
        // Control characters get a \\uXXXX escape and flag 1.
        while (control-- != 0) {
            String escape = unicodePrefix;
            escape += hexDigit(control >> 12);
            escape += hexDigit(control >> 8);
            escape += hexDigit(control >> 4);
            escape += hexDigit(control);
            esc[control] = escape;
            flags[control] = 1;
            }
        escapeFlags = flags;
        String step = backslash + '"';
        esc['"'] = step;
        flags['"'] = '"';

        step = backslash + '\\';
        esc['\\'] = step;
        flags['\\'] = '\\';

        flags['\t'] = 't';
        esc['\t'] = backslash + 't';

        esc['\b'] = backslash + 'b';

        control = '\b';
        flags[control] = 'b';
        escapes = esc;

        esc['\n'] = backslash + 'n';
        flags['\n'] = 'n';

        esc['\r'] = backslash + 'r';
        flags['\r'] = 'r';

        esc['\f'] = backslash + 'f';

        char formFeed = '\f';
        flags[formFeed] = 'f';
    }
}
