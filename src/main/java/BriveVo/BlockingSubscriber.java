package BriveVo;

import java.util.concurrent.CountDownLatch;

/**
 * The latch is counted down on every terminal signal. Only the first non-null value or error is
 * kept, and demand is unbounded.
 */
public final class BlockingSubscriber extends CountDownLatch implements Subscriber {
    public Object value;
    public Throwable error;
    public Subscription subscription;

    public BlockingSubscriber(int count) {
        super(count);
    }

    @Override // BriveVo.Subscriber
    public final void onSubscribe(Subscription subscription) {
        if (SubscriptionHelper.validate(this.subscription, subscription)) {
            this.subscription = subscription;
            subscription.tick(Long.MAX_VALUE);
        }
    }

    @Override // BriveVo.Subscriber
    public final void onSuccess(Object t) {
        // After the first value the subscription is cancelled, so later values are ignored.
        if (this.value == null) {
            this.value = t;
            this.subscription.cancel();
            countDown();
        }
    }

    @Override // BriveVo.Subscriber
    public final void onError(Throwable th) {
        // An error after a value goes to the global reporter instead of overwriting the result.
        if (this.value == null) {
            this.error = th;
        } else {
            PopChartRenderer.reportError(th);
        }
        countDown();
    }

    @Override // BriveVo.Subscriber
    public final void onComplete() {
        countDown();
    }
}
