package BriveVo;

/**
 * Mutable holder; text starts empty, and expiresAt may be null.
 */
public final class ItemInfo {
    public int count;
    public int total;
    public String key;
    public String text = "";
    public long timestamp;

    public String value;
    public Long expiresAt;
}
