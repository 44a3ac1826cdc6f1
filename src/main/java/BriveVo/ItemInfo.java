package BriveVo;

/**
 * One local_flags row of the news overlay database: what the reader did with a news item (by its
 * anchor). anchor starts empty, and viewedAt may be null.
 */
public final class ItemInfo {
    public int isRead;
    public int failCount;
    public String resolvedUrl;
    public String anchor = "";
    public long createdAt;

    public String resolvedImageUrl;
    public Long viewedAt;
}
