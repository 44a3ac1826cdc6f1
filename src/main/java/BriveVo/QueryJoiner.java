package BriveVo;

import java.util.Iterator;

/**
 * Joins parts with a separator (Guava's Joiner), e.g. "+" over [a, b, c] gives "a+b+c". A null part
 * throws NullPointerException. kind names the joiner family (1 query parameters).
 */
public final class QueryJoiner {
    public final String separator;
    public final int kind;

    public QueryJoiner(String separator, int kind) {
        separator.getClass();
        this.separator = separator;
        this.kind = kind;
    }

    /** Appends each part's text to builder, with the separator between parts; returns builder. */
    public final StringBuilder appendTo(StringBuilder builder, Iterator parts) {
        if (parts.hasNext()) {
            builder.append(toText(parts.next()));
            while (parts.hasNext()) {
                builder.append(this.separator);
                builder.append(toText(parts.next()));
            }
        }
        return builder;
    }

    private static CharSequence toText(Object part) {
        part.getClass();
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }
}
