/*
 * Subscribes to a publisher on a worker thread and forwards its signals downstream. Demand is
 * routed so that requests reach the upstream subscription on that same thread. As an
 * AtomicReference, the object holds the thread that ran run. tick parks demand that arrives before
 * onSubscribe in the requested counter, and onSubscribe drains it. Completion, error and cancel
 * each dispose the worker.
 */
package BriveVo;

import io.reactivex.rxjava3.core.Scheduler.Worker;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class RequestingSubscriber extends AtomicReference implements Subscriber, ScheduledTask, Runnable {
    private static final long serialVersionUID = 8094547886072529208L;
    public final boolean async = false;
    public final Subscriber downstream;
    public final AtomicLong requested;
    public Publisher source;
    public final AtomicReference subscription;
    public final Worker worker;

    public RequestingSubscriber(Subscriber subscriber, Worker worker, Publisher publisher) {
        this.downstream = subscriber;
        this.worker = worker;
        this.source = publisher;
        this.subscription = new AtomicReference();
        this.requested = new AtomicLong();
    }

    @Override
    public final void cancel() {
        CancelledSubscription.dispose(this.subscription);
        this.worker.dispose();
    }

    // Requests from other threads are forwarded through the worker.
    public final void dispatchRequest(long n, ScheduledTask scheduledTask) {
        // async is always false, so the choice rests only on whether the caller is the thread
        // stored by run. Before run stores it, get() returns null and every request is scheduled.
        if (this.async || Thread.currentThread() == get()) {
            scheduledTask.tick(n);
        } else {
            SubscriptionRequest requestRunnable = new SubscriptionRequest(scheduledTask, n);
            this.worker.schedule(requestRunnable);
        }
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
        this.worker.dispose();
    }

    @Override
    public final void onError(Throwable error) {
        this.downstream.onError(error);
        this.worker.dispose();
    }

    @Override
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    @Override
    public final void onSubscribe(ScheduledTask scheduledTask) {
        AtomicLong atomicLong = this.requested;
        AtomicReference atomicReference = this.subscription;
        if (CancelledSubscription.setOnce(atomicReference, scheduledTask)) {
            // getAndSet(0) claims all pending demand at once, so it is forwarded a single time
            // even if tick adds more concurrently.
            long andSet = atomicLong.getAndSet(0);
            if (andSet != 0) {
                dispatchRequest(andSet, scheduledTask);
            }
        }
    }

    @Override
    public final void run() {
        // Recording the thread first lets requests made during subscribe be delivered inline.
        lazySet(Thread.currentThread());
        Publisher publisher = this.source;
        // Clearing the field drops the publisher reference once subscribing starts, so run is
        // meant to be called only once.
        this.source = null;
        publisher.subscribe(this);
    }

    @Override
    public final void tick(long n) {
        int i = 1;
        // Non-positive demand, for example n = 0, is reported to RxJavaPlugins.onError and
        // otherwise ignored.
        if (n <= 0) {
            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(new IllegalArgumentException(Helpers.concatLong("n > 0 required but it was ", n)));
            i = 0;
        }
        if (i != 0) {
            AtomicReference atomicReference = this.subscription;
            ScheduledTask scheduledTask = (ScheduledTask) atomicReference.get();
            if (scheduledTask != null) {
                dispatchRequest(n, scheduledTask);
                return;
            }
            AtomicLong atomicLong = this.requested;
            PurchaseUsageStore.addCapped(atomicLong, n);
            // Re-reading after the add covers an onSubscribe that arrived between the first read
            // and the add. getAndSet(0) ensures that only one of the two paths forwards the
            // pending amount.
            ScheduledTask latest = (ScheduledTask) atomicReference.get();
            if (latest != null) {
                long andSet = atomicLong.getAndSet(0);
                if (andSet != 0) {
                    dispatchRequest(andSet, latest);
                }
            }
        }
    }
}
