/*
 * Wraps a SignalSource in a time-to-live cache kept in an AtomicReference of CachedEntry, which
 * RefreshTask3 also writes from another thread. generateSignals picks its behaviour from the
 * CACHED_SIGNAL_SYNC flag. When the flag is off, it returns an unexpired cached value or
 * regenerates one on the calling thread. When it is on, it may start one repeating background
 * refresh, fills an empty cache under a lock, and regenerates expired entries inline only while no
 * background refresh was started. When the stale-return flag is on, such a call returns the old
 * value.
 */
package BriveVo;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class ExpiringValueSupplier implements SignalSource {
    public final long refreshIntervalMs;
    public final ExecutorRef executor;
    public final ClockSource2 clock;
    public final SignalSource delegate;
    public final LogEventFactory eventLogger;
    /**
     * Null until the first fill; replaced whole, never mutated.
     */
    public final AtomicReference cachedEntry = new AtomicReference();
    /**
     * Moves from FALSE to TRUE at most once and is never reset, so the background refresh is
     * started at most once per instance.
     */
    public final AtomicReference refreshScheduled;

    public ExpiringValueSupplier(SignalSource signals, long ttl, ClockSource2 clock, ExecutorRef executor, LogEventFactory eventLogger) {
        this.refreshScheduled = new AtomicReference(Boolean.FALSE);
        this.clock = clock;
        this.delegate = signals;
        this.refreshIntervalMs = ttl;
        this.executor = executor;
        this.eventLogger = eventLogger;
    }

    @Override
    public final AdResult generateSignals() {
        ConfigKey configKey = ConfigKeys.CACHED_SIGNAL_SYNC;
        CachedEntry cachedEntry;
        if (!((Boolean) zzba.zzc().l(configKey))) {
            AtomicReference atomicReference = this.cachedEntry;
            CachedEntry cachedEntry2 = (CachedEntry) atomicReference.get();
            if (cachedEntry2 != null) {
                ClockSource2 clock = cachedEntry2.clock;
                clock.getClass();
                // An entry is fresh while expiresAtMs >= now: set at 1000 with a 60000 ms TTL, it
                // is returned at 61000 and regenerated at 61001.
                if (cachedEntry2.expiresAtMs >= SystemClock.elapsedRealtime()) {
                    return cachedEntry2.value;
                }
            }
            cachedEntry = new CachedEntry(this.delegate.generateSignals(), this.refreshIntervalMs, this.clock);
            atomicReference.set(cachedEntry);
            return cachedEntry.value;
        }
        ConfigKey stickyKey = ConfigKeys.CACHED_SIGNAL_BACKGROUND_REFRESH;
        // getAndSet lets exactly one caller win the scheduling, even when several arrive together.
        if (((Boolean) zzba.zzc().l(stickyKey)) && !((Boolean) this.refreshScheduled.getAndSet(Boolean.TRUE)).booleanValue()) {
            ScheduledThreadPoolExecutor scheduler = ExecutorHolder2.scheduledExecutor;
            RefreshTask3 task = new RefreshTask3(this, 1);
            long period = this.refreshIntervalMs;
            // The first run comes one interval after scheduling, and each later run one interval
            // after the previous one ends. Mode 1 only hands the work to the executor.
            scheduler.scheduleWithFixedDelay(task, period, period, TimeUnit.MILLISECONDS);
        }
        CachedEntry cachedEntry2;
        // The lock makes a single caller fill an empty cache; later callers see the stored entry.
        synchronized (this) {
            AtomicReference atomicReference = this.cachedEntry;
            cachedEntry2 = (CachedEntry) atomicReference.get();
            if (cachedEntry2 == null) {
                AdResult freshSignal = this.delegate.generateSignals();
                atomicReference.set(new CachedEntry(freshSignal, this.refreshIntervalMs, this.clock));
                return freshSignal;
            }
        }
        // Once a background refresh is scheduled, expired entries are returned unchanged and left
        // for the scheduled task to replace.
        if (!((Boolean) this.refreshScheduled.get()).booleanValue()) {
            ClockSource2 clock = cachedEntry2.clock;
            clock.getClass();
            if (cachedEntry2.expiresAtMs < SystemClock.elapsedRealtime()) {
                AdResult oldSignal = cachedEntry2.value;
                SignalSource signals = this.delegate;
                long period = this.refreshIntervalMs;
                cachedEntry2 = new CachedEntry(signals.generateSignals(), period, this.clock);
                this.cachedEntry.set(cachedEntry2);
                ConfigKey configKey2 = ConfigKeys.CACHED_SIGNAL_RETURN_STALE;
                // With this flag on, this caller gets the expired value even though the fresh one
                // is already cached for the next call.
                if ((Boolean) zzba.zzc().l(configKey2)) {
                    if (((Boolean) zzba.zzc().l(ConfigKeys.CACHED_SIGNAL_LOG_REFRESH)).booleanValue()) {
                        LogEvent event = this.eventLogger.create();
                        event.add("action", "");
                        event.add("", String.valueOf(signals.getSourceId()));
                        event.log();
                    }
                    // The expired value is returned while the fresh one is cached
                    return oldSignal;
                }
            }
        }
        // This is an unexpired entry, a just-regenerated one, or any entry at all when the
        // background refresh owns updates.
        return cachedEntry2.value;
    }

    @Override
    public final int getSourceId() {
        return this.delegate.getSourceId();
    }
}
