/*
 * Lazily yields index ranges of the source text, from the current start up to each match the
 * source's finder reports, and ends with the tail after the last match. hasNext and next each
 * compute at most one pending range through computeNext. In state, -1 means not yet computed, 1
 * means a range is waiting and 0 means exhausted.
 */
package BriveVo;

import java.util.Iterator;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class MatchRangeIterator implements Iterator {
    public final IndentedIterable source;
    public IntProgression currentRange;
    public int nextSearchIndex;
    public int rangeStart;
    public int state;

    public MatchRangeIterator(IndentedIterable source) {
        this.source = source;
        this.state = -1;
        int length = ((CharSequence) source.input).length();
        if (length < 0) {
            MultiTypeHandler.failIllegalArgument("Cannot coerce value to an empty range: maximum " + length
                    + " is less than minimum 0.");
            throw null;
        }
        // 起點限制在 0..length 之內，即 0
        if (length >= 0) {
            // Because length is never negative past the check above, the start always ends up as
            // 0.
            length = 0;
        }
        this.rangeStart = length;
        this.nextSearchIndex = length;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object next() {
        // A lazy fetch lets next work even when hasNext was never called.
        if (this.state == -1) {
            computeNext();
        }
        if (this.state == 0) {
            IteratorUtils.throwNoSuchElement();
            return null;
        }
        IntProgression range = this.currentRange;
        // Resetting to -1 makes the following call search again instead of returning the same
        // range twice.
        this.currentRange = null;
        this.state = -1;
        return range;
    }

    @Override
    public boolean hasNext() {
        if (this.state == -1) {
            computeNext();
        }
        return this.state == 1;
    }

    public final void computeNext() {
        IndentedIterable source = this.source;
        CharSequence chars = (CharSequence) source.input;
        // nextSearchIndex is set to -1 after the tail range is produced, so this branch ends the
        // iteration.
        if (this.nextSearchIndex < 0) {
            this.state = 0;
            this.currentRange = null;
            return;
        } else if (this.nextSearchIndex > chars.length()) {
            IntProgression intProgression = IntRange.Companion.getEMPTY();
            this.currentRange = new IntProgression(this.rangeStart, ((CharSequence) source.input).length() - 1, 1);
            this.nextSearchIndex = -1;
        } else {
            // The finder gets the text and the resume index, and its non-null Pair is read as
            // match start and match length. For example, in "a,b" a comma at 1 gives
            // createRange(0, 1), the next start becomes 2, and the following null result yields
            // the tail 2..2.
            kotlin.Pair matchBounds = (kotlin.Pair) ((BinaryOperation) source.finder).apply(chars, this.nextSearchIndex);
            if (matchBounds == null) {
                IntProgression intProgression2 = IntRange.Companion.getEMPTY();
                this.currentRange = new IntProgression(this.rangeStart, ((CharSequence) this.source.input).length() - 1, 1);
                this.nextSearchIndex = -1;
            } else {
                int i = ((Number) matchBounds.getFirst()).intValue();
                int i2 = ((Number) matchBounds.getSecond()).intValue();
                this.currentRange = NetworkInfoUtil.createRange(this.rangeStart, i);
                int intValue = i + i2;
                this.rangeStart = intValue;
                // An empty match (length 0) moves the search on by one so it can't match the same
                // spot forever. For example, a match at 3 of length 0 sets rangeStart to 3 and the
                // next search to 4.
                this.nextSearchIndex = intValue + (i2 == 0 ? 1 : 0);
            }
        }
        this.state = 1;
    }
}
