/*
 * Marks an adapter's initialization as timed out unless its result already arrived. Under the lock
 * it checks future.isDone(). Only if future is not done does it record a "Timeout." status with
 * the elapsed latency, notify the reporter and signal logger, log the event and complete future
 * with FALSE.
 */
package BriveVo;

import com.google.android.gms.ads.internal.zzt;

public final class TimeoutTask implements Runnable {
    public final AdapterInitManager manager;
    public final Object lock;
    public final ResponseSink future;
    public final String adapterClassName;
    public final long startTimeMillis;
    public final SignalBuilder logger;

    public TimeoutTask(long startTimeMillis, ResponseSink future, AdapterInitManager manager, SignalBuilder logger, Object lock, String adapterClassName) {
        this.manager = manager;
        this.lock = lock;
        this.future = future;
        this.adapterClassName = adapterClassName;
        this.startTimeMillis = startTimeMillis;
        this.logger = logger;
    }

    @Override
    public final void run() {
        // When the result callback uses this same lock, a result that completed future first wins,
        // and no timeout entry overwrites it.
        synchronized(this.lock) {
            if (!this.future.isDone()) {
                // Latency is derived as in the result callback; for example, a start of 5000 and a
                // current time of 35000 give 30000.
                manager.recordAdapterStatus(
                        this.adapterClassName,
                        (int)(zzt.zzk().elapsedRealtime() - this.startTimeMillis),
                        "Timeout.",
                        false
                );
                 manager.reporter.markAdapterFailed(this.adapterClassName, "timeout");
                 manager.signalLogger.recordFailure(this.adapterClassName, "timeout");
                 this.logger.withContextTag("Timeout");
                 this.logger.withDebugMode(false);
                 manager.eventLogger.logEvent(this.logger.build());
                 this.future.set(Boolean.FALSE);
            }
        }
    }
}
