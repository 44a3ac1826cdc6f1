package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;

/**
 * The usage-log settings of the remote config's "userlog.usage" block, with the defaults filled
 * in. Times are seconds. The usage log runs only while both userlog and its usage block are
 * enabled; without them (or with an unreadable block) it stays off.
 */
public final class UsageConfig {
    public final boolean enabled;
    /** Share of devices that log usage, 0..10000 (10000 = all). */
    public final int sampleOf10000;
    /** Time between two foreground ticks while the app is shown. */
    public final long foregroundIntervalSec;
    /** The queued records are sent once the oldest is this old. */
    public final long sendIntervalSec;
    /** At most this many records go in one upload; a full batch is sent at once. */
    public final int batchMax;
    /** The queue keeps at most this many records; the oldest are dropped first. */
    public final int queueMax;
    /** Wait after a push/alarm record before its upload (the config's pushDelaySec). */
    public final long flushDelaySeconds;
    /** Random spread added to a due upload, so devices don't send together. */
    public final long spreadSec;
    /** The longest wait after failed uploads. */
    public final long retryMaxSec;

    public UsageConfig(boolean enabled, int sampleOf10000, long foregroundIntervalSec, long sendIntervalSec, int batchMax,
                       int queueMax, long flushDelaySeconds, long spreadSec, long retryMaxSec) {
        this.enabled = enabled;
        this.sampleOf10000 = sampleOf10000;
        this.foregroundIntervalSec = foregroundIntervalSec;
        this.sendIntervalSec = sendIntervalSec;
        this.batchMax = batchMax;
        this.queueMax = queueMax;
        this.flushDelaySeconds = flushDelaySeconds;
        this.spreadSec = spreadSec;
        this.retryMaxSec = retryMaxSec;
    }

    /** The settings with every value at its default and the log off. */
    public static UsageConfig defaults() {
        return new UsageConfig(false, 10000, 60L, 3600L, 100, 500, 30L, 600L, 86400L);
    }

    /** Reads the block; a missing value takes its default. */
    public static UsageConfig from(AppConfig.UserLogBlock block) {
        AppConfig.Usage usage = block != null && !block.unreadable ? block.usage : null;
        if (usage == null || usage.unreadable) {
            return defaults();
        }
        long sample = usage.sampleOf10000 != null ? usage.sampleOf10000 : 10000L;
        return new UsageConfig(
                block.enabled != null && block.enabled && usage.enabled != null && usage.enabled,
                (int) Math.max(0L, Math.min(10000L, sample)),
                positive(usage.foregroundIntervalSec, 60L),
                positive(usage.sendIntervalSec, 3600L),
                (int) Math.min(Integer.MAX_VALUE, positive(usage.batchMax, 100L)),
                (int) Math.min(Integer.MAX_VALUE, positive(usage.queueMax, 500L)),
                usage.pushDelaySec != null ? Math.max(0L, usage.pushDelaySec) : 30L,
                usage.spreadSec != null ? Math.max(0L, usage.spreadSec) : 600L,
                positive(usage.retryMaxSec, 86400L));
    }

    private static long positive(Long value, long fallback) {
        return value != null && value > 0 ? value : fallback;
    }
}
