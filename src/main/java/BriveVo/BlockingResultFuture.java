package BriveVo;

import java.util.concurrent.CountDownLatch;

/**
 * Latch that stores a single success value or error and counts down when it arrives.
 * A callback set while already marked done is completed at once.
 */
public final class BlockingResultFuture extends CountDownLatch implements ResultListener4 {
    public volatile boolean done;
    public Throwable error;
    public StatusCallback callback;
    public Object value;

    public BlockingResultFuture(int count) {
        super(count);
    }

    @Override
    public void setCallback(StatusCallback callback) {
        this.callback = callback;
        // done is never set in this class. The callback fires at once only if another writer has
        // set it.
        if (done) {
            callback.onComplete();
        }
    }

    @Override
    public void onError(Throwable error) {
        this.error = error;
        // countDown publishes error or value to threads returning from await().
        countDown();
    }

    @Override
    public void onSuccess(Object value) {
        this.value = value;
        countDown();
    }
}
