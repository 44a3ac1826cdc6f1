// Stand-in for the Mobile Ads SDK internal futures utility (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Guava-style future steps over FluentTask: a failed future, an async transform, an async recovery. */
public final class Futures2 {
    private Futures2() {
    }

    public static FluentTask wrapFailure(Throwable failure) {
        CompletableFuture out = new CompletableFuture();
        out.completeExceptionally(failure);
        return new FluentTask(out);
    }

    /** The value of source goes through step (on executor); a failure passes through. */
    public static FluentTask chainFuture(ListenableFuture source, AsyncFunction step, Executor executor) {
        CompletableFuture out = new CompletableFuture();
        source.addListener(() -> {
            Object value;
            try {
                value = source.get();
            } catch (ExecutionException e) {
                out.completeExceptionally(e.getCause());
                return;
            } catch (Throwable t) {
                out.completeExceptionally(t);
                return;
            }
            follow(step, value, out);
        }, executor);
        return new FluentTask(out);
    }

    /** A failure of the given type goes through recovery (on executor); other results pass through. */
    public static FluentTask transformAsync(ListenableFuture source, Class type, AsyncFunction recovery, Executor executor) {
        CompletableFuture out = new CompletableFuture();
        source.addListener(() -> {
            try {
                out.complete(source.get());
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (type.isInstance(cause)) {
                    follow(recovery, cause, out);
                } else {
                    out.completeExceptionally(cause);
                }
            } catch (Throwable t) {
                if (type.isInstance(t)) {
                    follow(recovery, t, out);
                } else {
                    out.completeExceptionally(t);
                }
            }
        }, executor);
        return new FluentTask(out);
    }

    private static void follow(AsyncFunction step, Object input, CompletableFuture out) {
        try {
            ListenableFuture next = step.apply(input);
            next.addListener(() -> {
                try {
                    out.complete(next.get());
                } catch (ExecutionException e) {
                    out.completeExceptionally(e.getCause());
                } catch (Throwable t) {
                    out.completeExceptionally(t);
                }
            }, Runnable::run);
        } catch (Throwable t) {
            out.completeExceptionally(t);
        }
    }
}
