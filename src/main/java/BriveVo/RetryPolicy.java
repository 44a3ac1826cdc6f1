package BriveVo;

/**
 * The round rules of HostFailover: after maxRounds failed rounds in a row it stops trying, a
 * failed host stays blocked for blockMs, and the next round starts roundIntervalMs (plus up to
 * 5 s of jitter) after a round failed.
 */
public final class RetryPolicy {
    public final int maxRounds;
    public final long roundIntervalMs;
    public final long blockMs;

    public RetryPolicy(int maxRounds, long roundIntervalMs, long blockMs) {
        this.maxRounds = maxRounds;
        this.roundIntervalMs = roundIntervalMs;
        this.blockMs = blockMs;
    }
}
