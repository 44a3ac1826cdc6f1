package BriveVo;

/**
 * What the news overlay database knows of one news item (a local_flags row): the link and the
 * image its page resolved to, and whether the reader has opened it.
 */
public final class NewsMetadata {
    public final String overrideUrl;
    public final String displayUrl;
    /** True once the item was read; the list dims read rows. */
    public final boolean visible;

    public NewsMetadata(String overrideUrl, String displayUrl, boolean visible) {
        this.overrideUrl = overrideUrl;
        this.displayUrl = displayUrl;
        this.visible = visible;
    }
}
