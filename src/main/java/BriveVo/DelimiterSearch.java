package BriveVo;

import kotlin.Pair;

/**
 * The finder of a split on delimiter chars: apply(input, startIndex) returns the next delimiter's
 * (index, length) from startIndex, or null when none is left. kind 1 matches case-sensitively;
 * a delimiter is always one char long.
 */
public final class DelimiterSearch implements BinaryOperation {
    public final int kind;
    public final char[] delimiters;

    public DelimiterSearch(int kind, char[] delimiters) {
        this.kind = kind;
        this.delimiters = delimiters;
    }

    @Override
    public Object apply(Object first, Object second) {
        CharSequence input = (CharSequence) first;
        int startIndex = ((Number) second).intValue();
        int index = StringsKt.indexOfAny(input, this.delimiters, startIndex, this.kind != 1);
        if (index < 0) {
            return null;
        }
        return new Pair(Integer.valueOf(index), Integer.valueOf(1));
    }
}
