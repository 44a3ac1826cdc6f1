/*
 * Pairs a value with a score, a priority and a configured lifetime, measured from the moment of
 * construction.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zzba;

public final class ExpiringValue<T> {
    public final ClockSource2 clock;
    public final long createdTime;
    public final long lifetimeMillis;
    public final double score;
    public final Object value;
    public final int priority;

    public ExpiringValue(Object obj, ClockSource2 clockSource2, double d, int i) {
        if (clockSource2 != null) {
            this.value = obj;
            this.clock = clockSource2;
            this.createdTime = System.currentTimeMillis();
            // Lifetime is configured in seconds and clamped to 10 seconds .. 6 hours
            this.lifetimeMillis = Math.min(Math.max(((Long) zzba.zzc().get(ConfigKeys.preloadAdTtlSeconds)).longValue() * 1000, 10000), 21600000);
            this.score = d;
            this.priority = i;
            return;
        }
        ErrorLogger.logError("Clock cannot be null.");
        throw null;
    }

    public final long getRemainingTime() {
        this.clock.getClass();

        // Negative once the lifetime has passed. A 10000 ms lifetime read 12000 ms after creation
        // gives -2000.
        return this.lifetimeMillis - (System.currentTimeMillis() - this.createdTime);
    }
}
