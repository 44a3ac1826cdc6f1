/*
 * Lazy iterator that cuts a character sequence into strings, with subclasses supplying findNext,
 * the start of the next separator or -1, and nextStart, the index just after that separator.
 * hasNext computes one piece ahead and caches it in nextValue; next hands it out and resets the
 * state so the following call computes again. Each piece is trimmed at both ends by the splitter's
 * trimmer, empty pieces can be skipped, and once limit reaches 1 the final piece takes the rest of
 * the text.
 */
package BriveVo;

import java.util.Iterator;

public abstract class SplitIteratorBase implements Iterator {
    public final CharMatcher trimmer;
    /**
     * Pieces still allowed; it starts at Integer.MAX_VALUE and is lowered by one per emitted
     * piece.
     */
    public int limit;
    /**
     * Where the next search starts, or -1 once the end of the text has been consumed.
     */
    public int offset = 0;
    public final boolean omitEmptyStrings;
    public String nextValue;
    public final CharSequence sequence;
    /**
     * 2 means compute on the next hasNext, 1 a piece is cached, 3 exhausted, 4 computing; the
     * check at the start of hasNext guards against 4.
     */
    public int state = 2;

    public abstract int findNext(int i);

    public abstract int nextStart(int i);

    public SplitIteratorBase(TextSplitter splitter, CharSequence charSequence) {
        this.trimmer = splitter.trimmer;
        this.omitEmptyStrings = splitter.omitEmptyStrings;
        this.limit = Integer.MAX_VALUE;
        this.sequence = charSequence;
    }

    @Override
    public final boolean hasNext() {
        int end;
        int next;
        Preconditions.checkState(this.state != 4);
        int currentState = this.state;
        int stateIndex = currentState - 1;
        if (currentState == 0) {
            throw null;
        }
        if (stateIndex == 0) {
            return true;
        }
        if (stateIndex == 2) {
            return false;
        }
        // Marked as computing until a piece or the end is found.
        this.state = 4;
        int start = this.offset;
        while (true) {
            int offset = this.offset;
            if (offset == -1) {
                this.state = 3;
                this.nextValue = null;
                return this.state != 3;
            }
            end = findNext(offset);
            if (end == -1) {
                end = this.sequence.length();
                this.offset = -1;
                next = -1;
            } else {
                next = nextStart(end);
                this.offset = next;
            }
            // next equal to start means an empty separator right at the piece start; the else
            // branch moves offset one character on without emitting and keeps start, so the piece
            // grows.
            if (next != start) {
                // 去除片段前後符合 trimmer 的字元
                for (int index = start; index < end; index++) {
                    CharMatcher trimmer = this.trimmer;
                    CharSequence charSequence = this.sequence;
                    if (!trimmer.matches(charSequence.charAt(index))) {
                        break;
                    }
                    start++;
                }
                // For example, with a whitespace trimmer " ab " becomes "ab", start moving up one
                // and end down one.
                while (end > start && this.trimmer.matches(this.sequence.charAt(end - 1))) {
                    end--;
                }
                // An empty trimmed piece is skipped when omitEmptyStrings is set, and the search
                // restarts from the new offset.
                if (this.omitEmptyStrings && start == end) {
                    start = this.offset;
                } else {
                    // Last allowed piece: it spans to the end of the text and is re-trimmed only
                    // at its end.
                    if (this.limit == 1) {
                        end = this.sequence.length();
                        this.offset = -1;
                        while (end > start && this.trimmer.matches(this.sequence.charAt(end - 1))) {
                            end--;
                        }
                    } else {
                        this.limit--;
                    }
                    this.nextValue = this.sequence.subSequence(start, end).toString();
                    this.state = 1;
                    return true;
                }
            } else {
                next++;
                this.offset = next;
                if (next > this.sequence.length()) {
                    this.offset = -1;
                }
            }
        }
    }

    @Override
    public final Object next() {
        // Returns the cached piece and sets state 2 so the next hasNext looks further.
        if (hasNext()) {
            this.state = 2;
            String str = this.nextValue;
            this.nextValue = null;
            return str;
        }
        IteratorUtils.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
