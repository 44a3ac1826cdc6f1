package BriveVo;

/**
 * The event store's settings: how many events one upload batch loads at most (datatransport's
 * default load batch size, 200) and how long it waits for its database lock.
 */
public final class BatchConfig {
    public final int batchLimit;
    /** How long the event store waits for its database lock (datatransport's default, 10 s). */
    public long timeoutMs = 10000L;

    public BatchConfig(int batchLimit) {
        this.batchLimit = batchLimit;
    }
}
