package BriveVo;

/**
 * One playback whose timing marks a MetricsSink records; marks count from startTimeMs
 * (SystemClock.elapsedRealtime when the session began).
 */
public final class MetricsSession {
    public final long startTimeMs;

    public MetricsSession(long startTimeMs) {
        this.startTimeMs = startTimeMs;
    }
}
