// Stand-in for the Mobile Ads SDK internal future chain (its bundled FluentFuture; not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no chain runs).
package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A ListenableFuture over a CompletableFuture: wrap (from), time out, and recover (catching). */
public class FluentTask implements ListenableFuture, AdResult {
    public final CompletableFuture future;

    public FluentTask(CompletableFuture future) {
        this.future = future;
    }

    public static FluentTask immediate(Object value) {
        return new FluentTask(CompletableFuture.completedFuture(value));
    }

    /** Runs task on executor and completes with the future it starts (a failure to start fails it). */
    public static FluentTask submitAsync(AsyncSignalTask task, java.util.concurrent.Executor executor) {
        CompletableFuture out = new CompletableFuture();
        executor.execute(() -> {
            try {
                ListenableFuture started = task.zza();
                started.addListener(() -> copyResult(started, out), Runnable::run);
            } catch (Throwable t) {
                out.completeExceptionally(t);
            }
        });
        return new FluentTask(out);
    }

    public static FluentTask from(ListenableFuture source) {
        if (source instanceof FluentTask) return (FluentTask) source;
        CompletableFuture out = new CompletableFuture();
        source.addListener(() -> copyResult(source, out), Runnable::run);
        return new FluentTask(out);
    }

    /** Fails with TimeoutException when source has not completed after the delay. */
    public static FluentTask withTimeout(ListenableFuture source, long delay, TimeUnit unit, ScheduledExecutorService scheduler) {
        CompletableFuture out = new CompletableFuture();
        source.addListener(() -> copyResult(source, out), Runnable::run);
        ScheduledFuture timer = scheduler.schedule(() -> out.completeExceptionally(new TimeoutException()), delay, unit);
        out.whenComplete((value, error) -> timer.cancel(false));
        return new FluentTask(out);
    }

    /** A failure of the given type is mapped by fallback on executor; other results pass through. */
    public static FluentTask catching(ListenableFuture source, Class type, ValueMapper fallback, Executor executor) {
        CompletableFuture out = new CompletableFuture();
        source.addListener(() -> {
            try {
                out.complete(source.get());
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (type.isInstance(cause)) {
                    executor.execute(() -> {
                        try {
                            out.complete(fallback.apply(cause));
                        } catch (Throwable t) {
                            out.completeExceptionally(t);
                        }
                    });
                } else {
                    out.completeExceptionally(cause);
                }
            } catch (Throwable t) {
                out.completeExceptionally(t);
            }
        }, Runnable::run);
        return new FluentTask(out);
    }

    private static void copyResult(ListenableFuture source, CompletableFuture out) {
        try {
            out.complete(source.get());
        } catch (ExecutionException e) {
            out.completeExceptionally(e.getCause());
        } catch (Throwable t) {
            out.completeExceptionally(t);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        future.whenComplete((value, error) -> executor.execute(listener));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }
}
