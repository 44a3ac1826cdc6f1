/*
 * Splitter whose separators come from a matcher chosen by mode: mode 0 treats every character the
 * CharMatcher accepts as a one-character separator, while any other mode searches with the
 * java.util.regex.Matcher held in a MatcherHolder. For example, mode 0 with a comma matcher splits
 * a,,b into a, an empty string and b.
 */
package BriveVo;

import java.util.regex.Matcher;

public final class SplitterWithMatcher extends SplitIteratorBase {
    public final int mode;
    public final Object matcherHolder;

    public SplitterWithMatcher(TextSplitter splitter, CharSequence charSequence, Object obj, int i) {
        super(splitter, charSequence);
        this.mode = i;
        this.matcherHolder = obj;
    }

    @Override
    public final int nextStart(int i) {
        switch (this.mode) {
            case 0:
                return i + 1;
            default:
                // Uses the end of the match from the last findNext call, so the two must be called
                // in that order, as the base class does.
                return ((Matcher) ((MatcherHolder) this.matcherHolder).matcher).end();
        }
    }

    @Override
    public final int findNext(int i) {
        int mode = this.mode;
        int result = -1;
        Object matcherHolder = this.matcherHolder;
        switch (mode) {
            case 0:
                {
                    CharSequence sequence = this.sequence;
                    int length = sequence.length();
                    FutureHelper.checkPositionIndex(i, length);
                    for (; i < length; i++) {
                        if (((CharMatcher) matcherHolder).matches(sequence.charAt(i))) {
                            result = i;
                            break;
                        }
                    }
                    return result;
                }
            default:
                {
                    Matcher matcher = (Matcher) ((MatcherHolder) matcherHolder).matcher;
                    return matcher.find(i) ? matcher.start() : result;
                }
        }
    }
}
