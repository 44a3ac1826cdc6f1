/*
 * A ThreadPoolExecutor usable in try-with-resources. Its close shuts the pool down and blocks
 * until every task has finished.
 */
package BriveVo;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BlockingExecutor extends ThreadPoolExecutor implements AutoCloseable {
    @Override
    public final void close() {
        // The common pool is never shut down or waited on by close.
        if (((java.util.concurrent.ExecutorService) this) != ForkJoinPool.commonPool()) {
            boolean isTerminated = isTerminated();
            if (!isTerminated) {
                shutdown();
                boolean interrupted = false;
                // Waits in one-day slices until terminated. The first interrupt calls shutdownNow,
                // which interrupts running tasks and drops queued ones. Later interrupts are
                // ignored and waiting goes on.
                while (!isTerminated) {
                    try {
                        isTerminated = awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // The interrupt absorbed by the loop is restored on the calling thread before
                // close returns.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public BlockingExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue blockingQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue);
    }
}
