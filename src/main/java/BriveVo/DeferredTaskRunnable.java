/*
 * When run, reaches the work queue through the registry's holder and provider, prepares that
 * queue, and enqueues a LogTask that wraps this runnable, so its stored frame time and delay
 * travel with the task.
 */
package BriveVo;

import java.util.Objects;

public final class DeferredTaskRunnable implements Runnable {
    public final KeyFactoryRegistry target;
    public final long delayNanos;
    public final long frameTimeNanos;

    public DeferredTaskRunnable(KeyFactoryRegistry keyFactoryRegistry, long frameTimeNanos, long delayNanos) {
        // A null registry fails here, at construction, rather than later in run.
        Objects.requireNonNull(keyFactoryRegistry);
        this.target = keyFactoryRegistry;
        this.frameTimeNanos = frameTimeNanos;
        this.delayNanos = delayNanos;
    }

    @Override
    public final void run() {
        KeyFactoryRegistry keyFactoryRegistry = this.target;
        WorkQueue queue = ((ConfigProvider) ((ProviderHolder) keyFactoryRegistry.holder).provider).queue;
        ConfigProvider.prepare(queue);
        queue.enqueue(new LogTask(21, this));
    }
}
