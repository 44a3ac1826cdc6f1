/*
 * Captures the first item or the error of a Reactive Streams publisher and releases threads
 * waiting on this latch. onSubscribe requests unbounded demand, onNext keeps the first value and
 * cancels, and onError and onComplete count down; an error arriving after a value goes to the
 * global RxJava error hook.
 */
package BriveVo;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.CountDownLatch;

public final class BlockingSubscriber extends CountDownLatch implements Subscriber {
    public Object value;
    public Throwable error;
    public Subscription subscription;

    public BlockingSubscriber(int count) {
        super(count);
    }

    @Override // Subscriber
    public final void onSubscribe(Subscription subscription) {
        // Only the first subscription is kept; validate returns false when one is already set.
        if (SubscriptionHelper.validate(this.subscription, subscription)) {
            this.subscription = subscription;
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override // Subscriber
    public final void onNext(Object t) {
        if (this.value == null) {
            this.value = t;
            this.subscription.cancel();
            countDown();
        }
    }

    @Override // Subscriber
    public final void onError(Throwable th) {
        if (this.value == null) {
            this.error = th;
        } else {
            RxJavaPlugins.onError(th);
        }
        countDown();
    }

    @Override // Subscriber
    public final void onComplete() {
        countDown();
    }
}
