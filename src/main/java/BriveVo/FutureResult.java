/*
 * Blocking single-value receiver built on a latch. A caller awaits it while onNext keeps the first
 * non-null value and cancels the upstream through the stored callback, onError records an error
 * only if no value arrived, and onComplete2 releases waiters with neither. onComplete marks it
 * cancelled, and a cancel that arrives before onSubscribe is forwarded once the callback is
 * stored.
 */
package BriveVo;

import java.util.concurrent.CountDownLatch;

public final class FutureResult extends CountDownLatch implements MultiObserver, StatusCallback {
    public volatile boolean cancelled;
    public StatusCallback cancellable;
    public Object value;
    public Throwable error;

    @Override
    public void onSubscribe(StatusCallback cancellable) {
        this.cancellable = cancellable;
        if (this.cancelled) cancellable.onComplete();
    }

    @Override
    public void onNext(Object value) {
        if (this.value == null) {
            this.value = value;
            this.cancellable.onComplete();
            countDown();
        }
    }

    @Override
    public void onComplete() {
        cancelled = true;
        if (cancellable != null) cancellable.onComplete();
    }

    @Override
    public void onComplete2() {
        countDown();
    }

    @Override
    public void onError(Throwable error) {
        if (value == null) this.error = error;
        countDown();
    }

    public FutureResult(int i) {
        super(i);
    }
}
