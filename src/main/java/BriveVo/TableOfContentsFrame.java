package BriveVo;

/**
 * A CTOC frame: a table of contents with the ids of its child elements, whether it is the root
 * and whether the children are ordered, and the frames nested in it.
 */
public final class TableOfContentsFrame extends Id3Frame {
    public final String elementId;
    public final boolean isRoot;
    public final boolean isOrdered;
    public final String[] children;
    public final Id3Frame[] subFrames;

    public TableOfContentsFrame(String elementId, boolean isRoot, boolean isOrdered, String[] children,
            Id3Frame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.isRoot = isRoot;
        this.isOrdered = isOrdered;
        this.children = children;
        this.subFrames = subFrames;
    }
}
