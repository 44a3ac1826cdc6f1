package BriveVo;

import java.io.Serializable;

/**
 * One announcement of the app's announcement feed (GET announcements, a JSON array). level: 0 urgent,
 * 1 important, any other value normal (TextJoiner.levelIndex). title and content are HTML; times are
 * epoch milliseconds, 0 when unknown (expiresAt 0: never expires).
 */
public final class Announcement implements Serializable {
    public String id;
    public int level;
    public String title = "";
    public String content = "";
    public long createdAt;
    public long expiresAt;
}
