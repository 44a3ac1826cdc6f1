package BriveVo;

import androidx.concurrent.futures.ResolvableFuture;

import java.util.concurrent.Callable;

/**
 * Runs a Callable on the executor it is handed to and completes the future with its value or its
 * failure. A future that is already done (cancelled) does not run the Callable.
 */
public final class CallableRunner implements Runnable {
    public final ResolvableFuture<Object> future;
    public final Callable<?> callable;

    public CallableRunner(ResolvableFuture<Object> future, Callable<?> callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public void run() {
        if (future.isDone()) {
            return;
        }
        try {
            future.set(callable.call());
        } catch (Throwable e) {
            future.setException(e);
        }
    }
}
