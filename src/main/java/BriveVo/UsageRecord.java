package BriveVo;

/**
 * One queued usage-log record: its sequence number in the queue, its type (1 an alarm, 2 a
 * foreground tick, 3 an alert screen), when it happened (epoch ms), where it came from (may be
 * null) and the analytics event seen next to it (may be null).
 */
public final class UsageRecord {
    public Long sequence;
    public int type;
    public long time;
    public String source;
    public String event;

    public UsageRecord(long sequence, int type, long time, String source) {
        this.sequence = sequence;
        this.type = type;
        this.time = time;
        this.source = source;
    }
}
