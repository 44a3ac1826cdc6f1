/*
 * Mutable holder tying a payload, its task and ad session to a timestamp.
 */
package BriveVo;

public final class CachedItem {
    public ItemPayload payload;
    public BaseTask task;
    public AdSession3 session;
    public long timestamp;
}
