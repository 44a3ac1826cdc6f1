package BriveVo;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.TimeoutException;

/**
 * Runs when a TimeoutFuture's delegate completes or its time is up, whichever comes first: a
 * completed delegate passes its result on, otherwise the future times out.
 */
public final class TimeoutFire implements Runnable {
    public TimeoutFuture timeoutFuture;

    @Override
    public void run() {
        TimeoutFuture future = timeoutFuture;
        if (future == null) {
            return;
        }
        ListenableFuture delegate = future.delegate;
        if (delegate == null) {
            return;
        }
        // Only the first of the two runs acts.
        timeoutFuture = null;
        if (delegate.isDone()) {
            future.setFuture(delegate);
            return;
        }
        try {
            future.timeoutTask = null;
            future.setException(new TimeoutException("Timed out: " + delegate));
        } finally {
            delegate.cancel(true);
        }
    }
}
