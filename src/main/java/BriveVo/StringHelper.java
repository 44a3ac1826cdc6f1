package BriveVo;

/**
 * Builds short messages from pieces, e.g. an index or a year after a fixed text.
 */
public final class StringHelper {
    private StringHelper() {
    }

    // The prefix then the index, e.g. "at index 12", in the given builder.
    public static String buildMessage(int index, String prefix, StringBuilder builder) {
        builder.append(prefix);
        builder.append(index);
        return builder.toString();
    }

    // The prefix then the number, e.g. "...收到 1600".
    public static String concatInt(int value, String prefix) {
        return prefix + value;
    }

    public static String append(StringBuilder builder, String text, String suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    public static String build(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }
}
