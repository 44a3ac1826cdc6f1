package BriveVo;

/**
 * The settings of a text splitter (Guava's Splitter) that its split iterators read: which
 * characters are trimmed from both ends of each piece, and whether empty pieces are dropped.
 */
public final class TextSplitter {
    public final CharMatcher trimmer;
    public final boolean omitEmptyStrings;

    public TextSplitter(CharMatcher trimmer, boolean omitEmptyStrings) {
        this.trimmer = trimmer;
        this.omitEmptyStrings = omitEmptyStrings;
    }
}
