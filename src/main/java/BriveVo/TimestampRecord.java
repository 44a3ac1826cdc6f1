/*
 * Mutable holder for one long, which ListItemStatement fills from updated_at_sec.
 */
package BriveVo;

public final class TimestampRecord {
    public long timestampMs;
}
