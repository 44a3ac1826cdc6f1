package BriveVo;

/**
 * Joins strings into one, the way compiled string concatenation does.
 */
public final class StringConcat {
    private StringConcat() {
    }

    /** Joins parts in order; capacity is only the expected length, a starting size. */
    public static String concat(int capacity, String... parts) {
        StringBuilder builder = new StringBuilder(capacity);
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * prefix, a, middle and b in that order: ("index: ", 5, 3, ", size: ") gives
     * "index: 5, size: 3".
     */
    public static String join(String prefix, int a, int b, String middle) {
        return prefix + a + middle + b;
    }
}
