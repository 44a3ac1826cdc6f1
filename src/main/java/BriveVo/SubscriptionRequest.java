package BriveVo;

/**
 * Asks a subscription for n more items when run; RequestingSubscriber schedules it on its worker
 * when the request comes from another thread than the one that subscribed.
 */
public final class SubscriptionRequest implements Runnable {
    public final ScheduledTask subscription;
    public final long n;

    public SubscriptionRequest(ScheduledTask subscription, long n) {
        this.subscription = subscription;
        this.n = n;
    }

    @Override
    public final void run() {
        this.subscription.tick(this.n);
    }
}
