package BriveVo;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Future;

/**
 * delegate's result, unless the timeout task (TimeoutFire) fires first: then it fails with a
 * TimeoutException and delegate is cancelled.
 */
public final class TimeoutFuture extends AbstractResolvableFuture implements AdResult {
    public ListenableFuture delegate;
    public Future timeoutTask;

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableFuture future) {
        return super.setFuture(future);
    }

    @Override
    protected void afterDone() {
        ListenableFuture source = delegate;
        if (source != null && isCancelled()) {
            source.cancel(wasInterrupted());
        }
        // Once done, the timer is no longer needed.
        Future timer = timeoutTask;
        if (timer != null) {
            timer.cancel(false);
        }
        delegate = null;
        timeoutTask = null;
    }
}
