/*
 * Scores how well one route segment fits a match request and orders candidates by those scores.
 * The constructor computes every field once from the segment's flags and mask bits, the request's
 * preferred keys and depth setting, the delimiters and the pattern. compareRank chains the
 * comparisons in a fixed order, and compareTo delegates to it. priority is 1 only when the flags
 * are supported under the request's strict setting and at least one match test passed.
 */
package BriveVo;

public final class MatchRank extends MatchBase implements Comparable {
    public final boolean anchored;
    public final boolean caseInsensitive;
    public final int segmentIndex;
    public final int matchLength;
    public final int bitScore;
    public final int depth;
    public final int tail;
    public final boolean exactMatch;
    public final boolean wildcard;
    public final int priority;

    public MatchRank(int weight, RouteGroup route, int pos, MatchRequest request, int flags, String pattern, String delimiters) {
        super(weight, route, pos);
        int matched = 0;
        this.anchored = FlagUtils.isSupported(flags, false);
        int segmentFlags = super.segment.flags;
        request.getClass();
        StringList keys = request.preferredKeys;
        // Bit 1 of the segment flags sets exactMatch and bit 2 sets wildcard.
        this.exactMatch = 1 == (segmentFlags & 1);
        this.wildcard = (segmentFlags & 2) != 0;
        StringList candidates;
        // Candidates are the delimiters when given. Otherwise they are the preferred keys, or a
        // single empty string when there are none.
        if (delimiters != null) {
            candidates = StringList.of(delimiters);
        } else if (keys.isEmpty()) {
            candidates = StringList.of("");
        } else {
            candidates = keys;
        }
        // The first candidate with a positive score wins. If none scores, index stays
        // Integer.MAX_VALUE and score stays 0.
        int index = Integer.MAX_VALUE;
        int score = 0;
        int i = 0;
        while (true) {
            if (i >= candidates.size()) {
                break;
            }
            String str = (String) candidates.get(i);
            RouteSegment segment = super.segment;
            int candidateScore = SegmentMatcher.matchScore(segment, str, false);
            if (candidateScore > 0) {
                index = i;
                score = candidateScore;
                break;
            }
            i++;
        }
        this.segmentIndex = index;
        this.matchLength = score;
        int bits = delimiters != null ? 1088 : 0;
        int segmentBits = super.segment.maskBits;
        // An exact non-zero mask equal to bits scores Integer.MAX_VALUE. Otherwise the score is
        // the count of shared bits. With delimiters, segmentBits 1088 gives MAX_VALUE and 64 gives
        // bitCount(64 & 1088) = 1. Without delimiters, bits is 0, so the score is 0.
        this.bitScore = (segmentBits == 0 || segmentBits != bits) ? Integer.bitCount(segmentBits & bits) : Integer.MAX_VALUE;
        this.caseInsensitive = (super.segment.maskBits & 1088) != 0;
        this.depth = SegmentMatcher.depthScore(super.segment, request.depthSetting);
        // Whether the pattern normalizes is passed on as a flag to the tail score.
        boolean unnormalized = SegmentMatcher.normalize(pattern) == null;
        this.tail = SegmentMatcher.matchScore(super.segment, pattern, unnormalized);
        // Any one test is enough: a scored candidate, or with no preferred keys a positive bit
        // score or a real depth, or an exact segment, or a wildcard segment with a positive tail.
        if (this.matchLength > 0 || (keys.isEmpty() && this.bitScore > 0) || ((keys.isEmpty() && this.depth != Integer.MAX_VALUE) || this.exactMatch || (this.wildcard && this.tail > 0))) {
            matched = 1;
        }
        this.priority = (FlagUtils.isSupported(flags, request.strict) && matched != 0) ? 1 : 0;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final boolean isSameMatch(MatchBase o) {
        MatchRank matchRank = (MatchRank) o;
        return false;
    }

    public final int compareRank(MatchRank o) {
        // Order of comparison: anchored, segment index, match length, bit score, depth, exactness,
        // wildcard, tail. The wildcard ordering flips to reversed when this rank has a non-zero
        // match length.
        CompareChain chain = CompareChain.START.compareFlag(anchored, o.anchored).compare(segmentIndex, o.segmentIndex, SortOrder.REVERSED).compare(matchLength, o.matchLength).compare(bitScore, o.bitScore).compare(depth, o.depth, SortOrder.REVERSED).compareFlag(exactMatch, o.exactMatch).compare(wildcard, o.wildcard, matchLength != 0 ? SortOrder.REVERSED : SortOrder.NATURAL).compare(tail, o.tail);
        // the case flag only breaks ties when no mask bits matched
        return (bitScore == 0 ? chain.compareFlagReversed(caseInsensitive, o.caseInsensitive) : chain).result();
    }

    @Override
    public final int compareTo(Object o) {
        return compareRank((MatchRank) o);
    }
}
