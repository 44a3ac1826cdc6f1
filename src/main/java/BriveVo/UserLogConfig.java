package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.appconfig.AppConfig;

/**
 * The device-log check-in settings of the remote config's "userlog" block, with the defaults
 * filled in. Times are seconds. Without a block the check-in stays off (configured is false).
 */
public final class UserLogConfig {
    public final boolean configured;
    public final boolean enabled;
    public final boolean openEnabled;
    public final boolean alertOpenEnabled;
    /** First retry delay after a failed check-in; it doubles per failure up to maxBackoff. */
    public final long initialBackoff;
    public final long maxBackoff;
    /** Wait before the next check-in when the device state did not change. */
    public final long maxDelay;
    /** Wait before the next check-in when the device state changed. */
    public final long minDelay;
    public final long quietAfterAlertSec;
    /** Random spread added to each next time, so devices don't check in together. */
    public final long spreadSec;
    /** Share of devices that check in, 0..10000 (10000 = all). */
    public final int sampleOf10000;
    public final boolean debug;
    public final boolean contactUpload;

    public UserLogConfig(boolean configured, boolean enabled, boolean openEnabled, boolean alertOpenEnabled,
                         long initialBackoff, long maxBackoff, long maxDelay, long minDelay,
                         long quietAfterAlertSec, long spreadSec, int sampleOf10000, boolean debug,
                         boolean contactUpload) {
        this.configured = configured;
        this.enabled = enabled;
        this.openEnabled = openEnabled;
        this.alertOpenEnabled = alertOpenEnabled;
        this.initialBackoff = initialBackoff;
        this.maxBackoff = maxBackoff;
        this.maxDelay = maxDelay;
        this.minDelay = minDelay;
        this.quietAfterAlertSec = quietAfterAlertSec;
        this.spreadSec = spreadSec;
        this.sampleOf10000 = sampleOf10000;
        this.debug = debug;
        this.contactUpload = contactUpload;
    }

    /** Reads the block; a missing field takes its default, a missing or unreadable block turns the check-in off. */
    public static UserLogConfig fromBlock(AppConfig.UserLogBlock block) {
        if (block == null || block.unreadable) {
            return new UserLogConfig(false, false, true, false, 600L, 86400L, 604800L, 3600L, 604800L, 600L, 0, false, true);
        }
        long retry = positive(block.retrySec, 600L);
        long sample = block.sampleOf10000 != null ? block.sampleOf10000 : 10000L;
        return new UserLogConfig(true,
                block.enabled != null && block.enabled,
                block.openEnabled == null || block.openEnabled,
                block.alertOpenEnabled != null && block.alertOpenEnabled,
                retry,
                // the cap is never below the first delay
                Math.max(retry, positive(block.retryMaxSec, 86400L)),
                positive(block.intervalSec, 604800L),
                positive(block.refreshSec, 3600L),
                block.quietAfterAlertSec != null ? Math.max(0L, block.quietAfterAlertSec) : 604800L,
                block.spreadSec != null ? Math.max(0L, block.spreadSec) : 600L,
                (int) Math.max(0L, Math.min(10000L, sample)),
                block.debug != null && block.debug,
                block.contactUpload == null || block.contactUpload);
    }

    private static long positive(Long value, long fallback) {
        return value != null && value > 0 ? value : fallback;
    }
}
