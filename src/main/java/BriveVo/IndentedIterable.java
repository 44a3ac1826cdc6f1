package BriveVo;

import java.util.Iterator;

/**
 * The ranges of {@link #input} between the matches that {@link #finder} finds (finder.apply(input,
 * startIndex) returns the next match's bounds or null), as iterated by MatchRangeIterator.
 */
public final class IndentedIterable implements Iterable {
    public final CharSequence input;
    public final BinaryOperation finder;

    public IndentedIterable(CharSequence input, BinaryOperation finder) {
        this.input = input;
        this.finder = finder;
    }

    @Override
    public Iterator iterator() {
        return new MatchRangeIterator(this);
    }
}
