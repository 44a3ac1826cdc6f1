/*
 * Runnable with two modes chosen by taskId. Mode 0 regenerates the supplier's signal on the
 * current thread and stores a new CachedEntry. Any other value, including the 1 used by
 * ExpiringValueSupplier's scheduler, submits a mode-0 task to the supplier's executor.
 */
package BriveVo;

public final class RefreshTask3 implements Runnable {
    public final ExpiringValueSupplier cache;
    public final int taskId;

    public RefreshTask3(ExpiringValueSupplier expiringCache, int taskType) {
        this.taskId = taskType;
        this.cache = expiringCache;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                // Refresh the cached entry with a new value
                ExpiringValueSupplier supplier = this.cache;
                SignalSource source = supplier.delegate;
                AdResult signal = source.generateSignals();
                ExpiringValueSupplier owner = this.cache;
                // The new expiry counts from now, one refresh interval ahead.
                CachedEntry entry = new CachedEntry(signal, owner.refreshIntervalMs, owner.clock);
                supplier.cachedEntry.set(entry);
                return;
            }
            default: {
                // Hand the refresh over to the executor
                RefreshTask3 refreshTask = new RefreshTask3(this.cache, 0);

                this.cache.executor.execute(refreshTask);
            }
        }
    }
}
