package BriveVo;

/**
 * Size of the local event log at one moment: bytes on disk (both files), lines written, the time
 * of the oldest line (0 if unknown) and the lines dropped when the log was full.
 */
public final class StoreStats {
    public final long bytes;
    public final long lines;
    public final long oldestAt;
    public final long dropped;

    public StoreStats(long bytes, long lines, long oldestAt, long dropped) {
        this.bytes = bytes;
        this.lines = lines;
        this.oldestAt = oldestAt;
        this.dropped = dropped;
    }
}
