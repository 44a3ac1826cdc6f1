package BriveVo;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

/**
 * A future that is also the task computing it: running it runs runner once, which completes the
 * future with the callable's value or failure (or, for an AsyncCallable, with its future).
 */
public final class ListenableFutureTask extends AbstractResolvableFuture implements AdResult, Runnable {
    public Runnable runner;

    public ListenableFutureTask() {
    }

    public ListenableFutureTask(Callable callable) {
        callable.getClass();
        runner = () -> {
            // A future cancelled before it ran does not call the callable.
            if (isDone()) {
                return;
            }
            try {
                set(callable.call());
            } catch (Throwable t) {
                setException(t);
            }
        };
    }

    @Override
    public void run() {
        Runnable task = runner;
        if (task != null) {
            task.run();
        }
        runner = null;
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableFuture future) {
        return super.setFuture(future);
    }
}
