/*
 * Builds a transform query parameter from a list by joining its items through a joiner with "+"
 * and prefixing "transform=".
 */
package BriveVo;

import java.util.regex.Pattern;

public abstract class TransformQueryBuilder {
    public static final Pattern WORD_PATTERN = Pattern.compile("(\\w+).*");

    public static String buildTransformQuery(java.util.List transformList) {
        // An empty list gives null rather than a bare prefix, so callers must handle null.
        if (transformList.isEmpty()) return null;
        QueryJoiner joiner = new QueryJoiner("+", 1);
        java.util.ListIterator iterator = transformList.listIterator(0);
        StringBuilder builder = new StringBuilder();
        joiner.appendTo(builder, iterator);
        return "transform=" + builder.toString();
    }
}
