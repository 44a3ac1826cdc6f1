/*
 * Immutable record of one payload: text fields, a link, an icon, priority, level and a timestamp.
 * All fields are public final and are set once by the constructor, which stores nulls as given.
 */
package BriveVo;

public final class AdPayloadInfo {
    public final String title;
    public final long timestamp;
    public final String category;
    public final String region;
    public final String code;
    public final String url;
    public final String message;
    public final String summary;
    public final int priority;
    public final int level;
    public final PayloadIcon icon;

    /**
     * The parameter order differs from the field order and starts with timestamp, so callers must
     * follow this signature.
     */
    public AdPayloadInfo(final long timestamp, final String title, final String message, final PayloadIcon icon, final String url, final String category, final int priority, final int level, final String summary, final String region, final String code) {
        this.timestamp = timestamp;
        this.title = title;
        this.message = message;
        this.icon = icon;
        this.url = url;
        this.category = category;
        this.priority = priority;
        this.level = level;
        this.summary = summary;
        this.region = region;
        this.code = code;
    }
}
