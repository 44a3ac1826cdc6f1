/*
 * Immutable holder for one ad configuration: the constructor stores its ten arguments unchanged,
 * with no checks, and every field is final and public. Nothing is computed or validated here.
 */
package BriveVo;

public final class AdConfig {

    public final boolean enabled;
    public final String name;
    public final long createdAt;
    public final long updatedAt;
    public final long expiresAt;
    public final ConfigState state;
    public final String title;
    public final String body;
    /**
     * Boxed, so unlike the other numeric fields it may be null when no priority was given.
     */
    public final Integer priority;
    public final String tag;

    public AdConfig(boolean enabled, String name, long createdAt, long updatedAt, long expiresAt, ConfigState state, String title, String body, Integer priority, String tag) {
        this.enabled = enabled;
        this.name = name;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.expiresAt = expiresAt;
        this.state = state;
        this.title = title;
        this.body = body;
        this.priority = priority;
        this.tag = tag;
    }
}
